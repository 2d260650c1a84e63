/*
 * Connects FragmentTabHistory's three view fields to their views by id and sends clicks on the
 * delete button to its listener method; unbind undoes both. The constructor throws if a required
 * view is missing or has the wrong type.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class FragmentTabHistory_ViewBinding implements Unbinder {
  private FragmentTabHistory target;

  /**
   * Kept so unbind can detach the click listener from this button.
   */
  private View view2131624289;

  @UiThread
  public FragmentTabHistory_ViewBinding(final FragmentTabHistory target, View source) {
    this.target = target;

    View view;
    target.mRvListComic = Utils.findRequiredViewAsType(source, R.id.rv_list_comic, "field 'mRvListComic'", RecyclerView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fab_delete, "field 'mFabDelete' and method 'listener'");
    target.mFabDelete = Utils.castView(view, R.id.fab_delete, "field 'mFabDelete'", FloatingActionButton.class);
    view2131624289 = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.listener(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTabHistory target = this.target;
    // The first unbind clears target, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvListComic = null;
    target.mPbLoading = null;
    target.mFabDelete = null;

    view2131624289.setOnClickListener(null);
    view2131624289 = null;
  }
}
