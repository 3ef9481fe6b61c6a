/*
 * Dialog button handler that only dismisses the dialog; it serves as the cancel button of the
 * clear-cache confirmation and does not use the stored activity.
 */
package com.selrania.settings;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final NewSettingsActivity activity;

    DialogDismissListener(NewSettingsActivity newSettingsActivity) {
        this.activity = newSettingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
