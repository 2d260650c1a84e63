/*
 * Connects FragmentSubTabFilterType to its layout. The constructor looks up the grid and the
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

public class FragmentSubTabFilterType_ViewBinding implements Unbinder {
  private FragmentSubTabFilterType target;

  @UiThread
  public FragmentSubTabFilterType_ViewBinding(FragmentSubTabFilterType target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the layout or has
    // another view type.
    target.mRvTypeFilter = Utils.findRequiredViewAsType(source, R.id.rv_type_filter, "field 'mRvTypeFilter'", RecyclerView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSubTabFilterType target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTypeFilter = null;
    target.mPbLoading = null;
  }
}
