/*
 * Connects FragmentTabSetting to its layout: the constructor looks up each required view by id,
 * stores it in the matching fragment field, and routes taps on the six settings rows to the
 * fragment's listener method. It keeps the row views so that unbind can detach their click
 * listeners and null every field. unbind works only once, and a second call throws.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class FragmentTabSetting_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; it is cleared at the start of unbind and serves as the already-unbound
   * marker.
   */
  private FragmentTabSetting target;

  /**
   * Row views kept only so unbind can remove their click listeners.
   */
  private View viewRlRateApp;
  private View viewRlShareApp;
  private View viewRlMoreApp;
  private View viewRlClearCache;
  private View viewRlChooseLanguage;
  private View viewRlRemoveAds;

  @UiThread
  public FragmentTabSetting_ViewBinding(final FragmentTabSetting fragment, View source) {
    target = fragment;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or has another view type; the string argument is that name.
    fragment.mImgAvaGuest = Utils.findRequiredViewAsType(source, R.id.img_ava_guest, "field 'mImgAvaGuest'", ImageView.class);
    fragment.mTvFbUsername = Utils.findRequiredViewAsType(source, R.id.tv_fb_username, "field 'mTvFbUsername'", TextView.class);
    fragment.mTvEmailFb = Utils.findRequiredViewAsType(source, R.id.tv_email_fb, "field 'mTvEmailFb'", TextView.class);
    fragment.mTvIdGuest = Utils.findRequiredViewAsType(source, R.id.tv_id_guest, "field 'mTvIdGuest'", TextView.class);
    fragment.mTvCreateAccount = Utils.findRequiredViewAsType(source, R.id.tv_create_account, "field 'mTvCreateAccount'", TextView.class);
    fragment.mTvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    fragment.mPbImage = Utils.findRequiredViewAsType(source, R.id.pb_image, "field 'mPbImage'", ProgressBar.class);
    fragment.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    // The rows are looked up without a type because only setOnClickListener is needed.
    viewRlRateApp = Utils.findRequiredView(source, R.id.rl_rate_app, "method 'listener'");
    // Each row gets its own debouncing listener that passes the clicked view to listener, which
    // then switches on its id.
    viewRlRateApp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.listener(clickedView);
      }
    });
    viewRlShareApp = Utils.findRequiredView(source, R.id.rl_share_app, "method 'listener'");
    viewRlShareApp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.listener(clickedView);
      }
    });
    viewRlMoreApp = Utils.findRequiredView(source, R.id.rl_more_app, "method 'listener'");
    viewRlMoreApp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.listener(clickedView);
      }
    });
    viewRlClearCache = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'listener'");
    viewRlClearCache.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.listener(clickedView);
      }
    });
    viewRlChooseLanguage = Utils.findRequiredView(source, R.id.rl_choose_language, "method 'listener'");
    viewRlChooseLanguage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.listener(clickedView);
      }
    });
    viewRlRemoveAds = Utils.findRequiredView(source, R.id.rl_remove_ads, "method 'listener'");
    viewRlRemoveAds.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.listener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled before the fragment's fields are cleared.
    FragmentTabSetting target = this.target;
    // A second unbind has nothing left to clear, so it throws rather than touch nulled row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they no longer refer to the old view tree after
    // unbinding.
    target.mImgAvaGuest = null;
    target.mTvFbUsername = null;
    target.mTvEmailFb = null;
    target.mTvIdGuest = null;
    target.mTvCreateAccount = null;
    target.mTvLogout = null;
    target.mPbImage = null;
    target.mPbLoading = null;

    // Each listener is detached before its reference is dropped, so the row no longer calls into
    // the fragment.
    viewRlRateApp.setOnClickListener(null);
    viewRlRateApp = null;
    viewRlShareApp.setOnClickListener(null);
    viewRlShareApp = null;
    viewRlMoreApp.setOnClickListener(null);
    viewRlMoreApp = null;
    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewRlChooseLanguage.setOnClickListener(null);
    viewRlChooseLanguage = null;
    viewRlRemoveAds.setOnClickListener(null);
    viewRlRemoveAds = null;
  }
}
