/*
 * Binds four views of EntrustFragment by id when bind is called, and clears them again on unbind.
 * The work is done by a per-binding unbinder that holds the fragment.
 */
package com.elnonor.auction.fragment.auction;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnonor.auction.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * bind only creates the unbinder: all view lookups happen in its constructor, so the fields are
 * set as soon as bind returns.
 */
public class EntrustFragment$$ViewBinder<T extends EntrustFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EntrustFragment> implements Unbinder {
        protected T target;

        /**
         * Every lookup is required. A missing view or one of the wrong type makes the finder throw
         * here, and the quoted field name appears in its message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.ll_head = finder.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
            target.sw_refresh = finder.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
            target.appbar_layout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // After the first unbind the target is null, so each unbinder can be used only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ll_head = null;
            target.sw_refresh = null;
            target.appbar_layout = null;
            target.recyclerView = null;

            // Dropping the reference leaves this unbinder holding no view or fragment.
            this.target = null;
        }
    }
}
