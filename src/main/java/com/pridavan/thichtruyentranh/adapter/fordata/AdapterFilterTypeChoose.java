/*
 * Multi-select list of comic type names, each shown as a checkbox. A boolean array parallel to the
 * names records which positions are chosen. It starts all false, is seeded from the
 * comma-separated index list stored in SharePreferenceController, and can be replaced later
 * through updateSelection. Tapping a row flips that position, recolours the row, reports the
 * change to the ChooseTypeComicFilter callback, then redraws every row.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

import java.util.List;

public class AdapterFilterTypeChoose extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<String> mListStringType;

    /**
     * One flag per type name, indexed by adapter position. Its length is fixed from the list size
     * at construction, so the list must keep that size while the adapter is in use.
     */
    private boolean[] mArrayChooseVisible;

    private ChooseTypeComicFilter mChoose;

    public AdapterFilterTypeChoose(Context context, List<String> listStringType, ChooseTypeComicFilter choose) {
        mContext = context;
        mListStringType = listStringType;
        mChoose = choose;

        String listFilter = SharePreferenceController.getInstance().getListFilterTypeComic();

        int length = listStringType.size();
        mArrayChooseVisible = new boolean[length];

        for (int i = 0; i < length; i++) {
            mArrayChooseVisible[i] = false;
        }

        // Passes false so that no notify happens while the adapter is still being built. A null or
        // empty stored string leaves every type unchecked.
        updateSelection(false, listFilter);
    }

    @Override
    public int getItemCount() {
        return mListStringType.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolderType inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_filter_list, parent, false);
        return new ViewHolderType(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolderType) holder, position);
    }

    public void bindViewHolder(ViewHolderType holder, int position) {
        String title = mListStringType.get(position);

        // Colour and checked state are both set from the array on each bind, because RecyclerView
        // reuses holders and a reused row would otherwise keep the earlier row's look.
        if (mArrayChooseVisible[position]) {
            holder.mTvItemFilter.setTextColor(ContextCompat.getColor(mContext, R.color.color_item_tab_filtered));
        } else {
            holder.mTvItemFilter.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
        }

        holder.mTvItemFilter.setChecked(mArrayChooseVisible[position]);
        holder.mTvItemFilter.setText(title);
        // The listener captures this bind's position and holder. Each rebind, including those
        // triggered by notifyDataSetChanged below, replaces the listener with one for the current
        // position.
        holder.mTvItemFilter.setOnClickListener(view -> {

            // Toggles first, then branches on the new value. For example, position 2 going from
            // false to true fires onTypeSelected(title, 2); a second tap sets it false and fires
            // onTypeDeselected(title, 2).
            mArrayChooseVisible[position] = !mArrayChooseVisible[position];

            if (mArrayChooseVisible[position]) {
                holder.mTvItemFilter.setTextColor(ContextCompat.getColor(mContext, R.color.color_item_tab_filtered));
                mChoose.onTypeSelected(title, position);
            } else {
                holder.mTvItemFilter.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
                mChoose.onTypeDeselected(title, position);
            }

            // Rebinds all rows, and each bind sets colours from the array again, so the direct
            // setTextColor calls above only show until that pass runs.
            notifyDataSetChanged();
            
        });
    }

    // listString holds the chosen positions, separated by commas
    public void updateSelection(boolean isUpdated, String listString) {
        // Non-empty input replaces the whole selection. Null or empty input leaves the current
        // flags untouched, while isUpdated still decides the redraw.
        if (listString != null && listString != "" && !listString.isEmpty()) {
            Log.d("hahaha", "devuser: ACTION_REMOVE_SOME_TYPE " + isUpdated + "/" + listString);

            // Traces with 5 types: "1,3" sets flags 1 and 3 and clears 0, 2 and 4. "1,7" sets only
            // 1, because 7 fails the bound check. "1,x,3" sets 1, then stops at the parse failure,
            // leaving 3 unset.
            String[] itemList = listString.split(",");
            int length = itemList.length;
            int length2 = mArrayChooseVisible.length;

            // Every flag is cleared before the list is applied, so any position missing from the
            // string ends up unchecked.
            for (int i = 0; i < length2; i++) {
                mArrayChooseVisible[i] = false;
            }

            for (int i = 0; i < length; i++) {
                try {
                    int idxChoose = Integer.parseInt(itemList[i]);

                    if (itemList[i] != "" && !itemList[i].isEmpty() && itemList[i] != null
                            && idxChoose < mArrayChooseVisible.length && idxChoose >= 0) {
                        mArrayChooseVisible[idxChoose] = true;
                    }
                } catch (Exception e) {
                    break;
                }
            }
        }

        // Redraws only when asked, which lets the constructor call this method before any rows
        // exist.
        if (isUpdated) {
            notifyDataSetChanged();
        }
    }

    public class ViewHolderType extends RecyclerView.ViewHolder {
        @BindView(R.id.chk_item_filter)
        CheckBox mTvItemFilter;

        public ViewHolderType(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ChooseTypeComicFilter {
        void onTypeSelected(String type, int idx);

        void onTypeDeselected(String type, int idx);
    }
}
