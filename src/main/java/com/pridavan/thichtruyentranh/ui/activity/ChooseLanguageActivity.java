/*
 * Lets the user pick a content language from a list with one comic type per language, kept in
 * SharePreferenceController. Because BaseActivity calls loadData on each resume, the list is
 * loaded or rebuilt every time the screen returns. Adapter taps only set mCode through mChoose.
 * The choice is saved when updatePreferences runs from the confirm button or from back. Saving
 * also resets the comic filter to that language's first type, then either opens HomeActivity on
 * the first run or broadcasts "change.tab.home".
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterLanguage;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

import java.util.ArrayList;
import java.util.List;

public class ChooseLanguageActivity extends BaseActivity {

    @BindView(R.id.rv_country)
    RecyclerView mRvCountry;

    private AdapterLanguage mAdapter;
    private List<TypeComic> mListType;
    /**
     * Filled by loadData from the saved language or by an adapter tap.
     */
    private String mCode = "";
    private SharePreferenceController mPref;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChooseLanguageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setupRecycler();
    }

    /**
     * The empty list keeps mListType non-null until loadData replaces it.
     */
    private void setupRecycler() {
        // Create object SharePreference
        mPref = SharePreferenceController.getInstance();
        // Setup RecyclerView
        mListType = new ArrayList<>();
        mRvCountry.setHasFixedSize(true);
        mRvCountry.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        initViews();
    }

    /**
     * Bound to the confirm button by ChooseLanguageActivity_ViewBinding.
     */
    @OnClick
    void listener(View view) {
        if (view.getId() == R.id.btn_confirm) {
            updatePreferences();
            this.finish();
        }
    }

    // Save the chosen language and reset the comic filter
    private void updatePreferences() {
        // appCount is read before anything is saved, so it still tells whether this is the first
        // run. With no code chosen, the language of the first list entry is used, which needs
        // mListType to be non-empty.
        int appCount = mPref.getAppCount();
        if (mCode == null || mCode.isEmpty()) {
            mCode = mListType.get(0).getLang();
        }

        mPref.saveCurrentLanguage(mCode);

        List<TypeComic> tempArrayList = mPref.getAllTypeComic();

        // With no stored types (an empty list), the method returns right after saving the
        // language: no filter reset, no navigation and no broadcast.
        if (tempArrayList != null && !tempArrayList.isEmpty()) {
            // Only the first type whose language matches, ignoring case, becomes the filter, with
            // position 0, an empty type list and status "0". If none match, no filter is reset but
            // navigation below still happens.
            for (TypeComic type : tempArrayList) {
                if (type.getLang().equalsIgnoreCase(mCode)) {
                    mPref.saveFilterComic(type);
                    mPref.saveFilterPosition(0);
                    mPref.saveListFilterTypeComic("");
                    mPref.saveStatusFilterComic("0");
                    break;
                }
            }
        } else {
            return;
        }

        // On the first run (appCount 0) the count is stored as 1 and HomeActivity opens. Every
        // later save sends the "change.tab.home" broadcast instead.
        if (appCount == 0) {
            mPref.saveAppCount(appCount + 1);
            HomeActivity.start(this);
        } else {
            Intent intent = new Intent();
            intent.setAction("change.tab.home");
            sendBroadcast(intent);
        }
    }

    /**
     * Prefers the cached per-language list and rebuilds it from all stored types only when that
     * cache is null or empty.
     */
    @Override
    public void loadData() {
        if (mListType != null) {
            mListType.clear();
        }
        mListType = mPref.getAllTypeComicByLanguage();
        mCode = mPref.getCurrentLanguage();
        if (mListType == null || mListType.size() == 0) {
            List<TypeComic> tempArrayList = mPref.getAllTypeComic();
            // With no stored types the preferences answer an empty list: nothing to list.
            if (tempArrayList == null || tempArrayList.isEmpty()) {
                return;
            }
            if (mListType == null) {
                mListType = new ArrayList<>();
            }
            // The list is seeded with the first stored type, so the loop skips it and adds the
            // first type of each new language. Example: langs [a, b, a, b] give [a, b].
            mListType.add(tempArrayList.get(0));
            // Keep one type per language
            for (TypeComic type : tempArrayList) {
                boolean isValid = true;
                for (TypeComic typeInList : mListType) {
                    if (type.getLang().equalsIgnoreCase(typeInList.getLang())) {
                        isValid = false;
                        break;
                    }
                }
                if (isValid) {
                    mListType.add(type);
                }
            }
            // Caching the list lets the next loadData skip the rebuild. The saved language becomes
            // the first entry's, while mCode keeps the value read above.
            mPref.saveAllTypeComicByLanguage(mListType);
            if (mListType != null && mListType.size() > 0) {
                mPref.saveCurrentLanguage(mListType.get(0).getLang());
            }
        }
        // Gán adapter
        mAdapter = new AdapterLanguage(this, mListType, mChoose);
        mRvCountry.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReleased() {
        //ignore
    }

    @Override
    public void onPrepared() {
        //ignore
    }

    /**
     * Stores the language picked in the list
     */
    private AdapterLanguage.ChooseLanguage mChoose = language -> mCode = language;

    /**
     * Skips saving when the list is empty, since updatePreferences would then read a missing first
     * entry.
     */
    @Override
    public void onBackPressed() {
        if (mListType == null || mListType.size() == 0) {
            super.onBackPressed();
            return;
        }
        updatePreferences();
        super.onBackPressed();
    }
}
