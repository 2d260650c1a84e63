/*
 * Show listener that colors the login-request dialog's buttons, which exist only after showing; it
 * tints the AlertDialog captured in create, not the interface passed to onShow.
 */
package com.pridavan.thichtruyentranh.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DialogRequestLoginShowListener implements DialogInterface.OnShowListener {
  private final AlertDialog dialog;

  private DialogRequestLoginShowListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnShowListener create(AlertDialog dialog) {
    return new DialogRequestLoginShowListener(dialog);
  }

  @Override
  public void onShow(DialogInterface dialog) {
    DialogRequestLogin.tintButtons(this.dialog, dialog);
  }
}
