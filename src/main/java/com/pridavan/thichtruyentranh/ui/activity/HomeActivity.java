/*
 * Runs the main screen: five pages in a ViewPager, a custom bottom tab bar, and a toolbar that
 * holds a search box and a filter toggle. Every tab switch, whether from a tab click, a swipe or a
 * "change.tab.home" broadcast, goes through changeTabUI. That method recolors the tabs, sets the
 * title and search visibility, clears the search text and may broadcast a filter reset. Search
 * keywords and filter resets reach the pages only through broadcast intents. The public
 * updateComicNames lets a caller supply search suggestions. On creation the screen also compares a
 * stored check date with the "time_update" config to decide whether to show an update dialog.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.adapter.forview.AdapterFragmentHome;
import com.pridavan.thichtruyentranh.model.server.Config;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentFactory;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentFilter;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;
import com.pridavan.thichtruyentranh.utils.KeyboardUtils;
import com.pridavan.thichtruyentranh.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeActivity extends BaseActivity {
    public static final String LOG_TAG = HomeActivity.class.getSimpleName();
    /**
     * Gray icons for unselected tabs. The index order (home, history, bookmark, download, setting)
     * must match mArrayIconWhite and the lists built in setupTabHost, because changeTabUI indexes
     * all four by the same tab number.
     */
    private int[] mArrayIconGray = {R.drawable.ic_tab_home_gray, R.drawable.ic_resume_history_gray, R.drawable.ic_tab_bookmark_gray
            , R.drawable.ic_tab_download_gray, R.drawable.ic_tab_setting_gray};
    private int[] mArrayIconWhite = {R.drawable.ic_tab_home, R.drawable.ic_resume_history, R.drawable.ic_tab_bookmark
            , R.drawable.ic_tab_download, R.drawable.ic_tab_setting};
    /**
     * Filled in setupTabHost in page order. Until then changeTabUI would fail on any index.
     */
    private List<ImageView> mListImgChange = new ArrayList<>();
    private List<TextView> mListTvChange = new ArrayList<>();
    private AdapterFragmentHome mAdapterFragment;
    /**
     * True while the filter panel is shown. It is toggled by the toolbar button and reset by
     * showFilter and hideFilter.
     */
    private boolean isFilter = false;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_tab_home_icon)
    TextView mTvTabIconHome;

    @BindView(R.id.tv_tab_bookmark_icon)
    TextView mTvTabIconBookmark;

    @BindView(R.id.tv_tab_download_icon)
    TextView mTvTabIconDownload;

    @BindView(R.id.tv_tab_setting_icon)
    TextView mTvTabIconSetting;

    @BindView(R.id.tv_title_toolbar)
    TextView mTvTitleToolbar;

    @BindView(R.id.img_more_menu)
    ImageView mImgMoreMenu;

    @BindView(R.id.rl_more_tool_bar)
    RelativeLayout mRlMoreToolbar;

    @BindView(R.id.tv_action_filter)
    TextView mTvActionFilter;

    @BindView(R.id.tv_cancel_search)
    TextView mTvCancelSearch;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.img_tab_home_icon)
    ImageView mImgTabIconHome;

    @BindView(R.id.img_tab_history)
    ImageView mImgTabHistory;

    @BindView(R.id.img_tab_bookmark_icon)
    ImageView mImgTabIconBookmark;

    @BindView(R.id.img_tab_download_icon)
    ImageView mImgTabIconDownload;

    @BindView(R.id.img_tab_setting_icon)
    ImageView mImgTabIconSetting;

    @BindView(R.id.img_search)
    ImageView mImgSearch;

    @BindView(R.id.rl_container_search)
    RelativeLayout mRlContainerSearch;

    @BindView(R.id.tv_tab_history)
    TextView mTvTabHistory;

    @BindView(R.id.sv_search_toolbar)
    AutoCompleteTextView mTvAutoEditSearch;

    /**
     * Suggestions cached for the home page, so changeTabUI(0) can put them back on the search box
     * after another tab cleared its adapter context.
     */
    private List<String> mListComicNamesServer = new ArrayList<>();

    private SharePreferenceController mPref;

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageSelected(int i) {
            // Runs for swipes and for programmatic setCurrentItem calls alike. When a tab click
            // has already called changeTabUI, this repeats it with the same index, which leaves
            // the same state.
            changeTabUI(i);
        }
    };

    private TextWatcher mAutoEditListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The live, untrimmed text is sent on every keystroke. It is also sent when
            // changeTabUI or the cancel button clears the box, so clearing always broadcasts an
            // empty keyword.
            int currentPos = mViewPager.getCurrentItem();
            sendBroadcastKeyword(currentPos, charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The result comes back asynchronously in onRequestPermissionsResult.
        PermissionUtils.requestPermissions(HomeActivity.this);

        // Runs before the views are bound. It needs only preferences and may show a dialog.
        checkTimeUpdate();
        // Registered before initViews. Delivery happens on the main thread, so no broadcast is
        // handled until onCreate has returned and the views are bound.
        registerBr(mReceiver);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Must receive the same instance that was registered, so the field is cleared only after
        // unregistering.
        unregisterBr(mReceiver);
        mReceiver = null;
        super.onDestroy();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onReleased() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    protected void initViews() {
        // Must run first: every step below uses the bound views.
        ButterKnife.bind(this);
        setupToolbar();
        setupFilter();
        // Must follow binding, because it fills the tab lists from bound views and then calls
        // changeTabUI(0), which indexes those lists.
        setupTabHost();
        setupViewPager();
    }

    private void setupTabHost() {
        mListImgChange.add(mImgTabIconHome);
        mListImgChange.add(mImgTabHistory);
        mListImgChange.add(mImgTabIconBookmark);
        mListImgChange.add(mImgTabIconDownload);
        mListImgChange.add(mImgTabIconSetting);
        mListTvChange.add(mTvTabIconHome);
        mListTvChange.add(mTvTabHistory);
        mListTvChange.add(mTvTabIconBookmark);
        mListTvChange.add(mTvTabIconDownload);
        mListTvChange.add(mTvTabIconSetting);
        changeTabUI(0);
    }

    private void setupViewPager() {
        // A limit of 4 on each side keeps all five pages alive, so switching tabs does not
        // recreate page fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mAdapterFragment = new AdapterFragmentHome(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapterFragment);
    }

    private ViewPager.PageTransformer mTransformer = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = mViewPager.getMeasuredWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
            int pageHeight = mViewPager.getHeight();
            int paddingLeft = mViewPager.getPaddingLeft();
            // Position is computed from the page's actual offset rather than the given value
            float transformPos = (float) (view.getLeft() - (mViewPager.getScrollX() + paddingLeft)) / pageWidth;

            view.setAlpha(0.5f + Math.abs(Math.abs(transformPos) - 1));

            int offSet = -pageHeight / 10;

            if (transformPos < -1) {
                view.setTranslationY(0);
            } else if (transformPos <= 1) {
                view.setTranslationY(offSet * (1 - Math.abs(transformPos)));
            } else {
                view.setTranslationY(0);
            }

        }
    };

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden. The custom mTvTitleToolbar view shows titles instead, and
        // changeTitle, showFilter and hideFilter write to it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        mTvTitleToolbar.setText(getString(R.string.menu_home));
        mTvAutoEditSearch.addTextChangedListener(mAutoEditListener);
        mTvAutoEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the Done key starts a search. Other actions return false so the default
                // editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performSearch();
                    handled = true;
                }

                return handled;
            }
        });
    }

    private void setupFilter() {
        isFilter = false;
        if (isFilter) {
            mImgMoreMenu.setImageResource(R.drawable.icon_filters);
            mViewPager.setVisibility(View.INVISIBLE);
        } else {
            mImgMoreMenu.setImageResource(R.drawable.icon_filters);
            mViewPager.setVisibility(View.VISIBLE);
        }
    }

    private void changeTabUI(int tab) {
        // Highlights the chosen tab first. The loop then grays every other index, so exactly one
        // tab is white after each call. A tab outside 0..4 throws from the list lookup.
        mListImgChange.get(tab).setImageResource(mArrayIconWhite[tab]);
        mListTvChange.get(tab).setTextColor(ContextCompat.getColor(this, R.color.color_white));
        int size = mListImgChange.size();
        for (int i = 0; i < size; i++) {
            if (i != tab) {
                mListImgChange.get(i).setImageResource(mArrayIconGray[i]);
                mListTvChange.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_tab_selected));
            }
        }

        // The filter button and search box belong only to the home page.
        if (tab == 0) {
            mImgMoreMenu.setVisibility(View.VISIBLE);
            mRlContainerSearch.setVisibility(View.VISIBLE);
        } else {
            mImgMoreMenu.setVisibility(View.GONE);
            mRlContainerSearch.setVisibility(View.GONE);
        }

        // Clearing the text fires mAutoEditListener, which broadcasts an empty keyword for the
        // page currently shown.
        mTvAutoEditSearch.setText("");
        KeyboardUtils.hideKeyboard(this);

        switch (tab) {
            case 0:
                // Restores the home suggestions kept in mListComicNamesServer. They are applied
                // only if the pager is on page 0 at this moment.
                updateComicNames(0, mListComicNamesServer);
                changeTitle(getString(R.string.menu_tab_host_home_full).toUpperCase());
                break;
            case 1:
                changeTitle(getString(R.string.menu_tab_host_history).toUpperCase());
                break;
            case 2:
                changeTitle(getString(R.string.menu_tab_host_bookmark).toUpperCase());
                break;
            case 3:
                changeTitle(getString(R.string.menu_tab_host_donwload).toUpperCase());
                break;
            case 4:
                changeTitle(getString(R.string.menu_tab_host_setting).toUpperCase());
                break;
        }

        // Sending "filter.all.comic" each time home is selected tells listeners to drop any filter
        // applied before.
        if (tab == 0) {
            Intent filterAll = new Intent();
            filterAll.setAction("filter.all.comic");
            sendBroadcast(filterAll);
        }
    }

    private void changeTitle(String title) {
        mTvTitleToolbar.setText(title);
    }

    @OnClick
    void listener(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_tab_home:

                changeTabUI(0);
                mViewPager.setCurrentItem(0);
                break;

            case R.id.ll_tab_history:
                // hideFilter always jumps the pager to page 0 and reselects home through
                // onPageSelected. So setCurrentItem for the clicked tab must come after
                // hideFilter, or the screen would end on home.
                changeTabUI(1);
                hideFilter();
                mViewPager.setCurrentItem(1);
                break;

            case R.id.ll_tab_bookmark:
                changeTabUI(2);
                hideFilter();
                mViewPager.setCurrentItem(2);
                break;

            case R.id.ll_tab_download:
                changeTabUI(3);
                hideFilter();
                mViewPager.setCurrentItem(3);
                break;

            case R.id.ll_tab_setting:
                changeTabUI(4);
                hideFilter();
                mViewPager.setCurrentItem(4);
                break;

            case R.id.rl_more_tool_bar:
                // A global app flag can disable the filter toggle entirely.
                if (ComicApp.getInstance().isFilterDisabled) return;
                // Flips the panel state. For example, two taps open and then close the panel, and
                // the second tap also resets to the home page through hideFilter.
                isFilter = !isFilter;

                if (isFilter) {

                    showFilter();
                } else {
                    hideFilter();
                }
                break;
            case R.id.tv_action_filter:
                isFilter = false;
                hideFilter();
                break;
            // Setting empty text triggers the watcher, so listeners receive an empty keyword.
            case R.id.tv_search_cancel:
                KeyboardUtils.hideKeyboard(this);
                Log.d("hihihihi", "listener: zoooo");
                mTvAutoEditSearch.setText("");
                break;
            case R.id.rl_search_tool_bar:
                // Focus and the implicit soft-input request are both made, then the search icon is
                // swapped for the full search container.
                mTvAutoEditSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mTvAutoEditSearch, InputMethodManager.SHOW_IMPLICIT);
                mTvAutoEditSearch.setCursorVisible(true);
                KeyboardUtils.showKeyboard(HomeActivity.this);
                mImgSearch.setVisibility(View.GONE);
                mRlContainerSearch.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void checkTimeUpdate() {
        // Kept in a field because the update dialog's button reads the app settings through it
        // later.
        mPref = SharePreferenceController.getInstance();

        Date currentDate = new Date();

        Date timeCheckPref = ConvertUtils.stringToDate(mPref.getCheckTimeUpdate());
        // With no stored check date, nothing is compared and no dialog appears.
        if (timeCheckPref == null) return;

        long diff = currentDate.getTime() - timeCheckPref.getTime();
        // Integer division truncates to whole days. For example, 3 days and 5 hours is 277,200,000
        // ms, and dividing by 86,400,000 gives 3.
        int days = (int) (diff / (1000 * 60 * 60 * 24));

        List<Config> listConfig = mPref.getAppSettings().getConfigs();
        // Scans every config entry. Only those named "time_update" are compared.
        for (Config config : listConfig) {
            if (config.getName().equals("time_update")) {
                String numberConfig = config.getValue();
                Log.d(LOG_TAG, "checkTimeUpdate: " + days + "/" + numberConfig);
                // An empty value ends the whole method, so no later entry is checked.
                if (numberConfig == null || numberConfig.equals("") || numberConfig.isEmpty()) return;
                // The dialog appears only when the elapsed day count equals the configured number
                // exactly. With a value of 3, it shows on day 3 but not on day 2 or day 4.
                if (days == Integer.parseInt(numberConfig)) {
                    showAlertDialog();
                }

            }
        }


    }

    private void showAlertDialog() {
        // Not cancelable, so the dialog closes only through its positive button.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title dialog
        alertDialogBuilder
                .setCancelable(false)
                .setTitle(getString(R.string.notify_time_update))
                .setMessage(getString(R.string.notify_message_time_update))
                .setPositiveButton(getString(R.string.notify_download_yes_time_update), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // Every "vip_url" config starts its own WebViewMoreApp screen, in list
                        // order.
                        List<Config> configs = mPref.getAppSettings().getConfigs();
                        for (Config config : configs) {
                            if (config.getName().equals("vip_url")) {
                                String downloadUrl = config.getValue();

                                if (!downloadUrl.contains("http")) {
                                    downloadUrl = "http://" + downloadUrl;
                                }

                                Intent openWebView = new Intent(HomeActivity.this, WebViewMoreApp.class);
                                openWebView.putExtra("url", downloadUrl);
                                startActivity(openWebView);
                            }
                        }
                        dialog.dismiss();
                    }
                });

        final AlertDialog dialog = alertDialogBuilder.create();
        // Button colors can only be set after show(), because the buttons do not exist before
        // then.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#f34235"));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#f34235"));
            }
        });

        dialog.show();
    }

    /**
     * Sets the flag itself, so a direct call from outside still keeps isFilter consistent with the
     * screen.
     */
    public void showFilter() {
        isFilter = true;
        mRlContainerSearch.setVisibility(View.GONE);
        mTvActionFilter.setVisibility(View.VISIBLE);
        mTvActionFilter.setText(getString(R.string.action_filter_done));
        mTvTitleToolbar.setText(getString(R.string.filter_title));
        mImgMoreMenu.setImageResource(R.drawable.icon_filters);
        // INVISIBLE rather than GONE keeps the pager's layout space while the filter fragment
        // covers it.
        mViewPager.setVisibility(View.INVISIBLE);
        // Added under FragmentFilter.TAG, so hideFilter can find and remove this same fragment by
        // tag.
        FragmentFactory.addFragment(this, R.id.fl_container_filter, FragmentFilter.newInstance(), FragmentFilter.TAG);
    }

    public void hideFilter() {
        isFilter = false;
        mTvActionFilter.setVisibility(View.GONE);
        mTvTitleToolbar.setText(getString(R.string.menu_tab_host_home_full));
        // Search visibility follows the page that was current before the jump below. If that page
        // was not home, the box stays hidden until onPageSelected(0) runs changeTabUI.
        if (mViewPager.getCurrentItem() != 0) {
            mRlContainerSearch.setVisibility(View.GONE);
        } else {
            mRlContainerSearch.setVisibility(View.VISIBLE);
        }
        mViewPager.setCurrentItem(0);
        mImgMoreMenu.setImageResource(R.drawable.icon_filters);
        // The pager becomes visible again after 400 ms instead of at once, while the filter
        // fragment is removed right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setVisibility(View.VISIBLE);
            }
        }, 400);
        FragmentFactory.removeFragment(this, FragmentFilter.TAG);
        // Tells listeners to clear the filter, the same broadcast changeTabUI(0) sends.
        Intent filterAll = new Intent();
        filterAll.setAction("filter.all.comic");
        sendBroadcast(filterAll);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the one action registered in registerBr. Any other intent is ignored.
            if (intent != null && intent.getAction().equals("change.tab.home")) {
                changeTabUI(0);
                // Guards against a delivery arriving after the bound views are gone.
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                }
            }
        }
    };

    private void registerBr(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("change.tab.home");
        registerReceiver(receiver, filter);
    }

    private void unregisterBr(BroadcastReceiver broadcastReceiver) {
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Only page 0 keeps its list for later. For any other tab number the list is used only if that
     * page is showing now.
     */
    public void updateComicNames(int tabNumber, List<String> comicNames) {
        switch (tabNumber) {
            case 0:
                mListComicNamesServer = comicNames;
                break;
        }
        // Names for a page that is not current are dropped, except the home list cached above. For
        // example, updateComicNames(0, names) while on the history page stores the list without
        // touching the search box.
        if (tabNumber == mViewPager.getCurrentItem()) {
            // The adapter wraps the given list directly. Each row is given a white background in
            // place of the default row background.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(HomeActivity.this, android.R.layout.simple_list_item_1, comicNames) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    view.setBackgroundColor(Color.parseColor("#ffffff"));
                    return view;
                }
            };

            mTvAutoEditSearch.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void performSearch() {
        // The keyboard is hidden and the cursor is turned off, so the box looks settled after the
        // search.
        KeyboardUtils.hideKeyboard(this);
        mTvAutoEditSearch.setCursorVisible(false);
        // Unlike the per-keystroke path, this sends the trimmed text. For example, "  naruto " is
        // sent as "naruto".
        sendBroadcastKeyword(mViewPager.getCurrentItem(), mTvAutoEditSearch.getText().toString().trim());
    }

    private void sendBroadcastKeyword(int tabPoistion, String keyword) {
        Log.d("hihihihi", "listener: zoooo afsdfjaskdfjak " + tabPoistion + " - " + keyword);
        // An empty keyword only hides the keyboard. The broadcast below is still sent, carrying
        // "".
        if (keyword == null || keyword.equals("") || keyword.isEmpty()) {
            KeyboardUtils.hideKeyboard(this);
        }
        Intent searchKey = new Intent();
        switch (tabPoistion) {
            case 0:
                // Only page 0 gets an action name. Listeners filter on "search.tab.home" and read
                // the "KEYWORD_SEARCH" extra.
                searchKey.setAction("search.tab.home");
                break;
        }
        searchKey.putExtra("KEYWORD_SEARCH", keyword);
        sendBroadcast(searchKey);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PermissionUtils.REQUEST_CODE_STORAGE:
                // The length check covers a cancelled request, which returns empty arrays. Only
                // the first result is examined.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted
                }
                break;
        }
    }
}
