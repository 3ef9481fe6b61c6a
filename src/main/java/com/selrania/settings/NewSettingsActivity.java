/*
 * Settings screen inside the navigation drawer that hosts a preferences fragment chosen by
 * platform version and offers a clear-cache action after confirmation. The bound clear-cache
 * button calls onClearCache, which builds a dialog whose OK button runs ClearCacheConfirmListener
 * and whose cancel button only dismisses. The activity listens for default SharedPreferences
 * changes from onResume to onPause, though its change callback does nothing.
 */
package com.selrania.settings;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.droids.whatsactivity.R;
import com.selrania.drawer.DrawerActivity;
import com.selrania.drawer.NavigationItem;

public class NewSettingsActivity extends DrawerActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public void onClearCache() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.are_you_sure);
        builder.setMessage(R.string.delete_local_cache);
        builder.setPositiveButton(R.string.ok, new ClearCacheConfirmListener(this));
        builder.setNegativeButton(this.getString(R.string.cancel), new DialogDismissListener(this));
        builder.create().show();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_new_settings);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Android 8.0 (O) and later get OreoSettingsFragment, whose online and offline buttons are
        // bound in its ViewBinding; older versions get LegacySettingsFragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.getFragmentManager().beginTransaction().add(R.id.settings_fragment, new OreoSettingsFragment()).commit();
        } else {
            this.getFragmentManager().beginTransaction().add(R.id.settings_fragment, new LegacySettingsFragment()).commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This pairs with the unregister in onPause, so the listener is only held while the screen
        // is in the foreground.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        this.setSelectedItem(NavigationItem.SETTINGS);
    }
}
