/*
 * Connects LoginActivity's layout to its fields and its onClick handler. The InnerUnbinder
 * constructor looks up the phone and password fields, the eye icon and the protocol checkbox, and
 * gives each of four clickable views a debouncing listener that forwards to onClick. unbind nulls
 * the four activity fields, detaches and drops the four saved clickable views, then clears target
 * so a repeated unbind throws.
 */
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

    /**
     * Held only for unbind; iv_eye is also exposed as an activity field, while the other three
     * clickable views are not.
     */
    private View ivEyeView;

    private View btConfirmView;

    private View tvCreateView;

    private View tvProtocolPrivateView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // et_phone and et_pass are bound as TextView, matching the field types declared in
      // LoginActivity.
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
      target.et_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", TextView.class);
      // iv_eye is both a field and a click target, so it is found once with findRequiredView and
      // then cast for the field, rather than looked up twice.
      view = finder.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
      target.iv_eye = finder.castView(view, R.id.iv_eye, "field 'iv_eye'");
      ivEyeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.cb_protocol = finder.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_create, "method 'onClick'");
      tvCreateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_protocol_private, "method 'onClick'");
      tvProtocolPrivateView = view;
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

      target.et_phone = null;
      target.et_pass = null;
      target.iv_eye = null;
      target.cb_protocol = null;

      ivEyeView.setOnClickListener(null);
      ivEyeView = null;
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;
      tvCreateView.setOnClickListener(null);
      tvCreateView = null;
      tvProtocolPrivateView.setOnClickListener(null);
      tvProtocolPrivateView = null;

      this.target = null;
    }
  }
}
