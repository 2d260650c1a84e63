/*
 * Dialog holding a country RecyclerView and a confirm button; listener dispatches clicks by view
 * id, and DialogChooseLanguage_ViewBinding attaches it to the button.
 */
package com.pridavan.thichtruyentranh.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridavan.thichtruyentranh.R;

public class DialogChooseLanguage extends Dialog {

  @BindView(R.id.rv_country)
  RecyclerView mRvCountry;

  @OnClick(value = {R.id.btn_confirm})
  void listener(View view) {
    switch (view.getId()) {
      case R.id.btn_confirm:

        break;
    }
  }

  protected DialogChooseLanguage(Context context) {
    super(context);

  }


}
