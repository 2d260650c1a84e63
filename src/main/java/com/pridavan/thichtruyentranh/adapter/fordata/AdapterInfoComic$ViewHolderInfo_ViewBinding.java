/*
 * Finds the five views of a comic information row (container, round cover image and three text
 * views) in the row view by id, and sets them back to null on unbind. Unbind clears target first,
 * so calling it twice throws IllegalStateException.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AdapterInfoComic$ViewHolderInfo_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private AdapterInfoComic.ViewHolderInfo target;

  @UiThread
  public AdapterInfoComic$ViewHolderInfo_ViewBinding(AdapterInfoComic.ViewHolderInfo target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field in
    // the message. The image view with id img_ava_comic must be a CircleImageView.
    target.mRlItemComicInfo = Utils.findRequiredViewAsType(source,
        R.id.rl_item_comic_info, "field 'mRlItemComicInfo'", RelativeLayout.class);
    target.mImgAvaComic = Utils.findRequiredViewAsType(source,
        R.id.img_ava_comic, "field 'mImgAvaComic'", CircleImageView.class);
    target.mTvTitleComic = Utils.findRequiredViewAsType(source,
        R.id.tv_title_comic_info, "field 'mTvTitleComic'", TextView.class);
    target.mTvTypeComicInfo = Utils.findRequiredViewAsType(source,
        R.id.tv_type_comic_info, "field 'mTvTypeComicInfo'", TextView.class);
    target.mTvAuthorComicInfo = Utils.findRequiredViewAsType(source,
        R.id.tv_author_comic_info, "field 'mTvAuthorComicInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local and clears the field before nulling the views, so any later
    // unbind fails at the null check.
    AdapterInfoComic.ViewHolderInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlItemComicInfo = null;
    target.mImgAvaComic = null;
    target.mTvTitleComic = null;
    target.mTvTypeComicInfo = null;
    target.mTvAuthorComicInfo = null;
  }
}
