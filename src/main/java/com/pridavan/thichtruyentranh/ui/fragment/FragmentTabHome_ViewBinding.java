package com.pridavan.thichtruyentranh.ui.fragment;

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

    // Each id must exist in the source view, and each class must match the field's type.
    target.mRlTrick = Utils.a(source, R.id.rl_trick, "field 'mRlTrick'", RelativeLayout.class);
    target.mPbLoading = Utils.a(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mRlRootHome = Utils.a(source, R.id.root_home, "field 'mRlRootHome'", RelativeLayout.class);
    target.mFlexFilter = Utils.a(source, R.id.flex_header_fragment, "field 'mFlexFilter'", FlexboxLayout.class);
    target.mTvFilterWeb = Utils.a(source, R.id.tv_filter_web, "field 'mTvFilterWeb'", TextView.class);
    target.mRvListComic = Utils.a(source, R.id.rv_list_comic, "field 'mRvListComic'", RecyclerView.class);
  }
}
