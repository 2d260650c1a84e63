/*
 * Keeps a single download manager that saves a comic chapter's pages one at a time with
 * FileDownloader and records progress in the Realm database. downloadChapter asks the server for
 * the page list. Its callback stores the chapter and starts page 0 with a listener from
 * createCommonFileDownloadListener. That listener starts each next page when the previous one
 * completes. Live tasks sit in a SparseArray keyed by task id; they are added when started and
 * dropped on completion or error. View holders can be attached to a live task as its tag.
 */
package com.pridavan.thichtruyentranh.download;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;

import com.pridavan.thichtruyentranh.adapter.ViewHolderChapter;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmPage;
import com.pridavan.thichtruyentranh.model.server.Chapter;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;
import com.pridavan.thichtruyentranh.utils.FileUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.List;

public class DownloadController {
    /**
     * Shared instance; it stays null until createInstance runs, so getInstance returns null before
     * that.
     */
    private static DownloadController instance = null;
    private RealmController mDatabase;
    /**
     * Live page tasks keyed by the downloader's task id. Entries go in when a page starts and come
     * out when it completes or fails, so a finished task's id no longer resolves.
     */
    private SparseArray<BaseDownloadTask> mArrayTaskManager;
    /**
     * Chapters the database reports as downloading, read once at construction.
     */
    private List<RealmChapter> mListDownloading;
    private RetrofitController mServer;
    private int mDownloadTimes;

    public DownloadController(Application app) {
        // FileDownloader must be set up with the application before getImpl creates any task, so
        // this controller has to exist before the first download.
        FileDownloader.setup(app);
        mArrayTaskManager = new SparseArray<>();

        mDatabase = RealmController.getInstance();
        mListDownloading = mDatabase.getDownloadingChapters();

        mDownloadTimes = 0;
    }

    public static DownloadController getInstance() {
        return instance;
    }

    /**
     * Builds the instance on the first call only; later calls ignore the argument and return the
     * existing one.
     */
    public static DownloadController createInstance(Application application) {
        if (instance == null) {
            instance = new DownloadController(application);
        }
        return instance;
    }

    private FileDownloadListener createCommonFileDownloadListener(final RealmChapter chapter) {
        // A one-element array lets the anonymous listener advance the page index; pages and
        // maxPage are captured once from the chapter.
        final int[] currentPage = {0};
        final List<RealmPage> pages = chapter.getPages();
        final int maxPage = pages.size();

        // Pages are downloaded one after another: the next one starts when the previous completes.
        return new FileDownloadListener() {

            @Override
            protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                Log.d("testdownload", "insertDownloadingChapter: " + soFarBytes + "/" + totalBytes);
            }

            @Override
            protected void completed(final BaseDownloadTask task) {
                Log.d("testdownload", "insertDownloadingChapter: " + task.getId() + "\n" + task.getPath());

                // Example with three pages: completing page 0 moves the index to 1 and enqueues
                // page 1 with this same listener. After page 2 completes the index is 3, equal to
                // maxPage, so the chapter is marked complete.
                currentPage[0]++;
                removeTask(task.getId());
                if (currentPage[0] < maxPage) {
                    RealmPage page = pages.get(currentPage[0]);
                    enqueueDownload(chapter, page.getUrlPage(), page.getPathPage(), this, currentPage[0]);
                } else {
                    removeDownloadingChapter(chapter);
                }
            }

            @Override
            protected void error(final BaseDownloadTask task, final Throwable ex) {
                // A failed page ends the chapter's task as a pause at that page, as the rows do.
                updateChapterInfo(task.getId(), chapter.getIdComic(), chapter.getId(), currentPage[0], 0);
                // currentPage counts only finished pages, so the recorded count equals the failed
                // page's index. Once removed, the task is no longer found by getTask or
                // bindChapterHolder.
                removeTask(task.getId());
            }

            @Override
            protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {}

            @Override
            protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                Log.d("testdownload", "insertDownloadingChapter: " + soFarBytes + "/" + totalBytes);
            }

            @Override
            protected void warn(final BaseDownloadTask task) {}
        };
    }

    /**
     * Works like enqueueDownload, but also attaches the given view holder to the new task.
     */
    public BaseDownloadTask startTask(RealmChapter chapter, String url, String path, FileDownloadListener listener, ViewHolderChapter holder, int pagesDownloaded) {
        // At most 100 progress callbacks are requested per task.
        BaseDownloadTask task = FileDownloader.getImpl()
                .create(url)
                .setPath(path).setCallbackProgressTimes(100)
                .setListener(listener);
        task.start();
        // The task id is stored with the chapter's progress. The holder is tagged only after
        // registerTask, because bindChapterHolder skips ids it cannot find.
        updateComicProgress(chapter.getIdComic(), chapter.getId(), pagesDownloaded, task.getId());
        registerTask(task);
        holder.setTaskId(task.getId());
        bindChapterHolder(holder.getTaskId(), holder);

        return task;
    }

    public void setDownloadTimes(int downloadTimes) {
        mDownloadTimes = downloadTimes;
    }

    /**
     * Sets the holder as the task's tag; does nothing when no live task has this id, such as after
     * it completed or failed.
     */
    public void bindChapterHolder(int id, ViewHolderChapter holder) {
        BaseDownloadTask task = mArrayTaskManager.get(id);
        if (task != null) {
            task.setTag(holder);
        }
    }

    public void updateChapterInfo(int id, String idComic, String idChapter, int pagesDownloaded, int progress) {
        mDatabase.updateChapterState(id, idComic, idChapter, pagesDownloaded, progress);
    }

    public void removeDownloadingChapter(RealmChapter chapter) {
        mDatabase.completeChapterDownload(chapter.getIdComic(), chapter.getId());
    }

    /**
     * Called by downloadChapter for the first page and by the shared listener for each later page.
     */
    public void enqueueDownload(RealmChapter chapter, String url, String path, FileDownloadListener listener, int pagesDownloaded) {
        BaseDownloadTask task = FileDownloader.getImpl()
                .create(url)
                .setPath(path).setCallbackProgressTimes(100)
                .setListener(listener);
        task.start();
        // The page's index is recorded as the chapter's downloaded pages, as startTask does.
        updateComicProgress(chapter.getIdComic(), chapter.getId(), pagesDownloaded, task.getId());
        registerTask(task);
    }

    public void registerTask(final BaseDownloadTask task) {
        // A task whose id is already present replaces the earlier entry.
        mArrayTaskManager.put(task.getId(), task);
    }

    public void downloadChapter(String idComic, DetailComic detailComic, Chapter chapter, RecyclerView.Adapter adapter) {
        // The combined id names the stored chapter, while the server request below uses the
        // chapter's own id.
        final String chapterId  = ConvertUtils.combineComicAndChapterId(idComic, chapter.getId());
        mDatabase.resetDownloadChapters(idComic);

        mServer = RetrofitController.create("http://api.comics.example/apiv1/",
                pages -> {
                    RealmChapter realmChapter = mDatabase.addChapter(idComic, detailComic.getName(), chapterId, chapter.getName(), pages);
                    mDatabase.reorderDownloadChapters(realmChapter.getIdComic(), realmChapter.getId());

                    Log.d("testdownload", "insertDownloadingChapter: " + new Gson().toJson(realmChapter));

                    // The chapter needs at least one page, since get(0) throws on an empty list.
                    RealmPage first = realmChapter.getPages().get(0);
                    enqueueDownload(realmChapter, first.getUrlPage(), first.getPathPage(), createCommonFileDownloadListener(realmChapter), 0);
                    // adapter may be null, in which case no list is refreshed.
                    if (adapter != null) adapter.notifyDataSetChanged();
                });

        mServer.loadPageChapter(chapter.getId());
    }

    public void updateComicField(String idComic, String idChapter) {
        mDatabase.cancelChapterDownload(idComic, idChapter);
    }

    public void updateComicProgress(String idComic, String idChapter, int pagesDownloaded, int taskId) {
        mDatabase.updateChapterProgress(idComic, idChapter, pagesDownloaded, taskId);
    }

    public int getDownloadTimes() {
        return mDownloadTimes;
    }

    /**
     * Returns null for ids never started or already removed.
     */
    public BaseDownloadTask getTask(int taskId) {
        return mArrayTaskManager.get(taskId);
    }

    public void deleteChapterFiles(RealmChapter chapter) {
        // Paths are built from the comic id, chapter id and page count, not read from each stored
        // page.
        List<String> listPaths = FileUtils.getChapterPagePaths(chapter.getIdComic(), chapter.getId(), chapter.getPages().size());

        int size = listPaths.size();
        for (int i = 0; i < size; i++) {
            // File.delete's result is ignored, so a missing file does not stop the loop, and the
            // record below is removed either way.
            new File(listPaths.get(i)).delete();
        }

        mDatabase.deleteDownloadingChapter(chapter.getIdComic(), chapter.getId());
    }

    public void removeTask(int taskId) {
        mArrayTaskManager.remove(taskId);
    }
}
