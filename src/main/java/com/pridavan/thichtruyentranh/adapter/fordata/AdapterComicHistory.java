/*
 * Lists recently read comics as RecyclerView rows, using the same row layout and delete dialog as
 * the downloaded list. Tapping a row hands its comic to the ChooseLocalComic callback. In delete
 * mode a visible icon lets the user confirm removal, which goes through RealmController. After a
 * removal the whole recent list is queried again, every row is redrawn and onListChanged runs, in
 * that order. A row whose read list is null stays in the count but is hidden.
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
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.ui.dialog.DialogDeleteDownloadComic;

import java.util.List;

public class AdapterComicHistory extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Replaced wholesale after each removal, so getItemCount always reflects the latest query
     * rather than the list passed to the constructor.
     */
    private List<RealmComicRecently> mListComic;
    private boolean isDeleteMode;
    private ChooseLocalComic mChoose;

    public interface ChooseLocalComic {
        void onComicSelected(RealmComicRecently comic);

        void onListChanged();
    }

    public AdapterComicHistory(
            Context context, List<RealmComicRecently> listComic, ChooseLocalComic choose, boolean isDeleteMode) {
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
        return createHistoryViewHolder(parent, viewType);
    }

    public ViewHolderHistory createHistoryViewHolder(ViewGroup parent, int viewType) {
        // The history rows reuse item_comic_download, which is why the view ids match those of the
        // downloaded adapter.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_comic_download, parent, false);
        return new ViewHolderHistory(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast since createHistoryViewHolder is the only source of holders here.
        bindViewHolder((ViewHolderHistory) holder, position);
    }

    public void bindViewHolder(final ViewHolderHistory holder, int position) {
        // Set in both branches so a recycled holder never keeps the delete icon from its earlier
        // position.
        if (isDeleteMode) {
            holder.mImgDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mImgDelete.setVisibility(View.GONE);
        }
        RealmComicRecently comic = mListComic.get(position);
        // A null getReadList() hides the row and skips the listeners, but the entry still occupies
        // a position in getItemCount.
        if (comic.getReadList() == null) {
            holder.mLLItemComicLocal.setVisibility(View.GONE);
        } else {
            holder.mLLItemComicLocal.setVisibility(View.VISIBLE);
            // Unlike the download adapter, there is no local-path fallback. The image always comes
            // from getImage().
            Glide.with(mContext).load(comic.getImage()).into(holder.mImgComicLocal);
            holder.mTvComicName.setText(comic.getName());
            holder.mTvComicAuthor.setText(comic.getAuthor());
            holder.mLLItemComicLocal.setOnClickListener(v -> mChoose.onComicSelected(comic));
            holder.mImgDelete.setOnClickListener(
                    v -> DialogDeleteDownloadComic.showDialogWantDelete(mContext, () -> {
                        // The removal callback reloads from storage, so for example removing the
                        // second of three entries leaves a fresh two-element list before
                        // notifyDataSetChanged runs.
                        RealmController.getInstance().removeRecentlyComic(comic.getId(), () -> {
                            mListComic = RealmController.getInstance().getAllRecentComics();
                            notifyDataSetChanged();
                            mChoose.onListChanged();
                        });
                    }));
        }
    }

    /**
     * Redraws all rows, because the icon visibility is decided per row in bindViewHolder from this
     * one flag.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public class ViewHolderHistory extends RecyclerView.ViewHolder {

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

        public ViewHolderHistory(View view) {
            super(view);
            // Fills the @BindView fields from the row; bindViewHolder relies on them being
            // non-null.
            ButterKnife.bind(this, view);
        }
    }
}
