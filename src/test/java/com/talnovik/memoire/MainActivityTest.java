/*
 * Checks the home screen: each part's percentage text and progress bar, which come from read flags
 * stored as booleans in the "MyPref" preferences. It also checks the recount after returning from
 * another screen and the intents sent by the rate and share buttons. The other test classes use
 * the static helpers to seed flags and check percentages.
 */
package com.talnovik.memoire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * Marks each given chapter code as read; commit writes synchronously, so an activity created
     * next sees the flags.
     */
    static void tick(String... codes) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String code : codes) {
            editor.putBoolean(code, true);
        }
        editor.commit();
    }

    static void assertPart(MainActivity activity, int textId, int barId, int percent) {
        assertEquals(percent + "%", ((TextView) activity.findViewById(textId)).getText().toString());
        assertEquals(percent, ((ProgressBar) activity.findViewById(barId)).getProgress());
    }

    @Test
    public void homeShowsEachPartsShareOfReadChapters() {
        tick("0", "00", "1", "2", "7", "8", "9", "10", "11", "12");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertPart(activity, R.id.textprogress1, R.id.PB1, 100);
        assertPart(activity, R.id.textprogress2, R.id.PB2, 66);
        // Part three counts "4", "5" and "6" (see the next test), none of which is ticked here, so
        // it stays at 0%.
        assertPart(activity, R.id.textprogress3, R.id.PB3, 0);
        assertPart(activity, R.id.textprogress4, R.id.PB4, 100);
    }

    @Test
    public void returningToHomeRecountsFromZero() {
        tick("0");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping keeps the activity alive, so the restart below reuses the same
        // instance and views.
        controller.pause().stop();
        tick("4", "5", "6");
        // The expected 50% shows the counts are rebuilt on return: with only "0" ticked, part one
        // (100% above with "0" and "00") is half read, while a count kept from the first resume
        // would count "0" twice.
        controller.restart().start().resume();

        assertPart(controller.get(), R.id.textprogress1, R.id.PB1, 50);
        assertPart(controller.get(), R.id.textprogress3, R.id.PB3, 100);
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebStore() {
        // With activity checks on, starting an intent that no registered activity resolves throws
        // instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Order matters: at first only the web link resolves, so the click falls back to it; then
        // the store link is registered too, and the click is expected to prefer it.
        for (String link : new String[] {"http://play.google.com/store/apps/details?id=", "market://details?id="}) {
            ResolveInfo store = new ResolveInfo();
            store.activityInfo = new ActivityInfo();
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link + "com.talnovik.memoire")), store);

            activity.findViewById(R.id.evaluer).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(link + "com.talnovik.memoire", opened.getDataString());
        }
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.partager).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share With", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.talnovik.memoire",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.hasExtra(Intent.EXTRA_SUBJECT));
    }
}
