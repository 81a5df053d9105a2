/*
 * Looks up the ll_main LinearLayout for AuctionRecordActivity when bound, and nulls it again on
 * unbind.
 */
package com.elnonor.auction.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class AuctionRecordActivity$$ViewBinder<T extends AuctionRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AuctionRecordActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * The saved target is cleared at the end of unbind, so calling unbind twice throws instead of
   * running again.
   */
  protected static class InnerUnbinder<T extends AuctionRecordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Fails at bind time if ll_main is missing or is not a LinearLayout, so the activity can use
      // the field without checking it.
      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;

      this.target = null;
    }
  }
}
