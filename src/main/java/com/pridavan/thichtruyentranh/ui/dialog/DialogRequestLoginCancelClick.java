/*
 * Cancel-button listener for the login-request dialog. The static create factory hides the private
 * constructor, and each click passes the stored request to DialogRequestLogin.cancelLogin.
 */
package com.pridavan.thichtruyentranh.ui.dialog;

import android.content.DialogInterface;

final class DialogRequestLoginCancelClick implements DialogInterface.OnClickListener {
  private final ActionChooseRequest request;

  private DialogRequestLoginCancelClick(ActionChooseRequest request) {
    this.request = request;
  }

  public static DialogInterface.OnClickListener create(ActionChooseRequest request) {
    return new DialogRequestLoginCancelClick(request);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DialogRequestLogin.cancelLogin(request, dialog, which);
  }
}
