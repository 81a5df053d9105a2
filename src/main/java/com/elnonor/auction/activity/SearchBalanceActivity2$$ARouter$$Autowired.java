/*
 * Fills SearchBalanceActivity2's balanceBean from the launching intent's parcelable extra
 * "balanceBean", the key SearchBalanceActivity1 uses when it navigates. The target is cast to
 * SearchBalanceActivity2 before its intent is read, so it must be that activity.
 */
package com.elnonor.auction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchBalanceActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchBalanceActivity2 substitute = (SearchBalanceActivity2)target;
    substitute.balanceBean = substitute.getIntent().getParcelableExtra("balanceBean");
  }
}
