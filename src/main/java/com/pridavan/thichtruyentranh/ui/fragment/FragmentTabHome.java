/*
 * Shows the comics of the currently chosen comic source and keeps the list in step with the saved
 * filters. onResume reads preferences and calls reloadComics. That takes the list from the
 * preference cache or, through loadComics, from the server. Every list then passes through
 * createWorkerThreadForFilter: a category filter, then a status filter, then an adapter rebuild,
 * then the comic names are sent to HomeActivity. A receiver registered while attached re-runs
 * filtering or searching on broadcasts, and tapping a comic fetches its detail and opens
 * ComicDetailActivity.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.fordata.AdapterInfoComic;
import com.pridavan.thichtruyentranh.custom.CustomFilterText;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.filter.FilterFactory;
import com.pridavan.thichtruyentranh.model.server.ComicsByType;
import com.pridavan.thichtruyentranh.model.server.Datum;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.server.action.IUpdateComicByType;
import com.pridavan.thichtruyentranh.server.action.IUpdateDetailComic;
import com.pridavan.thichtruyentranh.ui.activity.ComicDetailActivity;
import com.pridavan.thichtruyentranh.ui.activity.HomeActivity;
import com.pridavan.thichtruyentranh.utils.ConnectionUtils;
import com.pridavan.thichtruyentranh.utils.SnackBarUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentTabHome extends BaseFragment {
  private static final String TAG = FragmentTabHome.class.getSimpleName();
  private static final String STATUS_COMPLETE = "1";
  private static final String STATUS_ON_GOING = "0";
  /**
   * Any saved status other than "1" or "2" reaches the status filter as this value.
   */
  private static final String STATUS_ALL = "2";
  /**
   * ButterKnife.bind in setupViews assigns these through FragmentTabHome_ViewBinding, so they stay
   * null until onCreateView has run.
   */
  @BindView(R.id.rl_trick) public RelativeLayout mRlTrick;
  @BindView(R.id.pb_loading) public ProgressBar mPbLoading;
  @BindView(R.id.root_home) RelativeLayout mRlRootHome;
  @BindView(R.id.flex_header_fragment) FlexboxLayout mFlexFilter;
  @BindView(R.id.tv_filter_web) TextView mTvFilterWeb;
  @BindView(R.id.rv_list_comic) RecyclerView mRvListComic;
  /**
   * Null until reloadComics finds a saved source or the first known type; the receiver checks it
   * before touching the views.
   */
  private TypeComic mCurrentWebComic;
  private Context mParentContext;
  private List<String> mListComicNames;
  /**
   * mListQueryByApi is the full sorted list from the server or cache, mListComicInfo is that list
   * after the category filter, and mListAfterFilter is the result after the status filter as well;
   * search works on mListAfterFilter.
   */
  private List<Datum> mListComicInfo, mListQueryByApi, mListAfterFilter;
  private RetrofitController mServer;
  private LinearLayoutManager mLLM;
  private AdapterInfoComic mAdapter;
  private SharePreferenceController mPref;
  /**
   * Comma-separated indexes into the current source's category list, read from preferences.
   */
  private String mListCatsChosen;
  private boolean isShowPb = true;
  private BroadcastReceiver mReceiver = new ReceiverFilterAll();
  /**
   * Language the list was last loaded for; when the saved language differs, reloadComics fetches
   * from the server again.
   */
  private String mLanguage;

  public FragmentTabHome() {
  }

  public static FragmentTabHome newInstance() {
    FragmentTabHome fragment = new FragmentTabHome();
    return fragment;
  }

  /**
   * Names go to HomeActivity as well as into mListComicNames, so the host context must be a
   * HomeActivity. On a null or empty list the field is reset but the activity is not told, so it
   * keeps the previous names.
   */
  private void createListResultSearch(List<Datum> list) {
    mListComicNames = new ArrayList<>();
    if (list == null || list.size() == 0) {
      return;
    }
    for (Datum datum : list) {
      mListComicNames.add(datum.getName());
    }
    ((HomeActivity) mParentContext).updateComicNames(0, mListComicNames);
  }

  private void createWorkerThreadForFilter() {
    String status = mPref.getStatusFilterComic();
    // FragmentFilter saves "0" all, "1" complete, "2" ongoing; the comics carry the codes above.
    status = status.equals("1") ? STATUS_COMPLETE
        : status.equals("2") ? STATUS_ON_GOING : STATUS_ALL;
    resultAfterFilterCategory(mListQueryByApi, mListCatsChosen);
    mListAfterFilter = resultAfterFilterStatus(mListComicInfo, status);
    createListResultSearch(mListAfterFilter);
  }

  /**
   * Builds a new adapter on every call from the list, the current source's categories split on
   * commas, and mChoose as the click callback, so mCurrentWebComic must not be null.
   */
  private void getDataForViewHolder(List<Datum> list) {
    mAdapter = new AdapterInfoComic(mParentContext, list, mCurrentWebComic.getCats()
        .split(","), mChoose);
    mRvListComic.setAdapter(mAdapter);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * These three actions are the ones ReceiverFilterAll handles. The receiver is registered in
   * onAttach and unregistered in onDetach().
   */
  private void registerFilter(Context context, BroadcastReceiver receiver) {
    IntentFilter filter = new IntentFilter();
    filter.addAction("filter.all.comic");
    filter.addAction("show.progress.bar");
    filter.addAction("search.tab.home");
    context.registerReceiver(receiver, filter);
  }

  /**
   * The result is stored in mListComicInfo rather than returned; callers read that field
   * afterwards.
   */
  private void resultAfterFilterCategory(List<Datum> data, String list) {
    mListComicInfo = FilterFactory.filterByCategory(data, list);
  }

  /**
   * Besides returning the filtered list, this also puts it on screen through getDataForViewHolder.
   */
  private List<Datum> resultAfterFilterStatus(List<Datum> data, String status) {
    List<Datum> list = FilterFactory.filterByStatus(data, status);
    Log.d("hahaha", "resultAfterFilterStatus: " +list.size());
    getDataForViewHolder(list);
    return list;
  }

  /**
   * The matches are only shown, not stored, so each search starts again from mListAfterFilter and
   * the next filter pass replaces them.
   */
  private void resultAfterSearchByName(List<Datum> data, CharSequence newText) {
    List<Datum> filterName = FilterFactory.filterByName(data, newText);
    getDataForViewHolder(filterName);
  }

  /**
   * Empty lists keep filtering and search from seeing null before the first load.
   */
  private void setupRecycler() {
    mListComicInfo = new ArrayList<>();
    mListQueryByApi = new ArrayList<>();
    mListAfterFilter = new ArrayList<>();
    mLLM = new LinearLayoutManager(mParentContext);
    mRvListComic.setHasFixedSize(true);
    mRvListComic.setLayoutManager(mLLM);
  }

  private void unregisterFilter(Context context, BroadcastReceiver receiver) {
    context.unregisterReceiver(receiver);
  }

  /**
   * When offline only the snackbar is shown and nothing reloads; otherwise preferences and comics
   * are reloaded on every resume.
   */
  @Override public void onResume() {
    super.onResume();
    Log.d("hahaha", "onResume: ");
    if (!ConnectionUtils.isConnected(getContext())) {
      SnackBarUtils.showSnackBar(mRvListComic, getContext().getString(R.string.network_error));
    } else {
      loadPreferences();
      reloadComics();
    }
  }

  @Override public void onPause() {
    super.onPause();
    Log.d("hahaha", "onPause: ");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tab_home, container, false);
    setupViews(view);
    return view;
  }

  /**
   * The receiver is registered on the same context that onDetach unregisters it from; it can fire
   * before any views exist, hence the null checks in onReceive.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    mParentContext = context;
    registerFilter(mParentContext, mReceiver);
  }

  /**
   * Keeps the first child of the flexbox and replaces the rest with one chip per chosen index,
   * labelled from listCats. Example: chosen "0,2" with listCats "Action,Drama,Comedy" gives the
   * chips "Action" and "Comedy".
   */
  public void showCategoryChips(String name, String listCats) {
    mTvFilterWeb.setText(name);
    mFlexFilter.removeViews(1, mFlexFilter.getChildCount() - 1);
    if (mListCatsChosen == "")
      return;
    String[] cats = mListCatsChosen.split(",");
    String[] webCat = listCats.split(",");
    try {
      for (String cat : cats) {
        if (cat == "" || cat.isEmpty() || cat == null) {
          // Stops at the first empty entry, so "1,,3" shows only the chip for index 1.
          break;
        }
        int pos = Integer.parseInt(cat);
        // Indexes outside the category list are skipped
        if (pos >= 0 && pos < webCat.length) {
          CustomFilterText filterText = new CustomFilterText(mParentContext, webCat[pos], pos);
          mFlexFilter.addView(filterText);
        }
      }
    } catch (Exception ex) {
      return;
    }
  }

  /**
   * On the server path the progress bar is shown and a new RetrofitController replaces mServer.
   * Without the server, the list already in mListQueryByApi is filtered again.
   */
  public void loadComics(boolean isFromServer) {
    if (isShowPb) {
    }
    if (isFromServer) {
      mPbLoading.setVisibility(View.VISIBLE);
      mServer =
          RetrofitController.create("http://comic-api.example/apiv1/", new IUpdateComicByType() {
            @Override public void updateComicsByType(ComicsByType comics) {
              mListQueryByApi = comics.getData();
              if (!ComicApp.getInstance().isOffline) {
                // Only online results are cached; reloadComics reads them back on the next resume.
                mPref.saveAllComicLastAccess(mListQueryByApi);
              }
              // Sorting happens after the cache is saved, so reloadComics sorts the cached list
              // again.
              Collections.sort(mListQueryByApi);
              createWorkerThreadForFilter();
              mPbLoading.setVisibility(View.GONE);
            }

            // On error only the bar is hidden, and the previous list stays on screen.
            @Override public void showError(String msg) {
              mPbLoading.setVisibility(View.GONE);
            }
          });
      mServer.loadComicsByType(mCurrentWebComic.getId(), 9000);
    } else {
      createWorkerThreadForFilter();
      mPbLoading.setVisibility(View.GONE);
    }
  }

  /**
   * Picks the saved source, or the first known type; if neither exists, it returns and leaves the
   * screen unchanged.
   */
  public void reloadComics() {
    mCurrentWebComic = mPref.getFilterWebComic();
    if (mCurrentWebComic == null) {
      if (mPref.getAllTypeComic()!= null && mPref.getAllTypeComic().size()> 0) {
        mCurrentWebComic = mPref.getAllTypeComic().get(0);
      }
    }
    if (mCurrentWebComic == null) {
      return;
    }
    boolean isReloadFromServer = false;
    String newLanguage = mPref.getCurrentLanguage();
    // If setupViews ran offline, mLanguage is still null, so the first online reload counts as a
    // language change and fetches from the server.
    if (!TextUtils.equals(mLanguage, newLanguage)) {
      mLanguage = newLanguage;
      isReloadFromServer = true;
    }
    mTvFilterWeb.setVisibility(View.VISIBLE);
    mTvFilterWeb.setText(mCurrentWebComic.getName());
    if (isReloadFromServer) {
      mListQueryByApi = null;
    } else
      mListQueryByApi = mPref.getAllComicLastAccess();

    // The offline flag, a language change, or an empty cache sends this to the server; otherwise
    // the cached list is sorted and filtered locally.
    if (ComicApp.getInstance().isOffline || mListQueryByApi== null ||mListQueryByApi.size() <= 0) {
      showCategoryChips(mCurrentWebComic.getName(), mCurrentWebComic.getCats());
      loadComics(true);
    } else {
      Collections.sort(mListQueryByApi);
      showCategoryChips(mCurrentWebComic.getName(), mCurrentWebComic.getCats());
      createWorkerThreadForFilter();
    }
  }

  /**
   * Records the comic as recent under the key "sourceId/comicId" before fetching its detail; the
   * bar is hidden only in the success callback.
   */
  private AdapterInfoComic.ChooseOneComic mChoose = new AdapterInfoComic.ChooseOneComic() {
    @Override public void onComicChosen(final Datum datum) {
      mPbLoading.setVisibility(View.VISIBLE);
      RealmController.getInstance().addRecentComic(mCurrentWebComic.getId() + "/" + datum.getId(),
          datum.getImage(),
          datum.getAuthor(), datum.getName());
      mServer =
          RetrofitController.create("http://comic-api.example/apiv1/", new IUpdateDetailComic() {
            @Override public void updateDetailComic(DetailComic comic) {
              ComicDetailActivity.moveToComicDetailActivity(mParentContext, false, comic, datum.getId(), "", false);
              mPbLoading.setVisibility(View.GONE);
            }
          });
      mServer.loadDetailComic(mCurrentWebComic.getId(),datum.getId());
    }
  };

  /**
   * Only the RecyclerView's child views are removed; the adapter and the lists are kept.
   */
  @Override public void onReleased() {
    mRvListComic.removeAllViews();
  }

  /**
   * mPref is fetched lazily here because setupViews sets it only when connected.
   */
  public void loadPreferences() {
    isShowPb = true;
    if (mPref == null)
      mPref = SharePreferenceController.getInstance();
    mListCatsChosen = mPref.getListFilterTypeComic();
  }

  @Override public void onDetach() {
    unregisterFilter(mParentContext, mReceiver);
    super.onDetach();
  }

  /**
   * Binding must come before setupRecycler, which uses mRvListComic. mPref and mLanguage are set
   * only when there is a connection.
   */
  @Override protected void setupViews(View v) {
    ButterKnife.bind(this, v);
    setupRecycler();
    if (!ConnectionUtils.isConnected(mParentContext)) {
      Toast.makeText(mParentContext, mParentContext.getString(R.string.network_error),
          Toast.LENGTH_SHORT).show();
    } else {
      if (ConnectionUtils.isWeakConnection(mParentContext)) {
        Toast.makeText(mParentContext, mParentContext.getString(R.string.weak_connection),
            Toast.LENGTH_SHORT).show();
      }
      mPref = SharePreferenceController.getInstance();
      mLanguage = mPref.getCurrentLanguage();
    }
  }

  @Override public void onStop() {
    super.onStop();
    Log.d("hahaha", "onStop: ");
  }

  /**
   * filter.all.comic re-reads categories and source, and fetches from the server only when the
   * source name differs, ignoring case. Otherwise it re-filters the cache. search.tab.home
   * searches by the KEYWORD_SEARCH extra. Both do nothing before a source is shown.
   * show.progress.bar clears isShowPb.
   */
  public class ReceiverFilterAll extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      switch (action) {
        case "filter.all.comic":
          SharePreferenceController pref = SharePreferenceController.getInstance();
          // Nothing to filter until a source is shown, e.g. after resumes while offline.
          if (pref.getFilterWebComic() == null || mCurrentWebComic == null) break;
          mListCatsChosen = pref.getListFilterTypeComic();
          boolean isReloadPageTwo = false;
          // Names are compared ignoring case, so "Comic A" against "comic a" only filters the
          // cached list again.
          if (!pref.getFilterWebComic().getName().equalsIgnoreCase(mCurrentWebComic.getName())) {
            isReloadPageTwo = true;
          }
          // The source is replaced even when the name matches, so its current category list is
          // used for the chips.
          mCurrentWebComic = pref.getFilterWebComic();
          showCategoryChips(mCurrentWebComic.getName(), mCurrentWebComic.getCats());
          loadComics(isReloadPageTwo);
          break;
        case "search.tab.home":
          String keyword = intent.getStringExtra("KEYWORD_SEARCH");
          if (mCurrentWebComic == null) break;
          resultAfterSearchByName(mListAfterFilter, keyword);
          break;
        case "show.progress.bar":
          // loadPreferences sets it back to true on the next resume.
          isShowPb = false;
          break;
      }
    }
  }
}
