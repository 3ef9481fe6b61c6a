/*
 * Handles a tap on one item of the ringtone list: it ends any preview the preference holds, then
 * plays the tapped sound and records it as the preference's selection. That selection is saved
 * only when the dialog closes with OK.
 */
package com.selrania.settings;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.selrania.util.AppUtils;

class RingtoneSelectionListener implements DialogInterface.OnClickListener {
    final OwnRingtonePreference preference;
    final String[] values;

    RingtoneSelectionListener(OwnRingtonePreference ownRingtonePreference, String[] values) {
        this.preference = ownRingtonePreference;
        this.values = values;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // stop a possibly running media player
        if (this.preference.mediaPlayer != null && this.preference.mediaPlayer.isPlaying()) {
            this.preference.mediaPlayer.stop();
        }
        // Release runs even when the player had already stopped, so at most one player exists for
        // each preference.
        if (this.preference.mediaPlayer != null) {
            this.preference.mediaPlayer.release();
            this.preference.mediaPlayer = null;
        }
        // which indexes the values array built alongside the dialog labels.
        String value = this.values[which];
        if (value != null) {
            // An empty value is silent: it becomes the selection but nothing plays.
            if (value.length() > 0) {
                this.preference.mediaPlayer = new MediaPlayer();
                this.preference.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    // AppUtils.getRawResourceUri turns the stored value into a playable URI;
                    // errors while setting the source or preparing are swallowed.
                    this.preference.mediaPlayer.setDataSource(this.preference.context, AppUtils.getRawResourceUri(this.preference.context, value));
                    this.preference.mediaPlayer.prepare();
                } catch (Exception e) {
                    // do nothing
                }
                this.preference.mediaPlayer.start();
            }
            this.preference.selectedRingtone = value;
        } else {
            // A null value clears the selection.
            this.preference.selectedRingtone = null;
        }
    }
}
