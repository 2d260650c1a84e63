/*
 * Filter chip showing one selected comic type as text. When tapped, and the app-wide filter lock
 * is not set, it removes its index from the stored filter-type string. It then passes the string
 * through FilterFactory.saveCategories, saves the result and sends two broadcasts:
 * "filter.all.comic" first, then "remove.some.type". Finally it hides itself.
 */
package com.pridavan.thichtruyentranh.custom;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.filter.FilterFactory;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

public class CustomFilterText extends LinearLayout {


    public CustomFilterText(Context context, String text, int index) {
        super(context);
        initiateView(text, index);
    }

    private void initiateView(String text, int index) {
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // child 0 is the inflated layout's root.
        ViewGroup group = (ViewGroup) inflate(getContext(), R.layout.custom_item_filter, this);
        ViewGroup parent = (ViewGroup) group.getChildAt(0);
        // Both this view and the inflated root are tagged with the text, so either can be located
        // with findViewWithTag(text).
        group.setTag(text);
        parent.setTag(text);
        TextView tvFilterItem = (TextView) parent.findViewById(R.id.tv_filter_item);
        tvFilterItem.setText(text);
        tvFilterItem.setOnClickListener(view -> {
            // While the app-wide lock is set, taps do nothing at all.
            if (!ComicApp.getInstance().isFilterLocked) {

                SharePreferenceController sharePreferenceController = SharePreferenceController.getInstance();
                String listType = sharePreferenceController.getListFilterTypeComic();
                // String.replace drops every occurrence of the index's decimal text, not just the
                // first.
                listType = listType.replace(String.valueOf(index), "");
                listType = FilterFactory.saveCategories(listType);
                sharePreferenceController.saveListFilterTypeComic(listType);
                Log.d("hahaha", "initiateView: ACTION_REMOVE_SOME_TYPE " + listType);

                Intent intentFilterAllComic = new Intent();
                intentFilterAllComic.setAction("filter.all.comic");
                getContext().sendBroadcast(intentFilterAllComic);

                // Sent after the filter broadcast, so receivers of "filter.all.comic" see the
                // already-saved list.
                Intent intentRemoveSomeType = new Intent();
                intentRemoveSomeType.setAction("remove.some.type");
                getContext().sendBroadcast(intentRemoveSomeType);

                // Hidden rather than removed, so the view stays in its parent but takes no space.
                setVisibility(GONE);

            }
        });
    }
}
