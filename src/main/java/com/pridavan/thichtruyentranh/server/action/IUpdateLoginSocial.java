/*
 * Success gets the user record parsed from the login answer; failure gets only the exception's
 * message, possibly null.
 */
package com.pridavan.thichtruyentranh.server.action;

import com.pridavan.thichtruyentranh.model.server.UserZindo;

/**
 * Receives the server's user record from RetrofitController.loginSocial on the main thread.
 */
public interface IUpdateLoginSocial {
    void updateLoginSocial(UserZindo userZindo);

    void showError(String msg);
}
