/*
 * Shared actions for the login-request dialog's listener classes. Confirm or cancel first calls
 * the ActionChooseRequest and then dismisses the dialog. tintButtons sets both buttons to one
 * fixed color parsed from a hex string.
 */
package com.pridavan.thichtruyentranh.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

public class DialogRequestLogin {

  static void confirmLogin(ActionChooseRequest request, final DialogInterface dialog, int which) {
    request.onConfirm();
    dialog.dismiss();
  }

  static void cancelLogin(ActionChooseRequest request,final DialogInterface dialog, int which) {
    request.onCancel();
    dialog.dismiss();
  }

  static void tintButtons(AlertDialog alertDialog, DialogInterface dialogInterface){
    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(Color.parseColor("#f34235"));
    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(Color.parseColor("#f34235"));
  }
}
