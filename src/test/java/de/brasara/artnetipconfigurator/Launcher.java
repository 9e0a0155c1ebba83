package de.brasara.artnetipconfigurator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: does the host's part for the app under Robolectric. It starts the launcher activity
 * (IntroActivity), lets time pass on the main looper in step with real time (so that Art-Net
 * replies can arrive), opens the activity that the app starts, then prints the visible texts of the
 * screen and its open dialogs and saves a PNG of each screen under target/.
 * Not a test: surefire's default run skips it; run it with {@code mvn test -Dtest=Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        show("intro", intro.get());

        Intent next = null;
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            runFor(100);
            next = shadowOf(intro.get()).getNextStartedActivity();
        }
        ActivityController<? extends Activity> main =
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        runFor(6000);
        show("main", main.get());
        main.pause().stop().destroy();
    }

    /** Runs the main looper for the given time, in step with real time. */
    static void runFor(long millis) throws InterruptedException {
        for (long step = 0; step < millis; step += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View window = activity.getWindow().getDecorView();
        System.out.println("=== " + name + ": " + activity.getClass().getSimpleName());
        texts(window).forEach(text -> System.out.println("  " + text));
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing())
                continue;
            View dialogView = dialog.getWindow().getDecorView();
            System.out.println("  --- dialog");
            texts(dialogView).forEach(text -> System.out.println("    " + text));
            canvas.save();
            canvas.translate(Math.max(0, (window.getWidth() - dialogView.getWidth()) / 2f),
                    Math.max(0, (window.getHeight() - dialogView.getHeight()) / 2f));
            dialogView.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved target/screen-" + name + ".png)");
    }

    /** The texts of the visible text views under the given view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
