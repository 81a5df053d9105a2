package com.elnonor.auction.fragment.auction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class MoreFragment$$ViewBinder<T extends com.elnonor.auction.fragment.auction.MoreFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.elnonor.auction.fragment.auction.MoreFragment> implements Unbinder {
    protected T target;

    private View view2131231099;

    private View view2131231094;

    private View view2131231093;

    private View view2131231087;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.rl_records, "method 'onClick'");
      view2131231099 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_his_trade, "method 'onClick'");
      view2131231094 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_flow, "method 'onClick'");
      view2131231093 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_account_detail, "method 'onClick'");
      view2131231087 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      view2131231099.setOnClickListener(null);
      view2131231099 = null;
      view2131231094.setOnClickListener(null);
      view2131231094 = null;
      view2131231093.setOnClickListener(null);
      view2131231093 = null;
      view2131231087.setOnClickListener(null);
      view2131231087 = null;

      target = null;
    }
  }
}
