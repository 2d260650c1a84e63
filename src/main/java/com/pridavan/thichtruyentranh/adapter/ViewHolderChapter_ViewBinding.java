/*
 * Finds each view of a ViewHolderChapter row in its inflated layout by id and assigns it to the
 * matching public field.
 */
package com.pridavan.thichtruyentranh.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class ViewHolderChapter_ViewBinding implements Unbinder {
  private ViewHolderChapter target;

  @UiThread
  public ViewHolderChapter_ViewBinding(ViewHolderChapter target, View source) {
    this.target = target;

    target.mRlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'mRlDownload'", RelativeLayout.class);
    target.mLLItemChapter = Utils.findRequiredViewAsType(source, R.id.ll_item_chapter, "field 'mLLItemChapter'", LinearLayout.class);
    target.mTvTitleChapter = Utils.findRequiredViewAsType(source, R.id.tv_title_chapter, "field 'mTvTitleChapter'", TextView.class);
    target.mTvDownloadChapter = Utils.findRequiredViewAsType(source, R.id.tv_download_chapter, "field 'mTvDownloadChapter'", TextView.class);
    // The row layout must contain both rl_download and rl_downloading as RelativeLayouts, since
    // both lookups are required.
    target.mRlDownloading = Utils.findRequiredViewAsType(source, R.id.rl_downloading, "field 'mRlDownloading'", RelativeLayout.class);
    target.mImgPause = Utils.findRequiredViewAsType(source, R.id.img_pause, "field 'mImgPause'", ImageView.class);
    target.mImgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    // mTvName is bound to tv_name_chapter, an id separate from the tv_title_chapter used for
    // mTvTitleChapter.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_chapter, "field 'mTvName'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress_downloading, "field 'mPbProgress'", ProgressBar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_comic, "field 'mTvStatus'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
