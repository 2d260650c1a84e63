/*
 * Shows a chapter's pages as images, one row per URL in the given list. Each holder has its
 * ImageView injected by ButterKnife when it is created, and binding a row hands that row's URL to
 * Glide, which loads it center-cropped into the view. Every row uses one layout, so viewType is
 * never used.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridavan.thichtruyentranh.R;

import java.util.List;

public class AdapterPageChapter
        extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> mListUrlPage;

    public AdapterPageChapter(Context context, List<String> listUrlPage) {
        mContext = context;
        mListUrlPage = listUrlPage;
    }

    @Override
    public int getItemCount() {
        return mListUrlPage.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflatePageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPage((ViewHolderPage) holder, position);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolderPage extends RecyclerView.ViewHolder {
        @BindView(R.id.img_page_chapter)
        ImageView mImgPageChapter;

        public ViewHolderPage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolderPage inflatePageHolder(ViewGroup parent,
                                            int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_page_chapter, parent,
                false);
        return new ViewHolderPage(v);
    }

    public void bindPage(ViewHolderPage holder, int position) {
        String urlPage = mListUrlPage.get(position);

        // Glide ties the request to the view, so loading into a recycled holder replaces that
        // view's earlier request.
        Glide.with(mContext).load(urlPage).centerCrop().into(holder.mImgPageChapter);
    }
}
