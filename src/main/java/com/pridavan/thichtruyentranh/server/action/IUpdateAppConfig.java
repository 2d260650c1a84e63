/*
 * The two outcomes of the app settings request: the parsed settings on success, otherwise the
 * failure's message, which may be null.
 */
package com.pridavan.thichtruyentranh.server.action;

import com.pridavan.thichtruyentranh.model.server.AppSettings;

/**
 * Receives the answer of RetrofitController.loadAppSettings on the main thread.
 */
public interface IUpdateAppConfig {
    void updateAppSettings(AppSettings settings);

    void showError(String msg);
}
