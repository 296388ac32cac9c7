package com.quanenix.kkAfricanFood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanenix.kkAfricanFood.acitivity.NewOrderFragment;
import com.quanenix.kkAfricanFood.acitivity.Punched_Order_Fragment;
import com.quanenix.kkAfricanFood.utils.Constant;

/**
 * Pager of the two order tabs: new orders at position 0, accepted (punched) orders at 1.
 */
public class Pager_Adapter extends FragmentPagerAdapter {

    public Pager_Adapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new NewOrderFragment() : new Punched_Order_Fragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Titles come from Constant, so they follow the language set by Constant.initViews.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? Constant.new_orders : Constant.accepted_orders;
    }
}
