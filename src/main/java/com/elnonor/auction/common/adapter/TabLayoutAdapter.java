/*
 * Feeds a ViewPager from parallel lists of fragments and titles, matched by index. It also forces
 * the pager to rebuild every page after notifyDataSetChanged.
 */
package com.elnonor.auction.common.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabLayoutAdapter extends FragmentPagerAdapter {
    /**
     * Count of pages still to be reported as POSITION_NONE. notifyDataSetChanged sets it to the
     * page count, and getItemPosition counts it down.
     */
    private int mChildCount = 0;
    private Context mContext;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public TabLayoutAdapter(Context context, FragmentManager manager, List<Fragment> pages, List<String> titles) {
        super(manager);
        mContext = context;
        mFragmentList = pages;
        mTitleList = titles;
    }


    public CharSequence getPageTitle(int position) {
        // A null title list gives empty titles. Otherwise the list must have at least as many
        // entries as there are fragments.
        if (mTitleList == null) return "";
        return mTitleList.get(position);
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }


    //主要对程序返回viewpage是否需要更新判断的问题处理方法
    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();//获得子页面的数量
        super.notifyDataSetChanged(); //数据改变时重载该子页面
    }


    @Override
    public int getItemPosition(Object object) {
        // With 3 pages, notifyDataSetChanged sets the counter to 3. The next three calls return
        // POSITION_NONE, so the pager recreates those pages, and later calls fall back to the
        // default position.
        if (mChildCount > 0) {
            mChildCount--;
            //强制返回POSITION_NONE事件发生时便重新加载该页面
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


}
