/*
 * Pager adapter for the login screen that serves the fragments of the list it was given, page i
 * being element i.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 登录页的分页适配器：普通登录与快捷登录两个页面
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself is kept rather than copied, so the page count follows later changes
     * to it.
     */
    private ArrayList<Fragment> pageList;

    public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> pageList) {
        super(fm);
        this.pageList = pageList;
    }

    @Override
    public Fragment getItem(int position) {
        return pageList.get(position);
    }

    @Override
    public int getCount() {
        return pageList.size();
    }
}
