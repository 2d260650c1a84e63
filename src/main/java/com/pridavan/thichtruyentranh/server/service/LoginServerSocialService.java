/*
 * Declares the social login request, a form-encoded POST to login-by-social that yields the
 * server's UserZindo user as an Observable. The client type, bundle id and version code go out
 * twice, once as headers and once as form fields. The form body adds the social access token,
 * account id, name, email and device id. The content type is set both by the fixed @Headers entry
 * and by the contentType argument.
 */
package com.pridavan.thichtruyentranh.server.service;

import com.pridavan.thichtruyentranh.model.server.UserZindo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginServerSocialService {
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("login-by-social")
    Observable<UserZindo> loginWithSocial(@Header("type") String headerType,
                                          @Header("bundle-id") String headerBundleId,
                                          @Header("version-code") int headerVersionCode,
                                          @Header("mob-secret-key") String mobSecretKey,
                                          @Header("Content-Type") String contentType,
                                          @Field("type") String type,
                                          @Field("bundle-id") String bundleId,
                                          @Field("version-code") int versionCode,
                                          @Field("access_token") String accessToken,
                                          @Field("fb_id") String facebookUserId,
                                          @Field("name") String facebookName,
                                          @Field("email") String fbEmail,
                                          @Field("deviceId") String deviceId
    );
}
