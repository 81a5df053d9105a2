/*
 * Fills the activity's productDetailTopBean from the Parcelable extra of the same name when
 * ARouter injection runs. It casts its argument, so the argument must be a ProductDetailActivity.
 */
package com.elnonor.auction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailActivity substitute = (ProductDetailActivity)target;
    // Yields null when the launching intent has no such extra.
    substitute.productDetailTopBean = substitute.getIntent().getParcelableExtra("productDetailTopBean");
  }
}
