/*
 * Callback that requests more items, given the current item total.
 */
package com.pridavan.thichtruyentranh.loadmore;

public interface ILoadMore {
  void onLoadMore(int currentTotalItem);
}
