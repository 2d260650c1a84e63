/*
 * Shows a comic's chapter list as a tab, taken either from downloaded data in Realm or from the
 * comic held in shared preferences, depending on a boolean argument set in newInstance.
 * onCreateView binds the RecyclerView and gives it a layout manager. onViewCreated then runs
 * loadData, which reads the arguments and fetches the records, and updateUI, which attaches the
 * adapter that matches the source. Taps come back through the two adapter callback objects, which
 * open the reader, delete files or start downloads. The download controller keeps a shared count
 * of running downloads: accepted download clicks raise it, and the finish, cancel, remove and
 * error callbacks lower it, never below zero.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterListChapter;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterListRealmChapter;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.download.DownloadController;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.server.Chapter;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.ui.activity.ComicDetailActivity;
import com.pridavan.thichtruyentranh.ui.activity.WatchChapterActivity;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;
import com.pridavan.thichtruyentranh.utils.PermissionUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabChapterComic extends BaseFragment {
  @BindView(R.id.rv_list_chapter)
  RecyclerView mRvListChapter;

  /**
   * Starts empty in setupRecycler; in server mode updateUI replaces it with the current comic's
   * chapter list.
   */
  public List<Chapter> chapters;

  /**
   * True means downloaded data and false means the server comic; loadData overwrites it from the
   * arguments and falls back to true if the key is missing.
   */
  private boolean isLocal = true;
  private int mIdComic;
  private Chapter mChosenChapter;
  private Bundle mBundle = null;
  private String mIdDownloadedComic = "";

  private Context mParentContext;
  private RealmController mDatabase;
  private DownloadController mDownloader;
  private SharePreferenceController mPref;
  private LinearLayoutManager mLLM;
  private AdapterListChapter mAdapter;
  private AdapterListRealmChapter mAdapterLocal;

  //local
  private RealmComicDownload mComicDownloaded;
  private RealmComicRecently mComicRecently;
  private RealmList<RealmChapter> mListChapterLocal;

  // server
  private DetailComic mCurrentComic;
  /**
   * Id of the web source chosen in preferences, joined with mIdComic as "webId/comicId" to form
   * the comic key used for recent, download and chapter lookups; for example, web 2 and comic 15
   * give "2/15".
   */
  private int mCurrentWebId;

  /**
   * Runs from setupViews after ButterKnife binding, so mRvListChapter is already set; the adapter
   * is only attached later, in updateUI.
   */
  private void setupRecycler() {
    chapters = new ArrayList<>();
    mLLM = new LinearLayoutManager(mParentContext);
    mRvListChapter.setHasFixedSize(true);
    mRvListChapter.setLayoutManager(mLLM);
  }

  /**
   * The keys written here are the ones loadData reads back; idDownloadedComic is used only when
   * isLocal is true.
   */
  public static FragmentTabChapterComic newInstance(boolean isLocal, String idDownloadedComic) {
    FragmentTabChapterComic fragment = new FragmentTabChapterComic();
    Bundle bundle = new Bundle();
    bundle.putBoolean("DATA_LOCAL_OR_SERVER", isLocal);
    bundle.putString("DOWNLOADED_COMIC_ID", idDownloadedComic);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadData();
    updateUI();
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tab_chapter_comic, container, false);
    setupViews(view);
    return view;
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the storage request code is handled; other codes are ignored.
    switch (requestCode) {
      case PermissionUtils.REQUEST_CODE_STORAGE:
      {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          Toast.makeText(mParentContext, "Allow permissions!", Toast.LENGTH_SHORT).show();
        }
        break;
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for toasts and the layout manager, and cast to ComicDetailActivity and Activity in the
    // callbacks, so the host must be a ComicDetailActivity.
    mParentContext = context;
  }

  @Override
  public void onReleased() {

  }

  /**
   * getArguments is dereferenced without a check, so the fragment has to be created through
   * newInstance.
   */
  public void loadData() {
    mBundle = getArguments();
    isLocal = mBundle.getBoolean("DATA_LOCAL_OR_SERVER", true);
    mPref = SharePreferenceController.getInstance();
    mDatabase = RealmController.getInstance();
    mDownloader = DownloadController.getInstance();
    // Read for both sources, although only the server paths use it.
    mCurrentWebId = mPref.getFilterWebComic().getId();

    if (isLocal) {
      //local
      mIdDownloadedComic = mBundle.getString("DOWNLOADED_COMIC_ID");
      mComicDownloaded = mDatabase.getComicDownload(mIdDownloadedComic);
      // In local mode the downloaded comic's id is also the key of its recent-reading record.
      mComicRecently = mDatabase.getRecentComic(mIdDownloadedComic);
    } else {
      //server
      mCurrentComic = mPref.getCurrentComic();
      mIdComic = mPref.getCurrentIdComic();
      Log.d("hahaha", "getData: " + mCurrentWebId + "/" + mIdComic + "/" + mCurrentComic);
      mComicRecently = mDatabase.getRecentComic(mCurrentWebId + "/" + mIdComic);
    }
  }

  /**
   * Attaches at most one adapter; if the needed record is null (no current comic, or no download
   * for the id), the list is left without an adapter.
   */
  public void updateUI() {
    if (!isLocal && mCurrentComic != null) {
      chapters = mCurrentComic.getChapters();
      Log.d("hahaha", "updateUI: " + chapters.size());
      mAdapter = new AdapterListChapter(mParentContext, chapters, mComicRecently, mChoose,
          mCurrentWebId + "/" + mIdComic);
      mRvListChapter.setAdapter(mAdapter);
      mAdapter.notifyDataSetChanged();
    } else if (isLocal && mComicDownloaded != null) {
      mListChapterLocal = mComicDownloaded.getChapters();
      mAdapterLocal =
          new AdapterListRealmChapter(mParentContext, mListChapterLocal, mComicRecently, mChooseLocal);
      mRvListChapter.setAdapter(mAdapterLocal);
      mAdapterLocal.notifyDataSetChanged();
    }
  }

  @Override protected void setupViews(View view) {
    ButterKnife.bind(this, view);
    setupRecycler();
  }

  /**
   * Callbacks from the downloaded-chapter adapter; every action here works on stored chapters.
   */
  private AdapterListRealmChapter.ChooseChapter mChooseLocal =
      new AdapterListRealmChapter.ChooseChapter() {

        @Override public void onChapterClick(RealmChapter realmChapter, int position) {
          ((ComicDetailActivity) mParentContext).showLoading(true);
          // Stores -1 as the position, whereas the server path stores the chapter's list position.
          mDatabase.addRecentChapter(realmChapter.getIdComic(), realmChapter.getId(),
              realmChapter.getName(), -1);
          // Opens the reader in local mode with no server comic and position 0; the chapter is
          // identified by the downloaded comic id and the chapter id.
          WatchChapterActivity.moveToWatchChapter(mParentContext,
              true, null, 0, mComicDownloaded.getId(),
              realmChapter.getId());
          ((ComicDetailActivity) mParentContext).showLoading(false);
        }

        @Override public void onChapterDelete(RealmChapter chapter) {
          Toast.makeText(mParentContext,
              String.format(mParentContext.getString(R.string.delete_chapter), chapter.getName()),
              Toast.LENGTH_SHORT).show();
          // Removes the chapter's stored files, then refreshes the list so the change is redrawn.
          DownloadController.getInstance().deleteChapterFiles(chapter);
          mAdapterLocal.notifyDataSetChanged();
        }

        @Override public void onDownloadFinished(RealmChapter chapter) {
          // Frees one running-download place; the clamp stores 0 instead of a negative value, e.g.
          // 0 - 1 = -1 is saved as 0.
          int count = mDownloader.getDownloadTimes() - 1;
          Log.d("hahaha", "countttt: - " + count);
          if (count < 0) {
            mDownloader.setDownloadTimes(0);
          } else {
            mDownloader.setDownloadTimes(count);
          }
          Toast.makeText(mParentContext,
              String.format(mParentContext.getString(R.string.downloaded_success), chapter.getName()),
              Toast.LENGTH_SHORT).show();
        }

        @Override public void onDownloadCancelled(RealmChapter chapter) {
          // Same clamped decrement as a finished download, so a cancelled chapter also frees its
          // place.
          int count = mDownloader.getDownloadTimes() - 1;
          Log.d("hahaha", "countttt: - " + count);
          if (count < 0) {
            mDownloader.setDownloadTimes(0);
          } else {
            mDownloader.setDownloadTimes(count);
          }

          Toast.makeText(mParentContext,
              mParentContext.getString(R.string.cancel_download_chap),
              Toast.LENGTH_SHORT).show();
        }
      };

  /**
   * Its completed callback reads mCurrentComic and the chapter kept as the task's tag, so a later
   * click cannot replace the chapter that this task was started for.
   */
  private FileDownloadListener mDownloadListener = new FileDownloadListener() {
    // Reached once the comic image started in onDownloadClicked has been saved to the comic's
    // path; the chapter download begins only at this point.
    @Override protected void completed(BaseDownloadTask task) {
      DownloadController.getInstance().downloadChapter(
          mCurrentWebId + "/" + mIdComic,
          mCurrentComic,
          (Chapter) task.getTag(),
          mAdapter
      );
    }

    // Progress, warn, paused and pending need no handling; only completion and error change state.
    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
      // The chapter does not start, so its place among the running downloads is freed.
      int count = mDownloader.getDownloadTimes() - 1;
      mDownloader.setDownloadTimes(count < 0 ? 0 : count);
      Toast.makeText(mParentContext, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }
  };

  /**
   * Callbacks from the server chapter adapter; every comic key in them is built as webId/comicId.
   */
  private AdapterListChapter.ChooseChapter mChoose = new AdapterListChapter.ChooseChapter() {

    @Override public void onDownloadClicked(Chapter chapter) {
      // Without storage permission the click does nothing and the count stays unchanged.
      if (PermissionUtils.checkPermission((Activity) mParentContext)) {
        int currentTimes = mDownloader.getDownloadTimes();
        mDownloader.setDownloadTimes(currentTimes + 1);

        Log.d("hahaha", "countttt: + " + (currentTimes + 1));

        // The count is raised before this check; with 3 already running, 3 + 1 = 4 is set back to
        // 3 and nothing starts.
        if (currentTimes + 1 == 4) {
          mDownloader.setDownloadTimes(3);
          Toast.makeText(mParentContext,
              "Only have 3 download times at the same times",
              Toast.LENGTH_SHORT).show();
        } else {
          // The chapter chosen last; mDownloadListener takes its chapter from the task's tag.
          mChosenChapter = chapter;
          String id = chapter.getId();
          // The combined comic and chapter key is what findChapter and addRecentChapter use to
          // identify a stored chapter.
          String key = ConvertUtils.combineComicAndChapterId(mCurrentWebId + "/" + mIdComic, id);
          RealmChapter realmChapter = mDatabase.findChapter(mCurrentWebId + "/" + mIdComic, key);

          if (realmChapter != null) {
            // The chapter is already stored, so the place taken above is returned by restoring the
            // old count.
            mDownloader.setDownloadTimes(currentTimes);
            Toast.makeText(mParentContext, mParentContext.getString(R.string.downloaded_chapter),
                Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(mParentContext,
                String.format(mParentContext.getString(R.string.downloading_comic),
                    mCurrentComic.getName(), chapter.getName()),
                Toast.LENGTH_SHORT).show();

            // If the comic already has a download record, the chapter starts at once; otherwise
            // the record is created, its image is fetched first, and mDownloadListener starts the
            // chapter when that finishes.
            if (mDatabase.findComicDownload(mCurrentWebId + "/" + mIdComic) != null) {
              DownloadController.getInstance()
                  .downloadChapter(mCurrentWebId + "/" + mIdComic, mCurrentComic, chapter, mAdapter);
            } else {
              RealmComicDownload comicDownload =
                  mDatabase.addComicDownload(mCurrentWebId + "/" + mIdComic, mCurrentComic);
              FileDownloader.getImpl()
                  .create(comicDownload.getImage())
                  .setPath(comicDownload.getPath())
                  .setCallbackProgressTimes(100)
                  .setTag(chapter)
                  .setListener(mDownloadListener)
                  .start();
            }
          }
        }
      }
    }

    // Records the chapter as recently read with its list position, then opens the reader: from the
    // server by position when the chapter is not stored or is still downloading, and from local
    // files otherwise.
    @Override
    public void onChapterPositionClicked(Chapter chapter, int position) {
      ((ComicDetailActivity) mParentContext).showLoading(true);
      String id = chapter.getId();
      String idKey = ConvertUtils.combineComicAndChapterId(mCurrentWebId + "/" + mIdComic, id);

      mDatabase.addRecentChapter(mCurrentWebId + "/" + mIdComic,
          idKey,
          chapter.getName(),
          position);

      RealmChapter realmChapter =
          mDatabase.findChapter(mCurrentWebId + "/" + mIdComic, idKey);
      if (realmChapter == null || realmChapter.getIsDownloading()) {
        WatchChapterActivity.moveToWatchChapter(mParentContext, false, mCurrentComic, position,
            "", "");
      } else {
        WatchChapterActivity.moveToWatchChapter(mParentContext, true, null, 0,
            realmChapter.getIdComic(), realmChapter.getId());
      }
      ((ComicDetailActivity) mParentContext).showLoading(false);
    }

    @Override
    public void onDownloadedChapterRemoved(RealmChapter realmChapter) {
      // A removed download frees its place in the same clamped way.
      int count = mDownloader.getDownloadTimes() - 1;
      Log.d("hahaha", "countttt: - " + count);
      if (count < 0) {
        mDownloader.setDownloadTimes(0);
      } else {
        mDownloader.setDownloadTimes(count);
      }
      Toast.makeText(mParentContext,
          mParentContext.getString(R.string.cancel_download_chap),
          Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChapterDownloaded(RealmChapter chapterDownloaded) {
      // A finished server-side download frees its place the same way before the success toast.
      int count = mDownloader.getDownloadTimes() - 1;
      Log.d("hahaha", "countttt: - " + count);
      if (count < 0) {
        mDownloader.setDownloadTimes(0);
      } else {
        mDownloader.setDownloadTimes(count);
      }
      Toast.makeText(mParentContext,
          String.format(mParentContext.getString(R.string.downloaded_success),
              chapterDownloaded.getName()),
          Toast.LENGTH_SHORT).show();
    }
  };
}
