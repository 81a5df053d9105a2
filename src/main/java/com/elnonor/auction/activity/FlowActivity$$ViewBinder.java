/*
 * Wires a FlowActivity's layout to its fields and its click handler: bind creates an InnerUnbinder
 * whose constructor looks up the three view fields and gives each of the three clickable views a
 * debouncing listener that forwards to the activity's onClick. The unbinder keeps those clickable
 * views so unbind can detach their listeners. unbind then nulls the activity's fields and finally
 * its own target, so a second unbind throws.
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

public class FlowActivity$$ViewBinder<T extends FlowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the returned Unbinder already holds
    // live bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FlowActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's listener; the activity has no field for the
     * ll_start view, and the same holds for the two fields below.
     */
    private View llStartView;

    private View llEndView;

    private View btConfirmView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
      target.tv_start = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
      target.tv_end = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
      // findRequiredView throws if source has no view with this id, and the description text names
      // the onClick method in that error.
      view = finder.findRequiredView(source, R.id.ll_start, "method 'onClick'");
      llStartView = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
      // onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_end, "method 'onClick'");
      llEndView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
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
      // target is nulled at the end of unbind, so a repeated call fails here instead of on the
      // already cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_main = null;
      target.tv_start = null;
      target.tv_end = null;

      llStartView.setOnClickListener(null);
      llStartView = null;
      llEndView.setOnClickListener(null);
      llEndView = null;
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;

      this.target = null;
    }
  }
}
