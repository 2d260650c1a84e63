/*
 * Persists app state in one private SharedPreferences file: plain values go in as strings and
 * ints, and objects are turned into JSON by Gson and parsed back on read. A single instance lives
 * in a static field, so initInstance must run once with the Application before getInstance returns
 * anything but null. Every save goes through one shared editor and commits right away, and every
 * getter falls back to a fixed default when nothing is stored. Some keys come from
 * PreferencesTitle and others are literals written in the methods.
 */
package com.pridavan.thichtruyentranh.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import com.pridavan.thichtruyentranh.model.server.AllTypeComic;
import com.pridavan.thichtruyentranh.model.server.AppSettings;
import com.pridavan.thichtruyentranh.model.server.Datum;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.ALL_COMIC_LAST_ACCESS;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_ALL_TYPE_COMIC_WEB_BY_EACH_LANGUAGE;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_APP;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_APP_COUNT;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_CURRENT_COMIC;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_CURRENT_ID_COMIC;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_CURRENT_LANGUAGE;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_CURRENT_POSITION_IN_LIST_CHAPTER;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_FILTER_COMIC_WEB;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_LIST_FILTER_TYPE_COMIC_OF_WEB;
import static com.pridavan.thichtruyentranh.preferences.PreferencesTitle.TITLE_USER_FACEBOOK_ACCESS;

public class SharePreferenceController {

    /**
     * Set only by initInstance and null until then.
     */
    private static SharePreferenceController instance;
    /**
     * One editor, created in the constructor and reused by every save. commit writes pending
     * changes synchronously, and its success flag is ignored.
     */
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mPref;
    /**
     * A default Gson, so fields without Expose are written and read as well.
     */
    private Gson mGson;

    /**
     * Opens the file named by TITLE_APP in MODE_PRIVATE, which keeps it readable only by this app.
     */
    public SharePreferenceController(Application application) {
        mPref = application.getSharedPreferences(TITLE_APP, MODE_PRIVATE);
        mEditor = mPref.edit();
        mGson = new Gson();
    }

    public static SharePreferenceController getInstance() {
        return instance;
    }

    /**
     * Creates the instance only on the first call; later calls return that same instance and
     * ignore their argument. No locking guards the null check.
     */
    public static SharePreferenceController initInstance(Application application) {
        if (instance == null) {
            instance = new SharePreferenceController(application);
        }
        return instance;
    }

    /**
     * The TypeToken keeps the element type, so the list is written as a JSON array of Datum
     * objects; getAllComicLastAccess reads it back with the same token. Any earlier list under the
     * key is replaced.
     */
    public void saveAllComicLastAccess(List<Datum> list) {
        Type listType = new TypeToken<List<Datum>>() {
        }.getType();
        String allComicLastAccess = mGson.toJson(list, listType);
        mEditor.putString(ALL_COMIC_LAST_ACCESS, allComicLastAccess);
        mEditor.commit();
    }

    public void saveCurrentPositionInListChapter(int position) {
        mEditor.putInt(TITLE_CURRENT_POSITION_IN_LIST_CHAPTER, position);
        mEditor.commit();
    }

    public void saveFbAccessToken(String token) {
        mEditor.putString(TITLE_USER_FACEBOOK_ACCESS, token);
        mEditor.commit();
    }

    /**
     * Stores under the bare keys name, id and email, which getUserName, getUserId and getUserEmail
     * read back.
     */
    public void saveUser(String username, String userId, String email) {
        mEditor.putString("name", username);
        mEditor.putString("id", userId);
        mEditor.putString("email", email);
        mEditor.commit();
    }

    /**
     * Overwrites the stored count; getAppCount returns 0 until the first save.
     */
    public void saveAppCount(int appCount) {
        mEditor.putInt(TITLE_APP_COUNT, appCount);
        mEditor.commit();
    }

    /**
     * Keeps the time exactly as the caller passes it; getCheckTimeUpdate returns an empty string
     * until one is saved.
     */
    public void saveCheckTimeUpdate(String time) {
        mEditor.putString("PREF_CHECK_TIME_UPDATE", time);
        mEditor.commit();
    }

    /**
     * Saved under the literal key ALL_APP_SETTING, which is not in PreferencesTitle;
     * getAppSettings reads the same key.
     */
    public void saveAppSettings(AppSettings appSettingsAll) {
        String appSetting = mGson.toJson(appSettingsAll);
        mEditor.putString("ALL_APP_SETTING", appSetting);
        mEditor.commit();
    }

    public void saveCurrentLanguage(String language) {
        mEditor.putString(TITLE_CURRENT_LANGUAGE, language);
        mEditor.commit();
    }

    /**
     * Each of the three saves commits on its own, so the position, filter and filter list are
     * written in three separate steps, not as one unit.
     */
    public void saveFilter(int filterPosition, TypeComic currentFilterWebComic, String listFilterTypeComicOfWeb) {
        saveFilterPosition(filterPosition);
        saveFilterComic(currentFilterWebComic);
        saveListFilterTypeComic(listFilterTypeComicOfWeb);
    }

    public void saveStatusFilterComic(String status) {
        mEditor.putString("STATUS_FILTER_COMIC", status);
        mEditor.commit();
    }

    public void saveFilterPosition(int filter) {
        mEditor.putInt("FILTER_POSITION_WEB_COMIC", filter);
        mEditor.commit();
    }

    public void saveFilterComic(TypeComic typeComic) {
        String filterWebComic = mGson.toJson(typeComic);
        mEditor.putString(TITLE_FILTER_COMIC_WEB, filterWebComic);
        mEditor.commit();
    }

    public void saveListFilterTypeComic(String listFilterTypeComic) {
        mEditor.putString(TITLE_LIST_FILTER_TYPE_COMIC_OF_WEB, listFilterTypeComic);
        mEditor.commit();
    }

    /**
     * Wraps the list in AllTypeComic, so the JSON is an object with a typeComicList array that
     * getAllTypeComicByLanguage parses through the same class.
     */
    public void saveAllTypeComicByLanguage(List<TypeComic> typeComic) {
        AllTypeComic allTypeComic = new AllTypeComic(typeComic);
        String allTypeComicByLanguage = mGson.toJson(allTypeComic);
        mEditor.putString(TITLE_ALL_TYPE_COMIC_WEB_BY_EACH_LANGUAGE, allTypeComicByLanguage);
        mEditor.commit();
    }

    /**
     * Same as saveAllTypeComicByLanguage but under the literal key ALL_TYPE_COMIC_WEB, which
     * getAllTypeComic reads.
     */
    public void saveAllTypeComic(List<TypeComic> typeComic) {
        AllTypeComic allTypeComic = new AllTypeComic(typeComic);
        String allTypeComicByLanguage = mGson.toJson(allTypeComic);
        mEditor.putString("ALL_TYPE_COMIC_WEB", allTypeComicByLanguage);
        mEditor.commit();
    }

    public void saveCurrentIdComic(int idComic) {
        mEditor.putInt(TITLE_CURRENT_ID_COMIC, idComic);
        mEditor.commit();
    }

    /**
     * Keeps the current comic and its chapters as one JSON string, replacing the one saved before.
     */
    public void saveCurrentComic(DetailComic currentComic) {
        String comic = mGson.toJson(currentComic);
        mEditor.putString(TITLE_CURRENT_COMIC, comic);
        mEditor.commit();
    }

    /**
     * With nothing saved the string is empty, and Gson returns null for empty input, so callers
     * get null rather than default settings.
     */
    public AppSettings getAppSettings() {
        String appSetting = mPref.getString("ALL_APP_SETTING", "");
        return mGson.fromJson(appSetting, AppSettings.class);
    }

    public String getCurrentLanguage() {
        // Defaults to ENG when no language has been saved.
        return mPref.getString(TITLE_CURRENT_LANGUAGE, "ENG");
    }

    public int getFilterPosition() {
        return mPref.getInt("FILTER_POSITION_WEB_COMIC", 0);
    }

    public String getStatusFilterComic() {
        // The default status is the string 0, not a number.
        return mPref.getString("STATUS_FILTER_COMIC", "0");
    }

    /**
     * Returns null when no filter has been saved, since Gson parses the empty default to null.
     */
    public TypeComic getFilterWebComic() {
        String filterWebComic = mPref.getString(TITLE_FILTER_COMIC_WEB, "");
        return mGson.fromJson(filterWebComic, TypeComic.class);
    }

    public DetailComic getCurrentComic() {
        String currentComic = mPref.getString(TITLE_CURRENT_COMIC, "");
        return mGson.fromJson(currentComic, DetailComic.class);
    }

    /**
     * 0 means no id has been saved yet.
     */
    public int getCurrentIdComic() {
        return mPref.getInt(TITLE_CURRENT_ID_COMIC, 0);
    }

    public int getAppCount() {
        return mPref.getInt(TITLE_APP_COUNT, 0);
    }

    public String getFbAccessToken() {
        return mPref.getString(TITLE_USER_FACEBOOK_ACCESS, "");
    }

    /**
     * When nothing was saved the empty default comes back and null is returned; otherwise the JSON
     * array is parsed with the same TypeToken that saveAllComicLastAccess used.
     */
    public List<Datum> getAllComicLastAccess() {
        String list = mPref.getString(ALL_COMIC_LAST_ACCESS, "");
        return list == "" ? null :
                mGson.fromJson(list, new TypeToken<List<Datum>>() {
                }.getType());
    }

    public int getCurrentPositionInListChapter() {
        return mPref.getInt(TITLE_CURRENT_POSITION_IN_LIST_CHAPTER, 0);
    }

    public String getUserName() {
        return mPref.getString("name", "");
    }

    public String getUserId() {
        return mPref.getString("id", "");
    }

    public String getUserEmail() {
        return mPref.getString("email", "");
    }

    public String getCheckTimeUpdate() {
        return mPref.getString("PREF_CHECK_TIME_UPDATE", "");
    }

    /**
     * Returns the saved filter list as a raw string; it is not parsed as JSON.
     */
    public String getListFilterTypeComic() {
        return mPref.getString(TITLE_LIST_FILTER_TYPE_COMIC_OF_WEB, "");
    }

    /**
     * Builds an empty list first and returns it when nothing is stored, because Gson yields null
     * for the empty default. When the JSON parses, the wrapped list is returned instead, and that
     * list is null if the stored object had no typeComicList.
     */
    public List<TypeComic> getAllTypeComicByLanguage() {
        ArrayList<TypeComic> list = new ArrayList<>();
        String typeComic = mPref.getString(TITLE_ALL_TYPE_COMIC_WEB_BY_EACH_LANGUAGE, "");
        AllTypeComic allTypeComic = mGson.fromJson(typeComic, AllTypeComic.class);
        return allTypeComic != null ? allTypeComic.getTypeComicList() : list;
    }

    /**
     * Same fallback as getAllTypeComicByLanguage, reading the ALL_TYPE_COMIC_WEB key.
     */
    public List<TypeComic> getAllTypeComic() {
        ArrayList<TypeComic> list = new ArrayList<>();
        String typeComic = mPref.getString("ALL_TYPE_COMIC_WEB", "");
        AllTypeComic allTypeComic = mGson.fromJson(typeComic, AllTypeComic.class);
        return allTypeComic != null ? allTypeComic.getTypeComicList() : list;
    }
}
