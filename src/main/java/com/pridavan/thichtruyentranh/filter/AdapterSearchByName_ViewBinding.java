package com.pridavan.thichtruyentranh.filter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

/**
 * Find widgets on screen and bind to component in code.
 */
public class AdapterSearchByName_ViewBinding implements Unbinder {
    /** Binding to AdapterSearchByName. */
    private AdapterSearchByName target;

    /**
     * Find widget and bind to component in code.
     * @param target AdapterSearchByName.
     * @param source root view holding the widgets.
     */
    @UiThread
    public AdapterSearchByName_ViewBinding(AdapterSearchByName target,
                                           View source) {
        // The target is kept so that unbind can clear its widget fields.
        this.target = target;

        target.mTvNameComic = Utils.findRequiredViewAsType(source,
                R.id.tv_name_comic_search, "field 'mTvNameComic'",
                TextView.class);
        target.mImgAva = Utils.findRequiredViewAsType(source, R.id.img_ava_comic_search,
                "field 'mImgAva'", ImageView.class);
    }

    /**
     * Clear the widget references of the bound target.
     */
    @Override
    public void unbind() {
        AdapterSearchByName target = this.target;
        // A second unbind call finds no target and returns early.
        if (target == null) {
            return;
        }
        // The target is cleared before its fields, so repeated unbind calls do nothing.
        this.target = null;

        target.mTvNameComic = null;
        target.mImgAva = null;
    }
}
