/*
 * Assigns the row container, the cover image and the two text views of an
 * AdapterComicBookmark.ViewHolderLocal from its inflated layout, by id.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class AdapterComicBookmark$ViewHolderLocal_ViewBinding implements Unbinder {
  private AdapterComicBookmark.ViewHolderLocal target;

  @UiThread
  public AdapterComicBookmark$ViewHolderLocal_ViewBinding(AdapterComicBookmark.ViewHolderLocal target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws an exception quoting
    // the field, so item_comic_bookmark must contain all four views with these types.
    target.mLLItemComicLocal = Utils.findRequiredViewAsType(source, R.id.ll_item_comic_local, "field 'mLLItemComicLocal'", LinearLayout.class);
    target.mImgComicLocal = Utils.findRequiredViewAsType(source, R.id.img_comic_local, "field 'mImgComicLocal'", ImageView.class);
    target.mTvComicName = Utils.findRequiredViewAsType(source, R.id.tv_comic_local_name, "field 'mTvComicName'", TextView.class);
    target.mTvComicAuthor = Utils.findRequiredViewAsType(source, R.id.tv_comic_local_author, "field 'mTvComicAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
