package com.pridavan.thichtruyentranh.ui.activity;

/**
 * Data lifecycle hooks. Implementers may leave any of them empty.
 */
public interface IBaseActivity {
    /**
     * Load data
     */
    void loadData();

    /**
     * Setup when page prepared
     */
    void onPrepared();

    /**
     * Release data
     */
    void onReleased();
}
