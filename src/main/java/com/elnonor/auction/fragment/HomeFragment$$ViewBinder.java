/*
 * Binds the five views that HomeFragment marks by id into its fields, and clears them again. bind
 * passes the finder and source to InnerUnbinder, whose constructor looks up each view and assigns
 * it to the target's field. unbind nulls those same fields and drops the target. The fragment may
 * use these fields only after bind has run and before unbind.
 */
package com.elnonor.auction.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;
import com.google.android.material.appbar.AppBarLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    /**
     * The target also records the bound state: it is null only after unbind has run, which is what
     * the check in unbind relies on.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup carries the field name in its message, so a missing view or a view of
      // the wrong type reports which field failed instead of leaving it null.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.ll_head = finder.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
      target.sw_refresh = finder.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
      target.appbar_layout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
      target.tv_top = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, rather than silently clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.ll_head = null;
      target.sw_refresh = null;
      target.appbar_layout = null;
      target.tv_top = null;

      this.target = null;
    }
  }
}
