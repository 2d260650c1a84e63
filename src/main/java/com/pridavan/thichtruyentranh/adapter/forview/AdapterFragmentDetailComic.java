/*
 * Supplies the three tabs of a comic's detail screen to a pager: description at position 0,
 * chapters at 1 and comments at 2. Each tab fragment is built by its newInstance factory with the
 * same local-data flag and downloaded-comic id given to the constructor, so all three tabs show
 * the same comic from the same source. Tab titles are read from string resources through the held
 * activity. Any position outside 0..2 gets null from getItem and the superclass default from
 * getPageTitle.
 */
package com.pridavan.thichtruyentranh.adapter.forview;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.ui.fragment.BaseFragment;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabChapterComic;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabCommentComic;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabDescriptionComic;

public class AdapterFragmentDetailComic extends FragmentStatePagerAdapter {

    /**
     * Used only to resolve the tab titles from string resources.
     */
    private Activity mActivity;
    /**
     * Passed unchanged, together with idDownloadedComic, to every tab's newInstance.
     */
    private boolean isLocalData;
    private String idDownloadedComic;

    public AdapterFragmentDetailComic(FragmentManager fm, Activity activity, boolean isLocalData, String idDownloadedComic) {
        super(fm);
        mActivity = activity;
        this.isLocalData = isLocalData;
        this.idDownloadedComic = idDownloadedComic;
    }

    @Override
    public Fragment getItem(int pos) {
        BaseFragment fragment;
        // The position order here must match getPageTitle so each label sits over its own content;
        // the pager only asks for positions below getCount, so the default branch is not reached
        // while the count is 3.
        switch (pos) {
            case 0:
                fragment = FragmentTabDescriptionComic.newInstance(isLocalData, idDownloadedComic);
                break;
            case 1:
                fragment = FragmentTabChapterComic.newInstance(isLocalData, idDownloadedComic);
                break;
            case 2:
                fragment = FragmentTabCommentComic.newInstance(isLocalData, idDownloadedComic);
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem and getPageTitle; raising it without adding a
        // case makes getItem return null for the new position.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mActivity.getString(R.string.detail_comic_tab_description);
            case 1:
                return mActivity.getString(R.string.detail_comic_tab_chapter);
            case 2:
                return mActivity.getString(R.string.detail_comic_tab_comment);
            default:
                return super.getPageTitle(position);
        }
    }
}
