/*
 * Builds and shows a cancelable yes/no dialog asking whether to delete a downloaded comic. Yes
 * calls the caller's onDelete, and No only dismisses the dialog. Both buttons take the app's base
 * color once the dialog appears.
 */
package com.pridavan.thichtruyentranh.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;

import com.pridavan.thichtruyentranh.R;

public class DialogDeleteDownloadComic {

  public static void showDialogWantDelete(final Context context, final DeleteDownloadComicDialog dialog) {
    final AlertDialog alertDialog = new AlertDialog.Builder(context)
        .setCancelable(true)
        .setTitle(context.getString(R.string.delete_comic))
        .setMessage(context.getString(R.string.want_delete))
        .setPositiveButton(context.getString(R.string.want_yes),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(final DialogInterface dialogInterface, final int which) {
                // No dismiss call is needed here, because AlertDialog closes itself after a
                // button's click handler returns.
                dialog.onDelete();
              }
            })
        .setNegativeButton(context.getString(R.string.want_no),
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // Here dialog is this listener's own DialogInterface parameter, which hides the
                // outer callback of the same name.
                dialog.dismiss();
              }
            })
        .create();
    // The buttons can only be fetched once the dialog is shown, so coloring happens in the show
    // listener rather than right after create.
    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(final DialogInterface dialogInterface) {
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.color_base_app));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.color_base_app));
      }
    });
    alertDialog.show();
  }

  public interface DeleteDownloadComicDialog {
    void onDelete();
  }
}
