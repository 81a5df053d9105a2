/*
 * Builds a PopupWindow from a layout id through a fluent Builder. Each setter stores one option
 * and returns the builder, and builder() inflates the layout and creates the window from the
 * stored size, focus and outside-touch flags. The wrapper then offers view lookups in the inflated
 * content, showing under an anchor, and dismissing.
 */
package com.elnonor.auction.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout, whose views are looked up with getItemView.
 */
public class CustomPopupWindow {
    private final PopupWindow popupWindow;
    private final View contentView;

    private CustomPopupWindow(Builder builder) {
        // The layout is inflated with no parent, so the root's layout params are dropped and the
        // window size comes only from width and height.
        contentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideCancel);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public View getItemView(int viewId) {
        return contentView.findViewById(viewId);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Unset fields keep Java defaults: width and height 0, both flags false and contentViewId 0,
     * which names no layout. setContext and setContentView must therefore be called before
     * builder().
     */
    public static class Builder {
        private Context context;
        private int contentViewId;
        private int width;
        private int height;
        private boolean focusable;
        private boolean outsideCancel;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutSideCancel(boolean outsideCancel) {
            this.outsideCancel = outsideCancel;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
