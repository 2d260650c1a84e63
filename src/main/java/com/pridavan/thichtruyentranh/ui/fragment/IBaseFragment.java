package com.pridavan.thichtruyentranh.ui.fragment;

/**
 * Implemented by fragments shown as tabs.
 */
public interface IBaseFragment {
    /**
     * Called when the tab becomes visible.
     */
    void onTabShown();
}
