/*
 * Connects the ten TextViews of AssertDetailActivity to its fields by id and clears them all on
 * unbind. bind returns an InnerUnbinder whose constructor performs each lookup in order. Its
 * unbind may be called only once.
 */
package com.elnonor.auction.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class AssertDetailActivity$$ViewBinder<T extends AssertDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AssertDetailActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * The target reference is the only state here. unbind uses it as a one-shot flag and nulls it at
   * the end, so a second call fails fast.
   */
  protected static class InnerUnbinder<T extends AssertDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed. A missing id, or a view that is not a TextView, throws
      // at bind time with the field named in the message, so initView can call setText on every
      // field directly.
      target.tv_market_can_use = finder.findRequiredViewAsType(source, R.id.tv_market_can_use, "field 'tv_market_can_use'", TextView.class);
      target.tv_market_can_out = finder.findRequiredViewAsType(source, R.id.tv_market_can_out, "field 'tv_market_can_out'", TextView.class);
      target.tv_market_freeze = finder.findRequiredViewAsType(source, R.id.tv_market_freeze, "field 'tv_market_freeze'", TextView.class);
      target.tv_remain = finder.findRequiredViewAsType(source, R.id.tv_remain, "field 'tv_remain'", TextView.class);
      target.tv_remain_bank = finder.findRequiredViewAsType(source, R.id.tv_remain_bank, "field 'tv_remain_bank'", TextView.class);
      target.tv_bank_num = finder.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
      target.tv_current = finder.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
      target.tv_wt_assert = finder.findRequiredViewAsType(source, R.id.tv_wt_assert, "field 'tv_wt_assert'", TextView.class);
      target.tv_trade_fee = finder.findRequiredViewAsType(source, R.id.tv_trade_fee, "field 'tv_trade_fee'", TextView.class);
      target.tv_jiao_ge = finder.findRequiredViewAsType(source, R.id.tv_jiao_ge, "field 'tv_jiao_ge'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every bound field is nulled here, so the activity keeps no view references from this
      // binding after unbind.
      target.tv_market_can_use = null;
      target.tv_market_can_out = null;
      target.tv_market_freeze = null;
      target.tv_remain = null;
      target.tv_remain_bank = null;
      target.tv_bank_num = null;
      target.tv_current = null;
      target.tv_wt_assert = null;
      target.tv_trade_fee = null;
      target.tv_jiao_ge = null;

      this.target = null;
    }
  }
}
