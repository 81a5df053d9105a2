/*
 * Binds the account fragment's views and routes their clicks. Three views are stored into the
 * fragment's fields, and eleven clickable views each get a debouncing listener that forwards to
 * the fragment's single onClick, which tells them apart by view id. bind does all lookups at once
 * through the returned unbinder's constructor. unbind must run once after the fragment's views are
 * gone: it nulls the fragment fields, detaches every listener and clears its own references.
 */
package com.elnonor.auction.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens eagerly in the constructor, so a missing required view fails here
    // rather than at click time.
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Holds the target and each clicked view so that unbind can detach exactly the listeners
   * attached here.
   */
  protected static class InnerUnbinder<T extends MyFragment> implements Unbinder {
    protected T target;

    /**
     * These view fields exist only so unbind can remove listeners; only rl_exit is also exposed on
     * the target.
     */
    private View rlExitView;

    private View rlFlowView;

    private View llTakeGoodsView;

    private View rlAlertPayPassView;

    private View rlTakeGoodsView;

    private View rlAlertLoginPassView;

    private View llWithdrawView;

    private View llBalanceView;

    private View tvLoginView;

    private View tvRegisterView;

    private View rlProtocolView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is absent or the view is not a TextView; the quoted
      // description is what appears in that error.
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.ll_login = finder.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
      // rl_exit is both a field and a click source, so it is found once, cast into the target
      // field and also kept for listener removal.
      view = finder.findRequiredView(source, R.id.rl_exit, "field 'rl_exit' and method 'onClick'");
      target.rl_exit = finder.castView(view, R.id.rl_exit, "field 'rl_exit'");
      rlExitView = view;
      // DebouncingOnClickListener ignores a second click that arrives before the first has been
      // handed off, across all such listeners at once, so a double tap opens one screen.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // From here on the views are click-only: no target field is set, so only the local reference
      // keeps them reachable for unbind.
      view = finder.findRequiredView(source, R.id.rl_flow, "method 'onClick'");
      rlFlowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_take_goods, "method 'onClick'");
      llTakeGoodsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_alert_pay_pass, "method 'onClick'");
      rlAlertPayPassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_take_goods, "method 'onClick'");
      rlTakeGoodsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_alert_login_pass, "method 'onClick'");
      rlAlertLoginPassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_withdraw, "method 'onClick'");
      llWithdrawView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
      llBalanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
      tvLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
      tvRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_protocol, "method 'onClick'");
      rlProtocolView = view;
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
      // target is nulled at the end of unbind, so a second call fails here instead of
      // dereferencing the nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the fragment from holding views after they are torn down.
      target.tv_user_name = null;
      target.ll_login = null;
      target.rl_exit = null;

      // Each anonymous listener captures target, so removing it breaks the path from the view back
      // to the fragment.
      rlExitView.setOnClickListener(null);
      rlExitView = null;
      rlFlowView.setOnClickListener(null);
      rlFlowView = null;
      llTakeGoodsView.setOnClickListener(null);
      llTakeGoodsView = null;
      rlAlertPayPassView.setOnClickListener(null);
      rlAlertPayPassView = null;
      rlTakeGoodsView.setOnClickListener(null);
      rlTakeGoodsView = null;
      rlAlertLoginPassView.setOnClickListener(null);
      rlAlertLoginPassView = null;
      llWithdrawView.setOnClickListener(null);
      llWithdrawView = null;
      llBalanceView.setOnClickListener(null);
      llBalanceView = null;
      tvLoginView.setOnClickListener(null);
      tvLoginView = null;
      tvRegisterView.setOnClickListener(null);
      tvRegisterView = null;
      rlProtocolView.setOnClickListener(null);
      rlProtocolView = null;

      // Cleared last so the guard above can detect a repeated unbind.
      this.target = null;
    }
  }
}
