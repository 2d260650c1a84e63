/*
 * Lists a comic's locally stored chapters in a RecyclerView, where each row shows either a
 * finished chapter (tap to open, button to delete) or a chapter still downloading (progress bar
 * with pause/resume and cancel). A chapter downloads page by page: one listener counts finished
 * pages, and when a page task completes it starts the next page's task with that same listener
 * until every page is done. Holders carry the id of the task they show, and listener callbacks
 * compare it with the calling task's id so rows recycled for other chapters ignore stale updates.
 * Tasks and holder bindings are kept in the DownloadController singleton, and user actions go back
 * to the host through ChooseChapter.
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
import com.pridavan.thichtruyentranh.utils.ConvertUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.realm.RealmList;

import java.util.List;

public class AdapterListRealmChapter
        extends RecyclerView.Adapter {

    private Context mContext;
    private RealmList<RealmChapter> mListChapter;
    /**
     * May be null, in which case no row is highlighted as read.
     */
    private RealmComicRecently mRecently;
    private DownloadController mDownloadManager;
    private RealmController mDatabase;
    private ChooseChapter mChoose;

    public AdapterListRealmChapter(Context context, RealmList<RealmChapter> listChapter,
                                   RealmComicRecently recently, ChooseChapter choose) {
        mContext = context;
        mListChapter = listChapter;
        mRecently = recently;
        mChoose = choose;

        // Both singletons are looked up once per adapter and shared with every row.
        mDownloadManager = DownloadController.getInstance();
        mDatabase = RealmController.getInstance();
    }

    @Override
    public int getItemCount() {
        // Counts the live RealmList, so rows follow whatever the list holds at layout time.
        return mListChapter.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateChapterHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChapter((ViewHolderChapter) holder, position);
    }

    /**
     * Callbacks to the host; onChapterClick receives the adapter position captured when the row
     * was bound.
     */
    public interface ChooseChapter {
        void onChapterClick(RealmChapter chapter, int position);

        void onChapterDelete(RealmChapter chapter);

        void onDownloadFinished(RealmChapter chapter);

        void onDownloadCancelled(RealmChapter chapter);
    }

    /**
     * viewType is not used because every row uses the same layout; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    public ViewHolderChapter inflateChapterHolder(ViewGroup parent,
                                                  int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_list_chapter_of_comic, parent,
                false);
        return new ViewHolderChapter(mContext, v);
    }

    /**
     * Resets the row's shared state (background, visibility, click listeners) on every bind
     * because a recycled holder may last have shown a chapter in the other state.
     */
    public void bindChapter(ViewHolderChapter holder, int position) {
        final RealmChapter chapter = mListChapter.get(position);

        // Highlight chapter if read; a recycled row first loses the highlight of its last chapter
        holder.mLLItemChapter.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        if (mRecently != null) {
            for (RealmChapterRecently recently : mRecently.getReadList()) {
                // Read chapters are matched by name, ignoring case, with a linear scan of the read
                // list on each bind; the first match is enough.
                if (chapter.getName().equalsIgnoreCase(recently.getChapterName())) {
                    holder.mLLItemChapter
                            .setBackgroundColor(ContextCompat
                                    .getColor(mContext, R.color.transparent_20_black));
                    break;
                }
            }
        }

        // Chapter is still being downloaded
        if (chapter.getIsDownloading()) {

            // Adjust views
            holder.mRlDownload.setVisibility(View.GONE);
            holder.mRlDownloading.setVisibility(View.VISIBLE);

            // Download callbacks compare the task id with theirs to tell whether this holder still
            // shows that download.
            holder.setTaskId(chapter.getIdDownload());
            // The pause handler below acts only when this tag is set, and the tag is the holder
            // itself.
            holder.mImgPause.setTag(holder);
            // A downloading row opens nothing, even on a holder that last showed a downloaded one.
            holder.mLLItemChapter.setOnClickListener(null);

            // Bind chapter holder to the current ViewHolder
            mDownloadManager.bindChapterHolder(holder.getTaskId(), holder);

            // Retrieve the task and set the callback listener
            BaseDownloadTask task = mDownloadManager.getTask(holder.getTaskId());
            if (task != null)
                task.setListener(createDownloadListener(chapter, holder));

            // A one-element array lets the click lambda flip the flag; it is reset from the stored
            // chapter state on every bind.
            final boolean[] isPause = { chapter.getIsPause() };

            // Bind data
            holder.mTvName.setText(chapter.getComicName());
            // Shows pages downloaded against the chapter's total page count.
            holder.mTvProgress.setText(ConvertUtils.formatPageProgress(mContext,
                    chapter.getPagesDownloaded(),  chapter.getPages().size()));

            if (chapter.getIsPause())
                holder.mImgPause.setImageResource(R.drawable.icon_play_normal);
            else
                holder.mImgPause.setImageResource(R.drawable.icon_pause_normal);

            // Stored progress is a percentage of the current page, written by paused() below, so
            // the bar's range is 0 to 100.
            holder.mPbProgress.setMax(100);
            holder.mPbProgress.setProgress(chapter.getProgress());

            // Handle EVENTS
            holder.mImgCancel.setOnClickListener(v -> {
                // Cancel first pauses the running task, then 500 ms later, on a Handler tied to
                // the calling thread's looper, notifies the host, deletes the chapter's files and
                // redraws the list.
                FileDownloader.getImpl().pause(holder.taskId);

                new Handler().postDelayed(() -> {
                    mChoose.onDownloadCancelled(chapter);
                    mDownloadManager.deleteChapterFiles(chapter);

                    notifyDataSetChanged();
                }, 500);
            });

            holder.mImgPause.setOnClickListener(v -> {
                if (v.getTag() != null) {
                    // Each tap flips between pausing the current task and starting a new one.
                    isPause[0] = !isPause[0];

                    if (isPause[0]) {
                        FileDownloader.getImpl().pause(holder.taskId);
                        holder.mImgPause.setImageResource(R.drawable.icon_play_normal);
                    } else {
                        // Resume
                        holder.mImgPause.setImageResource(R.drawable.icon_pause_normal);

                        // The page index equals the count of downloaded pages, e.g. with 3 of 8
                        // done the download resumes at pages.get(3).
                        RealmPage page = chapter.getPages().get(chapter.getPagesDownloaded());
                        // The download goes on at the first page not yet downloaded, and the new
                        // listener counts on from chapter.getPagesDownloaded().
                        mDownloadManager.startTask(chapter,
                                page.getUrlPage(), page.getPathPage(),
                                createDownloadListener(chapter, holder),
                                holder,
                                chapter.getPagesDownloaded());
                        mDownloadManager.updateComicField(chapter.getIdComic(),
                                chapter.getId());
                    }
                }
            });
        }
        // Chapter is already downloaded
        else {
            // A finished chapter shows its title and a delete action instead of download controls.
            holder.mRlDownloading.setVisibility(View.GONE);
            holder.mRlDownload.setVisibility(View.VISIBLE);

            holder.mTvTitleChapter.setText(chapter.getName());
            holder.mTvDownloadChapter.setText(mContext.getString(R.string.delete_icon));
            holder.mTvDownloadChapter
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete, 0, 0, 0);

            // Opening passes the position from bind time, not the holder's current adapter
            // position.
            holder.mLLItemChapter.setOnClickListener(v -> mChoose.onChapterClick(chapter, position));
            holder.mTvDownloadChapter.setOnClickListener(v -> mChoose.onChapterDelete(chapter));
        }
    }

    /**
     * Downloads pages one task at a time. downloadedPages starts from the pages the chapter has
     * stored as downloaded and is shared by every task that reuses this listener. numPages is fixed
     * when the listener is created.
     */
    private FileDownloadListener createDownloadListener(final RealmChapter chapter,
                                                        final ViewHolderChapter chapterHolder) {
        // Held in an array so every callback and every follow-up task sharing this listener
        // updates one counter.
        final int[] downloadedPages = { chapter.getPagesDownloaded() };
        final List<RealmPage> pages = chapter.getPages();
        final int numPages = pages.size();

        return new FileDownloadSampleListener() {
            // Returns the holder tagged on the task, or null if it now shows another download
            private ViewHolderChapter checkCurrentHolder(BaseDownloadTask task) {
                // The task's tag is read as the holder that asked for it.
                final ViewHolderChapter tag = (ViewHolderChapter) task.getTag();
                Log.d("testdownload", "checkCurrentHolder: " + tag + " - " + task.getId());

                // A holder that was rebound to another download has a different task id, so
                // updates for this task are dropped.
                if (tag.taskId != task.getId()) {
                    return null;
                }

                return tag;
            }

            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);

                ViewHolderChapter holder = checkCurrentHolder(task);

                Log.d("testdownload", "started: " + holder);
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue,
                             int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                final ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "connected: " + holder + "\n" +
                        soFarBytes + "/" + totalBytes);

                if (holder != null)
                    holder.setDownloadingProgress(downloadedPages[0], numPages,
                            soFarBytes, totalBytes);
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);

                final ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "pending: " + holder + "\n" +
                        soFarBytes + "/" + totalBytes);

                if (holder != null)
                    holder.setDownloadingProgress(downloadedPages[0], numPages,
                            soFarBytes, totalBytes);
            }

            // Warn and retry only pass through to the base listener.
            @Override
            protected void warn(BaseDownloadTask task) {
                super.warn(task);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                final ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "progress: " + holder + "\n" +
                        soFarBytes + "/" + totalBytes);

                if (holder != null) {
                    holder.setDownloadingProgress(downloadedPages[0], numPages,
                            soFarBytes, totalBytes);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);

                final ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "completed: ");
                // Every completion counts and advances the chain, also after the holder was
                // rebound to another download; only a holder that still matches shows it.
                ++downloadedPages[0];
                if (holder != null)
                    holder.updateProgress(downloadedPages[0], numPages);
                mDownloadManager.removeTask(task.getId());

                // With numPages 5, a completion that raises the counter to 3 starts page index 3;
                // the one that raises it to 5 ends the chain.
                if (downloadedPages[0] < numPages) {
                    RealmPage page = pages.get(downloadedPages[0]);
                    // startTask points the holder at the new task; one rebound to another
                    // download gets that download's id back.
                    final int shown = chapterHolder.getTaskId();

                    // start next task, reuse the current listener
                    final BaseDownloadTask newTask = mDownloadManager.startTask(chapter,
                            page.getUrlPage(), page.getPathPage(),
                            this, chapterHolder, downloadedPages[0]);
                    // Only a holder that no longer matches gets its earlier task id back; a
                    // matching one keeps the new id startTask gave it.
                    if (holder == null)
                        chapterHolder.setTaskId(shown);

                    // Ties the new task's id to the holder so a later rebind of this chapter can
                    // look it up.
                    mDownloadManager.bindChapterHolder(newTask.getId(), chapterHolder);
                } else {
                    // Last page done: the chapter leaves the downloading set, the host is told,
                    // and the whole list redraws so the row switches to its finished state.
                    mDownloadManager.removeDownloadingChapter(chapter);

                    mChoose.onDownloadFinished(chapter);

                    AdapterListRealmChapter.this.notifyDataSetChanged();
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
                final ViewHolderChapter holder = checkCurrentHolder(task);
                Log.d("testdownload", "paused: " + holder + "\n" + soFarBytes + "/" + totalBytes);
                if (holder != null) {
                    holder.setPausedProgress(downloadedPages[0], numPages,
                            soFarBytes, totalBytes);

                    // Stores pages done and the current page's byte percentage, e.g. 300 of 1200
                    // bytes gives 25. Float division with totalBytes 0 gives NaN or infinity,
                    // which the int cast turns into 0 or Integer.MAX_VALUE.
                    mDownloadManager.updateChapterInfo(task.getId(),
                            chapter.getIdComic(), chapter.getId(),
                            downloadedPages[0],
                            (int) (((float) soFarBytes / totalBytes) * 100));

                    // A paused task is dropped from the controller only when its holder still
                    // matches; resuming starts a fresh task.
                    mDownloadManager.removeTask(task.getId());
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);

                final ViewHolderChapter holder = checkCurrentHolder(task);

                Log.d("testdownload", "error: " + holder + "\n" + e);

                if (holder != null) {
                    // A failed task leaves the row in its paused look, using the task's long byte
                    // counters.
                    holder.setPausedProgress(downloadedPages[0], numPages,
                            task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());

                    mDownloadManager.removeTask(task.getId());
                }
            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int soFarBytes, int totalBytes) {
                super.retry(task, ex, soFarBytes, totalBytes);
            }
        };
    }
}
