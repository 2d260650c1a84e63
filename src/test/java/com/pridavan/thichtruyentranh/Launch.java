/*
 * Runs the app once end to end and reports what it shows. It starts the comic server on the sample
 * data folder, launches and settles the app, saves the final screen as a PNG, and prints the
 * activity's name and visible texts.
 */
package com.pridavan.thichtruyentranh;

import android.app.Activity;

import comicserver.ComicServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as its launcher icon would, under Robolectric, against the comic server
 * stand-in on the sample data; prints the screen it settles on and writes its screenshot to
 * target/screen.png. Run: mvn -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    /**
     * The qualifiers give 360 by 640 dp at xhdpi, which is 2 pixels per dp, so the screen and the
     * screenshot are 720 by 1280 pixels.
     */
    @Test
    public void start() throws Exception {
        // The data path is relative to the working directory, which under Maven is the module
        // folder.
        ComicServer server = AppHost.startServer(new File("stubs/comic-server/data"));
        try {
            Activity screen = AppHost.launch();
            File png = new File("target/screen.png");
            AppHost.screenshot(screen, png);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : AppHost.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
