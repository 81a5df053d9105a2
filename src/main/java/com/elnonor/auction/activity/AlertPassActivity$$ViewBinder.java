/*
 * Binds AlertPassActivity's three password EditTexts and its confirm button, then releases them on
 * unbind. bind only creates an InnerUnbinder. Its constructor does every lookup, and its unbind
 * clears the same fields and the listener.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class AlertPassActivity$$ViewBinder<T extends AlertPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AlertPassActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * The stored target also acts as a flag: unbind nulls it at the end, so a second unbind throws.
   */
  protected static class InnerUnbinder<T extends AlertPassActivity> implements Unbinder {
    protected T target;

    private View btConfirmView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_old = finder.findRequiredViewAsType(source, R.id.et_old, "field 'et_old'", EditText.class);
      target.et_new = finder.findRequiredViewAsType(source, R.id.et_new, "field 'et_new'", EditText.class);
      target.et_new_again = finder.findRequiredViewAsType(source, R.id.et_new_again, "field 'et_new_again'", EditText.class);
      // Required lookups throw when the id is absent from the layout, so binding never leaves the
      // activity's fields null.
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
      // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
      // quick double tap reaches onClick only once.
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

      target.et_old = null;
      target.et_new = null;
      target.et_new_again = null;

      btConfirmView.setOnClickListener(null);
      btConfirmView = null;

      this.target = null;
    }
  }
}
