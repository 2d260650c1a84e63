/*
 * Shows one comic chapter as a horizontal, page-by-page image slider, with pages read either from
 * downloaded files recorded in Realm or from a server request. A caller uses moveToWatchChapter to
 * store the comic and chapter position in shared preferences and to pass the local-or-server
 * choice and ids as intent extras. loadData reads these back, and onPrepared loads the page list.
 * showPages pads the list with a blank slot at each end, so reaching either edge slot turns into a
 * chapter change through updatePage and checkChangeChapter. The page being read is saved to the
 * recent-chapter record as the reader moves and is restored on the next load.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.AdapterChangeImage;
import com.pridavan.thichtruyentranh.custom.CustomImageSlide;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.download.DownloadController;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.local.RealmPage;
import com.pridavan.thichtruyentranh.model.server.Chapter;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;
import com.pridavan.thichtruyentranh.utils.FileUtils;
import com.pridavan.thichtruyentranh.utils.ScreenUtils;
import com.pridavan.thichtruyentranh.utils.SnackBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Đây là màn hình xem từng ảnh của comic (mỗi chap thì chứa rất nhiều ảnh, mỗi ảnh hiển thị lần lượt trên màn hình
 */
public class WatchChapterActivity extends BaseActivity {

    private static final String TAG = WatchChapterActivity.class.getSimpleName();

    /**
     * Looked up by hand in setupPrepare rather than bound by ButterKnife, so it stays null until
     * initViews has run.
     */
    CustomImageSlide mRvListImage;
    @BindView(R.id.tv_name)
    TextView mTvTitleComic;
    @BindView(R.id.tv_name_chapter)
    TextView mTvChapter;
    @BindView(R.id.tv_name_chapter_total_page)
    TextView mTvPageOfChapter;
    @BindView(R.id.pb_loading_chapter)
    ProgressBar mPbLoading;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHeadPage;
    @BindView(R.id.rl_footer)
    RelativeLayout mRlFooter;
    @BindView(R.id.rl_chapter)
    RelativeLayout mRlChapter;


    // variable from inside/outside Server
    private List<String> mListAllUrls;
    private int mCheckReloadTimes = 0;
    /**
     * Number of real pages in the shown chapter, not counting the two blank slots that showPages
     * adds; slot mMaxPage + 1 is the trailing blank.
     */
    private int mMaxPage = 0;
    /**
     * Adapter slot now shown: slots 0 and mMaxPage + 1 are the blank edges and 1 to mMaxPage are
     * pages, so slot 7 is page 7.
     */
    private int mPositionPage = 0;
    /**
     * Index into mCurrentComic.getChapters(); moving to the next chapter lowers it, so index 0 is
     * where forward reading ends.
     */
    private int mPositionChap;
    /**
     * Set by the scroll listener when a scroll ends on the same slot it started from, which skips
     * updatePage.
     */
    private boolean isRepeatPos = false;
    private int mNewPosChange = 0;
    private int mWidth;
    private int mHeight;
    private AdapterChangeImage mAdapterImage;
    private int mCurrentIdComic;
    private int mPageRecently;
    private LinearLayoutManager mLLM;
    private RetrofitController mServer;

    // variable from inside Device
    private RealmComicDownload mComicDownloaded;
    /**
     * Both ids come from the intent extras and are used only for downloaded data.
     */
    private String mIdComicDownloaded;
    private String mIdChapterDownloaded;
    private RealmChapter mChapterDownloaded;

    // these variables were shared
    private RealmController mDatabase;
    private Intent mIntent;
    private RealmComicRecently mComicRecently;
    /**
     * Key of the recent-comic record: the web id and comic id joined by a slash for server data,
     * or the downloaded comic id for local data.
     */
    private String mIdComicRecently;
    /**
     * Key of the recent-chapter record that holds the saved page; it must change together with the
     * shown chapter.
     */
    private String mIdChapterRecently;
    private boolean isLocalData;

    // variable from Connect Layer
    private DetailComic mCurrentComic;
    private TypeComic mCurrentWeb;
    private SharePreferenceController mPref;
    private Chapter mCurrentChapter;

    /**
     * Saves the comic and the chapter index in preferences, where loadData reads them, then opens
     * this screen once the ad flow calls back; context must be a BaseActivity because of the
     * casts.
     */
    public static void moveToWatchChapter(final Context context,
                                          boolean isLocalData,
                                          DetailComic detailComic,
                                          final int possChap,
                                          String comicId,
                                          String idChapter) {
        SharePreferenceController pref = SharePreferenceController.getInstance();
        // A null comic leaves the comic saved earlier in preferences in place.
        if (detailComic != null) pref.saveCurrentComic(detailComic);
        pref.saveCurrentPositionInListChapter(possChap);
        ((BaseActivity) context).loadInterstitialAd();
        ((BaseActivity) context).showAdWithCallback(() -> {
            // Only the local flag and the downloaded ids travel as extras; server data is read
            // back from preferences.
            Intent intentWatchChapter = new Intent(context, WatchChapterActivity.class);
            intentWatchChapter.putExtra("DATA_LOCAL_OR_SERVER", isLocalData);
            intentWatchChapter.putExtra("DOWNLOADED_COMIC_ID", comicId);
            intentWatchChapter.putExtra("DOWNLOADED_CHAPTER_ID_IN_COMIC", idChapter);
            context.startActivity(intentWatchChapter);
        });
    }

    /**
     * tính toán vị trí page luôn, check page cuối joke check next thì chuyển chap
     */
    private void changePage(boolean next) {
        if (next) {
            // At the last real page, moving forward asks for the next chapter instead of advancing
            // into the trailing blank slot. Moving back from slot 1 still reaches slot 0, which
            // the scroll listener then treats as a chapter change. The listener moves
            // mPositionPage once the page is reached.
            if (mPositionPage < mMaxPage) {
                mRvListImage.smoothScrollToPosition(mPositionPage + 1);
            } else {
                checkChangeChapter(isLocalData, next);
            }
        } else {
            if (mPositionPage > 0) {
                mRvListImage.smoothScrollToPosition(mPositionPage - 1);
            } else {
                checkChangeChapter(isLocalData, next);
            }
        }
    }

    /**
     * Local chapters have no neighbours here, so only a notice is shown. For server data the
     * chapter index moves by one, is saved and recorded as recent, and the new chapter's pages are
     * requested.
     */
    private void checkChangeChapter(boolean isDataLocal, boolean isNext) {
        if (isDataLocal) {
            if (isNext) {
                SnackBarUtils.showSnackBar(mRlFooter, getString(R.string.not_choose_next_page));
            } else {
                SnackBarUtils.showSnackBar(mRlFooter, getString(R.string.not_choose_prev_page));
            }
        } else {
            List<Chapter> listChapterReal = mCurrentComic.getChapters();
            Log.d("hahaha", "checkChangeChapter: " + mPositionChap + "/" + listChapterReal.size());
            // Guards the list lookups below against an index saved for a different chapter list.
            if (mPositionChap >= 0 && mPositionChap < listChapterReal.size()) {
                if (isNext) {
                    // Index 0 is the end of forward reading, so there is no next chapter to load.
                    if (mPositionChap == 0) {
                        SnackBarUtils.showSnackBar(mRlFooter, getString(R.string.not_choose_next_chap));
                    } else {
                        showAdOnCounter(WatchChapterActivity.this);
                        mPositionChap--;
                        // Saved so that reopening the screen resumes at this chapter.
                        mPref.saveCurrentPositionInListChapter(mPositionChap);
                        mCurrentChapter = listChapterReal.get(mPositionChap);
                        String idComicAndChapterRecent = ConvertUtils.combineComicAndChapterId(
                                mCurrentWeb.getId() + "/" + mCurrentIdComic,
                                mCurrentChapter.getId());
                        mDatabase.addRecentChapter(mCurrentWeb.getId() + "/" + mCurrentIdComic,
                                idComicAndChapterRecent, mCurrentChapter.getName(), mPositionChap);
                        // Must be set before prepareDataFromServer, which uses it as the key for
                        // the recent record and for the page lookup in onPagesLoaded.
                        mIdChapterRecently = idComicAndChapterRecent;
                        // False makes the new chapter open at page 1 instead of at a saved page.
                        prepareDataFromServer(false);
                    }
                } else {
                    // The last index is the end of backward reading.
                    if (mPositionChap == listChapterReal.size() - 1) {
                        SnackBarUtils.showSnackBar(mRlFooter, getString(R.string.not_choose_prev_chap));
                    } else {
                        showAdOnCounter(WatchChapterActivity.this);
                        mPositionChap++;
                        mPref.saveCurrentPositionInListChapter(mPositionChap);
                        mCurrentChapter = listChapterReal.get(mPositionChap);
                        String idComicAndChapterRecent = ConvertUtils.combineComicAndChapterId(
                                mCurrentWeb.getId() + "/" + mCurrentIdComic,
                                mCurrentChapter.getId());
                        mDatabase.addRecentChapter(mCurrentWeb.getId() + "/" + mCurrentIdComic,
                                idComicAndChapterRecent, mCurrentChapter.getName(), mPositionChap);
                        mIdChapterRecently = idComicAndChapterRecent;
                        prepareDataFromServer(false);
                    }
                }
            }

        }
    }

    /**
     * Builds the horizontal slider and the scroll listener that turns each settled slot into a
     * page update.
     */
    private void setupPrepare() {
        mRvListImage = (CustomImageSlide) findViewById(R.id.rv_list_image);
        mListAllUrls = new ArrayList<>();
        mLLM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvListImage.setLayoutManager(mLLM);
        mRvListImage.setHasFixedSize(true);
        mRvListImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first visible item is taken as the current slot because each image fills the
                // slider.
                mNewPosChange = mLLM.findFirstVisibleItemPosition();
                // Listener calls with no change of slot, such as a drag that springs back, leave
                // the page state alone.
                if (mNewPosChange != mPositionPage) {
                    mPositionPage = mNewPosChange;
                    isRepeatPos = false;
                } else {
                    isRepeatPos = true;
                }
                Log.d("hahaha", "onScrollStateChanged: " + mPositionPage + "/" + isRepeatPos);

                if (!isRepeatPos) updatePage(mPositionPage);
            }
        });
    }

    /**
     * Called from onCreate after setContentView, because binding needs the inflated views.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(WatchChapterActivity.this);
        setupScreen();
        setupPrepare();
    }

    /**
     * Prev and next move one slot at a time through changePage; close ends the screen.
     */
    @OnClick({R.id.img_prev_page_chapter, R.id.img_next_page_chapter, R.id.img_close_chapter})
    void listener(View view) {
        switch (view.getId()) {
            case R.id.img_prev_page_chapter:
                changePage(false);
                break;
            case R.id.img_next_page_chapter:
                changePage(true);
                break;
            case R.id.img_close_chapter:
                finish();
                break;
        }
    }

    @Override
    public void loadData() {
        mIntent = getIntent();
        // A missing extra defaults to true, so the screen then reads downloaded data.
        isLocalData = mIntent.getBooleanExtra("DATA_LOCAL_OR_SERVER", true);
        mDatabase = RealmController.getInstance();
        mPref = SharePreferenceController.getInstance();
        if (isLocalData) {
            mIdComicDownloaded = mIntent.getStringExtra("DOWNLOADED_COMIC_ID");
            mIdChapterDownloaded = mIntent.getStringExtra("DOWNLOADED_CHAPTER_ID_IN_COMIC");
            mComicDownloaded = mDatabase.getComicDownload(mIdComicDownloaded);
            // The chapter may be null, in which case prepareDataInLocal shows nothing.
            mChapterDownloaded = mDatabase.getChapter(mIdComicDownloaded, mIdChapterDownloaded);
            mComicRecently = mDatabase.getRecentComic(mIdComicDownloaded);
            mIdComicRecently = mIdComicDownloaded;
            mIdChapterRecently = mIdChapterDownloaded;
            mDatabase.addRecentComic(mComicDownloaded.getId(), mComicDownloaded.getImage(), mComicDownloaded.getAuthor(), mComicDownloaded.getName());
        } else {
            mCurrentWeb = mPref.getFilterWebComic();
            mCurrentComic = mPref.getCurrentComic();
            mCurrentIdComic = mPref.getCurrentIdComic();
            mPositionChap = mPref.getCurrentPositionInListChapter();
            // Picks the chapter from the index saved by moveToWatchChapter or by a chapter change.
            mCurrentChapter = mCurrentComic.getChapters().get(mPositionChap);
            mIdComicRecently = mCurrentWeb.getId() + "/" + mCurrentIdComic;
            // The chapter key joins the comic key and the chapter id, matching the keys built in
            // checkChangeChapter.
            mIdChapterRecently = ConvertUtils.combineComicAndChapterId(mIdComicRecently, mCurrentChapter.getId());
            mComicRecently = mDatabase.getRecentComic(mIdComicRecently);
            mDatabase.addRecentComic(mCurrentWeb.getId() + "/" + mCurrentIdComic, mCurrentComic.getImage(), mCurrentComic.getAuthor(), mCurrentComic.getName());
        }
        // The real start page is set later by showPages.
        mPositionPage = 0;
    }

    /**
     * Relies on loadData having set isLocalData. The downloads dialog only asks the user; loading
     * goes ahead at the same time.
     */
    @Override
    public void onPrepared() {
        if (DownloadController.getInstance().getDownloadTimes() > 0) {
            showAlertDialog();
        }
        if (!isLocalData) {
            prepareDataFromServer(true);
        } else if (isLocalData) {
            prepareDataInLocal();
        }
    }

    @Override
    public void onReleased() {
        // Guarded because the slider is assigned only in setupPrepare.
        if (mRvListImage != null) mRvListImage.stopThread();
    }

    /**
     * isKeepPage true restores the saved page of the chapter, and false starts at page 1. Nothing
     * happens when no chapter is selected.
     */
    private void prepareDataFromServer(final boolean isKeepPage) {
        loadInterstitialAd();
        if (mCurrentChapter != null) {
            // nếu RealmChapterRecently không tồn tại thì thêm, còn có thì update lại page limit
            // sau đó check recentComic để show ra ngoài ngày xem theo CHAP nào;
            mDatabase.addRecentChapter(mIdComicRecently, mIdChapterRecently, mCurrentChapter.getName(), mPositionChap);

            if (mCurrentComic != null) mTvTitleComic.setText(mCurrentComic.getName());
            mTvChapter.setText(mCurrentChapter.getName());
            mPbLoading.setVisibility(View.VISIBLE);
            // Kept in a local so that the callback can compare it with the chapter shown when the
            // response comes back.
            String chapterId = mCurrentChapter.getId();

            // A new controller is created on every chapter load. Its callback runs onPagesLoaded
            // with the keep-page flag of that call, unless another chapter is shown by then.
            mServer = RetrofitController.create("http://api.example/apiv1/", list -> {
                if (chapterId.equals(mCurrentChapter.getId())) onPagesLoaded(isKeepPage, list);
            });

            mServer.loadPageChapter(chapterId);
        }
    }

    /**
     * Builds the page list from the stored file paths of the downloaded chapter and shows it at
     * the saved page, all on the calling thread.
     */
    private void prepareDataInLocal() {
        if (mChapterDownloaded != null) {
            mPbLoading.setVisibility(View.VISIBLE);
            List<RealmPage> listDownload = mChapterDownloaded.getPages();
            mListAllUrls = new ArrayList<>();
            for (RealmPage item : listDownload) {
                mListAllUrls.add(item.getPathPage());
            }

            // Save Max Page State;
            mMaxPage = mListAllUrls.size();

            // Save Page Current State ;
            RealmChapterRecently pageTmp = mDatabase.findRecentChapter(mIdComicRecently, mIdChapterRecently);
            // The saved page is clamped: with 20 pages, a stored 7 stays 7, a stored 25 becomes 1,
            // and a missing record or a stored 0 becomes 1.
            mPageRecently = pageTmp != null ? pageTmp.getPositionPage() : 1;
            mPageRecently = mPageRecently >= mMaxPage ? 1 : mPageRecently;
            mPageRecently = mPageRecently >= 1 ? mPageRecently : 1;

            // 3 Save Max Page & Page Current vao database;
            mDatabase.updateRecentChapter(mIdComicRecently, mIdChapterRecently, mPageRecently);
            // 4 Load Page Current;
            showPages(mListAllUrls, mPageRecently);

            // The comic title is optional; the chapter name is always shown.
            if (mComicDownloaded != null) mTvTitleComic.setText(mComicDownloaded.getName());
            mTvChapter.setText(mChapterDownloaded.getName());
            mTvPageOfChapter.setText(mPageRecently + "/" + mMaxPage);
            mPbLoading.setVisibility(View.GONE);
        }
    }

    // UPDATE VIEW WITH PAGES FROM SERVER
    final void onPagesLoaded(boolean isKeepPage, List<String> list) {
        // Receives the page urls of the requested chapter, works out the start page, saves it and
        // shows the pages. mMaxPage is set first so that updatePage and the clamping below use the
        // new chapter's size.
        mMaxPage = list.size();

        // Save Page Current State ;
        RealmChapterRecently pageTmp = mDatabase.findRecentChapter(mIdComicRecently, mIdChapterRecently);

        // Same clamping as for local pages: with 12 pages a stored 15 becomes 1 and a stored 4
        // stays 4.
        mPageRecently = pageTmp != null ? pageTmp.getPositionPage() : 1;
        mPageRecently = mPageRecently >= mMaxPage ? 1 : mPageRecently;
        mPageRecently = mPageRecently < 1 ? 1 : mPageRecently;
        // After a chapter change the saved page is ignored and reading starts at 1.
        mPageRecently = isKeepPage ? mPageRecently : 1;

        // Insert Page Max and Page Current into database;
        mDatabase.updateRecentChapter(mIdComicRecently, mIdChapterRecently, mPageRecently);
        // Scroll to Page Current;
        showPages(list, mPageRecently);
        // Set here because showPages only scrolls; it does not update the label.
        mTvPageOfChapter.setText(mPageRecently + "/" + mMaxPage);
        mPbLoading.setVisibility(View.GONE);
    }

    /**
     * The width and height are stored only in fields here.
     */
    private void setupScreen() {
        mWidth = ScreenUtils.getScreenWidth(this);
        mHeight = ScreenUtils.getScreenHeight(this);
    }

    /**
     * Asks whether to drop downloads still in progress. Declining closes this screen. Accepting
     * resets the download counter and deletes the page files of each downloading chapter.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog ends only through one of its two buttons.
        builder.setCancelable(false)
                .setTitle(getString(R.string.notify_downloading))
                .setMessage(getString(R.string.notify_message))
                .setNegativeButton(getString(R.string.notify_download_no), this::closeOnDecline)
                .setPositiveButton(getString(R.string.notify_download_yes), (di, i) -> {
                    // Reset first so that onPrepared does not show the dialog again for the same
                    // downloads.
                    DownloadController.getInstance().setDownloadTimes(0);
                    List<RealmChapter> list = mDatabase.getDownloadingChapters();
                    for (RealmChapter it : list) {
                        // One path per page, derived from the comic id, the chapter id and the
                        // page count.
                        List<String> listPath = FileUtils.getChapterPagePaths(it.getIdComic(), it.getId(), it.getPages().size());
                        for (int j = 0, size = listPath.size(); j < size; j++) {
                            File file = new File(listPath.get(j));
                            file.delete();
                        }
                    }
                    di.dismiss();
                });
        final AlertDialog dialog = builder.create();
        // The buttons exist only once the dialog is shown, so their colour is set in the show
        // listener.
        dialog.setOnShowListener(di -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#f34235"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#f34235"));
        });
        dialog.show();
    }

    /**
     * The list passed in gains the blank slots itself, so a list of 20 urls becomes 22 slots, with
     * page 1 at slot 1.
     */
    public void showPages(List<String> listUrl, int listPoss) {
        mListAllUrls = listUrl;
        // The leading blank slot lets a backward scroll from page 1 land on slot 0 and trigger the
        // previous chapter.
        mListAllUrls.add(0, "");
        // The trailing blank slot does the same for the next chapter at slot mMaxPage + 1.
        mListAllUrls.add(mListAllUrls.size(), "");
        StringBuilder builderTest = new StringBuilder();
        builderTest.append("List url are: \n");
        for (int i = 0; i < mListAllUrls.size(); i++) {
            builderTest.append(i).append(" - ").append(mListAllUrls.get(i)).append("\n");
        }
        Log.d("hahaha", "test library size : " + mListAllUrls.size() + "\n" + builderTest.toString());
        // A new adapter is built for each chapter, replacing the old one.
        mAdapterImage = new AdapterChangeImage(this, mListAllUrls);
        mRvListImage.setAdapter(mAdapterImage);
        mAdapterImage.notifyDataSetChanged();
        mRvListImage.scrollToPosition(listPoss);
        // Setting the slot here means the scroll listener sees no change at the start slot and
        // does not report it again.
        mPositionPage = listPoss;
    }

    /**
     * Negative action of the downloads dialog: leaves the screen instead of clearing downloads.
     */
    final void closeOnDecline(DialogInterface dialog, int which) {
        finish();
        dialog.dismiss();
    }

    public void updatePage(int currentPage) {
        // Only real pages update the label, e.g. "7/20", and the page kept for this chapter. The
        // blank edge slots leave both unchanged.
        if (currentPage > 0 && currentPage <= mMaxPage) {
            mTvPageOfChapter.setText(currentPage + "/" + mMaxPage);
            mDatabase.updateRecentChapter(mIdComicRecently, mIdChapterRecently, currentPage);
        }

        // Slot 0 is the leading blank slot, which leads to the previous chapter; mMaxPage + 1 is
        // the trailing blank slot, which leads to the next.
        if (currentPage == 0) {
            checkChangeChapter(isLocalData, false);
        } else if (currentPage == mMaxPage + 1) {
            checkChangeChapter(isLocalData, true);
        }
    }


    /**
     * Shows the header and footer bars around the slider.
     */
    public void showControls() {
        mRlHeadPage.setVisibility(View.VISIBLE);
        mRlFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both bars so the page fills the screen.
     */
    public void hideControls() {
        mRlHeadPage.setVisibility(View.GONE);
        mRlFooter.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_chapter);
        // Starts loading the ad early so that the later showAd calls have one ready.
        loadInterstitialAd();
        initViews();

    }
}
