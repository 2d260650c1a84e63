/*
 * Wraps Retrofit for the app's server calls. Each create overload builds a fresh Retrofit on the
 * shared client and stores one callback. Each load method then builds its service, sends the
 * request through deliver, and routes the result or the error to that callback. A controller may
 * only be used for the load method that matches its callback, since the other callback fields stay
 * null. Every request, including the absolute URLs that loadTypeComics and loadPageChapter build,
 * passes the client's interceptor and so through toComicServer.
 */
package com.pridavan.thichtruyentranh.server;

import android.content.Context;

import com.pridavan.thichtruyentranh.server.action.IUpdateAppConfig;
import com.pridavan.thichtruyentranh.server.action.IUpdateComicByType;
import com.pridavan.thichtruyentranh.server.action.IUpdateDetailComic;
import com.pridavan.thichtruyentranh.server.action.IUpdateLoginSocial;
import com.pridavan.thichtruyentranh.server.action.IUpdatePageChapter;
import com.pridavan.thichtruyentranh.server.action.IUpdateTypeComic;
import com.pridavan.thichtruyentranh.server.service.AppSettingService;
import com.pridavan.thichtruyentranh.server.service.ComicInfoService;
import com.pridavan.thichtruyentranh.server.service.DetailChapterService;
import com.pridavan.thichtruyentranh.server.service.DetailComicService;
import com.pridavan.thichtruyentranh.server.service.LoginServerSocialService;
import com.pridavan.thichtruyentranh.server.service.TypeComicService;
import com.pridavan.thichtruyentranh.utils.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One controller per request: create binds a base URL and the callback, and a load call sends the
 * request on the io scheduler and hands the answer, or the error's message, to the callback on the
 * main thread. When the system property comic.server is set (e.g. http://127.0.0.1:8089), every
 * request goes to its scheme, host and port, keeping the path and query the code names.
 */
public class RetrofitController {
    /**
     * Sent as the platform value; loginSocial passes it in two of its parameters.
     */
    private static final String TYPE = "android";
    private static final String MOB_SECRET_KEY = "YOUR_MOB_SECRET_KEY";
    /**
     * Handed to loginWithSocial with the other form values; how it is sent is set by that
     * service's annotations.
     */
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";

    /**
     * One client for every controller, so they share its connection pool and the rewrite
     * interceptor. The interceptor reads the property on each request, so setting or clearing it
     * takes effect on the next request without rebuilding anything.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(toComicServer(chain.request().url())).build()))
            .build();

    /**
     * Kept to build absolute URLs for the two services that take a full URL instead of a relative
     * path.
     */
    private final String mBaseUrl;
    private final Retrofit mRetrofit;
    private IUpdateAppConfig mUpdateAppConfig;
    private IUpdateTypeComic mUpdateTypeComic;
    private IUpdateComicByType mUpdateComicByType;
    private IUpdateDetailComic mUpdateDetailComic;
    private IUpdatePageChapter mUpdatePageChapter;
    private IUpdateLoginSocial mUpdateLoginSocial;

    /**
     * Retrofit.Builder.baseUrl rejects a URL whose path does not end in "/". The appended "types"
     * and chapter ids rely on that slash too.
     */
    private RetrofitController(String baseUrl) {
        mBaseUrl = baseUrl;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Returns the URL unchanged when the property is unset. Path, query and fragment always come
     * from the original URL; only scheme, host and port are replaced.
     */
    static HttpUrl toComicServer(HttpUrl url) {
        String server = System.getProperty("comic.server");
        if (server == null) return url;
        HttpUrl target = HttpUrl.parse(server);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * The static type of the callback picks the overload, and each call makes a new controller, so
     * a callback is never shared between controllers.
     */
    public static RetrofitController create(String baseUrl, IUpdateAppConfig callback) {
        RetrofitController controller = new RetrofitController(baseUrl);
        controller.mUpdateAppConfig = callback;
        return controller;
    }

    public static RetrofitController create(String baseUrl, IUpdateTypeComic callback) {
        RetrofitController controller = new RetrofitController(baseUrl);
        controller.mUpdateTypeComic = callback;
        return controller;
    }

    public static RetrofitController create(String baseUrl, IUpdateComicByType callback) {
        RetrofitController controller = new RetrofitController(baseUrl);
        controller.mUpdateComicByType = callback;
        return controller;
    }

    public static RetrofitController create(String baseUrl, IUpdateDetailComic callback) {
        RetrofitController controller = new RetrofitController(baseUrl);
        controller.mUpdateDetailComic = callback;
        return controller;
    }

    public static RetrofitController create(String baseUrl, IUpdatePageChapter callback) {
        RetrofitController controller = new RetrofitController(baseUrl);
        controller.mUpdatePageChapter = callback;
        return controller;
    }

    public static RetrofitController create(String baseUrl, IUpdateLoginSocial callback) {
        RetrofitController controller = new RetrofitController(baseUrl);
        controller.mUpdateLoginSocial = callback;
        return controller;
    }

    /**
     * Subscribes at once, so the request goes out as soon as a load method runs. The network call
     * runs on an io thread, and both consumers run on the main thread. Only the throwable's
     * message reaches onError, and getMessage can be null for exceptions created without one.
     */
    private static <T> void deliver(Observable<T> request, Consumer<T> onResult, Consumer<String> onError) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, throwable -> onError.accept(throwable.getMessage()));
    }

    public void loadAppSettings(Context context) {
        // Read once and sent in two parameter positions of fetchAppSettings.
        int versionCode = DeviceUtils.getVersionCode(context);
        deliver(mRetrofit.create(AppSettingService.class).fetchAppSettings(TYPE, MOB_SECRET_KEY,
                DeviceUtils.getBundleId(context), versionCode, DeviceUtils.getLanguage(),
                DeviceUtils.getCountry(), DeviceUtils.getDeviceId(context),
                DeviceUtils.getDeviceName(), versionCode),
                mUpdateAppConfig::updateAppSettings, mUpdateAppConfig::showError);
    }

    /**
     * The source list lies at "types" under the base URL.
     */
    public void loadTypeComics() {
        // An absolute URL: a base ending in "api/" gives a request ending in "api/types".
        deliver(mRetrofit.create(TypeComicService.class).fetchTypeComics(mBaseUrl + "types"),
                mUpdateTypeComic::updateAllTypeComic, mUpdateTypeComic::showError);
    }

    public void loadComicsByType(int typeId, int limit) {
        // Both ids travel as decimal strings, e.g. 22 becomes "22".
        deliver(mRetrofit.create(ComicInfoService.class).fetchComicsByType(String.valueOf(typeId), limit),
                mUpdateComicByType::updateComicsByType, mUpdateComicByType::showError);
    }

    public void loadDetailComic(int typeId, int comicId) {
        deliver(mRetrofit.create(DetailComicService.class).fetchDetailComic(String.valueOf(typeId), String.valueOf(comicId)),
                mUpdateDetailComic::updateDetailComic, mUpdateDetailComic::showError);
    }

    /**
     * The chapter id is the path of its page list under the base URL.
     */
    public void loadPageChapter(String chapterId) {
        // The id is appended as it is, so an id holding slashes, e.g. "22/5/100", becomes a path
        // of several segments under the base.
        deliver(mRetrofit.create(DetailChapterService.class).fetchChapterImageUrls(mBaseUrl + chapterId),
                mUpdatePageChapter::updatePageChapter, mUpdatePageChapter::showError);
    }

    public void loginSocial(Context context, String token, String email, String name, String id) {
        // Each is read once but fills two parameters of loginWithSocial, just as TYPE does.
        String bundleId = DeviceUtils.getBundleId(context);
        int versionCode = DeviceUtils.getVersionCode(context);
        deliver(mRetrofit.create(LoginServerSocialService.class).loginWithSocial(TYPE, bundleId,
                versionCode, MOB_SECRET_KEY, FORM_CONTENT_TYPE, TYPE, bundleId, versionCode, token,
                id, name, email, DeviceUtils.getDeviceId(context)),
                mUpdateLoginSocial::updateLoginSocial, mUpdateLoginSocial::showError);
    }
}
