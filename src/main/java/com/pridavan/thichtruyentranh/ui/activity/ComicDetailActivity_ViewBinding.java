/*
 * Binds ComicDetailActivity's fields to views in its layout and routes its nine clickable views to
 * its listener method. The constructor looks up each view by id in the given root and casts it to
 * the field's type. For clickable views it also installs a DebouncingOnClickListener that calls
 * target.listener. unbind reverses this by clearing every field and click listener, so both halves
 * must cover the same views, and it can succeed only once per binding.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class ComicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ComicDetailActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its click listener, including the
   * back area and the read buttons, which have no field on the activity.
   */
  private View viewImgShare;

  private View viewImgRate;

  private View viewTabDescription;

  private View viewTabChapter;

  private View viewTabComment;

  private View viewBack;

  private View viewReadChapterOne;

  private View viewReadChapterLast;

  private View viewReadResume;

  /**
   * Every lookup is required: a missing id or a view of another type throws, and the quoted
   * description names the field or method in that error.
   */
  @UiThread
  public ComicDetailActivity_ViewBinding(final ComicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleComic = Utils.findRequiredViewAsType(source, R.id.tv_title_comic_detail, "field 'mTvTitleComic'", TextView.class);
    // A clickable view with a field is found once, cast for the field and reused for the listener,
    // so the field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.img_share_comic_detail, "field 'mImgShare' and method 'listener'");
    target.mImgShare = Utils.castView(view, R.id.img_share_comic_detail, "field 'mImgShare'", ImageView.class);
    viewImgShare = view;
    // The debouncing listener drops further clicks until the main thread resets it, so a quick
    // double tap calls listener once; the clicked view is passed on so listener can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rate_comic_detail, "field 'mImgRate' and method 'listener'");
    target.mImgRate = Utils.castView(view, R.id.img_rate_comic_detail, "field 'mImgRate'", ImageView.class);
    viewImgRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    target.mImgAvaDetail = Utils.findRequiredViewAsType(source, R.id.img_ava_comic_detail, "field 'mImgAvaDetail'", ImageView.class);
    target.mTvComicName = Utils.findRequiredViewAsType(source, R.id.tv_comic_name, "field 'mTvComicName'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author_comic_detail, "field 'mTvAuthor'", TextView.class);
    target.mTvTypeComic = Utils.findRequiredViewAsType(source, R.id.tv_type_comic_detail, "field 'mTvTypeComic'", TextView.class);
    target.mTvNumberChapter = Utils.findRequiredViewAsType(source, R.id.tv_number_chapter_detail, "field 'mTvNumberChapter'", TextView.class);
    target.mTvStatusComic = Utils.findRequiredViewAsType(source, R.id.tv_status_comic, "field 'mTvStatusComic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_description, "field 'mTvTabDescription' and method 'listener'");
    target.mTvTabDescription = Utils.castView(view, R.id.tv_tab_description, "field 'mTvTabDescription'", TextView.class);
    viewTabDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_number_chapter, "field 'mTvTabChapter' and method 'listener'");
    target.mTvTabChapter = Utils.castView(view, R.id.tv_tab_number_chapter, "field 'mTvTabChapter'", TextView.class);
    viewTabChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_comment, "field 'mTvTabComment' and method 'listener'");
    target.mTvTabComment = Utils.castView(view, R.id.tv_tab_comment, "field 'mTvTabComment'", TextView.class);
    viewTabComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_detail_comic, "field 'mViewPager'", ViewPager.class);
    target.mRlSnackBar = Utils.findRequiredViewAsType(source, R.id.rl_snack_bar, "field 'mRlSnackBar'", RelativeLayout.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    // The back area and the three read buttons are only click sources, so they are found without a
    // cast and no activity field is set.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'listener'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_chapter_one, "method 'listener'");
    viewReadChapterOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_chapter_last, "method 'listener'");
    viewReadChapterLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_resume, "method 'listener'");
    viewReadResume = view;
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
    ComicDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here with a clear message
    // rather than on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleComic = null;
    target.mImgShare = null;
    target.mImgRate = null;
    target.mImgAvaDetail = null;
    target.mTvComicName = null;
    target.mTvAuthor = null;
    target.mTvTypeComic = null;
    target.mTvNumberChapter = null;
    target.mTvStatusComic = null;
    target.mTvTabDescription = null;
    target.mTvTabChapter = null;
    target.mTvTabComment = null;
    target.mViewPager = null;
    target.mRlSnackBar = null;
    target.mPbLoading = null;

    // Removing the listeners drops the anonymous classes that hold target, so views that outlive
    // this binding no longer reach the activity.
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgRate.setOnClickListener(null);
    viewImgRate = null;
    viewTabDescription.setOnClickListener(null);
    viewTabDescription = null;
    viewTabChapter.setOnClickListener(null);
    viewTabChapter = null;
    viewTabComment.setOnClickListener(null);
    viewTabComment = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReadChapterOne.setOnClickListener(null);
    viewReadChapterOne = null;
    viewReadChapterLast.setOnClickListener(null);
    viewReadChapterLast = null;
    viewReadResume.setOnClickListener(null);
    viewReadResume = null;
  }
}
