/*
 * Switches the address-editing controls on the main screen between inactive and active. Both
 * methods act directly on the static IP field, subnet mask field and set button held by
 * MainFragment, so those must already be assigned, and the calls belong on the UI thread.
 * Disabling clears both fields, while enabling keeps their text, so a list selection can fill them
 * first.
 */
package de.brasara.artnetipconfigurator;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import de.brasara.artnetipconfigurator.fragment.MainFragment;

public class Functions {


    /* Status für die Texteingabefelder / Button "disabled" */
    public static void disableElements() {
        MainFragment.etIpAddress.setText("");
        MainFragment.etIpAddress.setEnabled(false);

        MainFragment.etSubNetMask.setText("");
        MainFragment.etSubNetMask.setEnabled(false);

        /* Drawables an Buttontext anpassen */
        Drawable drawable = ContextCompat.getDrawable(MainFragment.btSetIpDevice.getContext(), R.drawable.ic_action_save);
        // Wrapping lets the tint take effect on older platform versions too. The tinted icon is
        // placed both left and right of the button text.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(MainFragment.btSetIpDevice.getContext(), R.color.white));
        MainFragment.btSetIpDevice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawable, null);

        MainFragment.btSetIpDevice.setEnabled(false);
    }

    /* Status für die Texteingabefelder / Button "enabled" */
    public static void enableElements() {

        // Unlike disableElements, this leaves the text in place.
        MainFragment.etIpAddress.setEnabled(true);
        MainFragment.etSubNetMask.setEnabled(true);

        /* Drawables an Buttontext anpassen */
        Drawable drawable = ContextCompat.getDrawable(MainFragment.btSetIpDevice.getContext(), R.drawable.ic_action_save);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(MainFragment.btSetIpDevice.getContext(), R.color.green));
        MainFragment.btSetIpDevice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawable, null);

        MainFragment.btSetIpDevice.setEnabled(true);
    }

}
