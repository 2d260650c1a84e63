/*
 * Callback pair for a two-choice dialog, with one method for confirm and one for cancel.
 */
package com.pridavan.thichtruyentranh.ui.dialog;

public interface ActionChooseRequest {
  void onConfirm();

  void onCancel();
}
