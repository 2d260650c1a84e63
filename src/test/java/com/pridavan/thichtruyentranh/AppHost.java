/*
 * Drives the app under Robolectric as Android would outside a test. A test starts the comic server
 * and launches the splash activity, then calls settle or idleUntil; these run the main looper and
 * start each activity and service the app asked for. Started activities form a back stack in
 * started, and created services stay in services. Both persist across calls within a test;
 * clearSingletons empties the stack, the property and the app's singletons between tests. Waits
 * use real time, sleeping between steps so background threads can finish their work.
 */
package com.pridavan.thichtruyentranh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.ui.activity.SplashActivity;

import comicserver.ComicServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric, as Android would: starts the activities and
 * services that the app asks for, runs the main looper, and points the app at a comic server.
 */
public final class AppHost {
    /**
     * How long nothing new must happen before settle stops: 800 ms of real time with no new
     * activity or service start.
     */
    private static final long SETTLE_MILLIS = 800;
    /**
     * Upper bound of 20 s on every wait, so a screen that keeps changing, or a condition that
     * never holds, cannot hang the test.
     */
    private static final long DEADLINE_MILLIS = 20000;

    private AppHost() {
    }

    public static ComicServer startServer(File dataDir) throws IOException {
        // The server's URL goes into the property that RetrofitController's client reads on every
        // request, so all app requests reach this server.
        ComicServer server = ComicServer.start(dataDir, 0);
        System.setProperty("comic.server", server.getUrl());
        return server;
    }

    /** Launches the app as its launcher icon would, its download service hosted. */
    public static Activity launch() {
        // Hosted before the splash activity starts, so a bind made during start-up already finds
        // the binder.
        hostDownloadService();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return settle(start(SplashActivity.class, launcher));
    }

    /**
     * Runs the looper, starting each activity and service that the app asks for, until nothing
     * new has happened for a while; answers the activity on top.
     */
    public static Activity settle(Activity current) {
        // Two clocks: the deadline stops the loop at 20 s whatever happens, while quietSince
        // restarts at each activity or service start. The loop therefore ends once 800 ms pass
        // after the last start.
        long deadline = System.currentTimeMillis() + DEADLINE_MILLIS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline
                && System.currentTimeMillis() - quietSince < SETTLE_MILLIS) {
            idle();
            Activity next = startNext(current);
            // When a new activity started, startServices is skipped by the short-circuit, and a
            // pending service start is delivered on a later pass.
            if (next != current || startServices()) {
                current = next;
                quietSince = System.currentTimeMillis();
            }
            // The real sleep lets threads off the main looper, such as the io scheduler, post
            // their results back.
            pause();
        }
        return current;
    }

    /** Runs the looper until the condition holds, for at most the deadline. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + DEADLINE_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            idle();
            startServices();
            // Checked after each looper step, so the condition sees the main thread's state once
            // posted work has run.
            if (condition.getAsBoolean()) return true;
            pause();
        }
        return false;
    }

    /** Runs the main looper a little ahead in time, and lays out the screen as a frame would. */
    public static void idle() {
        // Advances the looper's clock by 10 ms per call, so delayed posts run only after enough
        // calls: a 2 s delay takes about 200 passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Activity top = top();
        if (top != null) {
            View root = top.getWindow().getDecorView();
            // Measures and lays out at the window's current size, as a frame would, so views added
            // or changed since the last pass have sizes and positions before texts or a screenshot
            // are read.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
    }

    /**
     * Most recent first: push adds at the head and peek reads the head.
     */
    private static final Deque<Activity> started = new ArrayDeque<>();

    /** The activity on top: the one started last that has not finished, as in the back stack. */
    public static Activity top() {
        while (!started.isEmpty() && started.peek().isFinishing()) started.pop();
        return started.peek();
    }

    /** Creates, starts and resumes the activity for the intent, as the host would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the activity is on screen
        // when returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        started.push(activity);
        return activity;
    }

    /** Starts the activity that the app last asked for, if any. */
    @SuppressWarnings("unchecked")
    public static Activity startNext(Activity current) {
        Application app = RuntimeEnvironment.getApplication();
        // The application's queue is asked first, then the current activity's. Each call removes
        // the intent it returns, so an intent starts an activity only once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) intent = shadowOf(current).getNextStartedActivity();
        // An intent that names no component is consumed and dropped.
        if (intent == null || intent.getComponent() == null) return current;
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Delivers each service start that the app asked for, creating the service the first time. */
    @SuppressWarnings("unchecked")
    private static boolean startServices() {
        // One start per call: a second pending start waits for the next pass of settle or
        // idleUntil.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null || intent.getComponent() == null) return false;
        // Runs onStartCommand with flags 0; the start id is 1 every time.
        service(intent.getComponent().getClassName()).withIntent(intent).startCommand(0, 1);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static ServiceController<? extends Service> service(String name) {
        // Created once per class name and kept, so later starts and binds reach the same instance,
        // as on a device where a running service is not created again.
        return services.computeIfAbsent(name, n -> {
            try {
                return Robolectric.buildService((Class<? extends Service>) Class.forName(n)).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts that the activity shows now, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        // Empty texts are skipped; the isShown check above already left out hidden views and their
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must have been laid out, since a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * FileDownloader binds its download service, which Android creates once and runs in a process
     * of its own: create it once, hand its binder to every bind, and give the app's side back its
     * message receiver, which the service's process would not share.
     */
    public static void hostDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        String name = FileDownloadService.SeparateProcessService.class.getName();
        // Only the first call creates the service and sets the receiver; later calls just register
        // the binder again.
        if (!services.containsKey(name)) {
            service(name);
            MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        }
        // Registering the binder for the service's component makes a bindService for that
        // component connect to it.
        IBinder binder = services.get(name).get().onBind(new Intent().setClassName(app, name));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, name), binder);
    }

    /** A user past the first run who chose English and the source (its JSON) before. */
    public static void returningUser(String source) {
        // Needs the application already created, since SharePreferenceController gets its instance
        // in ComicApp.onCreate.
        SharePreferenceController pref = SharePreferenceController.getInstance();
        pref.saveCurrentLanguage("en");
        pref.saveFilter(0, new Gson().fromJson(source, TypeComic.class), "");
        pref.saveAppCount(1);
    }

    /** Writes a text file under the folder, making its parent folders. */
    public static File write(File folder, String name, String text) throws IOException {
        File file = new File(folder, name);
        // Parent folders are made first, so a name such as "a/b.json" works under an empty folder.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * The app's singletons and the database outlive a test's application: clear them so that the
     * next test's application creates its own.
     */
    public static void clearSingletons() throws ReflectiveOperationException {
        // Cleared first, so top() cannot return an activity from the previous test.
        started.clear();
        // Cleared so that a later test without a server sends requests to the base URLs the code
        // names.
        System.clearProperty("comic.server");
        for (String name : new String[]{
                "com.pridavan.thichtruyentranh.preferences.SharePreferenceController",
                "com.pridavan.thichtruyentranh.database.RealmController",
                "com.pridavan.thichtruyentranh.download.DownloadController"}) {
            // Each class must hold its singleton in a static field named instance; otherwise
            // getDeclaredField throws NoSuchFieldException.
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The Realm stand-in keeps its store for the process; a test's process starts empty.
        Field realms = Class.forName("io.realm.Realm").getDeclaredField("realms");
        realms.setAccessible(true);
        ((Map<?, ?>) realms.get(null)).clear();
    }
}
