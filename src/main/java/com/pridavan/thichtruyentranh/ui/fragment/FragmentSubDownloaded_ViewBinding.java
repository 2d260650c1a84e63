package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

/**
 * Assigns the three views by id. There are no click handlers, so no extra view references are
 * kept.
 */
public class FragmentSubDownloaded_ViewBinding implements Unbinder {
  private FragmentSubDownloaded target;

  @UiThread
  public FragmentSubDownloaded_ViewBinding(FragmentSubDownloaded target, View source) {
    this.target = target;

    target.mRvListComic = Utils.a(source, R.id.rv_list_comic, "field 'mRvListComic'", RecyclerView.class);
    target.mPbLoading = Utils.a(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mTvTest = Utils.a(source, R.id.tv_test, "field 'mTvTest'", TextView.class);
  }
}
