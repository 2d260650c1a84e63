/*
 * Lists bookmarked comics with cover, name and author, and reports a tapped row to the
 * ChooseLocalComic given to the constructor. RecyclerView's create and bind calls hand off to
 * createHolder and bindHolder. bindHolder reads the RealmComicBookmark at the row's position and
 * fills the holder from it.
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
import com.pridavan.thichtruyentranh.model.local.RealmComicBookmark;

import java.util.List;

public class AdapterComicBookmark extends RecyclerView.Adapter {
    private Context mContext;
    private List<RealmComicBookmark> mListComic;
    private ChooseLocalComic mChoose;

    /**
     * Implemented by the caller to receive the bookmark whose row was clicked.
     */
    public interface ChooseLocalComic {
        void onComicChosen(RealmComicBookmark comic);
    }

    public AdapterComicBookmark(Context context, List<RealmComicBookmark> listComic, ChooseLocalComic choose) {
        this.mContext = context;
        // The list is held as given, so its size and order are what getItemCount and bindHolder
        // see.
        this.mListComic = listComic;
        this.mChoose = choose;
    }

    @Override
    public int getItemCount() {
        return mListComic.size();
    }

    public ViewHolderLocal createHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_comic_bookmark, parent, false);
        return new ViewHolderLocal(view);
    }

    public void bindHolder(ViewHolderLocal holder, int position) {
        final RealmComicBookmark comic = mListComic.get(position);
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not end
        // up with a previous comic's cover.
        Glide.with(mContext)
                .load(comic.getImage())
                .into(holder.mImgComicLocal);
        holder.mTvComicName.setText(comic.getName());
        holder.mTvComicAuthor.setText(comic.getAuthor());
        // A new listener is set on every bind and captures this comic, so a recycled row reports
        // the bookmark it now shows rather than the earlier one.
        holder.mLLItemComicLocal.setOnClickListener(v -> mChoose.onComicChosen(comic));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only makes ViewHolderLocal.
        bindHolder((ViewHolderLocal) holder, position);
    }

    public class ViewHolderLocal extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_comic_local)
        LinearLayout mLLItemComicLocal;
        @BindView(R.id.img_comic_local)
        ImageView mImgComicLocal;
        @BindView(R.id.tv_comic_local_name)
        TextView mTvComicName;
        @BindView(R.id.tv_comic_local_author)
        TextView mTvComicAuthor;

        public ViewHolderLocal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
