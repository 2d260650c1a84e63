/*
 * Callback for a chapter's page list: the URLs arrive in the server's order, and a lambda
 * implementing it supplies only updatePageChapter.
 */
package com.pridavan.thichtruyentranh.server.action;

import java.util.List;

/**
 * Receives a chapter's page URLs from RetrofitController.loadPageChapter on the main thread. Its
 * callers pass it as a lambda, so updatePageChapter is its one abstract method and errors are
 * dropped unless showError is overridden.
 */
public interface IUpdatePageChapter {
    void updatePageChapter(List<String> urls);

    default void showError(String msg) {
    }
}
