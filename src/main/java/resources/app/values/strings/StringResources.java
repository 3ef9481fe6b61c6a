package resources.app.values.strings;

import com.droids.whatsactivity.R;

/**
 * Strings read by the login package's callbacks.
 */
public final class StringResources {
    public static final int server_error_at_updateFireBasePushToken = R.string.server_error_at_updateFireBasePushToken;

    private StringResources() {
    }
}
