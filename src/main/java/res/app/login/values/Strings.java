package res.app.login.values;

import com.droids.whatsactivity.R;

/**
 * Strings of the password change screen.
 */
public final class Strings {
    public static final int password_field_empty = R.string.password_field_empty;
    public static final int retype_password_fieled_empty = R.string.retype_password_fieled_empty;
    public static final int password_not_match = R.string.password_not_match;
    public static final int loading_text = R.string.loading_text;
    public static final int password_changing_text = R.string.password_changing_text;
    public static final int no_network = R.string.no_network;
    public static final int passwrod_changed_message = R.string.passwrod_changed_message;
    public static final int error_set_password = R.string.error_set_password;

    private Strings() {
    }
}
