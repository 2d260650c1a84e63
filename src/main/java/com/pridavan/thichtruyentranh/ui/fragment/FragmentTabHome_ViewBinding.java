/*
 * Links the home fragment's view fields to the inflated layout: the constructor looks up each view
 * by id and assigns it, and unbind clears them all.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;
import com.google.android.flexbox.FlexboxLayout;

public class FragmentTabHome_ViewBinding implements Unbinder {
  private FragmentTabHome target;

  @UiThread
  public FragmentTabHome_ViewBinding(FragmentTabHome target, View source) {
    this.target = target;

    target.mRlTrick = Utils.findRequiredViewAsType(source, R.id.rl_trick, "field 'mRlTrick'", RelativeLayout.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mRlRootHome = Utils.findRequiredViewAsType(source, R.id.root_home, "field 'mRlRootHome'", RelativeLayout.class);
    target.mFlexFilter = Utils.findRequiredViewAsType(source, R.id.flex_header_fragment, "field 'mFlexFilter'", FlexboxLayout.class);
    target.mTvFilterWeb = Utils.findRequiredViewAsType(source, R.id.tv_filter_web, "field 'mTvFilterWeb'", TextView.class);
    target.mRvListComic = Utils.findRequiredViewAsType(source, R.id.rv_list_comic, "field 'mRvListComic'", RecyclerView.class);
  }

  /**
   * The target is cleared before the fields, so a second call throws instead of unbinding twice,
   * and the fragment releases its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentTabHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTrick = null;
    target.mPbLoading = null;
    target.mRlRootHome = null;
    target.mFlexFilter = null;
    target.mTvFilterWeb = null;
    target.mRvListComic = null;
  }
}
