/*
 * Binds the view fields of a TakeGoodsActivity and sends clicks from three views to its onClick.
 * The constructor finds every required view in the source, stores the ones that get click
 * listeners, and wraps each listener in a debouncing one. unbind undoes both steps. It must run at
 * most once, because a second call throws.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class TakeGoodsActivity$$ViewBinder<T extends TakeGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen in the InnerUnbinder constructor, so the returned
    // object is both the result of binding and the handle that undoes it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TakeGoodsActivity> implements Unbinder {
    protected T target;

    /**
     * These three view references are kept only so unbind can detach the click listeners it
     * attached.
     */
    private View btConfirmView;

    private View rlSelectStoreView;

    private View rlSelectProductView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tv_store_num = finder.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
      target.tv_product = finder.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
      target.tv_store = finder.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
      target.et_contract = finder.findRequiredViewAsType(source, R.id.et_contract, "field 'et_contract'", EditText.class);
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
      target.et_address = finder.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
      target.et_money = finder.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
      // The confirm button is looked up once as a plain View and then cast for the field, because
      // the same instance also needs a click listener.
      view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
      target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
      btConfirmView = view;
      // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
      // been posted through, so a double tap calls onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_select_store, "method 'onClick'");
      rlSelectStoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_select_product, "method 'onClick'");
      rlSelectProductView = view;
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
      // A null target means unbind has already run; the null check is the guard against clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_store_num = null;
      target.tv_product = null;
      target.tv_store = null;
      target.et_contract = null;
      target.et_phone = null;
      target.et_address = null;
      target.et_money = null;
      target.bt_confirm = null;

      // Listeners are removed before the references are dropped, so these views no longer call
      // into the activity.
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;
      rlSelectStoreView.setOnClickListener(null);
      rlSelectStoreView = null;
      rlSelectProductView.setOnClickListener(null);
      rlSelectProductView = null;

      this.target = null;
    }
  }
}
