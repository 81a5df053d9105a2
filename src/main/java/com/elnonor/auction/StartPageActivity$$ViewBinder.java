/*
 * Binds StartPageActivity's one required ImageView: bind builds an InnerUnbinder whose constructor
 * finds iv_activity in source and stores it, and unbind clears that field and the target, throwing
 * IllegalStateException on a second call.
 */
package com.elnonor.auction;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class StartPageActivity$$ViewBinder<T extends StartPageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StartPageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_activity = finder.findRequiredViewAsType(source, R.id.iv_activity, "field 'iv_activity'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_activity = null;

      this.target = null;
    }
  }
}
