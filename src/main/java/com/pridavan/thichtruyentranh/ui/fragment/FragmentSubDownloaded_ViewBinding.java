/*
 * Fills FragmentSubDownloaded's three view fields from the inflated layout. It throws an exception
 * naming the field when an id is missing or has the wrong type, and unbind sets the fields back to
 * null.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class FragmentSubDownloaded_ViewBinding implements Unbinder {
  private FragmentSubDownloaded target;

  @UiThread
  public FragmentSubDownloaded_ViewBinding(FragmentSubDownloaded target, View source) {
    this.target = target;

    target.mRvListComic = Utils.findRequiredViewAsType(source, R.id.rv_list_comic, "field 'mRvListComic'", RecyclerView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mTvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'mTvTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSubDownloaded target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvListComic = null;
    target.mPbLoading = null;
    target.mTvTest = null;
  }
}
