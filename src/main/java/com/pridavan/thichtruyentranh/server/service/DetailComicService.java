/*
 * Fetches one comic's details with a GET on the relative path "{type_id}/{comic_id}", both
 * segments filled from the arguments.
 */
package com.pridavan.thichtruyentranh.server.service;

import com.pridavan.thichtruyentranh.model.server.DetailComic;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DetailComicService {
    @GET("{type_id}/{comic_id}")
    Observable<DetailComic> fetchDetailComic(
            @Path("type_id") String typeId,
            @Path("comic_id") String comicId);
}
