/*
 * Connects FragmentFilter to its inflated layout. The constructor finds each view by id, stores it
 * in the matching fragment field and sends clicks on the three checkboxes to
 * FragmentFilter.listener. unbind reverses this by nulling the view fields and detaching the click
 * listeners, and it can run only once per binding.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class FragmentFilter_ViewBinding implements Unbinder {
  private FragmentFilter target;

  private View viewChkAll;

  private View viewChkComplete;

  private View viewChkOngoing;

  @UiThread
  public FragmentFilter_ViewBinding(final FragmentFilter target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout mismatch shows up here rather than later as
    // a null.
    target.mRvFilterSource = Utils.findRequiredViewAsType(source, R.id.rv_filter_source, "field 'mRvFilterSource'", RecyclerView.class);
    target.mRvFilterCats = Utils.findRequiredViewAsType(source, R.id.rv_filter_categories, "field 'mRvFilterCats'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chk_all, "field 'mChkAll' and method 'listener'");
    target.mChkAll = Utils.castView(view, R.id.chk_all, "field 'mChkAll'", CheckBox.class);
    // Kept so that unbind can clear this view's click listener after the fragment's own field has
    // been nulled.
    viewChkAll = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap reaches listener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chk_complete, "field 'mChkComplete' and method 'listener'");
    target.mChkComplete = Utils.castView(view, R.id.chk_complete, "field 'mChkComplete'", CheckBox.class);
    viewChkComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chk_ongoing, "field 'mChkOnGoing' and method 'listener'");
    target.mChkOnGoing = Utils.castView(view, R.id.chk_ongoing, "field 'mChkOnGoing'", CheckBox.class);
    viewChkOngoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFilter target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFilterSource = null;
    target.mRvFilterCats = null;
    target.mChkAll = null;
    target.mChkComplete = null;
    target.mChkOnGoing = null;
    target.mPb = null;

    viewChkAll.setOnClickListener(null);
    viewChkAll = null;
    viewChkComplete.setOnClickListener(null);
    viewChkComplete = null;
    viewChkOngoing.setOnClickListener(null);
    viewChkOngoing = null;
  }
}
