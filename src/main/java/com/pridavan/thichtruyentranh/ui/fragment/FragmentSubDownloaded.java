/*
 * Download-tab page that inflates fragment_sub_tab_download, binds its list, progress bar and text
 * view, and gives the list a vertical LinearLayoutManager. It loads no data itself, and onReleased
 * does nothing when BaseFragment's onDestroy calls it.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.database.RealmController;

public class FragmentSubDownloaded extends BaseFragment {

    @BindView(R.id.rv_list_comic)
    RecyclerView mRvListComic;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.tv_test)
    TextView mTvTest;
    private Context mParentContext;

    private RealmController mDatabase;
    private LinearLayoutManager mLLM;

    public static FragmentSubDownloaded newInstance() {
        return new FragmentSubDownloaded();
    }

    private void setupRecycler() {
        // Uses mParentContext, which onAttach sets before onCreateView reaches this method through
        // setupViews. setHasFixedSize tells the RecyclerView that changes to its items do not
        // change its own size.
        mLLM = new LinearLayoutManager(mParentContext);
        mRvListComic.setHasFixedSize(true);
        mRvListComic.setLayoutManager(mLLM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sub_tab_download, container, false);
        // Binding happens inside onCreateView, so the view fields are set before the view is
        // returned.
        setupViews(view);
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
