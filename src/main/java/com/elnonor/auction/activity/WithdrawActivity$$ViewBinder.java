/*
 * Connects WithdrawActivity's four view fields and its confirm-button click to the inflated
 * layout, then undoes that on unbind. bind creates an InnerUnbinder. Its constructor finds each
 * view by id, stores it in the activity, and wraps the button's listener so taps reach
 * target.onClick. unbind then clears those fields and the listener.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawActivity> implements Unbinder {
    protected T target;

    private View viewConfirm;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tv_balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
      target.et_money = finder.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
      target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
      View view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
      target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
      // The button is kept here as well because unbind must still remove its listener after
      // target.bt_confirm has been set to null.
      viewConfirm = view;
      // Rapid repeat taps are filtered here before target.onClick is called.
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
      // target is nulled at the end of the first unbind, so a second call fails fast here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_balance = null;
      target.et_money = null;
      target.et_pass = null;
      target.bt_confirm = null;

      viewConfirm.setOnClickListener(null);
      viewConfirm = null;

      this.target = null;
    }
  }
}
