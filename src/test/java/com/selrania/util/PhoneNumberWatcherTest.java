/*
 * Checks PhoneNumberWatcher on a phone input layout, with text typed one character at a time. A
 * leading 00 turns into +, the country selector follows the typed dialling prefix, and the preview
 * shows the digits that follow the prefix.
 */
package com.selrania.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;
import com.lamudi.phonefield.PhoneInputLayout;
import com.lamudi.phonefield.Country;
import org.junit.Test;
import whatsactivity.testing.AppTest;

public class PhoneNumberWatcherTest extends AppTest {

    private final PhoneInputLayout layout = new PhoneInputLayout(app());
    private final TextView preview = new TextView(app());
    private final EditText field = layout.getEditText();

    private void type(String keys) {
        // Appending each character on its own fires the watcher once per keystroke, as real typing
        // would.
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    private String country() {
        return ((Country) layout.getSpinner().getSelectedItem()).getCode();
    }

    @Test
    public void leadingZerosBecomePlusAndThePrefixPicksTheCountry() {
        field.addTextChangedListener(new PhoneNumberWatcher(preview, layout));
        type("0049");
        assertEquals("+49", field.getText().toString());
        assertEquals("DE", country());
        type("1511");
        assertEquals("1511", preview.getText().toString());

        field.setText("");
        assertEquals("", preview.getText().toString());
        type("+3");
        // After +3 the selector still shows DE, and only +33 switches it to FR.
        assertEquals("DE", country());
        type("3612");
        assertEquals("FR", country());
        assertEquals("612", preview.getText().toString());
        // Keeps only the leading +, so after +0612 the preview shows 0612 whole, with nothing cut
        // as a prefix.
        field.getText().delete(1, field.length());
        type("0612");
        assertEquals("0612", preview.getText().toString());
    }
}
