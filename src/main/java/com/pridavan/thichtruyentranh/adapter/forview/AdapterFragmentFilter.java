/*
 * Supplies the two filter pages to a pager: FragmentSubTabFilterWeb at position 0 and
 * FragmentSubTabFilterType at position 1. Each fragment is created by its newInstance factory,
 * with no arguments, whenever the adapter asks for that page.
 */
package com.pridavan.thichtruyentranh.adapter.forview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pridavan.thichtruyentranh.ui.fragment.BaseFragment;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentSubTabFilterType;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentSubTabFilterWeb;

public class AdapterFragmentFilter extends FragmentStatePagerAdapter {


    @Override
    public Fragment getItem(int pos) {
        BaseFragment fragment;
        // Positions beyond the two cases return null, so this switch and getCount must change
        // together.
        switch (pos) {
            case 0:
                fragment = FragmentSubTabFilterWeb.newInstance();
                break;
            case 1:
                fragment = FragmentSubTabFilterType.newInstance();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public AdapterFragmentFilter(FragmentManager fm) {
        super(fm);
    }
}
