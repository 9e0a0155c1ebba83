package de.brasara.artnetipconfigurator;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input filters: up to four octets of 1-3 digits, at most 254 in an address, 255 in a mask. */
@RunWith(RobolectricTestRunner.class)
public class InputFormattingTest {

    @Test
    public void addressFieldKeepsPartialInputAndRefusesWhatCannotBecomeAnAddress() {
        TextInputEditText field = field();
        InputFormatting.formatIPAddress(field);

        assertEquals("192.", type(field, "192."));
        assertEquals("192.168.0.254", type(field, "192.168.0.254"));
        assertEquals("192.168.0.25", type(field, "192.168.0.255"));
        assertEquals("1.2.3.45", type(field, "1.2.3.4.5"));
        assertEquals("192", type(field, "1921"));
        assertEquals("1.2", type(field, "1..2"));
        assertEquals("10.1", type(field, "1a0.-1 "));

        // Only inserts are checked: a deletion that leaves an odd text passes.
        field.setText("1.2.3.4");
        field.getText().delete(2, 3);
        assertEquals("1..3.4", field.getText().toString());
        // A pasted whole address is checked as a whole.
        field.setText("10.0.0.255");
        assertEquals("", field.getText().toString());
    }

    @Test
    public void maskFieldAllows255() {
        TextInputEditText field = field();
        InputFormatting.formatSubNetMask(field);

        assertEquals("255.255.255.0", type(field, "255.255.255.0"));
        assertEquals("25", type(field, "256"));
        assertEquals("255.1", type(field, "255.x1"));
    }

    private static TextInputEditText field() {
        return new TextInputEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ArtNetIPConfigurator));
    }

    /** Types the text key by key into the emptied field and returns what it shows. */
    private static String type(TextInputEditText field, String keys) {
        field.getText().clear();
        for (char key : keys.toCharArray())
            field.getText().insert(field.getText().length(), String.valueOf(key));
        return field.getText().toString();
    }
}
