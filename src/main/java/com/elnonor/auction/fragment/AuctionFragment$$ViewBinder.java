/*
 * Binds AuctionFragment's rg_main and viewPager fields to the views with matching ids in the given
 * source, failing when either view is missing or has another type; unbinding clears both fields
 * and the held target.
 */
package com.elnonor.auction.fragment;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;
import com.elnonor.auction.widget.CustomViewPager;

public class AuctionFragment$$ViewBinder<T extends AuctionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AuctionFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rg_main = finder.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.rg_main = null;
      target.viewPager = null;

      this.target = null;
    }
  }
}
