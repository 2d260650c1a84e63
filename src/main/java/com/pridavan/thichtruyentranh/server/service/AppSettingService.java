/*
 * Declares the Retrofit GET request that fetches the app settings as an RxJava Observable of
 * AppSettings. The fixed path already carries the bundle-id and type query values. The caller
 * supplies the client identity (platform type, secret key, bundle id, version code, language,
 * country and device) as request headers. It also passes the version code again as a query
 * parameter.
 */
package com.pridavan.thichtruyentranh.server.service;

import com.pridavan.thichtruyentranh.model.server.AppSettings;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AppSettingService {
    @GET("/api/get-app-settings?bundle-id=com.pridavan.thichtruyentranh&type=android")
    Observable<AppSettings> fetchAppSettings(@Header("type") String type,
                                             @Header("mob-secret-key") String mobSecretKey,
                                             @Header("bundle-id") String bundleId,
                                             @Header("version-code") int versionCode,
                                             @Header("language") String language,
                                             @Header("country") String country,
                                             @Header("device-id") String deviceId,
                                             @Header("device-name") String deviceName,
                                             @Query("version-code") int queryVersionCode
    );
}
