package com.elnonor.auction.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View view7f0800eb;

    private View view7f080068;

    private View view7f080205;

    private View view7f080231;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
      target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
      target.iv_eye = finder.castView(view, R.id.iv_eye, "field 'iv_eye'");
      view7f0800eb = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.cb_protocol = finder.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      view7f080068 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_create, "method 'onClick'");
      view7f080205 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_protocol_private, "method 'onClick'");
      view7f080231 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_phone = null;
      target.et_pass = null;
      target.iv_eye = null;
      target.cb_protocol = null;

      view7f0800eb.setOnClickListener(null);
      view7f0800eb = null;
      view7f080068.setOnClickListener(null);
      view7f080068 = null;
      view7f080205.setOnClickListener(null);
      view7f080205 = null;
      view7f080231.setOnClickListener(null);
      view7f080231 = null;

      this.target = null;
    }
  }
}
