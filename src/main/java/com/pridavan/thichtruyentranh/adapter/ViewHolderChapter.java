/*
 * Holds the views of one chapter row in a download list and writes download progress into them.
 * Callers set the row's task id, then push progress through updateProgress or through
 * setPausedProgress and setDownloadingProgress. The last two also swap the pause button between
 * the play and pause icons.
 */
package com.pridavan.thichtruyentranh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;

public class ViewHolderChapter extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_item_chapter)
    public LinearLayout mLLItemChapter;
    @BindView(R.id.tv_title_chapter)
    public TextView mTvTitleChapter;
    @BindView(R.id.tv_download_chapter)
    public TextView mTvDownloadChapter;
    @BindView(R.id.rl_download)
    public RelativeLayout mRlDownload;
    @BindView(R.id.rl_downloading)
    public RelativeLayout mRlDownloading;
    @BindView(R.id.tv_name_chapter)
    public TextView mTvName;
    @BindView(R.id.pb_progress_downloading)
    public ProgressBar mPbProgress;
    @BindView(R.id.img_pause)
    public ImageView mImgPause;
    @BindView(R.id.img_cancel)
    public ImageView mImgCancel;
    @BindView(R.id.tv_status_comic)
    public TextView mTvStatus;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    private Context mContext;
    /**
     * The id of the download task that this row shows.
     */
    public int taskId;

    /**
     * The context is kept for ConvertUtils.formatPageProgress, which builds the progress text.
     */
    public ViewHolderChapter(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
    }

    public void setPausedProgress(int progress, int max, long downloadedBytes, long totalBytes) {
        // setMax runs before setProgress because ProgressBar clamps progress to the current max;
        // with an old max of 5, setting 8 first would show 5.
        mPbProgress.setMax(max);
        mPbProgress.setProgress(progress);
        mTvProgress.setText(ConvertUtils.formatPageProgress(mContext, progress, max));
        mImgPause.setImageResource(R.drawable.icon_play_normal);
    }

    /**
     * Changes the bar and text only, leaving the pause icon as the last paused or downloading call
     * set it.
     */
    public void updateProgress(int progress, int max) {
        mPbProgress.setMax(max);
        mPbProgress.setProgress(progress);
        mTvProgress.setText(ConvertUtils.formatPageProgress(mContext, progress, max));
    }

    /**
     * Same as setPausedProgress except that it shows the pause icon; with progress 3 and max 10
     * the bar is three tenths full.
     */
    public void setDownloadingProgress(int progress, int max, long downloadedBytes, long totalBytes) {
        mPbProgress.setMax(max);
        mPbProgress.setProgress(progress);
        mTvProgress.setText(ConvertUtils.formatPageProgress(mContext, progress, max));
        mImgPause.setImageResource(R.drawable.icon_pause_normal);
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }
}
