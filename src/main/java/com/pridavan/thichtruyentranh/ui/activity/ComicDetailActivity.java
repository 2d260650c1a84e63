/*
 * Shows the detail screen for one comic, either a server comic passed through shared preferences
 * or a downloaded comic looked up in the local database by id. The static launcher stores the
 * comic in preferences, shows an interstitial ad and only then starts the activity with three
 * intent extras. loadData reads those extras back, picks the data source and builds the three-page
 * view pager; onPrepared then fills the header, bookmark icon and tab colours from that source.
 * The isLocalData flag decides every later branch, so mCurrentComic is filled only for server
 * comics and mComicDownloaded only for downloaded ones. The read buttons record a recent chapter
 * where needed and hand off to WatchChapterActivity.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.forview.AdapterFragmentDetailComic;
import com.pridavan.thichtruyentranh.admob.CallbackAfterShowAd;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.server.Chapter;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;
import com.pridavan.thichtruyentranh.utils.FileUtils;
import com.pridavan.thichtruyentranh.utils.SnackBarUtils;

import java.util.List;

public class ComicDetailActivity extends BaseActivity {
    private static String TAG = ComicDetailActivity.class.getSimpleName();

    /**
     * The comic and its id go into shared preferences rather than the intent, and loadData reads
     * them back with getCurrentComic and getCurrentIdComic, so a later launch overwrites what an
     * earlier one stored. The context must be a BaseActivity or the casts throw
     * ClassCastException. The activity is started inside the ad callback, so it opens only once
     * onAfterShow runs.
     */
    public static void moveToComicDetailActivity(final Context context,
                                                 final boolean isLocalComic,
                                                 final DetailComic detailComic,
                                                 final int idComic,
                                                 final String idDownloadComic,
                                                 final boolean isBookmark
    ) {
        SharePreferenceController preference = SharePreferenceController.getInstance();
        preference.saveCurrentComic(detailComic);
        preference.saveCurrentIdComic(idComic);
        ((BaseActivity) context).loadInterstitialAd();
        ((BaseActivity) context).showAdWithCallback(new CallbackAfterShowAd() {
            @Override
            public void onAfterShow() {
                Intent intent = new Intent(context, ComicDetailActivity.class);
                // These three keys must match the ones loadData reads; the download id is read
                // there only when the first flag is true, so server launches may pass any value.
                intent.putExtra("DATA_LOCAL_OR_SERVER", isLocalComic);
                intent.putExtra("DOWNLOADED_COMIC_ID", idDownloadComic);
                intent.putExtra("IS_BOOKMARK_COMIC", isBookmark);
                context.startActivity(intent);
            }
        });
    }


    @BindView(R.id.tv_title_comic_detail)
    TextView mTvTitleComic;

    @BindView(R.id.img_share_comic_detail)
    ImageView mImgShare;

    @BindView(R.id.img_rate_comic_detail)
    ImageView mImgRate;

    @BindView(R.id.img_ava_comic_detail)
    ImageView mImgAvaDetail;

    @BindView(R.id.tv_comic_name)
    TextView mTvComicName;

    @BindView(R.id.tv_author_comic_detail)
    TextView mTvAuthor;

    @BindView(R.id.tv_type_comic_detail)
    TextView mTvTypeComic;

    @BindView(R.id.tv_number_chapter_detail)
    TextView mTvNumberChapter;

    @BindView(R.id.tv_status_comic)
    TextView mTvStatusComic;

    @BindView(R.id.view_pager_detail_comic)
    ViewPager mViewPager;

    @BindView(R.id.tv_tab_description)
    TextView mTvTabDescription;

    @BindView(R.id.tv_tab_number_chapter)
    TextView mTvTabChapter;

    @BindView(R.id.tv_tab_comment)
    TextView mTvTabComment;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rl_snack_bar)
    RelativeLayout mRlSnackBar;

    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;

    /**
     * Index of the selected pager page: 0 description, 1 chapters, 2 comments. It is set to 0 in
     * initViews, updated by the page listener, and read by setupViewPager and onPrepared.
     */
    private int mPositionTab;

    private RealmController mDatabase;
    private DetailComic mCurrentComic;
    /**
     * Starts from the intent extra; when that is false, onPrepared asks the database, and each tap
     * on the rate icon flips it.
     */
    private boolean isBookmark;

    private List<Chapter> mListChapter;
    private Intent mIntent = null;
    private SharePreferenceController mPref;
    /**
     * Id of the web source from the filter preference, joined with mIdComic to key bookmarks and
     * recent reads of server comics; for example web 3 and comic 15 give "3/15". Only the server
     * branches use it.
     */
    private int mCurrentWebId;
    private int mIdComic;
    private RealmComicDownload mComicDownloaded;
    /**
     * Chooses the downloaded or server branch in every method; the field default and the extra
     * default in loadData are both true.
     */
    private boolean isLocalData = true;
    /**
     * Handed to the pager adapter; it stays empty for server comics because loadData sets it only
     * in the downloaded branch.
     */
    private String mIdDownloadComic = "";
    private AdapterFragmentDetailComic mAdapterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_detail);
        loadInterstitialAd();
        initViews();
    }

    @Override
    protected void initViews() {
        // Binding must come first: setupToolbar and all later code use the bound fields, which
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this);

        setupToolbar();

        // The description page is the starting page; setupViewPager and onPrepared read this
        // value.
        mPositionTab = 0;

    }

    /**
     * All nine ids listed here are routed to this one method, which switches on the clicked view's
     * id.
     */
    @OnClick({R.id.rl_back, R.id.img_share_comic_detail, R.id.img_rate_comic_detail,
            R.id.btn_read_chapter_one, R.id.btn_read_chapter_last, R.id.btn_read_resume,
            R.id.tv_tab_description, R.id.tv_tab_number_chapter, R.id.tv_tab_comment})
    void listener(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Sends a broadcast with a custom action just before closing; only receivers
                // registered for that exact action string get it.
                Intent iBack = new Intent();
                iBack.setAction("show.progress.bar");
                sendBroadcast(iBack);
                finish();
                break;

            case R.id.img_share_comic_detail:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the store page built from this app's package name, not a link
                // to the comic itself.
                String shareLink = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject here");
                intent.putExtra(Intent.EXTRA_TEXT, shareLink);
                //Start the chooser for sharing
                startActivity(Intent.createChooser(intent, "Choose one"));
                break;

            case R.id.img_rate_comic_detail:
                // The flag is flipped first, so the branch below acts on the new state. The key
                // must match the one used in onPrepared: "webId/idComic" for server comics,
                // getId() for downloaded ones.
                isBookmark = !isBookmark;
                if (isBookmark) {
                    mImgRate.setImageResource(R.drawable.ic_bookmark_new);

                    // Server comics pass the DetailComic and downloaded ones the
                    // RealmComicDownload, with the other argument null in each case.
                    if (!isLocalData) {
                        mDatabase.addBookmark(null, mCurrentComic, mCurrentWebId + "/" + mIdComic);
                        SnackBarUtils.showSnackBar(mRlSnackBar,
                                String.format(getString(R.string.bookmarked), mCurrentComic.getName()));
                    } else {
                        mDatabase.addBookmark(mComicDownloaded, null, mComicDownloaded.getId());
                        SnackBarUtils.showSnackBar(mRlSnackBar,
                                String.format(getString(R.string.bookmarked), mComicDownloaded.getName()));
                    }

                } else {
                    mImgRate.setImageResource(R.drawable.ic_unbookmark_new);
                    if (!isLocalData) {
                        mDatabase.deleteBookmarkComic(mCurrentWebId + "/" + mIdComic);
                        SnackBarUtils.showSnackBar(mRlSnackBar,
                                String.format(getString(R.string.un_bookmarked), mCurrentComic.getName()));
                    } else {
                        mDatabase.deleteBookmarkComic(mComicDownloaded.getId());
                        SnackBarUtils.showSnackBar(mRlSnackBar,
                                String.format(getString(R.string.un_bookmarked), mComicDownloaded.getName()));
                    }
                }

                break;

            case R.id.btn_read_chapter_one:
                readChapterOne();
                break;

            case R.id.btn_read_chapter_last:
                readChapterLast();
                break;

            case R.id.btn_read_resume:
                readResumeChap();
                break;

            // Tab clicks restyle the labels first and then move the pager; the page listener then
            // calls changeTabUI again with the same index, which gives the same result.
            case R.id.tv_tab_description:
                changeTabUI(0);
                mViewPager.setCurrentItem(0);
                break;

            case R.id.tv_tab_number_chapter:
                changeTabUI(1);
                mViewPager.setCurrentItem(1);
                break;

            case R.id.tv_tab_comment:
                changeTabUI(2);
                mViewPager.setCurrentItem(2);
                break;

            default:
                break;
        }
    }

    /**
     * Reads the extras and preferences the launcher set, picks the data source and builds the
     * pager. onPrepared uses mDatabase, mPref and the comic fields set here, so it depends on this
     * method having run first.
     */
    @Override
    public void loadData() {
        mIntent = getIntent();
        // A missing extra counts as a downloaded comic, since the default is true.
        isLocalData = mIntent.getBooleanExtra("DATA_LOCAL_OR_SERVER", true);
        isBookmark = mIntent.getBooleanExtra("IS_BOOKMARK_COMIC", false);
        mDatabase = RealmController.getInstance();
        mPref = SharePreferenceController.getInstance();
        mCurrentWebId = mPref.getFilterWebComic().getId();

        if (isLocalData) {
            mIdDownloadComic = mIntent.getStringExtra("DOWNLOADED_COMIC_ID");
            // The download record is looked up by the id from the intent; if none is found,
            // mComicDownloaded is null and onPrepared leaves the header unfilled.
            mComicDownloaded = mDatabase.getComicDownload(mIdDownloadComic);
        } else {
            mIdComic = mPref.getCurrentIdComic();
            mCurrentComic = mPref.getCurrentComic();
        }

        // The pager is built only after isLocalData and mIdDownloadComic are known, because the
        // adapter receives both.
        setupViewPager();
    }

    @Override
    public void onPrepared() {
        changeTabUI(mPositionTab);

        // A true extra is kept without a database lookup; only a false one is checked, using the
        // same keys as the rate click, so a bookmarked comic opened with the flag false still
        // shows the filled icon.
        if (!isBookmark) {
            if (!isLocalData) {
                isBookmark = mDatabase.isBookmarked(mCurrentWebId + "/" + mIdComic);
            } else {
                isBookmark = mDatabase.isBookmarked(mComicDownloaded.getId());
            }
        }

        if (isBookmark) {
            mImgRate.setImageResource(R.drawable.ic_bookmark_new);
        } else {
            mImgRate.setImageResource(R.drawable.ic_unbookmark_new);
        }

        // Each branch needs both the source flag and its object; with neither available the header
        // keeps its layout defaults.
        if (!isLocalData && mCurrentComic != null) {
            mTvTitleComic.setText(mCurrentComic.getName());
            Glide.with(this).load(mCurrentComic.getImage()).centerCrop().into(mImgAvaDetail);
            mTvComicName.setText(mCurrentComic.getName());
            mTvAuthor.setText(ConvertUtils.normalizeText(
                    String.format(getString(R.string.item_comic_author), mCurrentComic.getAuthor())
            ));
            // Category ids are indexes into the comma-separated names of the current web filter.
            // With names "A,B,C", ids "0,2" give "A, C". Empty entries are skipped, an id at or
            // past the name count adds no name, and a non-numeric entry makes Integer.parseInt
            // throw NumberFormatException. An empty categories string splits to one empty entry,
            // so the text ends up empty.
            String categories = mCurrentComic.getCategories();
            String[] arrCategoryIds = categories.split(",");
            String categoryNames = mPref.getFilterWebComic().getCats();
            String[] arrCategoryNames = categoryNames.split(",");

            int lengthCategoryId = arrCategoryIds.length;
            int lengthCategoryNames = arrCategoryNames.length;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < lengthCategoryId; i++) {
                if (arrCategoryIds[i] != ""
                        && !arrCategoryIds[i].isEmpty()
                        && arrCategoryIds[i] != null) {
                    int categoryID = Integer.parseInt(arrCategoryIds[i]);
                    if (categoryID < lengthCategoryNames) {
                        builder.append(arrCategoryNames[categoryID]);
                    }
                    // The separator follows every non-empty entry except the last, whether or not
                    // a name was appended for it.
                    if (i != lengthCategoryId - 1) {
                        builder.append(", ");
                    }
                }

            }

            mTvTypeComic.setText(String.format(getString(R.string.item_comic_type), builder.toString()));

            // The count is the size of the chapter list held in the preference copy of the comic.
            mTvNumberChapter.setText(String.format(getString(R.string.item_comic_number_chapter),
                    mCurrentComic.getChapters().size()));

            // Status is always shown as complete, whatever the comic data holds.
            mTvStatusComic.setText(String.format(getString(R.string.item_comic_status),
                    getString(R.string.detail_comic_status_complete)));
        } else if (isLocalData && mComicDownloaded != null) {
            mTvTitleComic.setText(mComicDownloaded.getName());
            // Downloaded comics load their cover from the stored path instead of the server image.
            Glide.with(this).load(mComicDownloaded.getPath()).centerCrop().into(mImgAvaDetail);
            mTvComicName.setText(mComicDownloaded.getName());
            mTvAuthor.setText(ConvertUtils.normalizeText(
                    String.format(getString(R.string.item_comic_author), mComicDownloaded.getAuthor())
            ));
            // Same category mapping as the server branch, against the same web filter's name list.
            String categories = mComicDownloaded.getCategories();
            String[] arrCategoryIds = categories.split(",");
            String categoryNames = mPref.getFilterWebComic().getCats();
            String[] arrCategoryNames = categoryNames.split(",");

            int lengthCategoryId = arrCategoryIds.length;
            int lengthCategoryNames = arrCategoryNames.length;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < lengthCategoryId; i++) {
                if (arrCategoryIds[i] != ""
                        && !arrCategoryIds[i].isEmpty()
                        && arrCategoryIds[i] != null) {
                    int categoryID = Integer.parseInt(arrCategoryIds[i]);
                    if (categoryID < lengthCategoryNames) {
                        builder.append(arrCategoryNames[categoryID]);
                    }
                    if (i != lengthCategoryId - 1) {
                        builder.append(", ");
                    }
                }

            }

            mTvTypeComic.setText(String.format(getString(R.string.item_comic_type), builder.toString()));

            mTvNumberChapter.setText(String.format(getString(R.string.item_comic_number_chapter),
                    mComicDownloaded.getChapters().size()));

            mTvStatusComic.setText(String.format(getString(R.string.item_comic_status),
                    getString(R.string.detail_comic_status_complete)));
        }
    }

    @Override
    public void onReleased() {
        FileUtils.clearCache(this);
    }


    /**
     * true makes the spinner visible; false sets it GONE so it also stops taking layout space.
     */
    public void showLoading(boolean loading) {
        if (loading) {
            mPbLoading.setVisibility(View.VISIBLE);
        } else {
            mPbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps mPositionTab and the label colours in step when the user swipes; the scroll callbacks
     * are left empty because only selection matters.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mPositionTab = position;
            changeTabUI(mPositionTab);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar() returns the toolbar's bar here only because setSupportActionBar
        // ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    private void setupViewPager() {
        // The listener is added before the adapter, so later page selections update the tab
        // labels.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mAdapterFragment = new AdapterFragmentDetailComic(
                getSupportFragmentManager(), this,
                isLocalData, mIdDownloadComic);
        mViewPager.setAdapter(mAdapterFragment);
        // Opens on mPositionTab, which initViews set to 0.
        mViewPager.setCurrentItem(mPositionTab);
    }


    /**
     * Highlights one of the three tab labels: the chosen one gets the primary background and white
     * text, the other two a transparent background and primary text. Any value other than 0, 1 or
     * 2 changes nothing.
     */
    private void changeTabUI(int posTab) {
        if (posTab == 0) {
            mTvTabDescription.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary_update));
            mTvTabChapter.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            mTvTabComment.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            mTvTabDescription.setTextColor(ContextCompat.getColor(this, R.color.color_white));
            mTvTabChapter.setTextColor(ContextCompat.getColor(this, R.color.color_primary_update));
            mTvTabComment.setTextColor(ContextCompat.getColor(this, R.color.color_primary_update));

        } else if (posTab == 1) {
            mTvTabDescription.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            mTvTabChapter.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary_update));
            mTvTabComment.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            mTvTabDescription.setTextColor(ContextCompat.getColor(this, R.color.color_primary_update));
            mTvTabChapter.setTextColor(ContextCompat.getColor(this, R.color.color_white));
            mTvTabComment.setTextColor(ContextCompat.getColor(this, R.color.color_primary_update));

        } else if (posTab == 2) {
            mTvTabDescription.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            mTvTabChapter.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            mTvTabComment.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary_update));
            mTvTabDescription.setTextColor(ContextCompat.getColor(this, R.color.color_primary_update));
            mTvTabChapter.setTextColor(ContextCompat.getColor(this, R.color.color_primary_update));
            mTvTabComment.setTextColor(ContextCompat.getColor(this, R.color.color_white));

        }
    }

    /**
     * Builds the chapter key stored with a recent read from the comic key and the chapter's id,
     * via ConvertUtils.
     */
    private String createIdChapterRecently(String idComic, Chapter chapter) {
        return ConvertUtils.combineComicAndChapterId(idComic, chapter.getId());
    }

    /**
     * The method treats the last index of the server list as the first chapter: with 5 chapters it
     * records and opens index 4. For downloaded comics it likewise takes last(). An empty list
     * shows a snack bar instead of opening anything.
     */
    private void readChapterOne() {
        if (!isLocalData) {
            mListChapter = mCurrentComic.getChapters();
            if (mListChapter.isEmpty()) {
                SnackBarUtils.showSnackBar(mViewPager, getString(R.string.no_chapter));
                return;
            }
            int chapterFirst = mListChapter.size() - 1;
            String idChapterFirst = createIdChapterRecently(mCurrentWebId + "/" + mIdComic, mListChapter.get(chapterFirst));
            mDatabase.addRecentChapter(mCurrentWebId + "/" + mIdComic, idChapterFirst,
                    mListChapter.get(chapterFirst).getName(), chapterFirst);

            WatchChapterActivity.moveToWatchChapter(this, false,
                    mCurrentComic, chapterFirst, "", "");

        } else {
            // A chapter that is still downloading cannot be opened. The recent record gets
            // position -1 because downloaded chapters are opened by comic and chapter id, not by
            // list index.
            if (mComicDownloaded.getChapters() != null
                    && mComicDownloaded.getChapters().size() != 0) {
                //check xem da co chapter dang chay download hay chua
                if (mComicDownloaded.getChapters().last().getIsDownloading()) {
                    String noti = getString(R.string.downloading_not_read);
                    SnackBarUtils.showSnackBar(mViewPager, noti);
                } else {
                    RealmChapter chapter = mComicDownloaded.getChapters().last();
                    mDatabase.addRecentChapter(chapter.getIdComic(), chapter.getId(),
                            chapter.getName(), -1);

                    WatchChapterActivity.moveToWatchChapter(this, true,
                            null, 0, chapter.getIdComic(), chapter.getId());
                }
            } else {
                String noti = getString(R.string.no_chapter);
                SnackBarUtils.showSnackBar(mViewPager, noti);
            }
        }
    }

    /**
     * Mirror of readChapterOne: index 0 of the server list, recorded with position 0, and first()
     * of the downloaded list.
     */
    private void readChapterLast() {
        if (!isLocalData) {
            mListChapter = mCurrentComic.getChapters();
            if (mListChapter.isEmpty()) {
                SnackBarUtils.showSnackBar(mViewPager, getString(R.string.no_chapter));
                return;
            }
            String idChapterLast = createIdChapterRecently(mCurrentWebId + "/" + mIdComic,
                    mListChapter.get(0));
            mDatabase.addRecentChapter(mCurrentWebId + "/" + mIdComic, idChapterLast,
                    mListChapter.get(0).getName(), 0);
            WatchChapterActivity.moveToWatchChapter(this, false,
                    mCurrentComic, 0, "", "");

        } else {
            if (mComicDownloaded.getChapters() != null
                    && mComicDownloaded.getChapters().size() != 0) {
                //check xem da co chapter dang chay download hay chua
                if (mComicDownloaded.getChapters().first().getIsDownloading()) {
                    String noti = getString(R.string.downloading_not_read);
                    SnackBarUtils.showSnackBar(mViewPager, noti);
                } else {
                    RealmChapter chapter = mComicDownloaded.getChapters().first();
                    mDatabase.addRecentChapter(chapter.getIdComic(), chapter.getId(),
                            chapter.getName(), -1);

                    WatchChapterActivity.moveToWatchChapter(this, true,
                            null, 0, chapter.getIdComic(), chapter.getId());
                }
            } else {
                String noti = getString(R.string.no_chapter);
                SnackBarUtils.showSnackBar(mViewPager, noti);
            }
        }
    }

    /**
     * Resumes from the recent-read record. For server comics the stored chapter position is passed
     * on, or 0 when the record holds none. No record shows the not-read message, and a record with
     * an empty chapter list shows the no-chapter message.
     */
    private void readResumeChap() {
        if (!isLocalData) {
            RealmComicRecently comic = mDatabase.findRecentComic(mCurrentWebId + "/" + mIdComic);
            if (comic != null && mCurrentComic.getChapters().isEmpty()) {
                SnackBarUtils.showSnackBar(mViewPager, getString(R.string.no_chapter));
            } else if (comic != null) {
                int chapterCurrent;
                if (comic == null
                        || comic.getCurrentChap() == null
                        || comic.getCurrentChap().getPositionChap() == null) {
                    chapterCurrent = 0;
                } else {
                    chapterCurrent = comic.getCurrentChap().getPositionChap();
                }
                WatchChapterActivity.moveToWatchChapter(this, false,
                        mCurrentComic, chapterCurrent, "", "");
            } else {
                String noti = getString(R.string.recently_not_read);
                SnackBarUtils.showSnackBar(mViewPager, noti);
            }

        } else {
            // For downloaded comics the record only decides whether to proceed: when it exists,
            // the first downloaded chapter opens and no new recent entry is written.
            RealmComicRecently recently = mDatabase.findRecentComic(mComicDownloaded.getId());
            if (recently == null) {
                String noti = getString(R.string.recently_not_read);
                SnackBarUtils.showSnackBar(mViewPager, noti);
            } else {
                if (mComicDownloaded.getChapters() != null
                        && mComicDownloaded.getChapters().size() != 0) {
                    //check xem da co chapter dang chay download hay chua
                    if (mComicDownloaded.getChapters().first().getIsDownloading()) {
                        String noti = getString(R.string.downloading_not_read);
                        SnackBarUtils.showSnackBar(mViewPager, noti);
                    } else {
                        // get(0) is the same element as the first() checked just above.
                        RealmChapter chapter = mComicDownloaded.getChapters().get(0);

                        WatchChapterActivity.moveToWatchChapter(this, true,
                                null, 0, chapter.getIdComic(), chapter.getId());
                    }
                } else {
                    String noti = getString(R.string.no_chapter);
                    SnackBarUtils.showSnackBar(mViewPager, noti);
                }
            }
        }
    }

}
