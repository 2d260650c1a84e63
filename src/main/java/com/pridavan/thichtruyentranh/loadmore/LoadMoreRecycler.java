/*
 * Scroll listener that asks an ILoadMore callback for more items as the list nears its end. Each
 * scroll-state change reads the item count and the first visible position from the layout manager
 * given at construction. Loading works as arm then fire. One call arms the isContinueLoad flag. A
 * later call that finds few items left fires onLoadMore once, disarms the flag and counts the fire
 * in mLoadTimes.
 */
package com.pridavan.thichtruyentranh.loadmore;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public class LoadMoreRecycler extends RecyclerView.OnScrollListener {
  private ILoadMore iLoadMore;

  private RecyclerView.LayoutManager mLayoutManager;

  private int mSumOfItem;
  private int mLoadTimes;
  private int mCorrectLoadTimes;
  private int mFirstHideItem;
  private int mNumberItemOnScreen;
  /**
   * Starts false, so nothing loads until the arming test has passed on an earlier call.
   */
  private boolean isContinueLoad;

  private static final int NUMBER_OF_ITEMS_PRELOAD = 10;
  private static final int NUMBER_OF_ITEMS_SHOW_IN_GRID_LAYOUT_MANAGER_SCREEN = 6;
  private static final int NUMBER_OF_ITEMS_SHOW_IN_LINEAR_LAYOUT_MANAGER_SCREEN = 5;

  public LoadMoreRecycler(RecyclerView.LayoutManager layoutManager, ILoadMore loadMore) {
    mLayoutManager = layoutManager;
    iLoadMore = loadMore;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    mSumOfItem = mLayoutManager.getItemCount();
    // Integer division, so any count under 9000 gives 0.
    mCorrectLoadTimes = mSumOfItem / 9000;
    if (mLayoutManager instanceof LinearLayoutManager) {
      mFirstHideItem =
          ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
      mNumberItemOnScreen = NUMBER_OF_ITEMS_SHOW_IN_LINEAR_LAYOUT_MANAGER_SCREEN;
    } else {
      mFirstHideItem =
          ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
      mNumberItemOnScreen = NUMBER_OF_ITEMS_SHOW_IN_GRID_LAYOUT_MANAGER_SCREEN;
    }
    // Fires at most once per arming, e.g. 20 items with first visible 10: 20 <= 10 + 10.
    if (isContinueLoad && (mSumOfItem <= (mFirstHideItem + NUMBER_OF_ITEMS_PRELOAD))) {
      isContinueLoad = false;
      mLoadTimes++;
      iLoadMore.onLoadMore(mSumOfItem);
    }
    // Arms only on an exact match and only when mLoadTimes equals count / 9000, e.g. linear list,
    // 20 items, first visible 15: 15 + 10 - 5 = 20. The load check above already ran on this call,
    // so the load fires on a later state change.
    if (mLoadTimes == mCorrectLoadTimes && mSumOfItem == (mFirstHideItem + NUMBER_OF_ITEMS_PRELOAD
        - mNumberItemOnScreen)) {
      isContinueLoad = true;
    }
    Log.d("testloadmore",
        "onScrolled: count " + mLoadTimes + " " + "sum: " + mSumOfItem + " firstHide : "
            + mFirstHideItem
            + " load first : " + NUMBER_OF_ITEMS_PRELOAD);
  }
}
