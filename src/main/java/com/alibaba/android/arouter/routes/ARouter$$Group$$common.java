/*
 * Fills the common group's route table with two web-page activities, each keyed by path and given
 * a map from parameter names to integer codes, in the same shape as the auction group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elnonor.auction.activity.WebLoadingUpdateActivity;
import com.elnonor.auction.activity.WebPageLoadingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/WebLoadingUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, WebLoadingUpdateActivity.class, "/common/webloadingupdateactivity", "common", new HashMap<String, Integer>() {{put("strUrl", 8); put("mMianAndSet", 8); }}, -1, Integer.MIN_VALUE));
    // The key /common/WebPageLoading leaves off the class name's Activity suffix, so callers must
    // use this shorter path.
    atlas.put("/common/WebPageLoading", RouteMeta.build(RouteType.ACTIVITY, WebPageLoadingActivity.class, "/common/webpageloading", "common", new HashMap<String, Integer>() {{put("title", 8); put("type", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
