/*
 * Connects the description fragment's TextView field to the view with id tv_description, and sets
 * the field back to null on unbind.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class FragmentTabDescriptionComic_ViewBinding implements Unbinder {
  private FragmentTabDescriptionComic target;

  @UiThread
  public FragmentTabDescriptionComic_ViewBinding(FragmentTabDescriptionComic target, View source) {
    this.target = target;

    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTabDescriptionComic target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws rather than touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescription = null;
  }
}
