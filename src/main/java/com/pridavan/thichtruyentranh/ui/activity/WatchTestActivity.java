/*
 * Displays a chapter's pages in a horizontal pager. Intent extras and shared preferences select
 * either downloaded data or a comic picked from a web source. In the server case the activity
 * fetches the page image addresses and hands them to a new AdapterChangeImage. initViews, called
 * from onCreate, sets up the pager, and loadData fills the chapter fields. onPrepared reads those
 * fields to start the request. The url list, adapter and pager are shared between the network
 * callback and the rest of the activity.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.AdapterChangeImage;
import com.pridavan.thichtruyentranh.custom.AdapterSlidePageComic;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.download.DownloadController;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.server.Chapter;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.server.action.IUpdatePageChapter;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class WatchTestActivity extends BaseActivity {

  private RetrofitController mServer;
  private Intent mIntent;
  private TypeComic mCurrentWeb;
  private DetailComic mCurrentComic;
  private Chapter mCurrentChapter;
  private int mCurrentIdComic, mPositionChap, mPageRecently;
  private boolean isLocalData;
  private RealmController mDatabase;
  private SharePreferenceController mPref;
  private RealmChapter mChapterDownloaded;
  private RealmComicDownload mComicDownloaded;
  private RealmComicRecently mComicRecently;
  /**
   * Keys for the recently-read record: in local mode they equal the downloaded ids, and in server
   * mode they are built from the web source, comic and chapter ids.
   */
  private String mIdComicDownloaded, mIdComicRecently, mIdChapterRecently;
  private String mIdChapterDownloaded;
  private List<String> mListAllUrls;
  private AdapterChangeImage mAdapter;
  private LinearLayoutManager mLLM;
  private int mWidth, mHeight, mCheckReloadTimes = 0, mMaxPage = 0;


  @BindView(R.id.rv_test_list) RecyclerViewPager mRvTest;


  private LinkedHashMap<Integer, Bitmap> mListBitmapLoadFirst;

  private AdapterSlidePageComic mAdapterSlider;
  private int mPositionPage = 0;

  private void showAlertDialog() {
  }

  @Override
  protected void initViews() {
    ButterKnife.bind(this);
    mListAllUrls = new ArrayList<>();
    // Horizontal and not reversed, so pages are swiped sideways in list order.
    mLLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    mRvTest.setLayoutManager(mLLM);
    // Tells the RecyclerView that adapter changes never alter its own size, so it can skip a
    // relayout of the pager.
    mRvTest.setHasFixedSize(true);
  }

  @Override
  public void loadData() {
    mIntent = getIntent();
    // A missing extra defaults to true, so an intent without the flag is treated as local data.
    isLocalData = mIntent.getBooleanExtra("DATA_LOCAL_OR_SERVER", true);
    mDatabase = RealmController.getInstance();
    mPref = SharePreferenceController.getInstance();
    if (isLocalData) {
      mIdComicDownloaded = mIntent.getStringExtra("DOWNLOADED_COMIC_ID");
      mIdChapterDownloaded = mIntent.getStringExtra("DOWNLOADED_CHAPTER_ID_IN_COMIC");
      // All three database lookups use the same downloaded comic id; only the chapter lookup also
      // needs the chapter id.
      mComicDownloaded = mDatabase.getComicDownload(mIdComicDownloaded);
      mChapterDownloaded = mDatabase.getChapter(mIdComicDownloaded, mIdChapterDownloaded);
      mComicRecently = mDatabase.getRecentComic(mIdComicDownloaded);
      mIdComicRecently = mIdComicDownloaded;
      mIdChapterRecently = mIdChapterDownloaded;
    } else {
      mCurrentWeb = mPref.getFilterWebComic();
      mCurrentComic = mPref.getCurrentComic();
      mCurrentIdComic = mPref.getCurrentIdComic();
      mPositionChap = mPref.getCurrentPositionInListChapter();
      // Throws if the saved position is outside this comic's chapter list, so the stored position
      // must belong to the stored comic.
      mCurrentChapter = mCurrentComic.getChapters().get(mPositionChap);
      // Example: web id 3 and comic id 42 give the key 3/42, which is then combined with the
      // chapter id to form the chapter key.
      mIdComicRecently = mCurrentWeb.getId() + "/" + mCurrentIdComic;
      mIdChapterRecently = ConvertUtils.combineComicAndChapterId(mIdComicRecently, mCurrentChapter.getId());
      mComicRecently = mDatabase.getRecentComic(mIdComicRecently);
    }
    // Each load starts again at the first page.
    mPositionPage = 0;
  }

  @Override
  public void onPrepared() {
    // Server mode reads mCurrentChapter, so loadData must have run before this.
    if (!isLocalData) {
      prepareDataFromServer(true);
    } else if (isLocalData) {
      prepareDataInLocal();
    }
    // Checked after preparation starts, whichever data source was chosen.
    if (DownloadController.getInstance().getDownloadTimes() > 0) {
      showAlertDialog();
    }
  }

  @Override
  public void onReleased() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_watch_test);
    initViews();
  }

  private void prepareDataInLocal() {
  }

  private void prepareDataFromServer(boolean isFirst) {
    // Chapter ids carry the full API address; splitting on the base prefix and taking index 1
    // keeps the part after it. An id without that prefix splits into one element, and index 1 then
    // throws ArrayIndexOutOfBoundsException.
    String id = mCurrentChapter.getId().split("http://mr.aonhub.com/apiv1/")[1];
    // The client gets the same base address, so the trimmed id is used as a path relative to it.
    mServer = RetrofitController.create("http://mr.aonhub.com/apiv1/",
        new IUpdatePageChapter() {
          @Override
          public void updatePageChapter(final List urls) {
            mListAllUrls = urls;
            Log.d("check_page", "test library size : " + mListAllUrls.size());
            mAdapter = new AdapterChangeImage(WatchTestActivity.this, mListAllUrls);
            mRvTest.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
          }
        });
    mServer.loadPageChapter(id);
  }
}
