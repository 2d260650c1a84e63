/*
 * Binds the single CheckBox of a website-filter row to the holder's mTvItemFilter field and sets
 * it back to null on unbind. Calling unbind twice throws, because target is already null.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AdapterFilterWebChoose$ViewHolderFilter_ViewBinding implements Unbinder {
  private AdapterFilterWebChoose.ViewHolderFilter target;

  @UiThread
  public AdapterFilterWebChoose$ViewHolderFilter_ViewBinding(
      AdapterFilterWebChoose.ViewHolderFilter target,
      View source) {
    this.target = target;

    // Throws if chk_item_filter is missing from source or is not a CheckBox, naming mTvItemFilter
    // in the error message.
    target.mTvItemFilter = Utils.findRequiredViewAsType(source,
        R.id.chk_item_filter, "field 'mTvItemFilter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFilterWebChoose.ViewHolderFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemFilter = null;
  }
}
