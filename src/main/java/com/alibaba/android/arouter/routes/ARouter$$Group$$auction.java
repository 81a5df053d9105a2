/*
 * Fills the route table for the auction group: each loadInto call puts one RouteMeta per activity
 * into the caller's map, keyed by its mixed-case path. Every entry is an ACTIVITY route built with
 * the group name auction, a lowercased copy of its key as the path argument, and the same last two
 * arguments. Routes that take parameters pass a small map from parameter name to an integer code,
 * and the rest pass null. loadInto keeps no state, so calling it again just writes the same keys
 * over themselves.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elnonor.auction.activity.AlertPassActivity;
import com.elnonor.auction.activity.AllMyAuctionActivity;
import com.elnonor.auction.activity.AssertDetailActivity;
import com.elnonor.auction.activity.AuctionRecordActivity;
import com.elnonor.auction.activity.AuctionRecordActivityLuoZui;
import com.elnonor.auction.activity.FlowActivity;
import com.elnonor.auction.activity.HisConfirmActivity;
import com.elnonor.auction.activity.LoginActivity;
import com.elnonor.auction.activity.NewsDetailActivity;
import com.elnonor.auction.activity.ProductDetailActivity;
import com.elnonor.auction.activity.RegisterActivity;
import com.elnonor.auction.activity.SearchBalanceActivity1;
import com.elnonor.auction.activity.SearchBalanceActivity2;
import com.elnonor.auction.activity.TakeGoodsActivity;
import com.elnonor.auction.activity.TakeGoodsRecordActivity;
import com.elnonor.auction.activity.WithdrawActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Its group suffix matches the auction key under which ARouter$$Root$$app registers this class.
 */
public class ARouter$$Group$$auction implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map uses double-brace initialization, which makes an anonymous HashMap
    // subclass on every call. This one maps type to code 3, the same code that LoginActivity's
    // from and WebPageLoading's type use.
    atlas.put("/auction/AlertPassActivity", RouteMeta.build(RouteType.ACTIVITY, AlertPassActivity.class, "/auction/alertpassactivity", "auction", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Passing null means this route declares no parameter map.
    atlas.put("/auction/AllMyAuctionActivity", RouteMeta.build(RouteType.ACTIVITY, AllMyAuctionActivity.class, "/auction/allmyauctionactivity", "auction", null, -1, Integer.MIN_VALUE));
    // AssertDetailActivity, ProductDetailActivity and SearchBalanceActivity2 all give their
    // bean-named key code 9, while the string-named keys content, url, title and strUrl use 8.
    atlas.put("/auction/AssertDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AssertDetailActivity.class, "/auction/assertdetailactivity", "auction", new HashMap<String, Integer>() {{put("assertDetailBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/auction/AuctionRecordActivity", RouteMeta.build(RouteType.ACTIVITY, AuctionRecordActivity.class, "/auction/auctionrecordactivity", "auction", null, -1, Integer.MIN_VALUE));
    // The key keeps its case but the path argument is lowercased, so
    // /auction/AuctionRecordActivityLuoZui is built with /auction/auctionrecordactivityluozui, and
    // a lookup in the atlas must use the exact mixed-case key.
    atlas.put("/auction/AuctionRecordActivityLuoZui", RouteMeta.build(RouteType.ACTIVITY, AuctionRecordActivityLuoZui.class, "/auction/auctionrecordactivityluozui", "auction", null, -1, Integer.MIN_VALUE));
    atlas.put("/auction/FlowActivity", RouteMeta.build(RouteType.ACTIVITY, FlowActivity.class, "/auction/flowactivity", "auction", null, -1, Integer.MIN_VALUE));
    atlas.put("/auction/HisConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, HisConfirmActivity.class, "/auction/hisconfirmactivity", "auction", null, -1, Integer.MIN_VALUE));
    atlas.put("/auction/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/auction/loginactivity", "auction", new HashMap<String, Integer>() {{put("from", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/auction/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/auction/newsdetailactivity", "auction", new HashMap<String, Integer>() {{put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/auction/ProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/auction/productdetailactivity", "auction", new HashMap<String, Integer>() {{put("productDetailTopBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/auction/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/auction/registeractivity", "auction", null, -1, Integer.MIN_VALUE));
    atlas.put("/auction/SearchBalanceActivity1", RouteMeta.build(RouteType.ACTIVITY, SearchBalanceActivity1.class, "/auction/searchbalanceactivity1", "auction", null, -1, Integer.MIN_VALUE));
    atlas.put("/auction/SearchBalanceActivity2", RouteMeta.build(RouteType.ACTIVITY, SearchBalanceActivity2.class, "/auction/searchbalanceactivity2", "auction", new HashMap<String, Integer>() {{put("balanceBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/auction/TakeGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, TakeGoodsActivity.class, "/auction/takegoodsactivity", "auction", null, -1, Integer.MIN_VALUE));
    atlas.put("/auction/TakeGoodsRecordActivity", RouteMeta.build(RouteType.ACTIVITY, TakeGoodsRecordActivity.class, "/auction/takegoodsrecordactivity", "auction", null, -1, Integer.MIN_VALUE));
    // This is the last of sixteen entries. A new route needs its own unique key, because a
    // repeated key replaces the earlier entry.
    atlas.put("/auction/WithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/auction/withdrawactivity", "auction", null, -1, Integer.MIN_VALUE));
  }
}
