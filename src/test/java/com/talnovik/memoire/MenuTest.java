/*
 * Drives the chapter list screen the way a user reaches it: a tap on a part block on the home
 * screen, then a start with the captured intent. The tests cover titles and checkboxes for a known
 * and an unknown part, storing read flags, and opening a chapter with its code saved in "ccc".
 * They also check the ad views and the interstitial, whose private field is read by reflection.
 */
package com.talnovik.memoire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Opens menu the way the home screen does, by a tap on the part's block. */
    static menu openPart(int block) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(block).performClick();
        // The tap only records the intent; the test starts menu with it so the "Partie" extra
        // arrives as the home screen set it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(menu.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    static menu open(Intent intent) {
        menu activity = Robolectric.buildActivity(menu.class, intent).setup().visible().get();
        // Runs work queued on the main thread during setup, so the list rows are ready before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(menu activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static CheckBox box(ListView list, int position) {
        // The child index equals the adapter position only while the list is unscrolled and every
        // row is laid out, which holds for these short lists.
        return list.getChildAt(position).findViewById(R.id.checkBox1);
    }

    static InterstitialAd interstitial(menu activity) throws Exception {
        // The field is private in menu, so reflection is the only way to reach the interstitial it
        // holds.
        Field field = menu.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Test
    public void partBlockOpensItsChapterList() {
        MainActivityTest.tick("2");
        menu activity = openPart(R.id.layaoutb2);
        ListView list = activity.findViewById(R.id.listView1);

        assertEquals("1", activity.getIntent().getStringExtra("Partie"));
        assertEquals("Partie 1", text(activity, R.id.tiiii));
        String[] names = {"Performances du cerveau", "Voyage a l'interieur du cerveau", "QI et intelligence naturelle"};
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.code)).getText());
        }
        assertFalse(box(list, 0).isChecked());
        assertTrue(box(list, 1).isChecked());

        // An unknown part number is shown unchanged as the title, with an empty chapter list.
        menu unknown = open(new Intent().putExtra("Partie", "9"));
        assertEquals("9", text(unknown, R.id.tiiii));
        assertEquals(0, ((ListView) unknown.findViewById(R.id.listView1)).getAdapter().getCount());
    }

    @Test
    public void checkboxStoresTheChaptersReadFlag() {
        CheckBox box = box(openPart(R.id.layaoutb3).findViewById(R.id.listView1), 1);

        box.performClick();
        assertTrue(MainActivityTest.prefs().getBoolean("5", false));
        // A fresh home screen shows one of part three's three chapters read as 33%.
        MainActivityTest.assertPart(Robolectric.setupActivity(MainActivity.class), R.id.textprogress3, R.id.PB3, 33);

        box.performClick();
        // The default of true means this passes only if "5" is stored as false, not merely
        // removed.
        assertFalse(MainActivityTest.prefs().getBoolean("5", true));
        assertFalse(box.isChecked());
    }

    @Test
    public void rowOpensTheChapterAndShowsAnInterstitial() throws Exception {
        menu activity = openPart(R.id.layaoutb1);
        ListView list = activity.findViewById(R.id.listView1);

        list.performItemClick(list.getChildAt(1), 1, 1);

        assertEquals("00", MainActivityTest.prefs().getString("ccc", null));
        assertEquals(contenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // InterstitialAd.show sets the ad back to unloaded, so this holds only if the click shows
        // no ad or a new one is requested afterwards.
        assertTrue(interstitial(activity).isLoaded());
    }

    @Test
    public void bothScreensCarryTheBannerAndMenuRequestsAnInterstitial() throws Exception {
        assertTrue(Robolectric.setupActivity(MainActivity.class).findViewById(R.id.adView) instanceof AdView);
        menu activity = openPart(R.id.layaoutb4);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertTrue(interstitial(activity).isLoaded());
    }
}
