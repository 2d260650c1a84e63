/*
 * Connects DialogChooseLanguage's country list field and its confirm button to views found under
 * source. The constructor looks both up and routes confirm clicks to the dialog's listener method.
 * unbind nulls the field and removes the click listener. It works once, because the nulled target
 * makes a second call throw IllegalStateException.
 */
package com.pridavan.thichtruyentranh.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class DialogChooseLanguage_ViewBinding implements Unbinder {
  private DialogChooseLanguage target;

  private View viewConfirm;

  @UiThread
  public DialogChooseLanguage_ViewBinding(final DialogChooseLanguage target, View source) {
    this.target = target;

    View view;
    // Throws if rv_country is missing under source or is not a RecyclerView; the quoted text names
    // the field in that error.
    target.mRvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'mRvCountry'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'listener'");
    viewConfirm = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach listener.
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
    DialogChooseLanguage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCountry = null;

    // Removing the listener drops the anonymous class that holds the dialog, so the button no
    // longer keeps it reachable.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
