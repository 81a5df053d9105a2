/*
 * Binds ProductDetailActivity's view fields and its back-button click for ButterKnife. bind
 * returns an InnerUnbinder whose constructor does every lookup against the given source and writes
 * the results into the target, so the fields are usable as soon as bind returns. unbind reverses
 * that and may run only once.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;
import com.google.android.material.appbar.AppBarLayout;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductDetailActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the quoted field when the id is missing or the view
      // has another type, so these ids and classes must stay in step with the activity's fields.
      target.ll_head = finder.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
      target.swRrefresh = finder.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRrefresh'", SwipeRefreshLayout.class);
      target.rg_main = finder.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_code = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
      target.tv_title_buy_sell = finder.findRequiredViewAsType(source, R.id.tv_title_buy_sell, "field 'tv_title_buy_sell'", TextView.class);
      ivBackView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
      // Clicks on iv_back reach target.onClick through a debouncing listener that drops rapid
      // repeat clicks.
      ivBackView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target null and throws, because the first call already cleared it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_head = null;
      target.appBarLayout = null;
      target.swRrefresh = null;
      target.rg_main = null;
      target.viewPager = null;
      target.tv_name = null;
      target.tv_code = null;
      target.tv_title_buy_sell = null;

      // The view holds this listener, which captures target, so clearing it releases the activity.
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
