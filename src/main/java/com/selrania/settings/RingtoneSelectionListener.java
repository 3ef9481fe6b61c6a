package com.selrania.settings;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.selrania.util.AppUtils;

class RingtoneSelectionListener implements DialogInterface.OnClickListener {
    final OwnRingtonePreference preference;
    final String[] values;

    RingtoneSelectionListener(OwnRingtonePreference ownRingtonePreference, String[] strArr) {
        this.preference = ownRingtonePreference;
        this.values = strArr;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // stop a possibly running media player
        if (this.preference.mediaPlayer != null && this.preference.mediaPlayer.isPlaying()) {
            this.preference.mediaPlayer.stop();
        }
        if (this.preference.mediaPlayer != null) {
            this.preference.mediaPlayer.release();
            this.preference.mediaPlayer = null;
        }
        // i indexes the values array built alongside the dialog labels.
        String str = this.values[i];
        if (str != null) {
            // The empty silent value plays no preview but is still selected.
            if (str.length() > 0) {
                this.preference.mediaPlayer = new MediaPlayer();
                this.preference.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    this.preference.mediaPlayer.setDataSource(this.preference.context, AppUtils.getRawResourceUri(this.preference.context, str));
                    this.preference.mediaPlayer.prepare();
                } catch (Exception e) {
                    // do nothing
                }
                this.preference.mediaPlayer.start();
            }
            // Held in memory only; onDialogClosed persists it when the dialog closes with OK.
            this.preference.selectedRingtone = str;
        } else {
            this.preference.selectedRingtone = null;
        }
    }
}
