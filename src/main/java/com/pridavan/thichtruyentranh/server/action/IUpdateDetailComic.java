/*
 * Callback for the comic detail request. On success it gets the parsed DetailComic on the main
 * thread. Being a class, it can't be written as a lambda, so callers subclass it and implement
 * only updateDetailComic.
 */
package com.pridavan.thichtruyentranh.server.action;

import com.pridavan.thichtruyentranh.model.server.DetailComic;

/**
 * Receives a comic's detail from RetrofitController.loadDetailComic on the main thread. Its callers
 * implement only updateDetailComic, so errors are dropped unless showError is overridden. It is an
 * abstract class, not an interface, so that IUpdatePageChapter stays the only functional type
 * among RetrofitController.create's overloads and the lambdas passed to create are not ambiguous.
 */
public abstract class IUpdateDetailComic {
    public abstract void updateDetailComic(DetailComic detailComic);

    public void showError(String msg) {
    }
}
