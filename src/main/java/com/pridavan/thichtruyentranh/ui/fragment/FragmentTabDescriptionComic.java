/*
 * Shows the comic's description text, taken from the downloaded Realm record in local mode or from
 * the current comic in preferences in server mode. setupViews, run from onCreateView, binds the
 * TextView and then calls loadData and updateUI in that order, since updateUI reads what loadData
 * stores. If the chosen record is null, the text stays as the layout set it.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

public class FragmentTabDescriptionComic extends BaseFragment {
  @BindView(R.id.tv_description)
  TextView mTvDescription;

  private boolean isLocalData;
  private Bundle mBundle;
  private SharePreferenceController mPref;
  private RealmController mDatabase;

  private RealmComicDownload mComicDownload;
  private String mIdComicDownload;

  // server
  private DetailComic mCurrentComic;

  public static FragmentTabDescriptionComic newInstance(boolean isLocalData, String idDownloadedComic) {
    FragmentTabDescriptionComic fragment = new FragmentTabDescriptionComic();
    Bundle bundle = new Bundle();
    bundle.putBoolean("DATA_LOCAL_OR_SERVER", isLocalData);
    bundle.putString("DOWNLOADED_COMIC_ID", idDownloadedComic);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tab_description_comic, container, false);
    setupViews(view);
    return view;
  }

  @Override
  public void onReleased() {

  }

  public void loadData() {
    mBundle = getArguments();
    // Defaults to local if the flag is missing, which matches the default used by the other tabs.
    isLocalData = mBundle.getBoolean("DATA_LOCAL_OR_SERVER", true);
    mPref = SharePreferenceController.getInstance();
    mDatabase = RealmController.getInstance();

    if (isLocalData) {
      // local data
      mIdComicDownload = mBundle.getString("DOWNLOADED_COMIC_ID");
      // Can return null when no download has this id; updateUI checks for that case.
      mComicDownload = mDatabase.getComicDownload(mIdComicDownload);
    } else {
      //server
      mCurrentComic = mPref.getCurrentComic();
    }
  }

  /**
   * Each branch also checks its record for null, so a missing comic leaves the view unchanged
   * instead of throwing.
   */
  public void updateUI() {
    if (!isLocalData && mCurrentComic != null) {
      mTvDescription.setText(mCurrentComic.getDes());
    } else if (isLocalData && mComicDownload != null) {
      mTvDescription.setText(mComicDownload.getDes());
    }
  }

  @Override protected void setupViews(View view) {
    ButterKnife.bind(this, view);
    loadData();
    updateUI();
  }
}
