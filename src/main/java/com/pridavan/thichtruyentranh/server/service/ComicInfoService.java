/*
 * Declares a Retrofit GET whose whole relative path is the comic type id, returning that type's
 * comics capped by the limit query parameter.
 */
package com.pridavan.thichtruyentranh.server.service;

import com.pridavan.thichtruyentranh.model.server.ComicsByType;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ComicInfoService {
    @GET("{type_id}")
    Observable<ComicsByType> fetchComicsByType(@Path("type_id") String typeId,
                                               @Query("limit") int limit
    );
}
