package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

/**
 * Binds FragmentFilter's views by id and sends clicks on the three checkboxes to listener.
 */
public class FragmentFilter_ViewBinding implements Unbinder {
  private FragmentFilter target;

  /**
   * Only the checkbox views are kept here, because they are the ones given click listeners.
   */
  private View viewChkAll;

  private View viewChkComplete;

  private View viewChkOngoing;

  @UiThread
  public FragmentFilter_ViewBinding(final FragmentFilter target, View source) {
    this.target = target;

    View view;
    target.mRvFilterSource = Utils.a(source, R.id.rv_filter_source, "field 'mRvFilterSource'", RecyclerView.class);
    target.mRvFilterCats = Utils.a(source, R.id.rv_filter_categories, "field 'mRvFilterCats'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so both act on the same view.
    view = Utils.a(source, R.id.chk_all, "field 'mChkAll' and method 'listener'");
    target.mChkAll = Utils.b(view, R.id.chk_all, "field 'mChkAll'", CheckBox.class);
    viewChkAll = view;
    // All three boxes call the same listener method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.listener(v);
      }
    });
    view = Utils.a(source, R.id.chk_complete, "field 'mChkComplete' and method 'listener'");
    target.mChkComplete = Utils.b(view, R.id.chk_complete, "field 'mChkComplete'", CheckBox.class);
    viewChkComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.listener(v);
      }
    });
    view = Utils.a(source, R.id.chk_ongoing, "field 'mChkOnGoing' and method 'listener'");
    target.mChkOnGoing = Utils.b(view, R.id.chk_ongoing, "field 'mChkOnGoing'", CheckBox.class);
    viewChkOngoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.listener(v);
      }
    });
    target.mPb = Utils.a(source, R.id.pb_loading, "field 'mPb'", ProgressBar.class);
  }
}
