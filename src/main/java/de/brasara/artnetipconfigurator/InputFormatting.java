/*
 * Attaches input filters that let a text field hold only a partial or full dotted quad. Each
 * keystroke or paste is checked against the text it would produce and is refused if that text
 * breaks the shape or exceeds the octet limit. The two methods differ only in that limit: 254 for
 * an address and 255 for a mask. setFilters replaces any filters the field already had.
 */
package de.brasara.artnetipconfigurator;

import android.text.InputFilter;
import android.text.Spanned;

import com.google.android.material.textfield.TextInputEditText;

public class InputFormatting {


    /* IP-Eingabe formatieren */
    public static void formatIPAddress(TextInputEditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A deletion has an empty source, so it is always allowed and the user can shrink
                // the text to any shape.
                if (end > start) {
                    String destTxt = dest.toString();
                    String resultingTxt = destTxt.substring(0, dstart) + source.subSequence(start, end) + destTxt.substring(dend);
                    /* Format prüfen: bis zu vier Oktette mit je 1-3 Ziffern */
                    if (!resultingTxt.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")) {
                        // Returning an empty string drops the typed input, while the null at the
                        // end accepts it unchanged.
                        return "";
                    } else {
                        // split drops trailing empty strings, so "10." yields just "10", and the
                        // regex excludes leading or doubled dots, so every piece parses as a
                        // number.
                        String[] splits = resultingTxt.split("\\.");
                        for (String split : splits) {
                            if (Integer.parseInt(split) > 254) //Checks if there is any octet greater than 254 in the IP address
                            {
                                return "";
                            }
                        }
                    }
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    public static void formatSubNetMask(TextInputEditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (end > start) {
                    String destTxt = dest.toString();
                    String resultingTxt = destTxt.substring(0, dstart) + source.subSequence(start, end) + destTxt.substring(dend);
                    /* Format prüfen: bis zu vier Oktette mit je 1-3 Ziffern */
                    if (!resultingTxt.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")) {
                        return "";
                    } else {
                        String[] splits = resultingTxt.split("\\.");
                        for (String split : splits) {
                            if (Integer.parseInt(split) > 255) //Checks if there is any octet greater than 255 in the subnet mask
                            {
                                return "";
                            }
                        }
                    }
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

}
