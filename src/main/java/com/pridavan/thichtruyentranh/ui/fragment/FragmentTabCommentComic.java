/*
 * Shows a comment thread for the comic in a WebView by loading a small HTML page that injects the
 * Facebook JavaScript SDK and a comments div. setupViews, called from onCreateView just after the
 * WebView is looked up, runs loadData to read the source flag and ids, then updateUI to build the
 * page. The id placed in the widget's data-href is the downloaded comic id in local mode, or
 * webId/comicId for the server comic, appended to url.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

public class FragmentTabCommentComic extends BaseFragment {

  private static final String TAG = FragmentTabCommentComic.class.getSimpleName();
  /**
   * Written into the page as data-numposts, the number of posts the widget is asked to show.
   */
  private static final int NUMBER_OF_COMMENTS = 5;
  /**
   * The comic id is appended directly after this string, so each comic id produces a distinct
   * href.
   */
  private static String url =
      "https://www.facebook.com/plugins/feedback.php?api_key=YOUR_FACEBOOK_APP_ID&href=http%3A%2"
          + "F%2Fgoogle.com-comic-id";

  private WebView mWebViewComments;
  private boolean isLocal = true;
  private int mIdComic;
  private Bundle mBundle = null;
  private String mIdDownloadedComic = "";

  private SharePreferenceController mPref;
  // server
  private DetailComic mCurrentComic;
  private int mCurrentWebId;

  public static FragmentTabCommentComic newInstance(boolean isLocal, String idDownloadedComic) {
    FragmentTabCommentComic fragment = new FragmentTabCommentComic();
    Bundle bundle = new Bundle();
    bundle.putBoolean("DATA_LOCAL_OR_SERVER", isLocal);
    bundle.putString("DOWNLOADED_COMIC_ID", idDownloadedComic);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * JavaScript must be on because the page contains only the SDK loader script; the mixed-content
   * and third-party-cookie calls exist only from API 21, hence the version check.
   */
  private void loadComments(String id) {
    mWebViewComments.getSettings().setJavaScriptEnabled(true);
    CookieManager.getInstance().setAcceptCookie(true);
    if (Build.VERSION.SDK_INT >= 21) {
      mWebViewComments.getSettings().setMixedContentMode(1);
      CookieManager.getInstance().setAcceptThirdPartyCookies(mWebViewComments, true);
    }
    String htmlData = "<!doctype html> <html lang=\"en\"> <head></head> <body> <div id=\"fb-root\"></div>"
        +
        " <script>(function(d, s, id) { var js, fjs = d.getElementsByTagName(s)[0]; if (d"
        +
        ".getElementById(id)) return; js = d.createElement(s); js.id = id; js.src = \"https://connect.facebook.net/en_US/sdk"
        +
        ".js#xfbml=1&version=v2.6\";"
        +
        " fjs.parentNode.insertBefore(js, fjs);"
        +
        " }(document, 'script', 'facebook-jssdk'));</script> <div class=\"fb-comments\" data-href=\""
        +
        url
        + id
        + "\" data-numposts=\""
        +
        FragmentTabCommentComic.NUMBER_OF_COMMENTS
        +
        "\" data-order-by=\"reverse_time\"></div> </body> </html>";
    // The base URL gives the page an http origin; the SDK script is fetched over https, and mode 1
    // (never allow) blocks http content in https frames.
    mWebViewComments.loadDataWithBaseURL("http://www.nothing.com", htmlData, "text/html", "UTF-8", null);
    // Keeps the view 200 px tall before the widget has drawn anything.
    mWebViewComments.setMinimumHeight(200);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tab_comment_comic, container, false);
    // Looked up by id rather than bound by ButterKnife, and it must be set before setupViews,
    // which ends in loadComments.
    mWebViewComments = (WebView) view.findViewById(R.id.commentsView);
    setupViews(view);
    return view;
  }

  @Override
  public void onReleased() {

  }

  public void loadData() {
    mBundle = getArguments();
    // Falls back to true (local) if the flag is missing, and getArguments must not be null.
    isLocal = mBundle.getBoolean("DATA_LOCAL_OR_SERVER", true);
    mPref = SharePreferenceController.getInstance();
    mCurrentWebId = mPref.getFilterWebComic().getId();

    if (isLocal) {
      mIdDownloadedComic = mBundle.getString("DOWNLOADED_COMIC_ID");
    } else {
      mCurrentComic = mPref.getCurrentComic();
      mIdComic = mPref.getCurrentIdComic();
    }
  }

  /**
   * Chooses the id used in the comment href: the downloaded id in local mode, for example "2/15"
   * for web 2 and comic 15 in server mode.
   */
  public void updateUI() {
    if (isLocal) {
      loadComments(mIdDownloadedComic);
    } else {
      loadComments(mCurrentWebId + "/" + mIdComic);
    }
  }

  /**
   * Unlike the chapter tab, this runs loading and page building inside onCreateView.
   */
  @Override protected void setupViews(View view) {
    ButterKnife.bind(this, view);
    loadData();
    updateUI();
  }
}
