/*
 * Attaches WatchChapterActivity's title, chapter, page-count, progress and layout views from an
 * inflated view tree, and routes clicks on the previous-page, next-page and close images to the
 * activity's single listener method. The constructor fills the activity's fields and keeps the
 * three clickable views, and unbind undoes both. The constructor must run before the activity
 * reads those fields. unbind may run only once, and afterwards the fields are null.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class WatchChapterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks bindings already released and makes a second unbind
   * throw.
   */
  private WatchChapterActivity target;

  /**
   * Each clicked view is kept only so unbind can remove its click listener later.
   */
  private View viewPrevPage;

  private View viewNextPage;

  private View viewClose;

  @UiThread
  public WatchChapterActivity_ViewBinding(final WatchChapterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // text names the field in that error message.
    target.mTvTitleComic = Utils.findRequiredViewAsType(source, R.id.tv_title_comic_chapter, "field 'mTvTitleComic'", TextView.class);
    target.mTvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter_comic, "field 'mTvChapter'", TextView.class);
    target.mTvPageOfChapter = Utils.findRequiredViewAsType(source, R.id.tv_page_of_chapter, "field 'mTvPageOfChapter'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mRlChapter = Utils.findRequiredViewAsType(source, R.id.rl_watch_chapter, "field 'mRlChapter'", RelativeLayout.class);
    target.mRlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'mRlFooter'", RelativeLayout.class);
    target.mRlHeadPage = Utils.findRequiredViewAsType(source, R.id.rl_head_page, "field 'mRlHeadPage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_prev_page_chapter, "method 'listener'");
    viewPrevPage = view;
    // All three images call the same listener, so WatchChapterActivity.listener has to tell them
    // apart by view id; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_page_chapter, "method 'listener'");
    viewNextPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_chapter, "method 'listener'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchChapterActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleComic = null;
    target.mTvChapter = null;
    target.mTvPageOfChapter = null;
    target.mPbLoading = null;
    target.mRlChapter = null;
    target.mRlFooter = null;
    target.mRlHeadPage = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    viewPrevPage.setOnClickListener(null);
    viewPrevPage = null;
    viewNextPage.setOnClickListener(null);
    viewNextPage = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
