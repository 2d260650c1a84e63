/*
 * Uses the same layout and setup as the downloaded tab: it inflates fragment_sub_tab_download,
 * binds the views and gives the list a vertical LinearLayoutManager. It also logs each lifecycle
 * step it overrides under the "testfragment" tag, so view creation, resume, pause, stop and
 * destroy can be traced in logcat.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterDownloadingComic;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;

import java.util.List;

public class FragmentSubDownloading extends BaseFragment {
    private static final String TAG = FragmentSubDownloading.class.getSimpleName();
    @BindView(R.id.rv_list_comic)
    RecyclerView mRvListComic;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.tv_test)
    TextView mTvTest;
    private Context mParentContext;

    private RealmController mDatabase;
    private LinearLayoutManager mLLM;
    private List<RealmChapter> mListDownloading;
    private AdapterDownloadingComic mAdapter;
    private AdapterDownloadingComic.UpdateAfterDownload mUpdate = new AdapterDownloadingComic.UpdateAfterDownload() {};

    public static FragmentSubDownloading newInstance() {
        return new FragmentSubDownloading();
    }

    /**
     * Called from setupViews after ButterKnife.bind, because mRvListComic stays null until then;
     * the context comes from onAttach.
     */
    private void setupRecycler() {
        mLLM = new LinearLayoutManager(mParentContext);
        mRvListComic.setHasFixedSize(true);
        mRvListComic.setLayoutManager(mLLM);
    }

    /**
     * Each logging override calls super first, so its log line appears only after the framework
     * step has finished.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("testfragment", "onResume: Sub");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("testfragment", "onPause: Sub");
    }

    /**
     * super.onDestroy() is BaseFragment's onDestroy, so onReleased has already run when this line
     * logs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("testfragment", "onDestroy: Sub");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("testfragment", "onStop: Sub");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupViews runs before the log, so "onCreateView: sub" appears only when binding and
        // list setup have completed without throwing.
        final View view = inflater.inflate(R.layout.fragment_sub_tab_download, container, false);
        setupViews(view);
        Log.d("testfragment", "onCreateView: " + "sub");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mParentContext = context;
    }

    @Override
    public void onReleased() {
    }

    @Override
    protected void setupViews(View view) {
        ButterKnife.bind(this, view);
        setupRecycler();
    }
}
