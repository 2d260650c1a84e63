/*
 * Binds the five views of one downloaded-comic row to the fields of a ViewHolderDownloaded, and
 * clears them again in unbind. The constructor looks up each view by id inside the row's root view
 * and casts it to the field's widget type. The target reference is the only state: it is set in
 * the constructor and nulled by the first unbind, which is what lets a second call be detected.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class AdapterComicDownloaded$ViewHolderDownloaded_ViewBinding implements Unbinder {
    private AdapterComicDownloaded.ViewHolderDownloaded target;

    @UiThread
    public AdapterComicDownloaded$ViewHolderDownloaded_ViewBinding(
            AdapterComicDownloaded.ViewHolderDownloaded target, View source) {
        this.target = target;

        // The description string goes into the error raised when the id is missing from the layout
        // or the view has another type, so a mismatched layout fails here at bind time.
        target.mLLItemComicLocal = Utils.findRequiredViewAsType(source, R.id.ll_item_comic_local, "field 'mLLItemComicLocal'",
                LinearLayout.class);
        target.mImgComicLocal = Utils.findRequiredViewAsType(source, R.id.img_comic_local, "field 'mImgComicLocal'", ImageView.class);
        target.mTvComicName = Utils.findRequiredViewAsType(source, R.id.tv_comic_local_name, "field 'mTvComicName'", TextView.class);
        target.mTvComicAuthor = Utils.findRequiredViewAsType(source, R.id.tv_comic_local_author, "field 'mTvComicAuthor'", TextView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterComicDownloaded.ViewHolderDownloaded target = this.target;
        // Reading and nulling target before the fields makes unbind usable once only; a repeated
        // call throws instead of touching a holder already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLItemComicLocal = null;
        target.mImgComicLocal = null;
        target.mTvComicName = null;
        target.mTvComicAuthor = null;
        target.mImgDelete = null;
    }
}
