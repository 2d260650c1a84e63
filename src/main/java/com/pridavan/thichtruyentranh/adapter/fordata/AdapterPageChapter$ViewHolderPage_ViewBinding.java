/*
 * Binds the page row's image view for ButterKnife: the constructor finds img_page_chapter in the
 * given view and stores it in the holder, failing if it is missing or not an ImageView. unbind
 * clears that field and forgets the holder.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class AdapterPageChapter$ViewHolderPage_ViewBinding implements Unbinder {
    private AdapterPageChapter.ViewHolderPage target;

    @UiThread
    public AdapterPageChapter$ViewHolderPage_ViewBinding(AdapterPageChapter.ViewHolderPage target, View source) {
        this.target = target;

        target.mImgPageChapter = Utils.findRequiredViewAsType(source, R.id.img_page_chapter, "field 'mImgPageChapter'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterPageChapter.ViewHolderPage target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPageChapter = null;
    }
}
