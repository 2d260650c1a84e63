/*
 * Drives each RetrofitController call against a local ComicServer that serves JSON files written
 * into a temporary folder. Each test builds a controller with a callback that stores the answer in
 * result or the message in error. awaitCallback then runs the paused main looper until one of them
 * is set, and next or nextError takes the value and clears it, so one test can make several calls
 * in turn. The comic.server system property is set after the server starts and before any
 * controller is created.
 */
package com.pridavan.thichtruyentranh.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.model.server.AppSettings;
import com.pridavan.thichtruyentranh.model.server.ComicsByType;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.model.server.UserZindo;
import com.pridavan.thichtruyentranh.server.action.IUpdateAppConfig;
import com.pridavan.thichtruyentranh.server.action.IUpdateComicByType;
import com.pridavan.thichtruyentranh.server.action.IUpdateDetailComic;
import com.pridavan.thichtruyentranh.server.action.IUpdateLoginSocial;
import com.pridavan.thichtruyentranh.server.action.IUpdateTypeComic;

import comicserver.ComicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every call of RetrofitController against the comic server stand-in, reached through comic.server
 * in place of the hosts the callers name.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitControllerTest {
    /**
     * The base address the calls name. The comic.server property decides where they actually go,
     * so this host is never contacted.
     */
    private static final String API = "http://comic-api.example/apiv1/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ComicServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both references start empty, and awaitCallback ends as soon as either holds a non-null
     * value. A callback that stores null therefore looks the same as no answer at all.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();

    @Before
    public void startServer() throws IOException {
        // The files below are served by the server: app settings, the list of types, comics under
        // comics/<type>/<id>.json, and chapter pages under pages/<chapter>.json.
        write("app-settings.json", "{\"show_ad\":\"4\",\"data_is_demo\":false,\"configs\":[{\"name\":\"time_update\",\"value\":\"7\"}]}");
        write("types.json", "[{\"id\":22,\"name\":\"One\",\"cats\":\"A,B\",\"lang\":\"vi\"},{\"id\":23,\"name\":\"Two\",\"lang\":\"en\"}]");
        write("comics/22/1.json", "{\"id\":1,\"name\":\"First\",\"image\":\"/images/a.png\",\"rank\":\"2\",\"chapters\":[{\"id\":\"101\",\"name\":\"Chapter 1\"}]}");
        write("comics/22/2.json", "{\"id\":2,\"name\":\"Second\",\"rank\":\"1\"}");
        write("comics/22/3.json", "{\"id\":3,\"name\":\"Third\",\"rank\":\"3\"}");
        write("pages/101.json", "[\"/images/a.png\",\"/images/b.png\"]");
        // The server serves the folder's contents, and getUrl gives its address. Every expected
        // image URL below is built from that address.
        server = ComicServer.start(folder.getRoot(), 0);
        System.setProperty("comic.server", server.getUrl());
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        server.stop();
        // The server is stopped first, then the singletons are cleared so the next test starts
        // from nothing.
        AppHost.clearSingletons();
    }

    private void write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        // mkdirs creates nested folders such as comics/22 before the file is written; it does
        // nothing if they already exist.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the paused main looper until the callback has set result or error. */
    private void awaitCallback() throws InterruptedException {
        // The wait is capped at ten seconds. If the deadline passes with nothing set, next fails
        // on assertNotNull and nextError fails on a null message.
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < deadline) {
            // Callbacks posted to the paused main looper run only when it is idled. The short
            // sleep lets the request finish on its own thread between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T next() throws InterruptedException {
        awaitCallback();
        assertNull(error.get());
        // getAndSet(null) empties result, so the next call in the same test waits for its own
        // answer instead of reading this one.
        T value = (T) result.getAndSet(null);
        assertNotNull(value);
        return value;
    }

    private String nextError() throws InterruptedException {
        awaitCallback();
        // The error path requires that no result arrived, so a call that both succeeds and fails
        // is caught.
        assertNull(result.get());
        return error.getAndSet(null);
    }

    @Test
    public void eachLoadDeliversTheServersAnswerOnTheMainThread() throws Exception {
        RetrofitController.create("https://app-settings.example", new IUpdateAppConfig() {
            @Override
            public void updateAppSettings(AppSettings settings) {
                // This fails if the controller calls back on its network thread instead of posting
                // to the main looper.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result.set(settings);
            }

            @Override
            public void showError(String msg) {
                error.set(msg);
            }
        }).loadAppSettings(context);
        AppSettings settings = next();
        assertEquals("4", settings.getShowAd());
        assertFalse(settings.getDataIsDemo());
        assertEquals("7", settings.getConfigs().get(0).getValue());

        // The types come back in file order: 22 with cats "A,B", then 23 with lang "en".
        RetrofitController.create(API, typesCallback()).loadTypeComics();
        List<TypeComic> types = next();
        assertEquals(2, types.size());
        assertEquals("A,B", types.get(0).getCats());
        assertEquals("en", types.get(1).getLang());

        // Type 22 has three comic files, but this call answers with two of them, "First" then
        // "Second".
        RetrofitController.create(API, new IUpdateComicByType() {
            @Override
            public void updateComicsByType(ComicsByType comicsByType) {
                result.set(comicsByType);
            }

            @Override
            public void showError(String msg) {
                error.set(msg);
            }
        }).loadComicsByType(22, 2);
        ComicsByType comics = next();
        assertEquals(2, comics.getData().size());
        assertEquals("Second", comics.getData().get(1).getName());
        // The file holds the relative path "/images/a.png". The controller answers it prefixed
        // with the server's address.
        assertEquals(server.getUrl() + "/images/a.png", comics.getData().get(0).getImage());

        RetrofitController.create(API, new IUpdateDetailComic() {
            @Override
            public void updateDetailComic(DetailComic detailComic) {
                result.set(detailComic);
            }
        }).loadDetailComic(22, 1);
        DetailComic detail = next();
        assertEquals("First", detail.getName());
        assertEquals("101", detail.getChapters().get(0).getId());

        // Chapter 101's page paths are prefixed with the server's address in the same way, and
        // order is kept.
        RetrofitController.create(API, pages -> result.set(pages)).loadPageChapter("101");
        assertEquals(Arrays.asList(server.getUrl() + "/images/a.png", server.getUrl() + "/images/b.png"), next());
    }

    @Test
    public void socialLoginSendsTheFormAndParsesTheUser() throws Exception {
        // Login uses another base host, and the server still receives it through comic.server. The
        // token, email, name and social id are sent, and the parsed user carries id 1 and a
        // non-empty auth token.
        RetrofitController.create("https://api.comicapp.example/api/v2/", new IUpdateLoginSocial() {
            @Override
            public void updateLoginSocial(UserZindo userZindo) {
                result.set(userZindo);
            }

            @Override
            public void showError(String msg) {
                error.set(msg);
            }
        }).loginSocial(context, "fb-token", "ann@example.org", "Ann Lee", "fb-7");
        UserZindo user = next();
        assertEquals("Ann Lee", user.getData().getName());
        assertEquals("ann@example.org", user.getData().getEmail());
        assertEquals(Integer.valueOf(1), user.getData().getId());
        assertFalse(user.getData().getAuthToken().isEmpty());
    }

    @Test
    public void anUnknownIdAndAServerThatIsDownEndInShowError() throws Exception {
        IUpdateDetailComic detailCallback = new IUpdateDetailComic() {
            @Override
            public void updateDetailComic(DetailComic detailComic) {
                result.set(detailComic);
            }

            @Override
            public void showError(String msg) {
                error.set(msg);
            }
        };
        // Type 22 has no comic 99, so the server answers 404, and the message passed to showError
        // contains that code.
        RetrofitController.create(API, detailCallback).loadDetailComic(22, 99);
        assertTrue(nextError().contains("404"));

        // With the server stopped the request cannot connect. Only a non-null message is expected,
        // because its wording depends on the failure.
        server.stop();
        RetrofitController.create(API, typesCallback()).loadTypeComics();
        assertNotNull(nextError());
    }

    private IUpdateTypeComic typesCallback() {
        return new IUpdateTypeComic() {
            @Override
            public void updateAllTypeComic(List<TypeComic> typeComicList) {
                result.set(typeComicList);
            }

            @Override
            public void showError(String msg) {
                // A null message is stored as "" because storing null would leave error empty, and
                // awaitCallback would spin until its deadline.
                error.set(msg == null ? "" : msg);
            }
        };
    }
}
