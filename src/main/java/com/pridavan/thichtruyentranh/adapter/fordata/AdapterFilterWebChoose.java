/*
 * Single-select list of TypeComic names, each shown as a checkbox. A boolean array parallel to the
 * list marks the chosen position and is seeded from the filter position stored in
 * SharePreferenceController. A tap reports that TypeComic and its position to ChooseWebFilter,
 * moves the mark to the tapped row, and redraws all rows so that only that row stays checked.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

import java.util.List;

public class AdapterFilterWebChoose extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<TypeComic> mListTypeComic;

    /**
     * At most one entry is true: the array starts all false, and initChooseArrayVisible clears
     * every flag before setting one.
     */
    private boolean[] mArrayChooseVisible;

    private ChooseWebFilter mChoose;

    public AdapterFilterWebChoose(Context context, List<TypeComic> listTypeComic, ChooseWebFilter choose) {
        mContext = context;
        mListTypeComic = listTypeComic;
        mChoose = choose;

        int filter = SharePreferenceController.getInstance().getFilterPosition();

        int length = listTypeComic.size();
        mArrayChooseVisible = new boolean[length];

        // A negative stored position skips seeding, so every row stays unchecked from the
        // all-false new array.
        if (filter >= 0) {
            initChooseArrayVisible(filter);
        }
    }

    private void initChooseArrayVisible(int filter) {
        int length = mArrayChooseVisible.length;

        for (int i = 0; i < length; i++) {
            mArrayChooseVisible[i] = false;
        }

        // An out-of-range filter, for example 7 with 5 items, clears every flag and sets none, so
        // no row is checked.
        if (length > 0 && filter >= 0 && filter < length) {
            mArrayChooseVisible[filter] = true;
        }
    }

    @Override
    public int getItemCount() {
        return mListTypeComic.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolderFilter inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_filter_list, parent, false);
        return new ViewHolderFilter(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolderFilter) holder, position);
    }

    public void bindViewHolder(ViewHolderFilter holder, int position) {
        TypeComic typeComic = mListTypeComic.get(position);

        // Colour and checked state are both set from the array on each bind, so a reused holder
        // does not keep an earlier row's state.
        if (mArrayChooseVisible[position]) {
            holder.mTvItemFilter.setTextColor(ContextCompat.getColor(mContext, R.color.color_item_tab_filtered));
        } else {
            holder.mTvItemFilter.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
        }

        holder.mTvItemFilter.setChecked(mArrayChooseVisible[position]);
        holder.mTvItemFilter.setText(typeComic.getName());
        holder.mTvItemFilter.setOnClickListener(view -> {
            // The callback runs before the array changes, so during the callback the previous
            // choice is still marked. Tapping the row that is already checked reports it again,
            // and it stays checked.
            mChoose.onTypeSelected(typeComic, position);
            initChooseArrayVisible(position);
            notifyDataSetChanged();
        });
    }

    public class ViewHolderFilter extends RecyclerView.ViewHolder {
        @BindView(R.id.chk_item_filter)
        CheckBox mTvItemFilter;

        public ViewHolderFilter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ChooseWebFilter {
        void onTypeSelected(TypeComic typeComic, int filter);
    }
}
