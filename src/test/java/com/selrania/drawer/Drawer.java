package com.selrania.drawer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import com.droids.whatsactivity.R;
import com.selrania.mynumbers.MyNumbersActivity;
import org.robolectric.Robolectric;

/** Taps a drawer item as the user does; returns the screen the app starts for it. */
public final class Drawer {

    public static Intent tap(DrawerActivity from, NavigationItem item) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = from.findViewById(R.id.left_drawer);
        while (shadowOf(from).getNextStartedActivity() != null) {
            // screens started before the tap (the app start's own) are not the tap's
        }
        int position = from.menuItems.indexOf(item);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The item tapped on My numbers, the screen a logged-in user lands on. */
    public static Intent tapOnMyNumbers(NavigationItem item) {
        return tap(Robolectric.buildActivity(MyNumbersActivity.class).setup().get(), item);
    }

    private Drawer() {
    }
}
