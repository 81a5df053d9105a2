/*
 * Binds the balance query screen's two password fields and sends taps on the confirm button
 * through a debouncing listener to the activity's onClick. unbind clears both fields, removes that
 * listener and nulls the target, so calling it twice throws IllegalStateException. The lookups are
 * required, so a layout lacking any of the three ids fails at bind time.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class SearchBalanceActivity1$$ViewBinder<T extends SearchBalanceActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchBalanceActivity1> implements Unbinder {
    protected T target;

    private View btConfirmView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_pass_pay = finder.findRequiredViewAsType(source, R.id.et_pass_pay, "field 'et_pass_pay'", EditText.class);
      target.et_pass_bank = finder.findRequiredViewAsType(source, R.id.et_pass_bank, "field 'et_pass_bank'", EditText.class);
      // Only the confirm button's view is kept in a field, because it is the one listener that
      // unbind has to remove.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_pass_pay = null;
      target.et_pass_bank = null;

      btConfirmView.setOnClickListener(null);
      btConfirmView = null;

      this.target = null;
    }
  }
}
