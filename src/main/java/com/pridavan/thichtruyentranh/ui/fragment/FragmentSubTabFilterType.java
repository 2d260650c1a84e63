/*
 * Shows the categories of the current comic web in a three-column grid and stores which of them
 * the user has picked in preferences, as a comma string of positions. When the view is created,
 * setupViews binds the views, builds the grid, reads the saved web type and chosen positions, and
 * fills the adapter from the web's comma-separated category string. A receiver is registered in
 * onAttach and unregistered in onDetach. It rebuilds the grid when a new web is announced, or
 * refreshes the adapter's selection when some types are removed. The adapter's select and deselect
 * callbacks add or remove position strings in mListPositionCats and save the result back to
 * preferences.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterFilterTypeChoose;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentSubTabFilterType extends BaseFragment {

    private static final String TAG = FragmentSubTabFilterType.class.getSimpleName();

    @BindView(R.id.rv_type_filter) RecyclerView mRvTypeFilter;
    @BindView(R.id.pb_loading) ProgressBar mPbLoading;

    private Context mParentContext;
    private Fragment mParentFragment;

    private SharePreferenceController mPref;
    private TypeComic mCurrentType;
    /**
     * Comma-separated chosen positions as read from preferences, for example "0,4,7". The receiver
     * reads it again on every broadcast, so it follows changes that other screens save.
     */
    private String mCurrentChosenCats;

    private GridLayoutManager mGLM;
    private AdapterFilterTypeChoose mAdapterType;
    private List<String> mListTypeName;
    /**
     * Chosen positions kept as strings, so that remove(String) in onTypeDeselected matches by
     * value rather than by index.
     */
    private List<String> mListPositionCats = new ArrayList<>();
    /**
     * The last string saved through saveListFilterTypeComic. It is written by both selection
     * callbacks.
     */
    private String mListCats = "";

    public static FragmentSubTabFilterType newInstance() {
        return new FragmentSubTabFilterType();
    }

    // ==================================================
    //
    //  - Ham doc biet
    //
    // ==================================================

    /**
     * dang ky nghe ban tin cho event click selected category and the comic list fragment
     *
     * @param context
     * @param receiver
     */
    private void registerWebFilter(Context context, BroadcastReceiver receiver) {
        // One filter covers both actions, and onReceive tells them apart by the intent's action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("filter.web.comic");
        filter.addAction("remove.some.type");
        // Registered against the attaching context. onDetach must unregister the same receiver
        // object on that same context.
        context.registerReceiver(receiver, filter);
    }

    /**
     * split the chosen cats string into mListPositionCats
     */
    private void setupListPosition() {

        // Starts from a new list on every call, so positions from an earlier read do not carry
        // over. A null or empty string leaves the list empty, and "2,5" gives ["2", "5"].
        mListPositionCats = new ArrayList<>();

        if (mCurrentChosenCats != null && !mCurrentChosenCats.equals("")) {
            String[] list = mCurrentChosenCats.split(",");
            for (String eachPos : list) {
                mListPositionCats.add(eachPos);
            }
        }
    }

    /**
     * dap ung event listener khi truong thai cua web duoc thay doi
     */
    private ReceiverFilterWeb mReceiver = new ReceiverFilterWeb();

    public class ReceiverFilterWeb extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Reads the chosen positions from preferences again before acting, because
            // FragmentSubTabFilterWeb saves "" when a new web is picked, just before it
            // broadcasts.
            mCurrentChosenCats = mPref.getListFilterTypeComic();
            setupListPosition();

            if (intent.getAction().equals("filter.web.comic")) {

                String catList = intent.getStringExtra("CATEGORY_OF_WEB_COMIC");

                // A missing or empty category extra returns early and leaves the current grid
                // untouched.
                if (catList == null || catList.equals("") || catList.isEmpty() == true) {
                    return;
                }

                // Replaces the adapter entirely, so any selection state held by the old adapter is
                // discarded.
                updateUICategory(catList);

            } else if (intent.getAction().equals("remove.some.type")) {

                Log.d("hahaha", "onReceive: ACTION_REMOVE_SOME_TYPE " + mCurrentChosenCats);

                if (mAdapterType != null) {
                    // The null check covers broadcasts that arrive after onAttach has registered
                    // the receiver but before onCreateView has built the adapter.
                    mAdapterType.updateSelection(true, mCurrentChosenCats);
                }
            }
        }
    }

    /**
     * huy dang ky nghe ban tin cho event click selected category and the comic list fragmenset
     *
     * @param context
     * @param receiver
     */
    private void unregisterWebFilter(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    // ==================================================
    //
    //  - Setup controller
    //
    // ==================================================

    /**
     * khoi tao dependencies
     */
    public void loadPreferences() {
        // Must run before loadCategoryList, which calls mCurrentType.getCats() without a null
        // check.
        mPref = SharePreferenceController.getInstance();
        mCurrentType = mPref.getFilterWebComic();
        mCurrentChosenCats = mPref.getListFilterTypeComic();
    }

    /**
     * khoi tao recycler view
     */
    private void setupRecycler() {
        mPbLoading.setVisibility(View.VISIBLE);
        mListTypeName = new ArrayList<>();
        mRvTypeFilter.setVisibility(View.VISIBLE);
        // Three columns, scrolling vertically and not reversed.
        mGLM = new GridLayoutManager(mParentContext, 3,
                LinearLayoutManager.VERTICAL, false);
        mRvTypeFilter.setLayoutManager(mGLM);
    }

    // ==================================================
    //
    //  - Update UI
    //
    // ==================================================

    /**
     * set du lieu cho adapter type comic
     *
     * @param catList
     */
    private void updateUICategory(String catList) {
        // Splits the category string on commas, so "Action,Comedy,Drama" gives three cells. The
        // result is wrapped in an ArrayList because Arrays.asList returns a fixed-size list.
        mListTypeName = new ArrayList<>(Arrays.asList(catList.split(",")));
        mAdapterType = new AdapterFilterTypeChoose(mParentContext, mListTypeName, mChooseType);
        mRvTypeFilter.setAdapter(mAdapterType);
        mAdapterType.notifyDataSetChanged();
        // Hides the spinner that setupRecycler made visible.
        mPbLoading.setVisibility(View.GONE);
    }

    /**
     * load danh sach cac the loai cua truyen tu preferences
     */
    public void loadCategoryList() {

        // When there are no chosen positions, mListPositionCats keeps its earlier contents instead
        // of being rebuilt.
        if (mCurrentChosenCats != null && mCurrentChosenCats.isEmpty() == false
                && mCurrentChosenCats.equals("") == false) {
            setupListPosition();
        }

        // Fills the grid from the categories of the web type saved in preferences.
        updateUICategory(mCurrentType.getCats());
    }

    // ==================================================
    //
    //  - Vong doi fragment
    //
    // ==================================================

    @Override
    public void onResume() {
        super.onResume();
        // The parent is captured on every resume. It is null when this fragment is not nested in
        // another fragment.
        mParentFragment = getParentFragment();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_filter, container, false);

        Log.d(TAG, "onCreateView: ");

        setupViews(view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParentContext = context;
        registerWebFilter(mParentContext, mReceiver);
        Log.d(TAG, "onAttach: ");
    }

    @Override
    public void onDetach() {
        // Unregisters before super.onDetach, while mParentContext still refers to the context used
        // for registration.
        unregisterWebFilter(mParentContext, mReceiver);
        super.onDetach();
        Log.d(TAG, "onDetach: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    protected void setupViews(View view) {
        // Views must be bound before setupRecycler touches them. The order recycler, then
        // preferences, then category list is needed because each step uses the fields set by the
        // one before it.
        ButterKnife.bind(this, view);
        setupRecycler();
        loadPreferences();
        loadCategoryList();
    }

    // ==================================================
    //
    //  - Listener
    //
    // ==================================================

    private AdapterFilterTypeChoose.ChooseTypeComicFilter mChooseType = new
            AdapterFilterTypeChoose.ChooseTypeComicFilter() {
                @Override
                public void onTypeSelected(String typeComic, int position) {

                    // Appends the tapped position, converts the list with
                    // ConvertUtils.toCommaString and saves it. For example, ["1"] plus position 4
                    // becomes the saved value that setupListPosition later splits on commas.
                    mListPositionCats.add(String.valueOf(position));
                    mListCats = ConvertUtils.toCommaString(mListPositionCats);
                    Log.d("hahaha", "chooseTypeComicFilter chosen cats F : " + mListCats);
                    mPref.saveListFilterTypeComic(mListCats);

                }

                @Override
                public void onTypeDeselected(String typeComic, int position) {

                    // Removes the first matching position string. A position that is not in the
                    // list leaves the list unchanged, but the value is still saved.
                    mListPositionCats.remove(String.valueOf(position));
                    mListCats = ConvertUtils.toCommaString(mListPositionCats);
                    Log.d("hahaha", "unChooseTypeComicFilter chosen cats F : " + mListCats);
                    mPref.saveListFilterTypeComic(mListCats);

                }
            };

    @Override
    public void onReleased() {

    }
}
