/*
 * Callback pair for the request for one source's comics; showError gets only the failure's
 * message, which may be null.
 */
package com.pridavan.thichtruyentranh.server.action;

import com.pridavan.thichtruyentranh.model.server.ComicsByType;

/**
 * Receives the comics of one source from RetrofitController.loadComicsByType on the main thread.
 */
public interface IUpdateComicByType {
    void updateComicsByType(ComicsByType comicsByType);

    void showError(String msg);
}
