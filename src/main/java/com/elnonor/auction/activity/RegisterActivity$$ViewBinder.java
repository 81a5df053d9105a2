/*
 * Binds the registration screen's views into the activity's fields and routes taps on five
 * controls to the activity's single onClick method. bind creates an InnerUnbinder, and its
 * constructor does every lookup against the given source. unbind clears the seven field
 * references, detaches the five listeners and nulls its own target, so a second unbind call throws
 * IllegalStateException. Every lookup is required, so a layout missing any of the twelve ids fails
 * during construction instead of leaving a null field or an unwired control.
 */
package com.elnonor.auction.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the five clickable views so that unbind can later remove exactly the
   * listeners this constructor installed.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    protected T target;

    private View btConfirmView;

    private View ivDownView;

    private View tvProtocolView;

    private View llSelectOrganizationView;

    private View tvSelectBankView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
      target.et_id = finder.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
      // et_code is looked up as a TextView, not an EditText, to match the activity's field type.
      // The activity only writes the chosen broker's label into it and never reads typed input
      // from it.
      target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", TextView.class);
      target.et_invite_code = finder.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
      target.et_bank_num = finder.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
      target.cb_protocol = finder.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
      btConfirmView = view;
      // DebouncingOnClickListener drops rapid repeat taps before calling doClick. All five
      // controls call the same target.onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_down, "method 'onClick'");
      ivDownView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
      tvProtocolView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_select_organization, "method 'onClick'");
      llSelectOrganizationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_select_bank, "method 'onClick'");
      tvSelectBankView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      // Copying the target into a local and checking it for null catches a repeated unbind,
      // because the last step of this method sets this.target to null.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_name = null;
      target.et_id = null;
      target.et_phone = null;
      target.et_code = null;
      target.et_invite_code = null;
      target.et_bank_num = null;
      target.cb_protocol = null;

      // Each listener is cleared before its view reference is dropped, so the views no longer call
      // into a target whose fields have just been nulled.
      btConfirmView.setOnClickListener(null);
      btConfirmView = null;
      ivDownView.setOnClickListener(null);
      ivDownView = null;
      tvProtocolView.setOnClickListener(null);
      tvProtocolView = null;
      llSelectOrganizationView.setOnClickListener(null);
      llSelectOrganizationView = null;
      tvSelectBankView.setOnClickListener(null);
      tvSelectBankView = null;

      this.target = null;
    }
  }
}
