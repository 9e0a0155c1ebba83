/*
 * Tests the settings and info screens of MainActivity under Robolectric, each test starting the
 * app through TestApp.startMain and leaving teardown to close it. The settings test clears two
 * stored values so that the screen's defaults show, changes three preferences, and checks that a
 * pause and resume reread them and that IntroActivity then skips to MainActivity. The info test
 * checks the version text and the logo's corner radius, and that tapping the serial ID copies it
 * and shows a confirmation.
 */
package de.brasara.artnetipconfigurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.imageview.ShapeableImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings and the info screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndInfoTest {

    /**
     * Kept as a field so that tearDown can close the activity even when a test fails midway;
     * TestApp.close accepts null for the case where startMain threw.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        TestApp.close(main);
    }

    @Test
    public void settingsShowDefaultsAndChangedValuesAreReadOnTheNextResumeAndStart() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // TestApp.startMain stored a 1500 ms search time and the intro switch off, so these keys
        // are removed to let the settings screen show its defaults.
        preferences.edit().remove("searchTimeDevice").remove("isIntroEnabled").commit();

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // Lets the fragment transaction and menu handling posted on the main looper run before the
        // fragment is checked.
        Launcher.runFor(300);
        assertTrue(activity.settingsFragment.isVisible());
        assertEquals("Settings", activity.mToolbar.getSubtitle().toString());
        ListPreference connection = activity.settingsFragment.findPreference("connectNetworkType");
        ListPreference searchTime = activity.settingsFragment.findPreference("searchTimeDevice");
        SwitchPreferenceCompat intro = activity.settingsFragment.findPreference("isIntroEnabled");
        assertEquals("Wi-Fi", connection.getEntry().toString());
        // The stored "4000" appears only after the settings screen opens, so opening it is
        // expected to write the default back.
        assertEquals("4000", preferences.getString("searchTimeDevice", null));
        assertTrue(preferences.getBoolean("isIntroEnabled", false));

        connection.setValue("1");
        searchTime.setValue("2000");
        intro.setChecked(false);
        // MainActivity is expected to reread the preferences on resume; the pause is needed for
        // the resume to take effect.
        main.pause();
        main.resume();
        assertEquals(1, MainActivity.mConnectNetworkType);
        assertEquals(2000, activity.mSearchTimeDevice);

        // With the intro switch now off, IntroActivity should forward straight to MainActivity.
        IntroActivity next = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoShowsVersionLogoAndIdWhichATapCopies() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();
        // Read before the info screen opens, to compare with what the tap later copies.
        String id = activity.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE).getString("PREF_UNIQUE_ID", null);

        MainScreenTest.openInfo(activity);
        assertTrue(activity.infoFragment.isVisible());
        assertEquals("Information", activity.mToolbar.getSubtitle().toString());
        assertFalse(activity.mToolbar.getMenu().findItem(R.id.action_settings).isVisible());
        View info = activity.infoFragment.getView();
        assertTrue(Launcher.texts(info).contains("Version: 5.0.0.0"));
        ShapeableImageView logo = info.findViewById(R.id.imageViewAppLogo);
        // The 500 by 500 bounds only feed the lookup: an absolute corner size returns the
        // dimension whatever the bounds, within 0.01.
        assertEquals(activity.getResources().getDimension(R.dimen.radius_16dp),
                logo.getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(new RectF(0, 0, 500, 500)), 0.01f);

        // An empty clipboard here shows that the later clip comes from the tap.
        assertNull(((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip());
        info.findViewById(R.id.textViewDeviceSerialID).performClick();
        Launcher.runFor(100);
        assertEquals(id, ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Launcher.texts(activity.findViewById(android.R.id.content)).contains("Serial ID copied to the clipboard"));
    }
}
