/*
 * Wraps a list of TypeComic in one object, so the whole list can be turned into JSON and parsed
 * back through a plain class token.
 */
package com.pridavan.thichtruyentranh.model.server;

import java.util.List;

public class AllTypeComic {
    private List<TypeComic> typeComicList;

    public AllTypeComic() {
    }

    public AllTypeComic(List<TypeComic> typeComicList) {
        this.typeComicList = typeComicList;
    }

    public List<TypeComic> getTypeComicList() {
        return typeComicList;
    }
}
