/*
 * Connects MainActivity to its layout: binds the TextView field and sends clicks from three
 * buttons to the activity's listener(View), keeping each button so unbind() can later remove its
 * listener. unbind() may run only once; it clears the field and all three listeners.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnApiAllTypeComicView;

  private View btnApiComicByTypeView;

  private View btnApiDetailComicView;

  /**
   * A missing id, or a tv_api view that is not a TextView, makes the lookup throw
   * IllegalStateException quoting the given field or method text.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    target.mTvApi = Utils.findRequiredViewAsType(source, R.id.tv_api, "field 'mTvApi'", TextView.class);
    // The buttons get only a listener, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_api_all_type_comic, "method 'listener'");
    btnApiAllTypeComicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_api_comic_by_type, "method 'listener'");
    btnApiComicByTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_api_detail_comic, "method 'listener'");
    btnApiDetailComicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before cleanup, so a repeated call is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvApi = null;

    // Removing each listener drops the button's link to the activity that doClick captured.
    btnApiAllTypeComicView.setOnClickListener(null);
    btnApiAllTypeComicView = null;
    btnApiComicByTypeView.setOnClickListener(null);
    btnApiComicByTypeView = null;
    btnApiDetailComicView.setOnClickListener(null);
    btnApiDetailComicView = null;
  }
}
