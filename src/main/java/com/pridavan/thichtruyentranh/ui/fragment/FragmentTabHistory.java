/*
 * Shows the recently opened comics held by RealmController as a three-column grid and lets the
 * user reopen one or switch the grid into a delete mode. setupViews binds the widgets, prepares
 * the grid and loads the recent comics into mListComic. It then sends their names to HomeActivity
 * and builds a new adapter over that list. Unlike the download tab, a tap does not open the detail
 * screen at once. It splits the stored id, asks the server for the comic's detail through
 * RetrofitController, and opens the screen from the callback when the detail arrives.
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
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterComicHistory;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.filter.FilterFactory;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.server.action.IUpdateDetailComic;
import com.pridavan.thichtruyentranh.ui.activity.ComicDetailActivity;
import com.pridavan.thichtruyentranh.ui.activity.HomeActivity;
import com.pridavan.thichtruyentranh.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabHistory extends BaseFragment {
    private static final String TAG = FragmentTabDownload.class.getSimpleName();

    @BindView(R.id.rv_list_comic)
    RecyclerView mRvListComic;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.fab_delete)
    FloatingActionButton mFabDelete;
    /**
     * Set in onAttach. loadRecentComics casts it to HomeActivity, so the host must be that
     * activity or a ClassCastException is thrown.
     */
    private Context mParentContext;

    /**
     * mListComic is what each new adapter shows; mListRecentQuery holds the database result that
     * loadRecentComics copies into it.
     */
    private List<RealmComicRecently> mListComic;
    private List<RealmComicRecently> mListRecentQuery;

    private AdapterComicHistory mAdapterComic;

    private RealmController mDatabase;
    private List<String> mListComicNames = new ArrayList<>();

    private GridLayoutManager mGLM;

    public static FragmentTabHistory newInstance() {
        return new FragmentTabHistory();
    }

    /**
     * Builds a new adapter over mListComic on every call, so mAdapterComic is the one the delete
     * button toggles, and hides the spinner shown before it.
     */
    private void getDataForViewHolder() {
        mAdapterComic = new AdapterComicHistory(mParentContext, mListComic, mChoose, false);
        mRvListComic.setAdapter(mAdapterComic);
        mAdapterComic.notifyDataSetChanged();
        mPbLoading.setVisibility(View.GONE);
    }

    /**
     * onListChanged rereads the recent comics into mListComic, but the grid gets that list only
     * when getDataForViewHolder next builds an adapter.
     */
    private AdapterComicHistory.ChooseLocalComic mChoose = new AdapterComicHistory.ChooseLocalComic() {

        @Override
        public void onListChanged() {
            SnackBarUtils.showSnackBar(mRvListComic, mParentContext.getString(R.string.delete_success));
            mListComic = mDatabase.getAllRecentComics();
        }

        @Override
        public void onComicSelected(final RealmComicRecently comic) {
            // The spinner stays visible until updateDetailComic hides it after the detail arrives.
            mPbLoading.setVisibility(View.VISIBLE);
            mDatabase.addRecentComic(comic.getId(), comic.getImage(), comic.getAuthor(),
                    comic.getName());
            // the id is stored as "typeId/comicId"
            final int typeId = Integer.parseInt(comic.getId().split("/")[0]);
            // For "123/45", typeId is 123 and comicId is 45. An id without a slash throws
            // ArrayIndexOutOfBoundsException here, and a non-numeric part throws
            // NumberFormatException. Either way no request is sent.
            final int comicId = Integer.parseInt(comic.getId().split("/")[1]);
            // Runs once the detail arrives. Unlike the download tab, it opens the detail screen
            // with the fetched comic and the comic id rather than an id string.
            IUpdateDetailComic iUpdate = new IUpdateDetailComic() {
                @Override
                public void updateDetailComic(DetailComic comic) {
                    ComicDetailActivity.moveToComicDetailActivity(mParentContext, false, comic,
                            comicId,
                            "", false);
                    // Hides the spinner that was shown when the comic was tapped.
                    mPbLoading.setVisibility(View.GONE);
                }
            };
            // A new controller is created for each tap, carrying this tap's callback, and the
            // request uses the two numbers split from the id.
            RetrofitController retrofit = RetrofitController.create("http://comicapi.example/apiv1/", iUpdate);
            retrofit.loadDetailComic(typeId, comicId);
        }

    };

    /**
     * Narrows the shown list to the entries of list whose names match keySearch, as FilterFactory
     * decides, and rebuilds the adapter.
     */
    private void resultAfterSearchByName(List<RealmComicRecently> list, CharSequence keySearch) {
        mPbLoading.setVisibility(View.VISIBLE);
        mListComic = FilterFactory.filterRecentlyByName(list, keySearch);
        getDataForViewHolder();
        mPbLoading.setVisibility(View.GONE);
    }

    /**
     * Three columns, top to bottom and not reversed; fixed size tells RecyclerView that item
     * changes do not resize it.
     */
    private void setupRecycler() {
        mListRecentQuery = new ArrayList<>();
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
     * Must run after loadRecentComics has filled mListComic; getDataForViewHolder hides the
     * spinner made visible here.
     */
    public void showComicList() {
        mPbLoading.setVisibility(View.VISIBLE);
        mFabDelete.setVisibility(View.VISIBLE);

        getDataForViewHolder();

    }

    @Override
    public void onReleased() {
    }

    public void loadRecentComics() {
        mDatabase = RealmController.getInstance();
        // A null result becomes an empty list, so the copy and name loop never see null. For two
        // recent comics, mListComicNames holds their two names in list order.
        mListRecentQuery = mDatabase.getAllRecentComics() != null
                ? mDatabase.getAllRecentComics() : new ArrayList<RealmComicRecently>();
        mListComic = new ArrayList<>(mListRecentQuery);

        mListComicNames = new ArrayList<>();
        for (RealmComicRecently comicRecently : mListComic) mListComicNames.add(comicRecently.getName());
        // Sends the names to the host with 1 as the first argument; the download tab uses 2.
        HomeActivity activity = (HomeActivity) mParentContext;
        activity.updateComicNames(1, mListComicNames);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void setupViews(View view) {
        // Binding comes first because setupRecycler and showComicList use the bound views.
        ButterKnife.bind(this, view);

        setupRecycler();
        loadRecentComics();
        showComicList();
    }

    @OnClick(R.id.fab_delete)
    void listener(View view) {
        switch (view.getId()) {
            case R.id.fab_delete:
                // Each tap flips the current adapter's delete mode, so a second tap restores it.
                if (mAdapterComic != null) {
                    boolean deleteMode = mAdapterComic.isDeleteMode();
                    mAdapterComic.setDeleteMode(!deleteMode);
                }
                break;
        }
    }
}
