/*
 * Fills search-result rows with each comic's cover image and name. Rows are read from the list
 * passed in rather than from ArrayAdapter's own storage, and count, position lookup and row views
 * all use that list.
 */
package com.pridavan.thichtruyentranh.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.model.server.Datum;

import java.util.List;

public class AdapterSearchByName extends ArrayAdapter {
    @BindView(R.id.tv_name_comic_search)
    TextView mTvNameComic;
    @BindView(R.id.img_ava_comic_search)
    ImageView mImgAva;

    private int mLayoutId;
    private Context mContext;
    private List<Datum> mListResult;

    public AdapterSearchByName(Context context, int layoutId, List<Datum> listResult) {
        // No items are handed to the superclass, which is why getCount and getPosition are
        // overridden.
        super(context, layoutId);
        mContext = context;
        mLayoutId = layoutId;
        mListResult = listResult;
    }

    public int findPosition(@Nullable Datum search) {
        // Matches with equals and gives -1 when the comic is absent.
        return mListResult.indexOf(search);
    }

    @Override
    public int getCount() {
        return mListResult.size();
    }

    @Override
    public int getPosition(@Nullable Object search) {
        // An argument that is not a Datum throws ClassCastException at the cast.
        return findPosition((Datum) search);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(mLayoutId, parent, false);
        }
        // Binding runs on every call, even for a reused row, so the two fields point into the row
        // being filled before they are written.
        ButterKnife.bind(this, convertView);

        Datum comic = mListResult.get(position);
        Glide.with(mContext)
                .load(comic.getImage())
                .centerCrop()
                .into(mImgAva);
        mTvNameComic.setText(comic.getName());
        return convertView;
    }
}
