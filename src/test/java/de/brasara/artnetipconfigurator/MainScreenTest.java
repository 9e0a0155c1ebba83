/*
 * Starts MainActivity through TestApp and checks the toolbar, the no-network screen, the back-key
 * rules and what pause, resume and destroy do. Whether the Art-Net server holds UDP port 6454 is
 * probed by binding a DatagramSocket there: a BindException means the server has the port, and a
 * clean bind means it has released it. openInfo, pressBack and findButton are static so other
 * tests can reuse them, and tearDown closes the activity each test started.
 */
package de.brasara.artnetipconfigurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.BindException;
import java.net.DatagramSocket;

/** The main screen and network state, the back key and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        TestApp.close(main);
    }

    @Test
    public void toolbarMenuAndRunningServerWithANetwork() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();

        assertEquals(R.mipmap.ic_app_logo, shadowOf(activity.mToolbar.getNavigationIcon()).getCreatedFromResId());
        assertEquals("Art-Net Interfaces", activity.mToolbar.getSubtitle().toString());
        assertEquals("Settings", activity.mToolbar.getMenu().findItem(R.id.action_settings).getTitle().toString());
        assertTrue(activity.mToolbar.getMenu().findItem(R.id.action_settings).isVisible());
        // Binding 6454 fails while the server runs, which shows that it holds the Art-Net port.
        assertThrows(BindException.class, () -> new DatagramSocket(6454).close());
    }

    @Test
    public void withoutANetworkTheServerStopsAndCloseEndsTheTask() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network has to be set before the start, so that the activity finds no
        // connection while it is created.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main = TestApp.startMain();
        MainActivity activity = main.get();

        // Here the bind succeeds, so no server took the port; close frees it again at once.
        new DatagramSocket(6454).close();
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isEnabled());
        // A null latest dialog means no dialog was shown at all, neither the scan wait dialog nor
        // the licence dialog.
        assertNull("no scan and no licence check", ShadowDialog.getLatestDialog());
        View content = activity.findViewById(android.R.id.content);
        assertTrue(Launcher.texts(content).toString(), Launcher.texts(content).contains(activity.getString(R.string.noConnect)));

        findButton(content, "Close").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheArtNetPortTakenNothingIsScannedUntilAResumeFindsItFree() throws Exception {
        // With 6454 held before the start, the server cannot bind, and the list cannot be
        // refreshed by swiping.
        DatagramSocket other = new DatagramSocket(6454);
        main = TestApp.startMain();
        MainActivity activity = main.get();
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isEnabled());

        other.close();
        // Pause and resume give the server another chance at the port, which is now free; one
        // search time plus a 500 ms margin later, both nodes are listed.
        main.pause().resume();
        Launcher.runFor(TestApp.SEARCH_TIME + 500);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void backReturnsToTheListThenTwiceLeaves() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();
        openInfo(activity);
        assertTrue(activity.infoFragment.isVisible());

        pressBack(activity);
        // Back from the info screen brings the list and its subtitle back; the following wait lets
        // any scan that the return starts finish before the next back press.
        Launcher.runFor(300);
        assertTrue(activity.mainFragment.isVisible());
        assertEquals("Art-Net Interfaces", activity.mToolbar.getSubtitle().toString());
        Launcher.runFor(TestApp.SEARCH_TIME + 500);

        pressBack(activity);
        Launcher.runFor(100);
        // The first back on the list only shows the hint, and a second back right after it
        // finishes the activity.
        assertTrue(Launcher.texts(activity.findViewById(android.R.id.content)).contains("Press back again to close the app"));
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondBackAfterTwoSecondsOnlyWarnsAgain() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();

        pressBack(activity);
        // After 2.1 s the two-second window has passed, so the second press counts as a first one
        // again and only warns.
        Launcher.runFor(2100);
        pressBack(activity);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pauseStopsTheServerAndDestroyEmptiesTheCache() throws Exception {
        main = TestApp.startMain();
        MainActivity activity = main.get();

        main.pause();
        // Pause released the port, so this bind works, and resume takes the port again.
        new DatagramSocket(6454).close();
        main.resume();
        assertThrows(BindException.class, () -> new DatagramSocket(6454).close());

        // A nested folder and a top-level file show that destroy empties the cache depth first
        // while the cache directory itself stays.
        File folder = new File(activity.getCacheDir(), "images");
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "a.png").createNewFile());
        assertTrue(new File(activity.getCacheDir(), "b.tmp").createNewFile());
        main.pause().stop().destroy();

        assertEquals(0, activity.getCacheDir().list().length);
        // After destroy the port is free again.
        new DatagramSocket(6454).close();
    }

    static void openInfo(MainActivity activity) throws InterruptedException {
        // Clicks every ImageButton child of the toolbar, among them the navigation icon that opens
        // the info screen, then gives the transition 300 ms.
        for (int i = 0; i < activity.mToolbar.getChildCount(); i++) {
            View child = activity.mToolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton)
                child.performClick();
        }
        Launcher.runFor(300);
    }

    static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Searches depth first for a Button with exactly this text and returns the first match, or
     * null when there is none.
     */
    static Button findButton(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text))
            return (Button) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
