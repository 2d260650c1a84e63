/*
 * Fetches a chapter's page image URLs as a list of strings from a caller-built URL.
 */
package com.pridavan.thichtruyentranh.server.service;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DetailChapterService {
    @GET
    Observable<List<String>> fetchChapterImageUrls(@Url String url);
}
