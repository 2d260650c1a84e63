/*
 * Shows a list of languages as rows with a flag image, a name and a checkbox, keeping exactly one
 * row checked whenever the list is not empty. The constructor checks the row whose code matches
 * the saved current language, ignoring case, or the first row if none matches. Tapping a row or
 * its checkbox passes that row's language code to the ChooseLanguage callback, moves the check to
 * that row and redraws every row. The RecyclerView overrides only delegate to
 * createLanguageViewHolder and bindLanguage.
 */
package com.pridavan.thichtruyentranh.adapter.fordata;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

import java.util.List;

public class AdapterLanguage extends RecyclerView.Adapter {
    private Context mContext;
    private List<TypeComic> mListLanguage;
    private ChooseLanguage mChoose;
    /**
     * One checked flag per list entry, sized to the list at construction; with an empty list it is
     * empty and nothing is checked.
     */
    private boolean[] mArrayChooseVisible;

    @Override

    public int getItemCount() {
        return mListLanguage.size();
    }

    public AdapterLanguage(Context context, List<TypeComic> listLanguage, ChooseLanguage choose) {
        this.mContext = context;
        this.mListLanguage = listLanguage;
        this.mChoose = choose;
        SharePreferenceController controller = SharePreferenceController.getInstance();
        // -1 means no entry matched the saved language.
        int vitri = -1;
        String currenLang = controller.getCurrentLanguage();
        int size = listLanguage.size();
        for (int i = 0; i < size; i++) {
            TypeComic comic = listLanguage.get(i);
            // Null entries and null codes are skipped, and the first match wins.
            if (comic != null && comic.getLang() != null && comic.getLang().equalsIgnoreCase(currenLang)) {
                vitri = i;
                break;
            }
        }
        mArrayChooseVisible = new boolean[size];
        Log.d("hohoho", "AdapterLanguage: " + vitri + "/" + controller.getCurrentLanguage());
        if (vitri >= 0) {
            initChooseArrayVisible(vitri);
        }
        // Example: saved "fr" with the list ["vi", "en"] leaves vitri at -1, so row 0 ("vi") is
        // checked.
        if (vitri < 0 && size > 0) {
            initChooseArrayVisible(0);
        }
    }

    /**
     * Clears every flag before setting one, so at most one row stays checked; vitri must be within
     * the array or an ArrayIndexOutOfBoundsException follows.
     */
    private void initChooseArrayVisible(int vitri) {
        int len = mArrayChooseVisible.length;
        for (int i = 0; i < len; i++) {
            mArrayChooseVisible[i] = false;
        }
        mArrayChooseVisible[vitri] = true;
    }

    public ViewHolderLanguage createLanguageViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflater.inflate(R.layout.item_flag_country, parent, false);
        return new ViewHolderLanguage(mView);
    }

    public void bindLanguage(ViewHolderLanguage holder, int position) {
        TypeComic comic = mListLanguage.get(position);
        // Set on every bind because a recycled holder keeps the checkbox state of the row it
        // showed before.
        holder.mChk.setChecked(mArrayChooseVisible[position]);
        // Rows lacking a code or a display name get only their checkbox state, and no flag, name or
        // listener left from the language a recycled row showed before.
        if (comic.getLang() != null && comic.getLangName() != null) {
            String urlFlag = "https://flags.example/img/flags/";
            // Map language codes to the country codes used by the flag images
            String imgFlag = comic.getLang();
            // Example: code "EN" becomes "gb", giving a URL ending in "gb.png"; unmapped codes
            // such as "fr" are used as they stand, giving "fr.png".
            if (comic.getLang().equalsIgnoreCase("eng") || comic.getLang().equalsIgnoreCase("en")) {
                imgFlag = "gb";
            }
            if (comic.getLang().equalsIgnoreCase("vi")) {
                imgFlag = "vn";
            }
            if (comic.getLang().equalsIgnoreCase("ind")) {
                imgFlag = "id";
            }
            urlFlag = urlFlag + imgFlag + ".png";
            Glide.with(mContext).load(urlFlag).into(holder.mImgFlag);
            holder.mTvName.setText(comic.getLangName());
            // The code and the bound position are captured by both listeners below.
            String language = comic.getLang();
            // Both listeners run the same three steps: notify the callback, move the check to this
            // position, then redraw all rows so the previously checked row shows unchecked.
            holder.mLlItem.setOnClickListener(v -> {
                mChoose.onLanguageChosen(language);
                initChooseArrayVisible(position);
                notifyDataSetChanged();
            });
            holder.mChk.setOnClickListener(v -> {
                mChoose.onLanguageChosen(language);
                initChooseArrayVisible(position);
                notifyDataSetChanged();
            });
        } else {
            // Cancels any flag load still pending for this recycled ImageView and removes the
            // image.
            Glide.clear(holder.mImgFlag);
            holder.mTvName.setText(null);
            holder.mLlItem.setOnClickListener(null);
            holder.mChk.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createLanguageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createLanguageViewHolder.
        bindLanguage((ViewHolderLanguage) holder, position);
    }

    /**
     * Inner class, so each holder belongs to an adapter instance; its fields are filled by the
     * generated binding class.
     */
    public class ViewHolderLanguage extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_language)
        LinearLayout mLlItem;
        @BindView(R.id.img_flags)
        ImageView mImgFlag;
        @BindView(R.id.tv_name_language)
        TextView mTvName;
        @BindView(R.id.chk_language)
        CheckBox mChk;

        public ViewHolderLanguage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the chosen row's language code, as stored in the list entry.
     */
    public interface ChooseLanguage {
        void onLanguageChosen(String mLang);
    }
}
