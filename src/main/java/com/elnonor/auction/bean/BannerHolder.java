/*
 * Draws banner pages. createView inflates a CardView with rounded corners and keeps its ImageView,
 * and onBind loads the item's image URL into it with Glide.
 */
package com.elnonor.auction.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.elnonor.auction.R;
import com.elnonor.auction.utils.DensityUtils;
import com.ms.banner.holder.BannerViewHolder;

public class BannerHolder implements BannerViewHolder<BannerBean> {
    private ImageView iv_img;
    /**
     * Passed through DensityUtils.dip2px before setRadius; the second constructor replaces this
     * default of 10.
     */
    float radius = 10;

    public BannerHolder() {
    }

    public BannerHolder(float radius) {
        this.radius = radius;
    }

    @Override
    public View createView(Context context) {
        // The layout's root must be a CardView or this cast throws ClassCastException; with a null
        // parent the root's layout params are not applied.
        CardView view = (CardView) LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        view.setRadius(DensityUtils.dip2px(context, radius));
        // Overwritten on each createView, so onBind draws into the view created last; one holder
        // instance should serve one banner view.
        iv_img = view.findViewById(R.id.iv_img);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerBean data) {
        Glide.with(context).load(data.getImgUrl()).into(iv_img);
    }
}
