/*
 * Binds WatchTestActivity's pager field to the view with id rv_test_list and clears it again on
 * unbind. unbind may run only once; a second call throws IllegalStateException because target has
 * already been nulled.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class WatchTestActivity_ViewBinding implements Unbinder {
  private WatchTestActivity target;

  @UiThread
  public WatchTestActivity_ViewBinding(WatchTestActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view found is not a RecyclerViewPager.
    target.mRvTest = Utils.findRequiredViewAsType(source, R.id.rv_test_list, "field 'mRvTest'", RecyclerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTest = null;
  }
}
