/*
 * Shows a splash screen with the app version and a pulsing, rounded logo, then starts MainActivity
 * and finishes itself. In onCreate it also reads an identifier from its own preferences file,
 * creating and storing one if none is saved. Each onResume reads the default preference
 * "isIntroEnabled": if it is on, the switch is posted on mIntroHandler after INTRO_DELAY;
 * otherwise it happens at once. onPause clears the handler, so a paused screen never launches
 * MainActivity, and coming back restarts the full delay.
 */
package de.brasara.artnetipconfigurator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.PreferenceManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import de.brasara.artnetipconfigurator.tools.DeviceMacAddress;
import de.brasara.artnetipconfigurator.tools.MD5Encryption;

public class IntroActivity extends AppCompatActivity {

    /**
     * Used both as the name of the preferences file and as the key inside it.
     */
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

    /**
     * Milliseconds, so the splash lasts 4 seconds when it is not interrupted.
     */
    private static final int INTRO_DELAY = 4000;

    /**
     * Holds the timed switch, which onPause removes and the next onResume posts again.
     */
    private final Handler mIntroHandler = new Handler(Looper.getMainLooper());

    private String mUniqueSerialNumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        AppCompatTextView tvAppVersion = findViewById(R.id.tvInformationAppVersion);

        tvAppVersion.setText(String.format("Version: %s", BuildConfig.VERSION_NAME));

        ShapeableImageView ivInformationAppLogo = findViewById(R.id.ivInformationAppLogo);

        // Copies the view's current shape and rounds all four corners by the radius_16dp
        // dimension, keeping its other shape settings.
        ShapeAppearanceModel shapeAppearanceModel = ivInformationAppLogo.getShapeAppearanceModel()
                        .toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, getResources().getDimension(R.dimen.radius_16dp))
                        .build();

        ivInformationAppLogo.setShapeAppearanceModel(shapeAppearanceModel);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);

        ivInformationAppLogo.startAnimation(animation);

        if (mUniqueSerialNumber == null) {

            SharedPreferences sharedPrefs = getSharedPreferences(
                    PREF_UNIQUE_ID, MODE_PRIVATE );

            mUniqueSerialNumber = sharedPrefs.getString(PREF_UNIQUE_ID, null );

            // An identifier is built only when none is stored, from DeviceMacAddress.getMacAddress
            // passed to MD5Encryption.getMD5Encryption. apply() writes it in the background, and
            // later launches read the saved value.
            if(mUniqueSerialNumber == null) {

                mUniqueSerialNumber = MD5Encryption.getMD5Encryption(DeviceMacAddress.getMacAddress());

                SharedPreferences.Editor editor = sharedPrefs.edit();

                editor.putString(PREF_UNIQUE_ID, mUniqueSerialNumber);

                editor.apply();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // A missing key defaults to true, so the intro shows on a fresh install.
        if (sharedPreferences.getBoolean("isIntroEnabled", true)) {

            mIntroHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);

                    finish();

                    // Called after finish so the switch uses the fade animations instead of the
                    // default transition.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, INTRO_DELAY);

        } else {

            // With the intro off there is no transition override, so the default animation
            // applies.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message on this handler, including the
        // delayed switch.
        mIntroHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed so the splash cannot be left before the switch; all other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
