/*
 * Supplies the pages of a two-tab order pager. getCount fixes the page count and getItem makes a
 * new fragment for a position whenever the manager asks for that page.
 */
package com.quanenix.kkAfricanFood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanenix.kkAfricanFood.acitivity.NewOrderFragment;
import com.quanenix.kkAfricanFood.acitivity.Punched_Order_Fragment;

/**
 * Pager of the two order tabs: new orders at position 0, accepted (punched) orders at 1.
 */
public class Pager_Adapter extends FragmentPagerAdapter {

    public Pager_Adapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the punched-order fragment, so this test and getCount
        // must change together.
        return position == 0 ? new NewOrderFragment() : new Punched_Order_Fragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
