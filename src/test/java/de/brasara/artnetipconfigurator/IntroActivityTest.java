/*
 * Drives IntroActivity under Robolectric. On launch it shows the app version and a rounded,
 * animated logo and stores an MD5 of the device MAC as a unique id, unless an id is already
 * stored. It ignores the back key, and after about four seconds it starts MainActivity and
 * finishes. If the isIntroEnabled default preference is false, it goes on to MainActivity at once.
 */
package de.brasara.artnetipconfigurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.material.imageview.ShapeableImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import de.brasara.artnetipconfigurator.tools.DeviceMacAddress;
import de.brasara.artnetipconfigurator.tools.MD5Encryption;

/** The start screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void showsVersionAndLogoStoresTheIdAndOpensMainAfterFourSeconds() {
        // The start time is taken before the activity is built, so the 3.9 s idle below is
        // measured from launch and not from the end of setup.
        long start = SystemClock.uptimeMillis();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        assertEquals("Version: 5.0.0.0", ((TextView) intro.findViewById(R.id.tvInformationAppVersion)).getText().toString());
        ShapeableImageView logo = intro.findViewById(R.id.ivInformationAppLogo);
        // Compares the top-left corner radius of the logo with the 16dp dimension; the corner size
        // is resolved against a 500x500 box, and 0.01 allows for float rounding.
        assertEquals(intro.getResources().getDimension(R.dimen.radius_16dp),
                logo.getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(new RectF(0, 0, 500, 500)), 0.01f);
        assertNotNull(logo.getAnimation());

        String id = intro.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE).getString("PREF_UNIQUE_ID", null);
        // The stored id must match the hash of the MAC that the activity reads itself, and it must
        // be exactly 32 lowercase hex digits.
        assertEquals(MD5Encryption.getMD5Encryption(DeviceMacAddress.getMacAddress()), id);
        assertTrue(id, id.matches("[0-9a-f]{32}"));

        // The back key is swallowed.
        intro.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        intro.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(intro.isFinishing());

        // The looper idles until 3.9 s after the start, minus the time setup already took, and no
        // activity may have started by then. The next 200 ms cross the four-second mark, so
        // MainActivity must have started and the intro must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(intro).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introOffOpensMainAtOnce() {
        // commit writes the flag at once, before the activity reads it during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isIntroEnabled", false).commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void aStoredIdIsKept() {
        String stored = MD5Encryption.getMD5Encryption("an earlier launch");
        // An id is stored before launch, and the activity must keep it rather than overwrite it
        // with the MAC hash.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE).edit()
                .putString("PREF_UNIQUE_ID", stored).commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        assertEquals(stored, intro.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE).getString("PREF_UNIQUE_ID", null));
    }
}
