/*
 * Links MainActivity's tab views to its fields and clears them again. bind returns an
 * InnerUnbinder whose constructor finds each view in source by id, casts it to the given type and
 * writes it into the target's package-visible field. unbind nulls those same five fields and drops
 * the target, so calling it a second time throws IllegalStateException.
 */
package com.elnonor.auction;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.widget.CustomViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout without one of these ids fails here rather than
      // leaving a null field behind.
      target.rg_main = finder.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
      target.rb_home = finder.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
      target.rb_auction = finder.findRequiredViewAsType(source, R.id.rb_auction, "field 'rb_auction'", RadioButton.class);
      target.rb_personal = finder.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is cleared at the end of the first unbind, which makes this check catch a
      // repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rg_main = null;
      target.rb_home = null;
      target.rb_auction = null;
      target.rb_personal = null;
      target.viewPager = null;

      this.target = null;
    }
  }
}
