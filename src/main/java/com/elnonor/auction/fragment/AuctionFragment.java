/*
 * Auction screen that pages between four child fragments (buy, entrust, repeal, more) in a
 * ViewPager kept in step with a bottom RadioGroup. initView builds the fragment list, attaches the
 * adapter and links the two widgets in both directions; EventBus CommonEvent messages received
 * while registered can also switch to the buy or sell page. Registration happens in onStart and is
 * undone in onDestroy.
 */
package com.elnonor.auction.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elnonor.auction.R;
import com.elnonor.auction.common.base.BaseFragment;
import com.elnonor.auction.event.CommonEvent;
import com.elnonor.auction.fragment.auction.BuyFragment;
import com.elnonor.auction.fragment.auction.EntrustFragment;
import com.elnonor.auction.fragment.auction.MoreFragment;
import com.elnonor.auction.fragment.auction.RepealFragment;
import com.elnonor.auction.widget.CustomViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuctionFragment extends BaseFragment {


    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.rg_main)
    RadioGroup rg_main;
    /**
     * The list order fixes page indices 0 to 3, which the radio-button and event mappings below
     * rely on.
     */
    private ArrayList<Fragment> mFragmentList;
    VpAdapter vpAdapter;

    /**
     * Serves pages straight from mFragmentList, so the list must exist before the adapter is set.
     */
    class VpAdapter extends FragmentPagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_acution;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // initFragment has to run before initViewPager, because the adapter reads the list as soon
        // as it is attached.
        initFragment();
        initViewPager();
        initEvent();
    }

    private void initViewPager() {
        viewPager.setPagingEnabled(false);
        // With four pages and a limit of 4 per side, every page stays alive whichever one is
        // selected.
        viewPager.setOffscreenPageLimit(4);//ViewPager的缓存为4帧
        // Uses the child fragment manager because the pages are nested inside this fragment.
        vpAdapter = new VpAdapter(getChildFragmentManager());
        viewPager.setAdapter(vpAdapter);
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new BuyFragment());
        mFragmentList.add(new EntrustFragment());
        mFragmentList.add(new RepealFragment());
        mFragmentList.add(new MoreFragment());
    }


    private void initEvent() {
        // Each radio button maps to its fixed page index, with a smooth scroll.
        rg_main.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_buy://买
                    viewPager.setCurrentItem(0,true);
                    break;
                case R.id.rb_entrust://卖
                    viewPager.setCurrentItem(1,true);
                    break;
                case R.id.rb_repeal://撤单
                    viewPager.setCurrentItem(2,true);
                    break;
                case R.id.rb_more://更多
                    viewPager.setCurrentItem(3,true);

                    break;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group in step when the page changes; checking the button that is
                // already checked does nothing, so this listener and the one above do not trigger
                // each other endlessly.
                switch (position) {
                    case 0:
                        rg_main.check(R.id.rb_buy);
                        break;
                    case 1:
                        rg_main.check(R.id.rb_entrust);
                        break;
                    case 2:
                        rg_main.check(R.id.rb_repeal);
                        break;
                    case 3:
                        rg_main.check(R.id.rb_more);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // onStart runs on every return to the foreground, so the check stops EventBus from
            // rejecting a second registration.
            if (!EventBus.getDefault().isRegistered(this) ) {
                EventBus.getDefault().register(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(CommonEvent commonEvent){
        int code = commonEvent.getType();
        if (code== CommonEvent.SwitchBuyTab){
            viewPager.setCurrentItem(0,true);
        }else if (code==CommonEvent.SwitchSellTab){
            viewPager.setCurrentItem(1,true);
        }
        // Clearing the sticky event keeps it from being delivered again when this or another
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(commonEvent);
    }

    @Override
    protected void initData() {

    }
}
