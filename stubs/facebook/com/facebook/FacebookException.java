/*
 * Stand-in for the Facebook SDK's FacebookException (sign-in is not rebuilt here): the error that
 * a refused sign-in or Graph request carries.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
