/*
 * One-method callback interface with no state; implementers decide what onAfterShow does.
 */
package com.pridavan.thichtruyentranh.admob;

public interface CallbackAfterShowAd {

    void onAfterShow();

}
