/*
 * Connects the take-goods record screen to its layout. bind hands back an InnerUnbinder whose
 * constructor looks up the four display views and the three tappable rows, stores them in the
 * activity, and routes taps on those rows to the activity's onClick. A later unbind reverses all
 * of it, and only one unbind is allowed per binding.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class TakeGoodsRecordActivity$$ViewBinder<T extends TakeGoodsRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the three row views as well as the target, so unbind can detach exactly the listeners
   * the constructor attached.
   */
  protected static class InnerUnbinder<T extends TakeGoodsRecordActivity> implements Unbinder {
    protected T target;

    private View llStartView;

    private View llEndView;

    private View llStatusView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails here, at bind time, when the id is absent from the inflated
      // layout, instead of leaving a null field to fail later.
      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
      target.tv_start = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
      target.tv_end = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
      target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
      llStartView = finder.findRequiredView(source, R.id.ll_start, "method 'onClick'");
      // The debouncing listener drops a rapid repeat tap, so one quick double tap opens only one
      // picker.
      llStartView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      llEndView = finder.findRequiredView(source, R.id.ll_end, "method 'onClick'");
      llEndView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      llStatusView = finder.findRequiredView(source, R.id.ll_status, "method 'onClick'");
      llStatusView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;
      target.tv_start = null;
      target.tv_end = null;
      target.tv_status = null;

      llStartView.setOnClickListener(null);
      llStartView = null;
      llEndView.setOnClickListener(null);
      llEndView = null;
      llStatusView.setOnClickListener(null);
      llStatusView = null;

      this.target = null;
    }
  }
}
