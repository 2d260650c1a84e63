/*
 * Shows the downloaded comics held by RealmController as a three-column grid and lets the user
 * open one or switch the grid into a delete mode. When the view is created, setupViews binds the
 * widgets, prepares the grid and reads all downloads into mListComic. It then sends their names to
 * HomeActivity and builds a new adapter over that list. The adapter calls back through mChoose: a
 * deletion shows a snackbar and rereads the downloads, and a tap records the comic as recent
 * before opening its detail screen. The floating button flips the adapter's delete mode.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterComicDownloaded;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.filter.FilterFactory;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.ui.activity.ComicDetailActivity;
import com.pridavan.thichtruyentranh.ui.activity.HomeActivity;
import com.pridavan.thichtruyentranh.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabDownload extends BaseFragment {
    private static final String TAG = FragmentTabDownload.class.getSimpleName();

    @BindView(R.id.rv_list_comic)
    RecyclerView mRvListComic;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.fab_delete)
    FloatingActionButton mFabDelete;
    /**
     * Set in onAttach. loadDownloadedComics casts it to HomeActivity, so this fragment must be
     * attached to that activity or a ClassCastException is thrown.
     */
    private Context mParentContext;

    /**
     * mListComic is the list each new adapter is built over; mListDownloadedQuery holds the
     * database result that loadDownloadedComics copies into it.
     */
    private List<RealmComicDownload> mListComic;
    private List<RealmComicDownload> mListDownloadedQuery;

    private AdapterComicDownloaded mAdapterComic;

    private RealmController mDatabase;
    private List<String> mListComicNames = new ArrayList<>();

    private GridLayoutManager mGLM;

    public static FragmentTabDownload newInstance() {
        return new FragmentTabDownload();
    }

    /**
     * Builds a new adapter over the current mListComic on each call instead of updating the old
     * one, so mAdapterComic is the instance the delete button toggles. It also hides the spinner
     * that showComicList or a search made visible.
     */
    private void getDataForViewHolderDownload() {
        mAdapterComic = new AdapterComicDownloaded(mParentContext, mListComic, mChoose, false);
        mRvListComic.setAdapter(mAdapterComic);
        mAdapterComic.notifyDataSetChanged();
        mPbLoading.setVisibility(View.GONE);
    }

    /**
     * onListChanged rereads the downloads into mListComic, but the grid gets that list only when
     * getDataForViewHolderDownload next builds an adapter.
     */
    private AdapterComicDownloaded.ChooseLocalComic mChoose = new AdapterComicDownloaded.ChooseLocalComic() {

        @Override
        public void onListChanged() {
            SnackBarUtils.showSnackBar(mRvListComic, mParentContext.getString(R.string.delete_success));
            mListComic = mDatabase.getAllComicDownloads();
        }

        @Override
        public void onComicSelected(RealmComicDownload comic) {
            // Records the tapped comic as recent, then opens the detail screen by its id string,
            // with no fetched detail and 0 as the numeric id.
            mDatabase.addRecentComic(comic.getId(), comic.getImage(), comic.getAuthor(), comic.getName());
            ComicDetailActivity.moveToComicDetailActivity(mParentContext, true, null, 0,
                    comic.getId(), false);
        }

    };

    /**
     * Replaces the shown list with the entries of list whose names match keySearch, as
     * FilterFactory decides, and rebuilds the adapter over them.
     */
    private void resultAfterSearchByName(List<RealmComicDownload> list, CharSequence keySearch) {
        mPbLoading.setVisibility(View.VISIBLE);
        mListComic = FilterFactory.filterDownloadsByName(list, keySearch);
        getDataForViewHolderDownload();
        mPbLoading.setVisibility(View.GONE);
    }

    /**
     * Three columns laid out top to bottom and not reversed; setHasFixedSize tells RecyclerView
     * that item changes do not alter its own size.
     */
    private void setupRecycler() {
        mListDownloadedQuery = new ArrayList<>();
        mGLM = new GridLayoutManager(mParentContext, 3, GridLayoutManager.VERTICAL,
                false);
        mRvListComic.setHasFixedSize(true);
        mRvListComic.setLayoutManager(mGLM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_tab_download, container, false);
        setupViews(rootView);
        Log.d("testfragment", "download onCreateView: ");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mParentContext = context;
    }

    /**
     * Relies on loadDownloadedComics having filled mListComic first; the spinner made visible here
     * is hidden again inside getDataForViewHolderDownload.
     */
    public void showComicList() {
        mPbLoading.setVisibility(View.VISIBLE);
        mFabDelete.setVisibility(View.VISIBLE);

        getDataForViewHolderDownload();
    }

    @Override
    public void onReleased() {
    }

    public void loadDownloadedComics() {
        mDatabase = RealmController.getInstance();
        // A null result becomes an empty list, so the copy and the name loop below never see null.
        // With three downloads, mListComicNames ends with their three names in list order.
        mListDownloadedQuery = mDatabase.getAllComicDownloads() != null
                ? mDatabase.getAllComicDownloads() : new ArrayList<RealmComicDownload>();
        mListComic = new ArrayList<>(mListDownloadedQuery);

        mListComicNames = new ArrayList<>();
        for (RealmComicDownload comicDownload : mListComic) mListComicNames.add(comicDownload.getName());
        // Passes the names to the host with 2 as the first argument; the history tab passes 1 for
        // its own list.
        HomeActivity activity = (HomeActivity) mParentContext;
        activity.updateComicNames(2, mListComicNames);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void setupViews(View view) {
        // Binding must come first because every later step uses the bound views.
        ButterKnife.bind(this, view);

        setupRecycler();
        loadDownloadedComics();
        showComicList();
    }

    @OnClick(R.id.fab_delete)
    void listener(View view) {
        switch (view.getId()) {
            case R.id.fab_delete:
                // Each tap flips the current adapter's delete mode, so two taps return it to the
                // mode it started in.
                if (mAdapterComic != null) {
                    boolean deleteMode = mAdapterComic.isDeleteMode();
                    mAdapterComic.setDeleteMode(!deleteMode);
                }
                break;
        }
    }
}
