/*
 * Fetches the list of comic types from a URL chosen by the caller, one TypeComic per entry.
 */
package com.pridavan.thichtruyentranh.server.service;

import com.pridavan.thichtruyentranh.model.server.TypeComic;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TypeComicService {
    @GET
    Observable<List<TypeComic>> fetchTypeComics(@Url String url);
}
