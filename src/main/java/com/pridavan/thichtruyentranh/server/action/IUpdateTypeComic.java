/*
 * Success gets every comic source from one request as a list; failure gets only the exception's
 * message, which may be null.
 */
package com.pridavan.thichtruyentranh.server.action;

import com.pridavan.thichtruyentranh.model.server.TypeComic;

import java.util.List;

/**
 * Receives the comic source list of RetrofitController.loadTypeComics on the main thread.
 */
public interface IUpdateTypeComic {
    void updateAllTypeComic(List<TypeComic> typeComicList);

    void showError(String msg);
}
