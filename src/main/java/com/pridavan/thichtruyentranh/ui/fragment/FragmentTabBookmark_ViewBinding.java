/*
 * Connects FragmentTabBookmark to its layout. The constructor looks up the comic grid and the
 * progress bar in the inflated view and writes them into the fragment's fields, and unbind clears
 * them again.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class FragmentTabBookmark_ViewBinding implements Unbinder {
  private FragmentTabBookmark target;

  @UiThread
  public FragmentTabBookmark_ViewBinding(FragmentTabBookmark target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the layout or has
    // another view type.
    target.mRvListComic = Utils.findRequiredViewAsType(source, R.id.rv_list_comic, "field 'mRvListComic'", RecyclerView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTabBookmark target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvListComic = null;
    target.mPbLoading = null;
  }
}
