package res.app.login.values;

import com.droids.whatsactivity.R;

/**
 * Layouts of the password change screen.
 */
public final class Layouts {
    public static final int activity_change_password = R.layout.activity_change_password;

    private Layouts() {
    }
}
