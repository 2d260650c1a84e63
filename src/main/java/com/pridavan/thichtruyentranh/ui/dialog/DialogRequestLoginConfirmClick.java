/*
 * Confirm-button listener for the login-request dialog. The static create factory hides the
 * private constructor, and each click passes the stored request to
 * DialogRequestLogin.confirmLogin.
 */
package com.pridavan.thichtruyentranh.ui.dialog;

import android.content.DialogInterface;

final class DialogRequestLoginConfirmClick implements DialogInterface.OnClickListener {
  private final ActionChooseRequest request;

  private DialogRequestLoginConfirmClick(ActionChooseRequest request) {
    this.request = request;
  }

  public static DialogInterface.OnClickListener create(ActionChooseRequest request) {
    return new DialogRequestLoginConfirmClick(request);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DialogRequestLogin.confirmLogin(request, dialog, which);
  }
}
