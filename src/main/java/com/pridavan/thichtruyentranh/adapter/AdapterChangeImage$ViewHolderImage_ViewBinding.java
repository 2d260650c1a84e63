/*
 * Connects the PhotoView and ProgressBar of an AdapterChangeImage.ViewHolderImage row to the views
 * in its inflated layout, by id.
 */
package com.pridavan.thichtruyentranh.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

import uk.co.senab.photoview.PhotoView;

public class AdapterChangeImage$ViewHolderImage_ViewBinding implements Unbinder {
  private AdapterChangeImage.ViewHolderImage target;

  @UiThread
  public AdapterChangeImage$ViewHolderImage_ViewBinding(AdapterChangeImage.ViewHolderImage target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the layout lacks the id or the view has
    // another type.
    target.mImgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'mImgTest'", PhotoView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
