package com.selrania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;
import com.droids.whatsactivity.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import whatsactivity.testing.AppTest;

public class AdministratorTest extends AppTest {

    @Test
    public void showsTheAccountSettingsAndRefreshes() {
        logIn("admin@example.com", 2);
        Date check = new Date(1_700_000_000_000L);
        server.setLastDeadDevicesCheck(check);
        AdministratorActivity activity = Robolectric.buildActivity(AdministratorActivity.class).setup().get();
        Switch allowed = activity.findViewById(R.id.switch1);
        TextView lastCheck = activity.findViewById(R.id.last_dead_check);
        waitFor("the settings", () -> lastCheck.length() > 0);
        assertTrue(allowed.isChecked());
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        assertEquals(format.format(check), lastCheck.getText().toString());

        Date later = new Date(check.getTime() + 3_600_000L);
        server.setLastDeadDevicesCheck(later);
        server.setNewNumbersAllowed(false, "closed");
        activity.findViewById(R.id.refresh_button).performClick();
        waitFor("the new settings", () -> !allowed.isChecked());
        assertEquals(format.format(later), lastCheck.getText().toString());
    }
}
