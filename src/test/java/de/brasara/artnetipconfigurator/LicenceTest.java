/*
 * Starts MainActivity through TestApp, whose licence check ends refused, and drives the licence
 * AlertDialog, which cannot be cancelled. Its positive Buy button opens the store page of the app,
 * and its negative button finishes the activity. dialogLicensing(1) shows a Retry variant, and
 * that button runs the check again. tearDown closes the activity that each test started.
 */
package de.brasara.artnetipconfigurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The licence check, whose stand-in server always refuses, and its dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    private ActivityController<MainActivity> main;

    /**
     * Each test assigns main before it starts, and TestApp.close shuts that activity down after
     * the test.
     */
    @After
    public void tearDown() {
        TestApp.close(main);
    }

    @Test
    public void aRefusedLicenceShowsAFixedDialogWhoseBuyOpensTheStorePage() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();
        AlertDialog dialog = licenceDialog();
        assertTrue(Launcher.texts(dialog.getWindow().getDecorView()).contains("Application not licensed"));
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper runs for 100 ms of real time before the started activity is read, so
        // work that follows the click can complete.
        Launcher.runFor(100);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://market.android.com/details?id=de.brasara.artnetipconfigurator", store.getDataString());
    }

    @Test
    public void quitFinishes() throws Exception {
        main = TestApp.startMain();
        licenceDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launcher.runFor(100);
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void retryChecksAgain() throws Exception {
        main = TestApp.startMain();
        // Code 1 brings up the variant whose positive button reads Retry, as the next assertion
        // checks.
        main.get().dialogLicensing(1);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Retry", retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.runFor(100);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Retry shows a new dialog instead of reusing the old one, and its Buy button shows that
        // the repeated check was refused again.
        assertNotSame(retry, again);
        assertTrue(again.isShowing());
        assertEquals("Buy", again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    /**
     * Returns the first shown dialog of the androidx AlertDialog type that is still showing, which
     * skips any ProgressDialog; it fails the test if there is none.
     */
    private static AlertDialog licenceDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing())
                return (AlertDialog) dialog;
        }
        throw new AssertionError("no licence dialog");
    }
}
