/*
 * Copies the launching intent's string extra named content into NewsDetailActivity's content
 * field; when the extra is absent getStringExtra returns null and the field becomes null.
 */
package com.elnonor.auction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailActivity substitute = (NewsDetailActivity)target;
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
