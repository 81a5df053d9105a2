/*
 * Maps each group name, which is the first path segment of its routes, to the class whose loadInto
 * fills that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("auction", ARouter$$Group$$auction.class);
    routes.put("common", ARouter$$Group$$common.class);
  }
}
