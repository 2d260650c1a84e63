/*
 * Lists comics from server Datum objects, with one item_information_comic row each. Binding loads
 * the cover with Glide and sets the name. It also turns the comma-separated category indices into
 * names looked up in the cats array and formats the type and author lines through string
 * resources. A tap on the row reports that row's Datum to ChooseOneComic.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.model.server.Datum;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterInfoComic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<Datum> mListDatum;
    /**
     * Category names indexed by the numbers in each Datum's categories string; the caller's array
     * is kept as given.
     */
    private String[] mCats;

    private ChooseOneComic mChooseOneComic;

    public AdapterInfoComic(Context context, List<Datum> listDatum, String[] cats, ChooseOneComic chooseOneComic) {
        mContext = context;
        mListDatum = listDatum;
        mCats = cats;
        mChooseOneComic = chooseOneComic;
    }

    @Override
    public int getItemCount() {
        return mListDatum.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolderInfo inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_information_comic, parent, false);
        return new ViewHolderInfo(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolderInfo) holder, position);
    }

    public void bindViewHolder(ViewHolderInfo holder, int position) {
        Datum datum = mListDatum.get(position);

        // Glide loads the cover from the Datum's image value into the round image view, separately
        // from the text setup below.
        Glide.with(mContext).load(datum.getImage()).into(holder.mImgAvaComic);
        holder.mTvTitleComic.setText(datum.getName());

        // categories are stored as comma-separated indices into mCats
        String[] cat = datum.getCategories().split(",");
        int length = cat.length;
        int catLength = mCats.length;

        // Trace with cats {A, B, C}: "0,2" gives "A, C". Empty pieces, such as the middle one in
        // "0,,2", are skipped and still give "A, C". Non-empty pieces must be decimal integers, or
        // parseInt throws NumberFormatException during bind.
        StringBuilder istTypeComic = new StringBuilder();

        for (int i = 0; i < length; i++) {
            if (cat[i] != "" && !cat[i].isEmpty() && cat[i] != null) {
                int idx = Integer.parseInt(cat[i]);
                
                if (idx < catLength) {
                    istTypeComic.append(mCats[idx]);
                }

                if (i != length - 1) {
                    istTypeComic.append(", ");
                }
            }
        }

        // item_comic_type is used as a format string, and the joined names are passed as its
        // argument.
        holder.mTvTypeComicInfo.setText(String.format(mContext.getString(R.string.item_comic_type), istTypeComic.toString()));
        // The author line is formatted into its resource string first, and the whole result then
        // passes through ConvertUtils.normalizeText.
        holder.mTvAuthorComicInfo.setText(ConvertUtils.normalizeText(String.format(mContext.getString(R.string.item_comic_author), datum.getAuthor())));

        // Captures this bind's datum, so a tap reports the row's current item; a reused holder
        // gets a new listener on each bind.
        holder.mRlItemComicInfo.setOnClickListener(view -> {
            mChooseOneComic.onComicChosen(datum);
        });
    }

    public interface ChooseOneComic {
        void onComicChosen(Datum datum);
    }

    public class ViewHolderInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item_comic_info)
        RelativeLayout mRlItemComicInfo;
        @BindView(R.id.img_ava_comic)
        CircleImageView mImgAvaComic;
        @BindView(R.id.tv_title_comic_info)
        TextView mTvTitleComic;
        @BindView(R.id.tv_type_comic_info)
        TextView mTvTypeComicInfo;
        @BindView(R.id.tv_author_comic_info)
        TextView mTvAuthorComicInfo;

        public ViewHolderInfo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
