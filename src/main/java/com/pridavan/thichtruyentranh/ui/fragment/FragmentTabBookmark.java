/*
 * Shows the comics saved as bookmarks in the local database in a three-column grid, and opens the
 * detail screen for the one tapped. onCreateView only binds the views and builds an empty grid.
 * Every onResume fetches the database and preferences singletons and reloads the bookmarks, so the
 * list is current whenever the tab is shown again. After loading, the bookmark names are handed to
 * HomeActivity. Tapping a bookmark records it as a recent comic, takes page and position from its
 * id, and requests the comic's detail, whose callback opens ComicDetailActivity.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterComicBookmark;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.filter.FilterFactory;
import com.pridavan.thichtruyentranh.model.local.RealmComicBookmark;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.server.action.IUpdateDetailComic;
import com.pridavan.thichtruyentranh.ui.activity.ComicDetailActivity;
import com.pridavan.thichtruyentranh.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabBookmark extends BaseFragment {

    @BindView(R.id.rv_list_comic)
    RecyclerView mRvListComic;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;

    private Context mParentContext;

    private GridLayoutManager mGLM;

    private AdapterComicBookmark mAdapter;
    /**
     * The bookmarks exactly as returned by the database.
     */
    private List<RealmComicBookmark> mListQueryByRealm;
    /**
     * The list the adapter shows: a copy of the database result, or the filtered result after a
     * name search.
     */
    private List<RealmComicBookmark> mListComicInfo;
    private List<String> mListComicNames;

    private RealmController mDatabase;
    private SharePreferenceController mPref;
    private RetrofitController mServer;

    private AdapterComicBookmark.ChooseLocalComic mChoose = new AdapterComicBookmark.ChooseLocalComic() {
        @Override
        public void onComicChosen(RealmComicBookmark info) {

            // The spinner stays visible until the detail callback below hides it.
            mPbLoading.setVisibility(View.VISIBLE);

            // them vao recent list
            mDatabase.addRecentComic(info.getId(), info.getImage(), info.getAuthor(), info
                    .getName());

            // gui request de load du lieu detail comic
            // tach duoc page, pos
            int page = Integer.parseInt(info.getId().split("/")[0]);
            // getId holds "page/pos", e.g. "3/12" gives page 3 and pos 12. An id without a slash
            // or with non-numeric parts throws here.
            int pos = Integer.parseInt(info.getId().split("/")[1]);

            // A new controller is made on each tap, with a callback that captures this tap's pos.
            mServer = RetrofitController.create("http://comics.example/apiv1/", new IUpdateDetailComic() {
                @Override
                public void updateDetailComic(DetailComic detailComic) {

                    // chuyen den activity detail comic
                    ComicDetailActivity.moveToComicDetailActivity(mParentContext, false,
                            detailComic, pos, "", true);
                    // Only this success callback hides the spinner. If the request never calls
                    // back, the spinner stays shown.
                    mPbLoading.setVisibility(View.GONE);
                }
            });

            // Requests the detail for the page and position parsed from the bookmark id.
            mServer.loadDetailComic(page, pos);
        }
    };

    public static FragmentTabBookmark newInstance() {
        return new FragmentTabBookmark();
    }

    // =========================================================================================
    //
    //  - Ham ho tro
    //
    // =========================================================================================

    private void getDataForViewHolder() {

        // Builds a new adapter over the current mListComicInfo every time, so both loading and
        // searching go through this method.
        mAdapter = new AdapterComicBookmark(mParentContext, mListComicInfo, mChoose);
        mRvListComic.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * tra ve ket qua loc khi search theo ten truyen
     *
     * @param listComic
     * @param name
     */
    private void resultAfterSearchByName(List<RealmComicBookmark> listComic, CharSequence name) {
        mPbLoading.setVisibility(View.VISIBLE);
        // Only mListComicInfo is replaced with the filtered result; mListQueryByRealm is left as
        // it is.
        mListComicInfo = FilterFactory.filterBookmarksByName(listComic, name);
        getDataForViewHolder();
        mPbLoading.setVisibility(View.GONE);
    }

    // =========================================================================================
    //
    //  - Setup controller
    //
    // =========================================================================================

    private void setupRecycler() {
        // Empty lists until onResume loads the bookmarks.
        mListQueryByRealm = new ArrayList<>();
        mListComicInfo = new ArrayList<>();

        mGLM = new GridLayoutManager(mParentContext, 3, LinearLayoutManager
                .VERTICAL, false);
        mRvListComic.setHasFixedSize(true);
        mRvListComic.setLayoutManager(mGLM);
    }

    // =========================================================================================
    //
    //  - Vong doi fragment
    //
    // =========================================================================================

    @Override
    public void onResume() {
        super.onResume();
        // initDependencies must come first, because loadBookmarkList calls mDatabase.
        initDependencies();
        loadBookmarkList(); // cap nhat lai bookmark khi tro lai tran Bookmark
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_bookmark, container, false);

        setupViews(view);
        Log.d("testfragment", "bookmark onCreateView: ");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParentContext = context;
    }

    public void loadBookmarkList() {
        // get danh sach bookmark
        mListQueryByRealm = mDatabase.getBookmarks();
        // Copied into a new ArrayList, so the shown list is separate from the list object returned
        // by getBookmarks.
        mListComicInfo = new ArrayList<>(mListQueryByRealm);

        // sau khi co bookmark de update ket qua ra layout
        getDataForViewHolder();

        // Names are collected in display order and passed to HomeActivity with index 1, so
        // mParentContext must be a HomeActivity.
        mListComicNames = new ArrayList<>();

        for (RealmComicBookmark bookmark : mListComicInfo) {
            mListComicNames.add(bookmark.getName());
        }

        ((HomeActivity) mParentContext).updateComicNames(1, mListComicNames);
        // Hides the spinner, which covers the case where a tap showed it before the tab was
        // resumed.
        mPbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onReleased() {

    }

    public void initDependencies() {
        // Both are singletons, so calling this on every resume reuses the same instances.
        mDatabase = RealmController.getInstance();
        mPref = SharePreferenceController.getInstance();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void setupViews(View view) {
        ButterKnife.bind(this, view);
        setupRecycler();
    }
}
