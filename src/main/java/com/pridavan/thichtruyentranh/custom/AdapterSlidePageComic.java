/*
 * Pager adapter that shows one zoomable comic page per position, using bitmaps from a map keyed by
 * position. instantiateItem builds a CustomPageComic holding the bitmap for that position, adds it
 * to the container at full screen size and returns the view itself as the page key. destroyItem
 * removes that view again, and isViewFromObject matches on identity for the same reason. If the
 * map is null or empty, no view is added and null is returned.
 */
package com.pridavan.thichtruyentranh.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pridavan.thichtruyentranh.utils.ScreenUtils;

import java.util.LinkedHashMap;

public class AdapterSlidePageComic extends PagerAdapter {

    private int mSizeUrls;
    /**
     * Looked up by pager position, not by URL index, so a key must exist for every position that
     * should show an image.
     */
    private LinkedHashMap<Integer, Bitmap> mListPreparedBitmap;

    public AdapterSlidePageComic(int sizeUrls, LinkedHashMap<Integer, Bitmap> listPreparedBitmap) {
        mSizeUrls = sizeUrls;
        mListPreparedBitmap = listPreparedBitmap;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        return createComicPage(collection, position);
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // Two more pages than URLs, for example 10 URLs give 12 pages at positions 0 to 11; a
        // position missing from the map gets a page with a null bitmap.
        return mSizeUrls + 2;
    }

    public View createComicPage(ViewGroup pagerContainer, int position) {
        CustomPageComic image = null;
        if (mListPreparedBitmap != null && mListPreparedBitmap.size() > 0) {
            Context context = pagerContainer.getContext();
            image = new CustomPageComic(context);
            image.setImageBitmap(mListPreparedBitmap.get(position));
            // The cast needs the container's context to be an Activity, because the screen size is
            // measured through it.
            pagerContainer.addView(image, ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.getScreenHeight((Activity) context));
        }
        return image;
    }
}
