/*
 * Fills WebPageLoadingActivity's title and url from string extras and its type from an int extra.
 * When the type extra is absent, type keeps its current value, 0 from its field initializer,
 * because that value is passed as the default.
 */
package com.elnonor.auction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebPageLoadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebPageLoadingActivity substitute = (WebPageLoadingActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
