/*
 * Shows one product's orders in a RecyclerView. newInstance packs type, code and name into the
 * arguments; initView reads them back and hands them, with the host activity, to an
 * AuctionAreaList, then calls refresh(true) on it. refreshMy reloads the list later and does
 * nothing before the view exists.
 */
package com.elnonor.auction.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnonor.auction.R;
import com.elnonor.auction.common.base.BaseAppCompatActivity;
import com.elnonor.auction.common.base.BaseFragment;
import com.elnonor.auction.list.AuctionAreaList;

/**
 * The open buy (type 1) or sell (type 2) orders of one product, on the product-detail screen.
 */
public class AuctionAreaFragment extends BaseFragment {
    private AuctionAreaList auctionAreaList;

    /**
     * The values travel in the arguments, not in constructor fields, so they survive when the
     * system recreates the fragment.
     */
    public static AuctionAreaFragment newInstance(int type, String code, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("code", code);
        bundle.putString("name", name);
        AuctionAreaFragment fragment = new AuctionAreaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_no_toolbar_recyclerview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Pull-to-refresh is turned off; this class reloads the list only through refreshMy.
        view.findViewById(R.id.swipeRefresh).setEnabled(false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_public_recyclerview);
        Bundle bundle = getArguments();
        // The cast requires the host to be a BaseAppCompatActivity, and bundle is non-null only
        // when the fragment was made through newInstance.
        auctionAreaList = new AuctionAreaList((BaseAppCompatActivity) getActivity(), recyclerView,
                bundle.getInt("type"), bundle.getString("code"), bundle.getString("name"));
        refreshMy();
    }

    @Override
    protected void initData() {

    }

    public void refreshMy() {
        if (auctionAreaList != null) {
            auctionAreaList.refresh(true);
        }
    }
}
