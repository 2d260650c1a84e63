/*
 * Screen that opens a payment page in a WebView under a toolbar whose up arrow acts as Back.
 * onCreate sets the layout and calls initViews, which binds the views, sets up the toolbar and
 * WebView, and fetches the preference store. loadData then loads the page with the stored access
 * token as its key query parameter, so it needs initViews to have run first.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

public class PaymentActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webview)
    WebView mWv;
    @BindView(R.id.pb_loading)
    ProgressBar mPb;
    private SharePreferenceController mPref;

    /**
     * Starts this activity from any Context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PaymentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because ButterKnife.bind looks the views up in
        // it.
        setContentView(R.layout.activity_payment_activty);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and is handled as Back; the item is
        // still passed on to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setupToolbar();
        setupWebview();
        // loadData reads mPref, so it has to run after this method.
        mPref = SharePreferenceController.getInstance();
    }

    @Override
    public void loadData() {
        String token = mPref.getFbAccessToken();
        // The token is joined by plain string concatenation, so a null token is sent as the text
        // null.
        mWv.loadUrl("https://payment-site.example/payment/mobile?key=" + token);
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onReleased() {

    }

    /**
     * Turns on JavaScript, DOM storage, script-opened windows, plugins and zoom so the page can
     * run its scripts.
     */
    private void setupWebview() {
        mWv.setBackgroundColor(Color.BLACK);
        mWv.getSettings().setLoadWithOverviewMode(true);
        mWv.getSettings().setJavaScriptEnabled(true);
        mWv.getSettings().setDomStorageEnabled(true);
        mWv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWv.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWv.getSettings().setSupportZoom(true);

        // Both conditions hold for the same levels, 17 (JELLY_BEAN_MR1) and above, so there the
        // flag is set twice and below it keeps its default.
        if (Build.VERSION.SDK_INT > 16) {
            mWv.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWv.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }

    /**
     * The toolbar becomes the action bar first, so getSupportActionBar() below returns it; the up
     * arrow enabled here is what onOptionsItemSelected handles.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }


}
