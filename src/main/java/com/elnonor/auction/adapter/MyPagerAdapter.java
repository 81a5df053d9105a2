/*
 * Feeds a ViewPager a fixed list of fragments and their tab titles. The constructors copy the
 * given list into mFragmentList, so later changes to the caller's list are not seen, and with no
 * list the pager is empty. getPageTitle indexes mTitles by the same position. The titles array
 * therefore needs at least as many entries as there are fragments, or it throws
 * ArrayIndexOutOfBoundsException; the default array has two.
 */
package com.elnonor.auction.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnonor.auction.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> mFragmentList = new ArrayList<>();

    private String[] mTitles = {"商品", "商家"};

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    public MyPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        mFragmentList.addAll(fragmentList);
    }

    public MyPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList, String[] titles) {
        super(fm);
        mFragmentList.addAll(fragmentList);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
