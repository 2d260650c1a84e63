/*
 * Shows a web page in an activity-wide WebView; the address comes from the intent's url extra and
 * loads with JavaScript enabled.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.pridavan.thichtruyentranh.R;

public class WebViewMoreApp extends AppCompatActivity {

  private WebView mWebViewMoreApp;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view_more_app);
    Intent intent=getIntent();
    String url=intent.getStringExtra("url");

    mWebViewMoreApp= (WebView) findViewById(R.id.web_view_more_app);
    // JavaScript is switched on before loadUrl so the page's scripts run on the first load.
    mWebViewMoreApp.getSettings().setJavaScriptEnabled(true);
    mWebViewMoreApp.loadUrl(url);
  }
}
