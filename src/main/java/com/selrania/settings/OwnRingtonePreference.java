/*
 * Builds an ordered label-to-value map and shows it as a single-choice list. It then hands the
 * values array to RingtoneSelectionListener, which previews the tapped sound and sets
 * selectedRingtone. onDialogClosed stops any preview and persists selectedRingtone only on OK when
 * the change listener accepts it. getSummary turns the stored value back into a readable name and
 * uses the preference's own summary, if set, as a format pattern for it.
 */
package com.selrania.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.droids.whatsactivity.R;
import com.selrania.PreferenceAttributes;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A dialog preference that lets the user pick a ringtone from the configured entries,
 * the default ringtone, silence and the notification sounds on the device.
 */
public class OwnRingtonePreference extends DialogPreference {

    /**
     * Parallel styled arrays: in this class entries holds the stored values and entryValues the
     * display labels, as both getSummary and onPrepareDialogBuilder use them.
     */
    private CharSequence[] entries;
    private CharSequence[] entryValues;

    /**
     * Kept for resource lookups and shared with RingtoneSelectionListener for media playback.
     */
    Context context;

    private boolean showDefault;
    private boolean showSilent;
    private boolean showNotificationSounds;
    /**
     * RingtoneManager type whose default URI is offered when showDefault is set; it falls back to
     * TYPE_RINGTONE.
     */
    private int ringtoneType;
    /**
     * Current choice as a stored string: empty means silent and null means nothing chosen; the
     * list listener updates it and OK persists it.
     */
    String selectedRingtone;
    /**
     * Preview player shared with RingtoneSelectionListener, which creates and releases it; this
     * class only stops it.
     */
    MediaPlayer mediaPlayer;

    public OwnRingtonePreference(Context context) {
        this(context, null);
    }

    public OwnRingtonePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The indexes must follow the order of PreferenceAttributes.OwnRingtonePreference; silent
        // is shown by default, while the default sound and notification sounds are off unless set.
        TypedArray a = context.obtainStyledAttributes(attrs, PreferenceAttributes.OwnRingtonePreference, 0, 0);
        this.ringtoneType = a.getInt(2, RingtoneManager.TYPE_RINGTONE);
        this.showDefault = a.getBoolean(3, false);
        this.showSilent = a.getBoolean(5, true);
        this.entries = a.getTextArray(1);
        this.entryValues = a.getTextArray(0);
        this.showNotificationSounds = a.getBoolean(4, false);

        // recycle hands the TypedArray back, so every read must come before it.
        a.recycle();
    }

    @Override
    public CharSequence getSummary() {
        String summaryString = null;
        if (selectedRingtone != null) {
            // The empty string is the silent choice, so it gets the silent label without any URI
            // lookup.
            if (selectedRingtone.length() == 0) {
                summaryString = context.getString(R.string.silent);
            }

            // Otherwise the stored value is searched among entries, and the label at the same
            // index is used: a value equal to entries[2] gives entryValues[2].
            if (summaryString == null && this.entries != null && this.entryValues != null) {
                for (int i = 0; i < this.entries.length; i++) {

                    // if the entry matches the selected ringtone, its value is the summary
                    if (this.entries[i].toString().equals(Uri.parse(selectedRingtone).toString())) {
                        summaryString = this.entryValues[i].toString();
                        break;
                    }
                }
            }

            // As a last resort RingtoneManager resolves the URI, and the sound's title is used
            // when it is not empty.
            if (summaryString == null) {
                // use the default android method to get the ringtone title
                Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(selectedRingtone));
                String title = ringtone.getTitle(context);

                // use the ringtone title if it is not empty
                if (title != null && title.length() > 0) {
                    summaryString = title;
                }
            }

        }
        // The preference's own summary acts as a format pattern: "Sound: %s" with the name "Chime"
        // gives "Sound: Chime". Without a summary the bare name is returned, and without a name
        // the plain summary.
        CharSequence summary = super.getSummary();
        if (summaryString != null) {
            if (summary != null) {
                return String.format(summary.toString(), summaryString);
            } else {
                return summaryString;
            }
        } else {
            return summary;
        }
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Any preview stops when the dialog closes, whether by OK or cancel.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Only an OK that the change listener accepts is saved; notifyChanged lets the displayed
        // summary refresh.
        if (positiveResult && callChangeListener(selectedRingtone)) {
            persistString(selectedRingtone);
            notifyChanged();
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray typedArray, int index) {
        // The XML default value is kept as a string.
        return typedArray.getString(index);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // gather the entries for the list view
        Map<String, String> entries = new LinkedHashMap<>();

        // add normal ringtones
        if (this.entries != null) {
            for (CharSequence entry : this.entries) {
                // Key is the display label and value the stored string. LinkedHashMap keeps
                // insertion order, so styled entries come first, and a repeated label keeps its
                // first position but takes the later value.
                entries.put(getEntryValue(entry), entry.toString());
            }
        }

        // add default ringtone
        if (showDefault) {
            // The default choice is stored as the default URI string for ringtoneType and is
            // listed under that sound's title.
            Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(ringtoneType);
            if (defaultRingtoneUri != null) {
                Ringtone defaultRingtone = RingtoneManager.getRingtone(context, defaultRingtoneUri);
                if (defaultRingtone != null) {
                    // give internal access anytime for the default ringtone
                    context.grantUriPermission(context.getPackageName(), defaultRingtoneUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // add the default ringtone
                    entries.put(defaultRingtone.getTitle(context), defaultRingtoneUri.toString());
                }
            }
        }

        // add silent ringtone
        if (showSilent) {
            // Silent is listed with the empty string as its value, which matches the silent check
            // in getSummary and the no-playback case in the selection listener.
            entries.put(context.getString(R.string.silent), "");
        }

        // add notification sounds
        if (showNotificationSounds) {
            // Device notification sounds come sorted by title and are added last.
            entries.putAll(getRingtoneEntries(RingtoneManager.TYPE_NOTIFICATION));
        }

        // keys and values come from the same map, so list item i maps to values[i] in the
        // selection listener.
        final String[] keys = entries.keySet().toArray(new String[]{});
        final String[] values = entries.values().toArray(new String[]{});
        int checkedItem = -1;
        if (selectedRingtone != null) {
            // -1 leaves no item checked, for example when the stored value is not among the
            // offered values.
            checkedItem = Arrays.asList(values).indexOf(selectedRingtone);
        }

        builder.setSingleChoiceItems(keys, checkedItem, new RingtoneSelectionListener(this, values));
        // The preference itself handles OK and cancel; DialogPreference then calls onDialogClosed
        // with whether OK was pressed.
        builder.setPositiveButton(R.string.ok, this);
        builder.setNegativeButton(R.string.cancel, this);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue) {
            // Restoring reads the saved string, and the empty string (silent) is used when nothing
            // is saved.
            selectedRingtone = getPersistedString("");
        } else {
            // Without restoring, the XML default becomes the selection and is written to storage
            // at once.
            if (entries != null && defaultValue != null && defaultValue.toString().length() > 0) {
                // try to find an entry index
                if (Arrays.asList(entries).indexOf(defaultValue) >= 0) {
                    selectedRingtone = defaultValue.toString();
                } else {
                    selectedRingtone = (String) defaultValue;
                }
            } else {
                selectedRingtone = (String) defaultValue;
            }
            persistString(selectedRingtone);
        }
    }

    private String getEntryValue(CharSequence entry) {
        if (this.entries != null && this.entryValues != null) {
            // The label is found by the entry's position in entries.
            int index = Arrays.asList(this.entries).indexOf(entry);
            return this.entryValues[index].toString();
        }
        return null;
    }

    private Map<String, String> getRingtoneEntries(int type) {
        // TreeMap orders the sounds by title, and sounds that share a title collapse to the last
        // one read.
        Map<String, String> entries = new TreeMap<>();

        // the device sounds are only read when storage access is granted
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            RingtoneManager ringtoneManager = new RingtoneManager(context);
            ringtoneManager.setType(type);
            Cursor notificationCursor = ringtoneManager.getCursor();
            while (notificationCursor.moveToNext()) {
                String key = notificationCursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                // The URI comes from the cursor row's position, alongside the title from the same
                // row.
                String value = ringtoneManager.getRingtoneUri(notificationCursor.getPosition()).toString();

                entries.put(key, value);
            }
        }

        return entries;
    }
}
