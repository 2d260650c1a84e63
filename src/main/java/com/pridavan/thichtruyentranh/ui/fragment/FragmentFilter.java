/*
 * Filter screen where the user picks a comic website, some of that site's categories and a
 * completion status, and each pick is written straight to SharePreferenceController. setupViews
 * runs the start-up in order: bind the views, prepare the two grids, read the saved filter, then
 * list the websites for the current language and show the chosen site's categories. Choosing a
 * website clears the saved categories and resets the status before the category grid is rebuilt.
 * Choosing categories edits mListPositionCats and saves it as a comma string. The three checkboxes
 * work as one exclusive status choice through changeStatusComic.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterFilterTypeChoose;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterFilterWebChoose;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentFilter extends BaseFragment {

    public static final String TAG = FragmentFilter.class.getSimpleName();
    @BindView(R.id.rv_filter_source) RecyclerView mRvFilterSource;
    @BindView(R.id.rv_filter_categories) RecyclerView mRvFilterCats;
    @BindView(R.id.chk_all) CheckBox mChkAll;
    @BindView(R.id.chk_complete) CheckBox mChkComplete;
    @BindView(R.id.chk_ongoing) CheckBox mChkOnGoing;
    @BindView(R.id.pb_loading) ProgressBar mPb;
    private Context mParentContext;
    private List<String> mListTypeName;
    private List<TypeComic> mListTypeComicWeb;
    private AdapterFilterTypeChoose mAdapterType;
    private AdapterFilterWebChoose mAdapterWeb;
    private SharePreferenceController mPref;
    private TypeComic mCurrentWeb;
    private String mCurrentListCats;
    /**
     * Chosen category positions as strings, in the order they were picked; each selection callback
     * joins this list and saves it.
     */
    private List<String> mListPositionCats = new ArrayList<>();
    private String mListCats = "";

    private AdapterFilterTypeChoose.ChooseTypeComicFilter mChooseType = new AdapterFilterTypeChoose.ChooseTypeComicFilter() {
        @Override
        public void onTypeSelected(String type, int position) {
            mListPositionCats.add(String.valueOf(position));
            mListCats = ConvertUtils.toCommaString(mListPositionCats);
            Log.d("hahaha", "chooseTypeComicFilter chosen cats F : " + mListCats);
            mPref.saveListFilterTypeComic(mListCats);
        }

        @Override
        public void onTypeDeselected(String type, int position) {
            // Removes by value, not by index, because String.valueOf selects the remove(Object)
            // overload. With ["1", "4"], deselecting position 4 leaves ["1"], and a position that
            // is not in the list changes nothing.
            mListPositionCats.remove(String.valueOf(position));
            mListCats = ConvertUtils.toCommaString(mListPositionCats);
            Log.d("hahaha", "unChooseTypeComicFilter chosen cats F : " + mListCats);
            mPref.saveListFilterTypeComic(mListCats);
        }
    };

    /**
     * A website pick stores the site and its grid position, clears the saved categories and resets
     * the status to "0" (all), because the saved positions index into the previous site's category
     * list.
     */
    private AdapterFilterWebChoose.ChooseWebFilter mChooseWeb = (typeComic, position) -> {
        mPref.saveFilterComic(typeComic);
        mPref.saveFilterPosition(position);
        mPref.saveListFilterTypeComic("");
        changeStatusComic("0");

        // Must come after the clear above: showComicTypes reads the categories back from
        // preferences, so the new site starts with an empty selection.
        showComicTypes(typeComic);
    };

    /**
     * Maps each box to a status code: all is "0", complete is "1", ongoing is "2". A CheckBox
     * toggles itself before onClick runs, and changeStatusComic then re-checks the clicked box, so
     * clicking a box that is already checked does not leave all three unchecked.
     */
    @OnClick({R.id.chk_all, R.id.chk_complete, R.id.chk_ongoing})
    void listener(View view) {
        switch (view.getId()) {
            case R.id.chk_all:
                changeStatusComic("0");
                break;
            case R.id.chk_complete:
                changeStatusComic("1");
                break;
            case R.id.chk_ongoing:
                changeStatusComic("2");
                break;
        }
    }

    public static FragmentFilter newInstance() {
        return new FragmentFilter();
    }

    /**
     * Checks and highlights only the box for the given code, unchecks the other two and draws them
     * in black, then saves the code. Any value other than "0", "1" or "2" changes nothing and
     * saves nothing. The colours come from mParentContext, so onAttach must already have run.
     */
    private void changeStatusComic(String status) {
        switch (status) {
            case "0":
                mChkAll.setChecked(true);
                mChkAll.setTextColor(ContextCompat.getColor(mParentContext, R.color.color_primary_update));

                mChkComplete.setChecked(false);
                mChkComplete.setTextColor(ContextCompat.getColor(mParentContext, R.color.color_black));

                mChkOnGoing.setChecked(false);
                mChkOnGoing.setTextColor(ContextCompat.getColor(mParentContext, R.color.color_black));

                mPref.saveStatusFilterComic("0");
                break;
            case "1":
                mChkAll.setChecked(false);
                mChkAll.setTextColor(ContextCompat.getColor(mParentContext, R.color.color_black));

                mChkComplete.setChecked(true);
                mChkComplete.setTextColor(ContextCompat.getColor(mParentContext, R.color.color_primary_update));

                mChkOnGoing.setChecked(false);
                mChkOnGoing.setTextColor(ContextCompat.getColor(mParentContext, R.color.color_black));

                mPref.saveStatusFilterComic("1");
                break;
            case "2":
                mChkAll.setChecked(false);
                mChkAll.setTextColor(ContextCompat.getColor(mParentContext, R.color.color_black));

                mChkComplete.setChecked(false);
                mChkComplete.setTextColor(ContextCompat.getColor(mParentContext, R.color.color_black));

                mChkOnGoing.setChecked(true);
                mChkOnGoing.setTextColor(ContextCompat.getColor(mParentContext, R.color.color_primary_update));

                mPref.saveStatusFilterComic("2");
                break;
            default:
                break;
        }
    }

    /**
     * Replaces mListPositionCats with a new list built from mCurrentListCats. A null or empty
     * string gives an empty list, and "1,4" gives ["1", "4"].
     */
    private void setupListPosition() {
        mListPositionCats = new ArrayList<>();

        if (mCurrentListCats != null && !mCurrentListCats.isEmpty()) {
            String[] arr = mCurrentListCats.split(",");

            for (String position : arr) {
                mListPositionCats.add(position);
            }
        }
    }

    /**
     * Creates mListTypeComicWeb, which setupWebSources later clears and fills. Websites use a
     * two-column grid and categories a three-column grid, and both lists have nested scrolling
     * turned off.
     */
    private void setupRecycler() {
        mListTypeComicWeb = new ArrayList<>();
        mRvFilterSource.setHasFixedSize(true);
        mRvFilterSource.setNestedScrollingEnabled(false);
        mRvFilterSource.setLayoutManager(new GridLayoutManager(mParentContext, 2, LinearLayoutManager.VERTICAL, false));

        mListTypeName = new ArrayList<>();
        mRvFilterCats.setHasFixedSize(true);
        mRvFilterCats.setVisibility(View.VISIBLE);
        mRvFilterCats.setNestedScrollingEnabled(false);
        mRvFilterCats.setLayoutManager(new GridLayoutManager(mParentContext, 3, LinearLayoutManager.VERTICAL, false));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_filter, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParentContext = context;
    }

    @Override
    public void onReleased() { }

    @Override
    protected void setupViews(View view) {
        // Order matters. Views must be bound before any setup touches them, setupRecycler creates
        // the list that setupWebSources clears, and loadSavedState sets mPref and mCurrentWeb,
        // which setupWebSources reads.
        ButterKnife.bind(this, view);
        setupRecycler();
        loadSavedState();
        setupWebSources();
    }

    public void loadSavedState() {
        // setupWebSources hides this progress bar again when it finishes building both lists.
        mPb.setVisibility(View.VISIBLE);
        mPref = SharePreferenceController.getInstance();
        mCurrentWeb = mPref.getFilterWebComic();
        mCurrentListCats = mPref.getListFilterTypeComic();

        setupListPosition();
        changeStatusComic(mPref.getStatusFilterComic());
    }

    /**
     * Rebuilds the category grid from currentWeb's comma-separated names, for example
     * "Action,Drama" gives two cells, and each cell reports to mChooseType. A site with no
     * categories returns before any adapter is set.
     */
    public void showComicTypes(TypeComic currentWeb) {
        // Re-read, because picking a website has just cleared the chosen categories in mPref.
        mCurrentListCats = mPref.getListFilterTypeComic();
        setupListPosition();

        if (currentWeb.getCats() == null || currentWeb.getCats().isEmpty() || currentWeb.getCats().equals("")) {
            return;
        }

        mListTypeName = new ArrayList<>(Arrays.asList(currentWeb.getCats().split(",")));
        mAdapterType = new AdapterFilterTypeChoose(mParentContext, mListTypeName, mChooseType);
        mRvFilterCats.setAdapter(mAdapterType);
        mAdapterType.notifyDataSetChanged();

    }

    /**
     * Shows only the websites whose language matches the saved language, ignoring case; websites
     * with no language are skipped. With no saved language it saves and uses "en". It returns
     * before setting an adapter when preferences hold no websites.
     */
    public void setupWebSources() {
        mListTypeComicWeb.clear();
        String filterLang = mPref.getCurrentLanguage();

        if (filterLang == null || filterLang.equals("")) {
            filterLang = "en";
            mPref.saveCurrentLanguage(filterLang);
        }

        List<TypeComic> listAll = mPref.getAllTypeComic();
        if (listAll == null || listAll.size() == 0) {
            return;
        }
        for (TypeComic website : listAll) {
            if (website.getLang() == null || website.getLang().equals("")) {
                continue;
            }
            if (website.getLang().equalsIgnoreCase(filterLang)) {
                mListTypeComicWeb.add(website);
            }
        }
        // If the saved website belongs to another language, the first matching site replaces it
        // and the filter is reset the same way as in mChooseWeb: position 0, no categories, status
        // "0". For example, language "en" with a saved "vi" site selects the first "en" site.
        if(mListTypeComicWeb != null && mListTypeComicWeb.size() > 0) {
            if(!mCurrentWeb.getLang().equalsIgnoreCase(filterLang)) {
                mCurrentWeb = mListTypeComicWeb.get(0);
                mPref.saveFilterComic(mCurrentWeb);
                mPref.saveFilterPosition(0);
                mPref.saveListFilterTypeComic("");
                changeStatusComic("0");
            }
        }

        mAdapterWeb = new AdapterFilterWebChoose(mParentContext, mListTypeComicWeb, mChooseWeb);


        mRvFilterSource.setAdapter(mAdapterWeb);

        mAdapterWeb.notifyDataSetChanged();

        // Runs last so that the categories match mCurrentWeb after any language switch above.
        showComicTypes(mCurrentWeb);
        mPb.setVisibility(View.GONE);
    }
}
