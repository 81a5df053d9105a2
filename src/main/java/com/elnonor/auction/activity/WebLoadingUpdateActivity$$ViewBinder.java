/*
 * Binds the progress bar and web view from WebLoadingUpdateActivity's layout into its fields when
 * bind runs, and unbind nulls them again.
 */
package com.elnonor.auction.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;

public class WebLoadingUpdateActivity$$ViewBinder<T extends WebLoadingUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only so unbind can clear the same fields the constructor set.
   */
  protected static class InnerUnbinder<T extends WebLoadingUpdateActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups are required, so a layout that lacks either id fails at bind time.
      target.pbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
      target.wvDetails = finder.findRequiredViewAsType(source, R.id.wv_details, "field 'wvDetails'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pbLoading = null;
      target.wvDetails = null;

      this.target = null;
    }
  }
}
