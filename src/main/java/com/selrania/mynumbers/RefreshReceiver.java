/*
 * Reloads the activity's contacts on any broadcast it receives, without reading the intent.
 */
package com.selrania.mynumbers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

    final MyNumbersActivity activity;

    RefreshReceiver(MyNumbersActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        activity.loadContacts();

    }

}
