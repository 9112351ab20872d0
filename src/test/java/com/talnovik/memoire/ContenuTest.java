/*
 * Opens the chapter reader with chapter "7" chosen in the shared preferences and waits until its
 * PDF view shows a rendered page. Rendering finishes off the main thread, so the test alternates
 * main-looper idling, short sleeps and redraws into a bitmap, then checks the page count and the
 * pixels.
 */
package com.talnovik.memoire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContenuTest {

    @Test
    public void readerShowsTheChosenChaptersPdf() throws Exception {
        // The reader takes its chapter from the "ccc" string, the same key a row tap in menu
        // writes.
        MainActivityTest.prefs().edit().putString("ccc", "7").commit();
        contenu activity = Robolectric.buildActivity(contenu.class).setup().visible().get();
        Bitmap shown = Bitmap.createBitmap(activity.pdfView.getWidth(), activity.pdfView.getHeight(),
                Bitmap.Config.ARGB_8888);

        // At most 200 rounds of 25 ms, about five seconds; the loop ends as soon as a page is
        // seen.
        for (int i = 0; i < 200 && !pageShown(activity, shown); i++) {
            // Runs queued main-thread work so loading and rendering results can reach the view
            // before it is drawn again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            activity.pdfView.draw(new Canvas(shown));
        }
        assertEquals(1, activity.pdfView.getPageCount());
        assertTrue(pageShown(activity, shown));
    }

    /** A white page with the chapter's title in dark letters at its top left, left of the scroll handle. */
    private static boolean pageShown(contenu activity, Bitmap shown) {
        for (int x = 0; x < shown.getWidth() / 2; x++) {
            for (int y = 0; y < shown.getHeight() / 4; y++) {
                if (Color.luminance(shown.getPixel(x, y)) < 0.3f) {
                    return activity.pdfView.getPageCount() > 0
                            && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.WHITE;
                }
            }
        }
        return false;
    }
}
