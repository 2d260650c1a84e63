/*
 * Looks up the nine views of one downloading-chapter row by resource id and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor fills the holder
 * once. Unbind works only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AdapterDownloadingComic$ViewHolderDownload_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private AdapterDownloadingComic.ViewHolderDownload target;

  @UiThread
  public AdapterDownloadingComic$ViewHolderDownload_ViewBinding(
      AdapterDownloadingComic.ViewHolderDownload target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source, or the view is not the stated
    // class, the Butter Knife helper throws with the quoted field name in its message. The ids
    // here must therefore match the row layout.
    target.mTvTitleComic = Utils.findRequiredViewAsType(source,
        R.id.tv_title_comic_downloading, "field 'mTvTitleComic'", TextView.class);
    target.mTvTitleChapter = Utils.findRequiredViewAsType(source,
        R.id.tv_title_chapter_downloading, "field 'mTvTitleChapter'", TextView.class);
    target.mImgMoreDownloadInfo = Utils.findRequiredViewAsType(source,
        R.id.img_more_download_info, "field 'mImgMoreDownloadInfo'", ImageView.class);
    target.mRlInfoLess = Utils.findRequiredViewAsType(source,
        R.id.rl_information_less, "field 'mRlInfoLess'", RelativeLayout.class);
    target.mRlInfoDownload = Utils.findRequiredViewAsType(source,
        R.id.rl_info_download, "field 'mRlInfoDownload'", RelativeLayout.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source,
        R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mPbDownloading = Utils.findRequiredViewAsType(source,
        R.id.pb_progress_downloading, "field 'mPbDownloading'", ProgressBar.class);
    target.mTvCancelDownload = Utils.findRequiredViewAsType(source,
        R.id.tv_cancel_download, "field 'mTvCancelDownload'", TextView.class);
    target.mTvPauseDownload = Utils.findRequiredViewAsType(source,
        R.id.tv_pause_download, "field 'mTvPauseDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing the views, so a repeated unbind
    // reaches the null check and throws instead of running again.
    AdapterDownloadingComic.ViewHolderDownload target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder no longer keeps the row's views reachable through these fields.
    target.mTvTitleComic = null;
    target.mTvTitleChapter = null;
    target.mImgMoreDownloadInfo = null;
    target.mRlInfoLess = null;
    target.mRlInfoDownload = null;
    target.mTvProgress = null;
    target.mPbDownloading = null;
    target.mTvCancelDownload = null;
    target.mTvPauseDownload = null;
  }
}
