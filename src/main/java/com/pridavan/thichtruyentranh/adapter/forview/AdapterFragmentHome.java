/*
 * Supplies the five main tabs to a pager, in order: home, history, bookmarks, downloads and
 * settings. Each page is a new fragment from its class's newInstance factory with no arguments.
 * Because the adapter is state-saving, a page that leaves the pager's range may be rebuilt by
 * another getItem call later.
 */
package com.pridavan.thichtruyentranh.adapter.forview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pridavan.thichtruyentranh.ui.fragment.BaseFragment;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabBookmark;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabDownload;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabHistory;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabHome;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabSetting;

public class AdapterFragmentHome extends FragmentStatePagerAdapter {


    public AdapterFragmentHome(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int pos) {
        BaseFragment fragment;
        // The case order fixes which tab sits at each pager index; a caller that selects a tab by
        // number depends on it.
        switch (pos) {
            case 0:
                fragment = FragmentTabHome.newInstance();
                break;
            case 1:
                fragment = FragmentTabHistory.newInstance();
                break;
            case 2:
                fragment = FragmentTabBookmark.newInstance();
                break;
            case 3:
                fragment = FragmentTabDownload.newInstance();
                break;
            case 4:
                fragment = FragmentTabSetting.newInstance();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases above; any extra position would get a null fragment.
        return 5;
    }

}
