/*
 * Wires the four tappable rows of the MoreFragment layout to its single onClick handler, and later
 * removes that wiring. bind creates an InnerUnbinder. Its constructor looks up each row in the
 * source and attaches a debouncing listener that passes the tapped view to target.onClick. The
 * views are kept in fields only so that unbind can detach the listeners. unbind must run once
 * after bind; a second call finds target already null and throws.
 */
package com.elnonor.auction.fragment.auction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoreFragment> implements Unbinder {
    protected T target;

    private View rlRecordsView;

    private View rlHisTradeView;

    private View rlFlowView;

    private View rlAccountDetailView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent from the layout, and the quoted text names the
      // handler in that error.
      view = finder.findRequiredView(source, R.id.rl_records, "method 'onClick'");
      rlRecordsView = view;
      // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous
      // tap has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_his_trade, "method 'onClick'");
      rlHisTradeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_flow, "method 'onClick'");
      rlFlowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_account_detail, "method 'onClick'");
      rlAccountDetailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing each listener drops the anonymous class that holds target, so the views no longer
      // keep the fragment reachable.
      rlRecordsView.setOnClickListener(null);
      rlRecordsView = null;
      rlHisTradeView.setOnClickListener(null);
      rlHisTradeView = null;
      rlFlowView.setOnClickListener(null);
      rlFlowView = null;
      rlAccountDetailView.setOnClickListener(null);
      rlAccountDetailView = null;

      target = null;
    }
  }
}
