package com.pridavan.thichtruyentranh.ui.fragment;

/**
 * Implemented by fragments shown as tabs.
 */
public interface IBaseFragment {
    /**
     * Called when the fragment is destroyed.
     */
    void onReleased();
}
