/*
 * Wires a HomeActivity to its inflated layout: the constructor finds each view id under the given
 * root, stores the typed views in the activity's fields, and sends clicks from nine views to the
 * activity's single listener(View) method. unbind() undoes this by clearing the activity's view
 * fields and every click listener set here, and it may be called only once. Construction must run
 * on the UI thread after the layout exists, and the activity's fields hold views only between
 * construction and unbind().
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind() sets it to null, which is how a second unbind() call
   * is detected.
   */
  private HomeActivity target;

  /**
   * Each view that gets a click listener is kept in one of these nine fields so unbind() can
   * detach that listener again.
   */
  private View rlMoreToolbarView;

  private View tvSearchCancelView;

  private View tvActionFilterView;

  /**
   * The five tab containers have no field on the activity and are held only for their click
   * listener.
   */
  private View llTabHomeView;

  private View llTabHistoryView;

  private View llTabBookmarkView;

  private View llTabDownloadView;

  private View llTabSettingView;

  /**
   * Held for its listener only; the activity gets no field for this view.
   */
  private View rlSearchToolBarView;

  /**
   * Any id missing under source, or a view of another type, makes the ButterKnife Utils lookup
   * throw IllegalStateException quoting the given field or method text, so construction stops part
   * way with the earlier fields already set.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings are looked up and cast in one step, with no listener attached.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImgMoreMenu = Utils.findRequiredViewAsType(source, R.id.img_more_tool_bar, "field 'mImgMoreMenu'", ImageView.class);
    target.mTvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_tool_bar, "field 'mTvTitleToolbar'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_home, "field 'mViewPager'", ViewPager.class);
    target.mImgTabIconHome = Utils.findRequiredViewAsType(source, R.id.img_tab_icon_home, "field 'mImgTabIconHome'", ImageView.class);
    target.mImgTabHistory = Utils.findRequiredViewAsType(source, R.id.img_tab_icon_history, "field 'mImgTabHistory'", ImageView.class);
    target.mImgTabIconBookmark = Utils.findRequiredViewAsType(source, R.id.img_tab_icon_bookmark, "field 'mImgTabIconBookmark'", ImageView.class);
    target.mImgTabIconDownload = Utils.findRequiredViewAsType(source, R.id.img_tab_icon_download, "field 'mImgTabIconDownload'", ImageView.class);
    target.mImgTabIconSetting = Utils.findRequiredViewAsType(source, R.id.img_tab_icon_setting, "field 'mImgTabIconSetting'", ImageView.class);
    target.mTvTabIconHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_icon_home, "field 'mTvTabIconHome'", TextView.class);
    target.mTvTabHistory = Utils.findRequiredViewAsType(source, R.id.tv_tab_icon_history, "field 'mTvTabHistory'", TextView.class);
    target.mTvTabIconBookmark = Utils.findRequiredViewAsType(source, R.id.tv_tab_icon_bookmark, "field 'mTvTabIconBookmark'", TextView.class);
    target.mTvTabIconDownload = Utils.findRequiredViewAsType(source, R.id.tv_tab_icon_download, "field 'mTvTabIconDownload'", TextView.class);
    target.mTvTabIconSetting = Utils.findRequiredViewAsType(source, R.id.tv_tab_icon_setting, "field 'mTvTabIconSetting'", TextView.class);
    // Views with both a field and a listener are found untyped first and then cast, so the same
    // View object can also be stored for unbind() and given the click handler.
    view = Utils.findRequiredView(source, R.id.rl_more_tool_bar, "field 'mRlMoreToolbar' and method 'listener'");
    target.mRlMoreToolbar = Utils.castView(view, R.id.rl_more_tool_bar, "field 'mRlMoreToolbar'", RelativeLayout.class);
    rlMoreToolbarView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced and calls doClick for the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All bound clicks reach the same listener(View), so the activity has to tell them apart
        // from the view passed in, for example by its id.
        target.listener(v);
      }
    });
    target.mRlContainerSearch = Utils.findRequiredViewAsType(source, R.id.rl_search_container, "field 'mRlContainerSearch'", RelativeLayout.class);
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.img_search_tool_bar, "field 'mImgSearch'", ImageView.class);
    target.mTvAutoEditSearch = Utils.findRequiredViewAsType(source, R.id.auto_edit_search, "field 'mTvAutoEditSearch'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'mTvCancelSearch' and method 'listener'");
    target.mTvCancelSearch = Utils.castView(view, R.id.tv_search_cancel, "field 'mTvCancelSearch'", TextView.class);
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_filter, "field 'mTvActionFilter' and method 'listener'");
    target.mTvActionFilter = Utils.castView(view, R.id.tv_action_filter, "field 'mTvActionFilter'", TextView.class);
    tvActionFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    // The error text names only the method, since no activity field is bound to the tab
    // containers.
    view = Utils.findRequiredView(source, R.id.ll_tab_home, "method 'listener'");
    llTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_history, "method 'listener'");
    llTabHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_bookmark, "method 'listener'");
    llTabBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_download, "method 'listener'");
    llTabDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_setting, "method 'listener'");
    llTabSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    // Last binding, so if rl_search_tool_bar is missing, every other field and listener above has
    // already been set.
    view = Utils.findRequiredView(source, R.id.rl_search_tool_bar, "method 'listener'");
    rlSearchToolBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
  }

  /**
   * Claims and clears target, nulls the activity's fields, then detaches the listeners whose
   * doClick captured the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A repeated call finds target already null and stops here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any cleanup, so a repeated call is refused even if a later step threw.
    this.target = null;

    target.mToolbar = null;
    target.mImgMoreMenu = null;
    target.mTvTitleToolbar = null;
    target.mViewPager = null;
    target.mImgTabIconHome = null;
    target.mImgTabHistory = null;
    target.mImgTabIconBookmark = null;
    target.mImgTabIconDownload = null;
    target.mImgTabIconSetting = null;
    target.mTvTabIconHome = null;
    target.mTvTabHistory = null;
    target.mTvTabIconBookmark = null;
    target.mTvTabIconDownload = null;
    target.mTvTabIconSetting = null;
    target.mRlMoreToolbar = null;
    target.mRlContainerSearch = null;
    target.mImgSearch = null;
    target.mTvAutoEditSearch = null;
    target.mTvCancelSearch = null;
    target.mTvActionFilter = null;

    // Setting null drops the view's reference to the listener and, through it, to the activity;
    // the local field is then nulled so this object keeps no view either.
    rlMoreToolbarView.setOnClickListener(null);
    rlMoreToolbarView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
    tvActionFilterView.setOnClickListener(null);
    tvActionFilterView = null;
    llTabHomeView.setOnClickListener(null);
    llTabHomeView = null;
    llTabHistoryView.setOnClickListener(null);
    llTabHistoryView = null;
    llTabBookmarkView.setOnClickListener(null);
    llTabBookmarkView = null;
    llTabDownloadView.setOnClickListener(null);
    llTabDownloadView = null;
    llTabSettingView.setOnClickListener(null);
    llTabSettingView = null;
    rlSearchToolBarView.setOnClickListener(null);
    rlSearchToolBarView = null;
  }
}
