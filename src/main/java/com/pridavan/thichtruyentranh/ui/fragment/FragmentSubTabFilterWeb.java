/*
 * Lists every comic web kept in preferences in a two-column grid, and records the one the user
 * picks as the current filter web. setupViews binds the views, builds the grid, gets the
 * preferences singleton and loads the list, in that order, since loadWebCategories reads mPref.
 * Picking a web saves its position and object and clears the chosen categories. It then broadcasts
 * "filter.web.comic" with that web's category string to FragmentSubTabFilterType's receiver, and
 * asks a FragmentFilter parent, if there is one, to show the web's types.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterFilterWebChoose;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

import java.util.ArrayList;
import java.util.List;

public class FragmentSubTabFilterWeb extends BaseFragment {

    private static final String TAG = FragmentSubTabFilterWeb.class.getSimpleName();

    @BindView(R.id.rv_type_filter) RecyclerView mRvTypeFilter;
    @BindView(R.id.pb_loading) ProgressBar mPbLoading;

    private Context mParentContext;
    private Fragment mParentFragment;

    private SharePreferenceController mPref;
    private GridLayoutManager mGLM;
    private AdapterFilterWebChoose mAdapterWeb;

    /**
     * Every web type from preferences; each grid cell is one TypeComic.
     */
    private List<TypeComic> mListTypeComicWeb;

    public static FragmentSubTabFilterWeb newInstance() {
        return new FragmentSubTabFilterWeb();
    }

    // =========================================================================================
    //
    //  - Setup controller
    //
    // =========================================================================================

    private void setupRecycler() {
        mPbLoading.setVisibility(View.VISIBLE);
        // An empty placeholder that loadWebCategories replaces.
        mListTypeComicWeb = new ArrayList<>();
        mGLM = new GridLayoutManager(mParentContext, 2,
                LinearLayoutManager.VERTICAL, false);
        // Item changes do not resize the RecyclerView itself, so layout passes can be skipped.
        mRvTypeFilter.setHasFixedSize(true);
        mRvTypeFilter.setLayoutManager(mGLM);
    }

    // =========================================================================================
    //
    //  - Vong doi fragment
    //
    // =========================================================================================

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_filter, container, false);

        setupViews(view);

        return view;
    }

    @Override
    protected void setupViews(View view) {
        ButterKnife.bind(this, view);
        setupRecycler();
        initPreferences();
        loadWebCategories();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParentContext = context;
        // Null when the fragment is not nested; onTypeSelected checks it before use.
        mParentFragment = getParentFragment();
    }

    // =========================================================================================
    //
    //  - Ham tuong tac
    //
    // =========================================================================================

    /**
     * khoi tao cac thong tin cac truyen tren 1 web
     */
    public void loadWebCategories() {

        // Replaces the placeholder list with every web type stored in preferences.
        mListTypeComicWeb = mPref.getAllTypeComic();
        mAdapterWeb = new AdapterFilterWebChoose(mParentContext, mListTypeComicWeb, mChooseWeb);
        mRvTypeFilter.setAdapter(mAdapterWeb);
        mAdapterWeb.notifyDataSetChanged();
        // Hides the spinner shown in setupRecycler once the adapter is set.
        mPbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onReleased() {

    }

    /**
     * khoi tao preferences
     */
    public void initPreferences() {
        // Must run before loadWebCategories, which dereferences mPref.
        mPref = SharePreferenceController.getInstance();
    }

    // =========================================================================================
    //
    //  - Listener
    //
    // =========================================================================================

    private AdapterFilterWebChoose.ChooseWebFilter mChooseWeb = new AdapterFilterWebChoose
            .ChooseWebFilter() {
        @Override
        public void onTypeSelected(TypeComic textWebChoosed, int position) {

            // ==== luu web duoc chon, xoa cac the loai da chon
            mPref.saveFilterPosition(position);
            mPref.saveFilterComic(textWebChoosed);
            // Chosen category positions refer to the old web's category list, so they are cleared.
            // The type fragment reads this empty value when it handles the broadcast below.
            mPref.saveListFilterTypeComic("");

            Intent intent = new Intent();
            intent.setAction("filter.web.comic");
            // The extra key has to match the one FragmentSubTabFilterType reads, or the receiver
            // returns early with no categories.
            intent.putExtra("CATEGORY_OF_WEB_COMIC", textWebChoosed.getCats());
            // Delivered to every receiver registered for this action, including
            // FragmentSubTabFilterType's.
            mParentContext.sendBroadcast(intent);

            // The parent is cast to FragmentFilter, so nesting this fragment under any other
            // fragment type throws ClassCastException here.
            if (mParentFragment != null) {
                ((FragmentFilter) mParentFragment).showComicTypes(textWebChoosed);
            }
        }
    };
}
