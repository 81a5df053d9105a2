/*
 * Fills AssertDetailActivity.assertDetailBean from the "assertDetailBean" Parcelable extra of the
 * Intent that launched the activity.
 */
package com.elnonor.auction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssertDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AssertDetailActivity substitute = (AssertDetailActivity)target;
    // getParcelableExtra returns null when the extra is absent, so in that case the field is set
    // to null.
    substitute.assertDetailBean = substitute.getIntent().getParcelableExtra("assertDetailBean");
  }
}
