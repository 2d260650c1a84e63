/*
 * Shows the downloaded comics as RecyclerView rows, one per element of the list passed in, each
 * with a cover, a name and an author. Tapping a row passes its comic to the ChooseLocalComic
 * callback. In delete mode each row also shows a delete icon. The icon opens a confirmation
 * dialog, then deletes the comic through RealmController, reloads the whole list from it, redraws
 * the adapter and finally calls onListChanged. The delete-mode flag is shared by all rows, so
 * changing it redraws every row.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.ui.dialog.DialogDeleteDownloadComic;

import java.util.List;

public class AdapterComicDownloaded extends RecyclerView.Adapter {

    private Context mContext;
    private List<RealmComicDownload> mListComic;
    /**
     * Affects only whether each row's delete icon is shown; it is set by the constructor and by
     * setDeleteMode.
     */
    private boolean isDeleteMode;
    private ChooseLocalComic mChoose;

    /**
     * onListChanged is called only after a delete has replaced mListComic and notifyDataSetChanged
     * has run, so the callee sees the new count.
     */
    public interface ChooseLocalComic {
        void onComicSelected(RealmComicDownload comicDownload);

        void onListChanged();
    }

    public AdapterComicDownloaded(
            Context context, List<RealmComicDownload> listComic, ChooseLocalComic choose, boolean isDeleteMode) {
        mContext = context;
        mListComic = listComic;
        mChoose = choose;
        this.isDeleteMode = isDeleteMode;
    }

    @Override
    public int getItemCount() {
        return mListComic.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDownloadedViewHolder(parent, viewType);
    }

    public ViewHolderDownloaded createDownloadedViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row takes the parent's layout parameters but RecyclerView
        // attaches it itself.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_comic_download, parent, false);
        return new ViewHolderDownloaded(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ViewHolderDownloaded for every
        // view type.
        bindViewHolder((ViewHolderDownloaded) holder, position);
    }

    public void bindViewHolder(final ViewHolderDownloaded holder, int position) {
        // Both branches set the visibility because holders are reused, and a recycled row would
        // otherwise keep the icon state of its last position.
        if (isDeleteMode) {
            holder.mImgDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mImgDelete.setVisibility(View.GONE);
        }
        RealmComicDownload comic = mListComic.get(position);
        // A comic whose getChapters() is null has its row hidden, and no listeners are attached
        // to it.
        if (comic.getChapters() == null) {
            holder.mLLItemComicLocal.setVisibility(View.GONE);
        } else {
            holder.mLLItemComicLocal.setVisibility(View.VISIBLE);
            // A non-empty local path is used first. A null or empty path falls back to
            // getImage().
            if (comic.getPathImage() != null && !comic.getPathImage().isEmpty()) {
                Glide.with(mContext).load(comic.getPathImage()).into(holder.mImgComicLocal);
            } else {
                Glide.with(mContext).load(comic.getImage()).into(holder.mImgComicLocal);
            }
            holder.mTvComicName.setText(comic.getName());
            holder.mTvComicAuthor.setText(comic.getAuthor());
            // The lambda captures this position's comic, and binding the holder again replaces the
            // listener.
            holder.mLLItemComicLocal.setOnClickListener(v -> mChoose.onComicSelected(comic));
            holder.mImgDelete.setOnClickListener(
                    v -> DialogDeleteDownloadComic.showDialogWantDelete(mContext, () -> {
                        // A successful delete replaces the list with a fresh query rather than
                        // removing one element, so positions and count come from storage again
                        // before the redraw.
                        RealmController.getInstance().deleteDownloadComic(comic.getId(), () -> {
                            mListComic = RealmController.getInstance().getAllComicDownloads();
                            notifyDataSetChanged();
                            mChoose.onListChanged();
                        });
                    }));
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row so that all delete icons appear or hide
     * together.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public class ViewHolderDownloaded extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_comic_local)
        LinearLayout mLLItemComicLocal;
        @BindView(R.id.img_comic_local)
        ImageView mImgComicLocal;
        @BindView(R.id.tv_comic_local_name)
        TextView mTvComicName;
        @BindView(R.id.tv_comic_local_author)
        TextView mTvComicAuthor;
        @BindView(R.id.img_delete)
        ImageView mImgDelete;

        public ViewHolderDownloaded(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields below from this row view; they stay null
            // until it runs.
            ButterKnife.bind(this, view);
        }
    }
}
