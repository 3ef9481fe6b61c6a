package com.selrania.settings;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.Activity2;
import app.model.Schedule;

import com.droids.whatsactivity.R;

import io.realm.Realm;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final NewSettingsActivity activity;

    ClearCacheConfirmListener(NewSettingsActivity newSettingsActivity) {
        this.activity = newSettingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // If the activity's realm is closed it is replaced by a new default instance before the transaction begins.
        if (this.activity.realm.isClosed()) {
            this.activity.realm = Realm.getDefaultInstance();
        }
        // The Schedule and Activity2 calls run after beginTransaction and before commitTransaction(); keep this
        // order.
        this.activity.realm.beginTransaction();
        this.activity.realm.delete(Schedule.class);
        this.activity.realm.delete(Activity2.class);
        this.activity.realm.commitTransaction();
        dialogInterface.dismiss();
        Toast.makeText(this.activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }
}
