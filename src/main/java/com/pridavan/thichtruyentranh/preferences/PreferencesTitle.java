/*
 * Collects the key strings under which SharePreferenceController stores values. TITLE_APP names
 * the preferences file itself, and the others name entries inside it.
 */
package com.pridavan.thichtruyentranh.preferences;

public final class PreferencesTitle {

    /**
     * Changing any of these strings leaves data already saved under the old key unreachable.
     */
    public static final String TITLE_APP = "PREFERENCES_A_COMIC";
    public static final String TITLE_CURRENT_LANGUAGE = "CURRENT_LANGUAGE";
    public static final String TITLE_APP_COUNT = "Count_app";
    public static final String TITLE_CURRENT_COMIC = "CURRENT_COMIC";
    public static final String TITLE_CURRENT_ID_COMIC = "CURRENT_ID_COMIC";
    public static final String TITLE_LIST_FILTER_TYPE_COMIC_OF_WEB = "LIST_FILTER_TYPE_COMIC_OF_WEB";
    public static final String TITLE_ALL_TYPE_COMIC_WEB_BY_EACH_LANGUAGE = "ALL_TYPE_COMIC_WEB_BY_EACH_LANGUAGE";
    public static final String TITLE_CURRENT_POSITION_IN_LIST_CHAPTER = "CURRENT_POSITION_IN_LIST_CHAPTER";
    public static final String TITLE_FILTER_COMIC_WEB = "FILTER_WEB_COMIC";
    public static final String ALL_COMIC_LAST_ACCESS = "ALL_COMIC_LAST_ACCESS";
    /**
     * Key for the Facebook access token written by saveFbAccessToken.
     */
    public static final String TITLE_USER_FACEBOOK_ACCESS = "fb_access_token";
}
