/*
 * RecyclerView adapter for a list of chapters being downloaded, with one row per RealmChapter in
 * the given list. onCreateViewHolder and onBindViewHolder pass through to the public
 * inflateViewHolder and bindViewHolder. Each row inflates item_downloading_comic, and its views
 * are bound by Butter Knife when the holder is built.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.download.DownloadController;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;

import java.util.List;

public class AdapterDownloadingComic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * The caller's list is kept by reference, not copied; its size is the item count, so changes
     * the caller makes appear after a notify call.
     */
    private List<RealmChapter> mListDownloading;

    private DownloadController mDownloadManager;

    private UpdateAfterDownload mUpdate;

    public AdapterDownloadingComic(Context context, List<RealmChapter> listDownloading, UpdateAfterDownload update) {
        mContext = context;
        mListDownloading = listDownloading;
        mUpdate = update;

        // Fetched through DownloadController.getInstance() when the adapter is built, rather than
        // passed in by the caller.
        mDownloadManager = DownloadController.getInstance();
    }

    @Override
    public int getItemCount() {
        return mListDownloading.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolderDownload inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself; passing parent still
        // gives the row layout params suited to that parent.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_downloading_comic, parent, false);
        return new ViewHolderDownload(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getItemViewType is not overridden and onCreateViewHolder returns
        // a ViewHolderDownload for every viewType.
        bindViewHolder((ViewHolderDownload) holder, position);
    }

    public void bindViewHolder(ViewHolderDownload holder, int position) {
    }

    public interface UpdateAfterDownload {
    }

    /**
     * Inner (non-static) holder, so it is created through an adapter instance; ButterKnife.bind in
     * the constructor fills the annotated fields through the matching ViewBinding class.
     */
    public class ViewHolderDownload extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_comic_downloading)
        TextView mTvTitleComic;
        @BindView(R.id.tv_title_chapter_downloading)
        TextView mTvTitleChapter;
        @BindView(R.id.img_more_download_info)
        ImageView mImgMoreDownloadInfo;
        @BindView(R.id.rl_information_less)
        RelativeLayout mRlInfoLess;
        @BindView(R.id.rl_info_download)
        RelativeLayout mRlInfoDownload;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;
        @BindView(R.id.pb_progress_downloading)
        ProgressBar mPbDownloading;
        @BindView(R.id.tv_cancel_download)
        TextView mTvCancelDownload;
        @BindView(R.id.tv_pause_download)
        TextView mTvPauseDownload;

        private int id;

        public ViewHolderDownload(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
