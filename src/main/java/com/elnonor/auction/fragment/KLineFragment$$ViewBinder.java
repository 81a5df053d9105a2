/*
 * Binds KLineFragment's single chart field to the lineChart view and clears it on unbind.
 * InnerUnbinder keeps the target until unbind, and a second unbind throws IllegalStateException
 * because the target is null by then.
 */
package com.elnonor.auction.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;
import com.github.mikephil.charting.charts.LineChart;

public class KLineFragment$$ViewBinder<T extends KLineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KLineFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup reports mLineChart by name if the view is absent or is not a LineChart.
      target.mLineChart = finder.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLineChart = null;

      this.target = null;
    }
  }
}
