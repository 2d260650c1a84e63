/*
 * Shows a list of image URLs as pages, with one zoomable PhotoView and a loading spinner per row.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to createHolder and
 * bindImage. bindImage first warms Glide's cache for pages ahead of the one shown. It then loads
 * the current URL into the row and hides the spinner once the image is ready.
 */
package com.pridavan.thichtruyentranh.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.LruCache;
import com.pridavan.thichtruyentranh.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class AdapterChangeImage extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> mListUrl;
    private int mWidth;
    private int mHeight;
    private LruCache<String, Bitmap> mMemCache;

    public AdapterChangeImage(Context context, List<String> listUrl) {
        this.mContext = context;
        this.mListUrl = listUrl;
    }

    private void preloadImage(String url, ImageView imgTest) {
        Bitmap bitmap = mMemCache.get(url);
        if (bitmap != null) {
            imgTest.setImageBitmap(bitmap);
        } else {
            Glide.with(mContext)
                    .load(url)
                    .into(imgTest);
        }
    }


    @Override
    public int getItemCount() {
        return mListUrl.size();
    }

    public ViewHolderImage createHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params from the item XML apply.
        View view = layoutInflater.inflate(R.layout.item_image_test, parent, false);
        return new ViewHolderImage(view);
    }

    public void bindImage(final ViewHolderImage holder, int position) {
        String url = mListUrl.get(position);
        // Warm up the image three pages ahead
        if (position + 3 < mListUrl.size()) {
            String nextUrl = mListUrl.get(position + 3);
            Glide.with(mContext)
                    .load(nextUrl)
                    .preload();
        }
        // On the first page, also warm up the second and third pages
        if (position == 0) {
            // Together with the check above, binding position 0 of a list longer than three warms
            // indices 1, 2 and 3; the size checks keep short lists from reading out of range.
            if (mListUrl.size() > 1) {
                Glide.with(mContext)
                        .load(mListUrl.get(1))
                        .preload();
            }
            if (mListUrl.size() > 2) {
                Glide.with(mContext)
                        .load(mListUrl.get(2))
                        .preload();
            }
        }

        // Rows are recycled, so the spinner is shown again here even if an earlier bind on this
        // holder hid it.
        holder.mPb.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide still put the drawable into mImgTest.
                        holder.mPb.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.mImgTest);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ViewHolderImage.
        bindImage((ViewHolderImage) holder, position);
    }

    /**
     * Fields are left package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolderImage extends RecyclerView.ViewHolder {
        @BindView(R.id.img_test)
        PhotoView mImgTest;
        @BindView(R.id.pb_loading)
        ProgressBar mPb;

        public ViewHolderImage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
