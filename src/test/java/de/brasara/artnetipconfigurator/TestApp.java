package de.brasara.artnetipconfigurator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Starts the app as its host does, and reads what it shows. */
final class TestApp {

    /** The search time the tests set, in ms, so that a scan ends quickly. */
    static final int SEARCH_TIME = 1500;

    private TestApp() {}

    /**
     * Starts IntroActivity with the intro screen off, then the MainActivity that it starts, and
     * runs the main looper until the first scan has ended.
     */
    static ActivityController<MainActivity> startMain() throws Exception {
        // Material's snackbar queue is a singleton that outlives each test's main looper: a
        // snackbar left from an earlier test would hold back this test's ones.
        Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        queue.setAccessible(true);
        queue.set(null, null);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isIntroEnabled", false)
                .putString("searchTimeDevice", String.valueOf(SEARCH_TIME))
                .commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Launcher.runFor(SEARCH_TIME + 500);
        return main;
    }

    /** Pauses and destroys the activity, which closes its Art-Net socket. */
    static void close(ActivityController<MainActivity> main) {
        if (main != null && !main.get().isDestroyed())
            main.pause().stop().destroy();
    }

    /** The list row whose texts include the given one, or null. */
    static View row(MainActivity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Launcher.texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        }
        return null;
    }
}
