/*
 * Fills WebLoadingUpdateActivity's strUrl and mMianAndSet from the string extras of the same names
 * on its launching intent, leaving a field null when its extra is missing. It looks up the
 * router's SerializationService first.
 */
package com.elnonor.auction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebLoadingUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebLoadingUpdateActivity substitute = (WebLoadingUpdateActivity)target;
    substitute.strUrl = substitute.getIntent().getStringExtra("strUrl");
    substitute.mMianAndSet = substitute.getIntent().getStringExtra("mMianAndSet");
  }
}
