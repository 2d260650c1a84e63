/*
 * Shows a comic's server chapter list and lets each row start, follow, pause, resume or cancel a
 * page-by-page download. onBindViewHolder looks up each chapter in the local database and picks
 * one of three layouts: not saved, downloading, or fully downloaded. A downloading chapter is
 * fetched one page at a time. The listener from createDownloadListener handles each page task: it
 * updates the row, starts the next page's task with itself as listener, and after the last page
 * tells the host through ChooseChapter and refreshes the list. The task's tag is read as its
 * holder, and updates are applied only while that holder's taskId still equals the task id.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.ViewHolderChapter;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.download.DownloadController;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.local.RealmPage;
import com.pridavan.thichtruyentranh.model.server.Chapter;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

public class AdapterListChapter extends RecyclerView.Adapter<ViewHolderChapter> {

    private Context mContext;
    private List<Chapter> mListChapter;
    private ChooseChapter mChoose;
    /**
     * May be null, in which case no row is highlighted; otherwise its read list marks chapters
     * already opened.
     */
    private RealmComicRecently mRecently;

    /**
     * Used both as the database key for the comic and as half of each combined chapter id.
     */
    private String mComicId;
    private RealmController mDatabase;
    private DownloadController mDownloadManager;

    /**
     * Callbacks to the host. Row clicks report a chapter only in the not-saved and downloaded
     * layouts, since the downloading layout sets no row listener. onChapterDownloaded fires after
     * the last page, and onDownloadedChapterRemoved fires on cancel.
     */
    public interface ChooseChapter {
        void onDownloadClicked(Chapter chapter);

        void onChapterDownloaded(RealmChapter chapter);

        void onChapterPositionClicked(Chapter chapter, int position);

        void onDownloadedChapterRemoved(RealmChapter chapter);
    }

    public AdapterListChapter(Context context, List<Chapter> mListChapter,
                              RealmComicRecently mRecently, ChooseChapter mChoose,
                              String comicId) {
        this.mContext = context;
        this.mListChapter = mListChapter;
        this.mRecently = mRecently;
        this.mChoose = mChoose;
        this.mComicId = comicId;

        // Both controllers are shared singletons, fetched once per adapter.
        this.mDownloadManager = DownloadController.getInstance();
        this.mDatabase = RealmController.getInstance();
    }

    @Override
    public int getItemCount() {
        // The adapter reads the caller's list object directly, so later changes to it show only
        // after a notify call.
        return mListChapter.size();
    }

    @Override
    public ViewHolderChapter onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_list_chapter_of_comic, viewGroup, false
        );
        return new ViewHolderChapter(mContext, view);
    }

    @Override
    public void onBindViewHolder(final ViewHolderChapter holder, final int position) {

        // Holders are never reused for another position, so the listeners and task binding set
        // below stay with this row until notifyDataSetChanged rebinds everything.
        holder.setIsRecyclable(false);

        final Chapter serverChapter = mListChapter.get(position);

        if (mRecently != null) {
            for (RealmChapterRecently chapter : mRecently.getReadList()) {
                // Matching is by chapter name ignoring case, not by id, and the first match ends
                // the search.
                if (serverChapter.getName().equalsIgnoreCase(chapter.getChapterName())) {

                    Log.d("testrecen", "onBindViewHolder: " + position);
                    holder.mLLItemChapter
                            .setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent_20_black));
                    break;
                }
            }
        }

        // The lookup key combines mComicId with the server chapter id.
        String chapterId = ConvertUtils.combineComicAndChapterId(mComicId, serverChapter.getId());

        // A null result means the chapter was never saved locally, which selects the plain
        // download layout.
        final RealmChapter downloadedChapter = mDatabase.findChapter(mComicId, chapterId);

        if (downloadedChapter == null) {

            holder.mRlDownloading.setVisibility(View.GONE);
            holder.mRlDownload.setVisibility(View.VISIBLE);

            holder.mTvTitleChapter.setText(serverChapter.getName());
            holder.mTvDownloadChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChoose.onDownloadClicked(serverChapter);
                }
            });

            holder.mLLItemChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChoose.onChapterPositionClicked(serverChapter, position);
                }
            });

        } else if (downloadedChapter.getIsDownloading()) {

            // Downloading state: the row shows name, page progress, a progress bar and
            // pause/cancel buttons instead of the download button.
            holder.mRlDownload.setVisibility(View.GONE);
            holder.mRlDownloading.setVisibility(View.VISIBLE);

            holder.setTaskId(downloadedChapter.getIdDownload());
            // The tag works as a marker that the pause button was set up by this branch; its click
            // handler does nothing without it.
            holder.mImgPause.setTag(holder);

            mDownloadManager.bindChapterHolder(holder.getTaskId(), holder);

            // One-element array so the click listener can flip it. It starts from the stored pause
            // flag and is separate for each bind.
            final boolean[] pause = {downloadedChapter.getIsPause()};

            // The live task can be absent, for example after removeTask. When present, it gets a
            // fresh listener whose page counter starts from the stored pagesDownloaded.
            BaseDownloadTask task = mDownloadManager.getTask(holder.getTaskId());
            if (task != null) {
                task.setListener(createDownloadListener(downloadedChapter, holder));
            }

            holder.mTvName.setText(downloadedChapter.getComicName());
            holder.mTvProgress.setText(
                    ConvertUtils.formatPageProgress(mContext,
                            downloadedChapter.getPagesDownloaded(),
                            downloadedChapter.getPages().size()
                    )
            );

            // The icon shows the action the button will take: play while paused, pause while
            // running.
            if (downloadedChapter.getIsPause()) {
                holder.mImgPause.setImageResource(R.drawable.icon_play_normal);
            } else {
                holder.mImgPause.setImageResource(R.drawable.icon_pause_normal);
            }

            // The stored progress is a percentage, computed in the listener's paused callback.
            holder.mPbProgress.setMax(100);
            holder.mPbProgress.setProgress(downloadedChapter.getProgress());

            holder.mImgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancelling first asks the download library to pause the task; removal
                    // follows later.
                    FileDownloader.getImpl()
                            .pause(holder.taskId);

                    // A Handler made without a looper uses the current thread's, here the UI
                    // thread of the click, so the removal and notifyDataSetChanged run there 500
                    // ms after the pause request.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mChoose.onDownloadedChapterRemoved(downloadedChapter);
                            mDownloadManager.deleteChapterFiles(downloadedChapter);
                            notifyDataSetChanged();
                        }
                    }, 500);

                }
            });

            holder.mImgPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {

                        // Each click flips the state: true means pause now, false means resume.
                        pause[0] = !pause[0];

                        if (pause[0]) {
                            // Pausing leads to the listener's paused callback, which stores page
                            // count and percentage and drops the task.
                            FileDownloader.getImpl()
                                    .pause(holder.taskId);
                            holder.mImgPause.setImageResource(R.drawable.icon_play_normal);
                        } else {

                            holder.mImgPause.setImageResource(R.drawable.icon_pause_normal);

                            // The download goes on at the first page not yet downloaded.
                            RealmPage firstPage = downloadedChapter.getPages()
                                    .get(downloadedChapter.getPagesDownloaded());
                            // Requires pagesDownloaded to be below the page count, or the get
                            // above fails. For example, with 3 of 10 pages saved, index 3 (the
                            // fourth page) is fetched, and 3 is passed on as the page position.
                            mDownloadManager.startTask(downloadedChapter,
                                    firstPage.getUrlPage(), firstPage.getPathPage(),
                                    createDownloadListener(downloadedChapter, holder),
                                    holder,
                                    downloadedChapter.getPagesDownloaded()
                            );

                            // The comic record is updated with this chapter's id after the
                            // restart.
                            mDownloadManager.updateComicField(downloadedChapter.getIdComic(),
                                    downloadedChapter.getId());
                        }
                    }
                }
            });
        } else {
            // Downloaded state: the text becomes the downloaded label, its icon is cleared, no
            // download listener is set, and a row click opens the chapter.
            holder.mRlDownloading.setVisibility(View.GONE);
            holder.mRlDownload.setVisibility(View.VISIBLE);

            holder.mTvTitleChapter.setText(serverChapter.getName());
            holder.mTvDownloadChapter.setText(mContext.getString(R.string.downloaded));
            holder.mTvDownloadChapter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.mLLItemChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChoose.onChapterPositionClicked(serverChapter, position);
                }
            });
        }
    }

    /**
     * Builds one listener for a whole chapter's chain of page tasks. The listener reuses itself
     * for each next page, so its counter and page list persist across tasks.
     */
    private FileDownloadListener createDownloadListener(final RealmChapter downloadChapter,
                                                        final ViewHolderChapter downloadHolder) {

        // This counts the chapter's finished pages, starting from those stored for it when the
        // listener is created. A one-element array is used so the anonymous listener can change it.
        final int[] downloadedPage = {downloadChapter.getPagesDownloaded()};
        final List<RealmPage> listPage = downloadChapter.getPages();

        // The page list and its size are captured once, when the listener is created.
        final int sizeOfList = listPage.size();

        return new FileDownloadSampleListener() {

            // returns null when the holder has been rebound to another download
            private ViewHolderChapter checkCurrentHolder(BaseDownloadTask task) {
                // Requires the task's tag to be a non-null ViewHolderChapter. A holder rebound to
                // a different task makes this return null, and the callbacks then skip their
                // updates.
                ViewHolderChapter tag = (ViewHolderChapter) task.getTag();
                Log.d("testdownload", "checkCurrentHolder: " +
                        tag + " - " +
                        task.getId());
                if (tag.taskId != task.getId()) {
                    return null;
                }
                return tag;
            }

            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
                Log.d("testdownload", "started: " + checkCurrentHolder(task));
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);
                ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "pending: " + holder + "\n" + soFarBytes + "/" + totalBytes);

                // Shows the current page index out of sizeOfList together with the byte progress
                // of that page.
                if (holder != null) {
                    holder.setDownloadingProgress(
                            downloadedPage[0], sizeOfList, soFarBytes, totalBytes
                    );
                }
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue,
                                     int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "connected: " + holder + "\n" + soFarBytes + "/" + totalBytes);
                if (holder != null) {
                    holder.setDownloadingProgress(
                            downloadedPage[0], sizeOfList, soFarBytes, totalBytes
                    );
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "error: " + holder + "\n" + e);
                if (holder != null) {
                    // Shows paused-style progress using the library's large-file byte counts and
                    // drops the task. Unlike paused, no chapter info is written here.
                    holder.setPausedProgress(
                            downloadedPage[0], sizeOfList, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes()
                    );

                    mDownloadManager.removeTask(task.getId());
                }
            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes,
                                 int soFarBytes) {
                super.retry(task, ex, retryingTimes, soFarBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "completed: ");

                // Only runs for a matching holder. With a stale holder, this listener neither
                // advances the counter nor starts the next page.
                if (holder != null) {

                    // Example: a 5-page chapter with 2 pages stored becomes 3 here, so
                    // listPage.get(3), the fourth page, is started next.
                    downloadedPage[0]++;
                    holder.updateProgress(
                            downloadedPage[0],
                            sizeOfList
                    );

                    // The finished page's task is dropped before the next one is created.
                    mDownloadManager.removeTask(task.getId());

                    if (downloadedPage[0] < sizeOfList) {

                        RealmPage nextPage = listPage.get(downloadedPage[0]);
                        BaseDownloadTask nextTask = mDownloadManager
                                .startTask(downloadChapter, nextPage.getUrlPage(), nextPage.getPathPage(),
                                        this,
                                        downloadHolder,
                                        downloadedPage[0]
                                );
                        // The new task gets its own id, so the holder is bound again under that id
                        // for the controller's lookups.
                        mDownloadManager.bindChapterHolder(nextTask.getId(), downloadHolder);
                    } else {

                        // After the last page, the chapter leaves the downloading set, the host is
                        // told, and a full rebind switches the row to the downloaded layout.
                        mDownloadManager.removeDownloadingChapter(downloadChapter);
                        mChoose.onChapterDownloaded(downloadChapter);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "progress: " + holder + "\n" + soFarBytes + "/" + totalBytes);
                if (holder != null) {
                    holder.setDownloadingProgress(
                            downloadedPage[0], sizeOfList, soFarBytes, totalBytes
                    );
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                super.warn(task);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
                ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "paused: " + holder + "\n" + soFarBytes + "/" + totalBytes);
                if (holder != null) {
                    holder.setPausedProgress(downloadedPage[0], sizeOfList, soFarBytes, totalBytes);
                    // Persists the task id, pages finished and the current page's byte percentage.
                    // For example, 300 of 1200 bytes gives 25. With totalBytes 0, the float
                    // division yields NaN (cast to 0) or Infinity (cast to Integer.MAX_VALUE).
                    mDownloadManager.updateChapterInfo(
                            task.getId(),
                            downloadChapter.getIdComic(),
                            downloadChapter.getId(),
                            downloadedPage[0],
                            (int) (((float) soFarBytes / totalBytes) * 100.00f)
                    );
                    // The paused task is dropped; resuming builds a new task through startTask.
                    mDownloadManager.removeTask(task.getId());
                }
            }
        };
    }

}
