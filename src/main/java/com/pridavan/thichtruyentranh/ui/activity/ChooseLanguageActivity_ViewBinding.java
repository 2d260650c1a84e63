/*
 * Binds ChooseLanguageActivity's views in ButterKnife's generated form. The constructor finds the
 * recycler view and the confirm button under source. It then routes confirm clicks, debounced, to
 * listener. unbind clears the field and the click listener, and must be called only once.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class ChooseLanguageActivity_ViewBinding implements Unbinder {
  private ChooseLanguageActivity target;

  /**
   * Held so unbind can detach the click listener from the confirm button.
   */
  private View view2131624177;

  @UiThread
  public ChooseLanguageActivity_ViewBinding(final ChooseLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'mRvCountry'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'listener'");
    view2131624177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLanguageActivity target = this.target;
    // A cleared target marks a second unbind, which throws instead of failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCountry = null;

    view2131624177.setOnClickListener(null);
    view2131624177 = null;
  }
}
