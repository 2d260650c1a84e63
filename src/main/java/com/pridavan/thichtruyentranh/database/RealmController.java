/*
 * Stores and queries the app's local comic data in one Realm database: chapters queued for
 * download with their pages, recently read comics and chapters, downloaded comics, and bookmarks.
 * Each public method runs its own queries and, for writes, its own transaction on the single Realm
 * instance held in mRealm. Several methods build on the lookup helpers (findChapter,
 * findComicDownload, findRecentComic), and some calls depend on earlier ones: addRecentChapter
 * does nothing unless addRecentComic already stored that comic. Download bookkeeping moves a
 * chapter from addChapter through progress updates to completeChapterDownload, and
 * deleteDownloadComic also removes page files from disk.
 */
package com.pridavan.thichtruyentranh.database;

import android.app.Application;

import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;
import com.pridavan.thichtruyentranh.model.local.RealmComicBookmark;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.local.RealmPage;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.utils.FileUtils;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.List;

/**
 * Wraps one Realm instance; Realm instances are bound to the thread that opened them, so every
 * call must come from that thread.
 */
public class RealmController {

    /**
     * Stays null until getOrCreate runs for the first time.
     */
    private static RealmController instance;

    private final Realm mRealm;

    /**
     * Opens the "movies.realm" file at schema version 1; deleteRealmIfMigrationNeeded wipes the
     * stored data instead of migrating when the model classes no longer match that schema.
     */
    public RealmController(Application application) {
        Realm.init(application);
        RealmConfiguration config = new RealmConfiguration.Builder().name("movies.realm").schemaVersion(1L)
                .deleteRealmIfMigrationNeeded().build();
        mRealm = Realm.getInstance(config);
    }

    /**
     * Returns null if getOrCreate has not been called yet.
     */
    public static RealmController getInstance() {
        return instance;
    }

    public static RealmController getOrCreate(Application application) {
        if (instance == null) {
            instance = new RealmController(application);
        }
        return instance;
    }

    // ----------------------------------------RealmChapter------------------------------------------
    public RealmChapter addChapter(String comicId, String comicName, String chapterID, String chapterName,
                                   List<String> imageUrls) {
        // An existing chapter is returned unchanged, so calling this again never resets its
        // progress or pages.
        RealmChapter realmChapter = findChapter(comicId, chapterID);
        if (realmChapter == null) {
            // imageUrls must be non-empty, because the download id below reads element 0 of both
            // lists.
            int size = imageUrls.size();
            // Local file paths are derived from the comic id, chapter id and page count, so page i
            // pairs imageUrls[i] with path i; with 3 URLs three RealmPage entries are built.
            List<String> pages = FileUtils.getChapterPagePaths(comicId, chapterID, size);
            mRealm.beginTransaction();
            RealmList<RealmPage> realmPages = new RealmList<>();
            for (int i = 0; i < size; i++) {
                realmPages.add(new RealmPage(imageUrls.get(i), pages.get(i)));
            }
            realmChapter = new RealmChapter();
            realmChapter.setId(chapterID);
            realmChapter.setName(chapterName);
            realmChapter.setIdComic(comicId);
            // The chapter's download id is computed from the first page's URL and target path.
            realmChapter.setIdDownload(FileDownloadUtils.generateId(imageUrls.get(0), pages.get(0)));
            realmChapter.setPagesDownloaded(0);
            realmChapter.setIsPause(false);
            realmChapter.setProgress(0);
            realmChapter.setComicName(comicName);
            realmChapter.setPages(realmPages);
            realmChapter.setIsDownloading(true);
            // The unmanaged realmChapter built here is what gets returned, not the managed copy
            // that copyToRealmOrUpdate produces; only an already stored chapter comes back as a
            // managed record.
            mRealm.copyToRealmOrUpdate(realmChapter);
            mRealm.commitTransaction();
        }
        return realmChapter;
    }

    public RealmChapter getChapter(String comicId, String chapterId) {
        // Runs the same query as findChapter; null when no chapter matches both ids.
        return mRealm.where(RealmChapter.class).equalTo("idComic", comicId).equalTo("id", chapterId).findFirst();
    }

    public RealmChapter findChapter(String comicId, String chapterId) {
        return mRealm.where(RealmChapter.class).equalTo("idComic", comicId).equalTo("id", chapterId).findFirst();
    }

    /**
     * Live results: chapters drop out once completeChapterDownload clears isDownloading.
     */
    public RealmResults<RealmChapter> getDownloadingChapters() {
        return mRealm.where(RealmChapter.class)
                .equalTo("isDownloading", true)
                .findAll();
    }

    public void reorderDownloadChapters(String comicId, String chapterId) {
        RealmComicDownload comicDownload = findComicDownload(comicId);
        // Without a downloaded-comic record or with no chapters linked yet, nothing is changed,
        // not even the comic's downloading flag.
        if (comicDownload == null) return;

        RealmList<RealmChapter> chapters = comicDownload.getChapters();
        if (chapters == null || chapters.size() == 0) return;

        RealmChapter realmChapter = findChapter(comicId, chapterId);
        mRealm.beginTransaction();
        comicDownload.setIsDownloading(false);
        // RealmList accepts repeated entries, so a chapter that is already linked gets linked a
        // second time.
        if (realmChapter != null) {
            chapters.add(realmChapter);
        }
        // Sorting is by the name string, not by number, so "Chap 2" comes before "Chap 10" in
        // descending order because '2' is greater than '1'.
        RealmResults<RealmChapter> sortChapter = chapters.sort("name",
                Sort.DESCENDING);
        // sort returns RealmResults, so the sorted order is copied into a fresh RealmList before
        // it is stored back on the comic.
        RealmList<RealmChapter> copyChapters = new RealmList<>();
        for (RealmChapter c : sortChapter) {
            copyChapters.add(c);
        }
        comicDownload.setChapters(copyChapters);
        mRealm.copyToRealmOrUpdate(comicDownload);
        mRealm.commitTransaction();

    }

    /**
     * Stores a paused snapshot: the download id, pages done and progress are saved and isPause is
     * set to true.
     */
    public void updateChapterState(int downloadId, String comicId, String chapterId, int pagesDownloaded,
                                   int progress) {
        RealmChapter realmChapter = findChapter(comicId, chapterId);
        if (realmChapter != null) {
            mRealm.beginTransaction();
            realmChapter.setIdDownload(downloadId);
            realmChapter.setPagesDownloaded(pagesDownloaded);
            realmChapter.setIsPause(true);
            realmChapter.setProgress(progress);
            mRealm.copyToRealmOrUpdate(realmChapter);
            mRealm.commitTransaction();
        }
    }

    /**
     * Updates only the download id and page count; the pause flag and progress keep their current
     * values.
     */
    public void updateChapterProgress(String comicId, String chapterId, int pagesDownload,
                                      int idDownload) {
        RealmChapter realmChapter = findChapter(comicId, chapterId);
        if (realmChapter != null) {
            mRealm.beginTransaction();
            realmChapter.setIdDownload(idDownload);
            realmChapter.setPagesDownloaded(pagesDownload);
            mRealm.copyToRealmOrUpdate(realmChapter);
            mRealm.commitTransaction();
        }
    }

    public void completeChapterDownload(String comicId, String chapterId) {
        RealmChapter realmChapter = findChapter(comicId, chapterId);
        if (realmChapter != null) {
            mRealm.beginTransaction();
            // Marks every page as downloaded by setting the count to the page list's size.
            realmChapter.setPagesDownloaded(realmChapter.getPages().size());
            realmChapter.setIsDownloading(false);
            mRealm.copyToRealmOrUpdate(realmChapter);

            RealmComicDownload realmComic = findComicDownload(comicId);
            if (realmComic != null) {
                RealmList<RealmChapter> chapters = realmComic.getChapters();
                // The finished chapter is appended to the comic's chapter list only when that list
                // is empty.
                if (chapters == null || chapters.size() == 0) {
                    realmComic.getChapters().add(realmChapter);
                }
            }
            mRealm.commitTransaction();
        }
    }

    public void cancelChapterDownload(String comicId, String chapterId) {
        RealmChapter realmChapter = findChapter(comicId, chapterId);
        if (realmChapter != null) {
            // Only clears isPause; isDownloading and the stored progress stay as they were.
            mRealm.beginTransaction();
            realmChapter.setIsPause(false);
            mRealm.copyToRealmOrUpdate(realmChapter);
            mRealm.commitTransaction();
        }
    }

    public void deleteDownloadingChapter(String comicId, String chapterId) {
        // Removes every chapter record matching both ids whatever its download state; page files
        // on disk are not touched and no match means no change.
        mRealm.executeTransaction((Realm realm) -> {
            realm.where(RealmChapter.class).equalTo("idComic", comicId)
                    .equalTo("id", chapterId).findAll().deleteAllFromRealm();
        });
    }

    // --------------------------------------------RealmComicRecently------------------------------
    public void addRecentComic(String comicId, String image, String author, String name) {
        // An existing record is kept as is, so a second call does not refresh its image, author or
        // name.
        if (findRecentComic(comicId) == null) {
            mRealm.beginTransaction();
            RealmComicRecently realmComic = new RealmComicRecently();
            realmComic.setId(comicId);
            realmComic.setReadList(new RealmList<RealmChapterRecently>());
            realmComic.setImage(image);
            realmComic.setAuthor(author);
            realmComic.setName(name);
            mRealm.copyToRealmOrUpdate(realmComic);
            mRealm.commitTransaction();
        }
    }

    public RealmComicRecently getRecentComic(String comicId) {
        return mRealm.where(RealmComicRecently.class)
                .equalTo("id", comicId).findFirst();
    }

    public void removeRecentlyComic(String comicId, AfterDeleteFileComic listener) {
        // Deletes only the comic record; the RealmChapterRecently objects from its read list
        // remain stored.
        mRealm.executeTransaction((Realm realm) -> {
            realm.where(RealmComicRecently.class)
                    .equalTo("id", comicId).findFirst().deleteFromRealm();
            // The listener runs inside the transaction, before the deletion is committed.
            listener.onFilesDeleted();
        });
    }

    public RealmResults<RealmComicRecently> getAllRecentComics() {
        return mRealm.where(RealmComicRecently.class).findAll();
    }

    public RealmComicRecently findRecentComic(String comicId) {
        return mRealm.where(RealmComicRecently.class)
                .equalTo("id", comicId).findFirst();
    }

    public RealmChapterRecently findRecentChapter(String comicId, String chapterId) {
        // Matches on both the chapter id and the owning comic's id.
        return mRealm.where(RealmChapterRecently.class)
                .equalTo("id", chapterId)
                .equalTo("idComic", comicId).findFirst();
    }

    public void addRecentChapter(String comicId, String chapterId, String chapterName,
                                 int positionChapter) {
        RealmComicRecently realmComicRecently = findRecentComic(comicId);
        // Requires a recent-comic record from addRecentComic; otherwise the call changes nothing.
        if (realmComicRecently != null) {
            if (findRecentChapter(comicId, chapterId) == null) {
                mRealm.beginTransaction();
                RealmChapterRecently realmChapterRecently =
                        mRealm.createObject(RealmChapterRecently.class, chapterId);
                realmChapterRecently.setIdComic(comicId);
                // A newly read chapter starts at page 1.
                realmChapterRecently.setPositionPage(1);
                realmChapterRecently.setChapterName(chapterName);
                // A negative positionChapter leaves the field at its default value.
                if (positionChapter >= 0) {
                    realmChapterRecently.setPositionChap(positionChapter);
                }

                // The new chapter becomes the comic's current chapter and is also appended to its
                // read list.
                realmComicRecently.setCurrentChap(realmChapterRecently);
                realmComicRecently.getReadList().add(realmChapterRecently);
                mRealm.commitTransaction();
            }
        }
    }

    public void updateRecentChapter(String comicId, String chapterId, int pageRead) {
        RealmChapterRecently realmChapterRecently = findRecentChapter(comicId, chapterId);
        // No-op when the chapter was never recorded by addRecentChapter.
        if (realmChapterRecently != null) {
            mRealm.beginTransaction();
            realmChapterRecently.setPositionPage(pageRead);
            mRealm.copyToRealmOrUpdate(realmChapterRecently);
            mRealm.commitTransaction();
        }
    }

    // --------------------------------------------RealmComicDownload------------------------------
    public RealmComicDownload addComicDownload(String comicId, DetailComic comic) {
        RealmComicDownload realmComic = findComicDownload(comicId);
        if (realmComic == null) {
            String pathImage = FileUtils.getComicPath(comicId);
            mRealm.beginTransaction();
            // The comic id is the primary key; the record starts with no chapters linked and
            // isDownloading set to true.
            realmComic = mRealm.createObject(RealmComicDownload.class, comicId);
            realmComic.setAuthor(comic.getAuthor());
            realmComic.setCategories(comic.getCategories());
            realmComic.setDes(comic.getDes());
            realmComic.setImage(comic.getImage());
            realmComic.setPath(pathImage);
            realmComic.setStatus(comic.getStatus());
            realmComic.setName(comic.getName());
            realmComic.setRank(comic.getRank());
            realmComic.setIsDownloading(true);
            mRealm.commitTransaction();
        }
        // Returns the managed record, whether it was just created or already existed.
        return realmComic;
    }

    public RealmComicDownload getComicDownload(String comicId) {
        // Same query as findComicDownload.
        return mRealm.where(RealmComicDownload.class)
                .equalTo("id", comicId).findFirst();
    }

    public RealmComicDownload findComicDownload(String comicId) {
        return mRealm.where(RealmComicDownload.class)
                .equalTo("id", comicId).findFirst();
    }

    public RealmResults<RealmComicDownload> getAllComicDownloads() {
        return mRealm.where(RealmComicDownload.class).findAll();
    }

    // Copies the stored comic path into the image path field.
    public void resetDownloadChapters(String comicId) {
        RealmComicDownload realmComic = findComicDownload(comicId);
        if (realmComic != null) {
            mRealm.beginTransaction();
            realmComic.setPathImage(realmComic.getPath());
            mRealm.copyToRealmOrUpdate(realmComic);
            mRealm.commitTransaction();
        }
    }

    //--------------------------------------------RealmBookmark --------------------------------------------
    public void addBookmark(RealmComicDownload realmComic, DetailComic comicDetail,String id) {
        // Bookmarks are keyed by id, so an id that is already bookmarked is left untouched.
        if (!isBookmarked(id)) {
            RealmComicBookmark bookmarkComic = new RealmComicBookmark();
            // Server details take precedence over the downloaded record when both are given.
            if (comicDetail != null) {
                bookmarkComic.setId(id);
                bookmarkComic.setAuthor(comicDetail.getAuthor());
                bookmarkComic.setImage(comicDetail.getImage());
                bookmarkComic.setName(comicDetail.getName());
            } else if (realmComic != null) {
                bookmarkComic.setId(id);
                bookmarkComic.setAuthor(realmComic.getAuthor());
                bookmarkComic.setImage(realmComic.getImage());
                bookmarkComic.setName(realmComic.getName());
            }
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(bookmarkComic);
            mRealm.commitTransaction();
        }
    }

    public void deleteBookmarkComic(String comicId) {
        // No matching bookmark means no change.
        mRealm.executeTransaction((Realm realm) -> {
            realm.where(RealmComicBookmark.class).equalTo("id",
                    comicId).findAll().deleteAllFromRealm();
        });
    }

    public boolean isBookmarked(String comicId) {
        return mRealm.where(RealmComicBookmark.class).equalTo("id", comicId).findFirst() != null;

    }

    public RealmResults<RealmComicBookmark> getBookmarks() {
        return mRealm.where(RealmComicBookmark.class).findAll();
    }

    public void deleteDownloadComic(String comicId, AfterDeleteFileComic listener) {
        mRealm.executeTransaction((Realm realm) -> {
            RealmComicDownload comic = realm.where(RealmComicDownload.class)
                    .equalTo("id", comicId)
                    .findFirst();
            // Page file paths are recomputed from the comic id, chapter id and page count rather
            // than read from the stored RealmPage entries.
            for (RealmChapter realmChapter : comic.getChapters()){
                final int sizeOfPages = realmChapter.getPages().size();
                List<String> filePaths = FileUtils.getChapterPagePaths(realmChapter.getIdComic(),
                        realmChapter.getId(),sizeOfPages);
                final int sizeOfFiles = filePaths.size();
                for (int j = 0; j < sizeOfFiles; j++) {
                    // The boolean result of delete is ignored, so a file that cannot be removed
                    // does not stop the loop or the transaction.
                    new File(filePaths.get(j)).delete();
                }
            }
            // Chapter records are deleted before the comic itself, while the comic's chapter list
            // can still be read.
            comic.getChapters().deleteAllFromRealm();
            comic.deleteFromRealm();
            // Called inside the transaction, after the files and records are removed but before
            // the commit.
            listener.onFilesDeleted();
        });
    }

    /**
     * Callback used by removeRecentlyComic and deleteDownloadComic; it is invoked from within
     * their write transactions on the Realm's thread.
     */
    public interface AfterDeleteFileComic{
        void onFilesDeleted();
    }
}
