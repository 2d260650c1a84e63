/*
 * Connects the chapter fragment's RecyclerView field to the view with id rv_list_chapter in the
 * inflated layout, and sets the field back to null on unbind.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridavan.thichtruyentranh.R;

public class FragmentTabChapterComic_ViewBinding implements Unbinder {
  private FragmentTabChapterComic target;

  @UiThread
  public FragmentTabChapterComic_ViewBinding(FragmentTabChapterComic target, View source) {
    this.target = target;

    target.mRvListChapter = Utils.findRequiredViewAsType(source, R.id.rv_list_chapter, "field 'mRvListChapter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTabChapterComic target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvListChapter = null;
  }
}
