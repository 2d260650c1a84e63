/*
 * Binds the four view fields of a language row holder from an inflated row view, and clears them
 * on unbind. The constructor looks each view up by id and casts it to the field's type; unbind
 * nulls the same fields and drops the holder reference so that it can run only once.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class AdapterLanguage$ViewHolderLanguage_ViewBinding implements Unbinder {
  private AdapterLanguage.ViewHolderLanguage target;

  @UiThread
  public AdapterLanguage$ViewHolderLanguage_ViewBinding(AdapterLanguage.ViewHolderLanguage target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view has
    // another type; the quoted text names the field in that error.
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item_language, "field 'mLlItem'", LinearLayout.class);
    target.mImgFlag = Utils.findRequiredViewAsType(source, R.id.img_flags, "field 'mImgFlag'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_language, "field 'mTvName'", TextView.class);
    target.mChk = Utils.findRequiredViewAsType(source, R.id.chk_language, "field 'mChk'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLanguage.ViewHolderLanguage target = this.target;
    // Nulling the target first makes a second unbind call fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlItem = null;
    target.mImgFlag = null;
    target.mTvName = null;
    target.mChk = null;
  }
}
