/*
 * Supplies the two pages of the download screen to a pager: FragmentSubDownloaded at position 0
 * and FragmentSubDownloading at position 1. Each fragment is freshly created by its newInstance
 * factory whenever the state-saving adapter needs the page again.
 */
package com.pridavan.thichtruyentranh.adapter.forview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pridavan.thichtruyentranh.ui.fragment.BaseFragment;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentSubDownloaded;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentSubDownloading;

public class AdapterFragmentDownload extends FragmentStatePagerAdapter {

    @Override
    public Fragment getItem(int pos) {
        BaseFragment fragment;
        // Cases must stay in step with getCount; any other position returns null.
        switch (pos) {
            case 0:
                fragment = FragmentSubDownloaded.newInstance();
                break;
            case 1:
                fragment = FragmentSubDownloading.newInstance();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Raising this without adding a case in getItem makes the new page null.
        return 2;
    }

    public AdapterFragmentDownload(FragmentManager fm) {
        super(fm);
    }
}
