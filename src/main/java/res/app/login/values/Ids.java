package res.app.login.values;

import com.droids.whatsactivity.R;

/**
 * View ids of the password change screen.
 */
public final class Ids {
    public static final int password_edittext_id = R.id.password_edittext_id;
    public static final int retype_edittext_id = R.id.retype_edittext_id;
    public static final int email_verification_code_id = R.id.email_verification_code_id;
    public static final int set_new_pass_id = R.id.set_new_pass_id;

    private Ids() {
    }
}
