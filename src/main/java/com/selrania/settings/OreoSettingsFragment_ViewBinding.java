/*
 * Attaches debounced listeners to the online and offline channel buttons in the given root view,
 * sending taps to OreoSettingsFragment's onOnlineClicked and onOfflineClicked, and removes both in
 * unbind.
 */
package com.selrania.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.droids.whatsactivity.R;

public final class OreoSettingsFragment_ViewBinding implements Unbinder {
    private OreoSettingsFragment target;
    private View onlineButton;
    private View offlineButton;

    public OreoSettingsFragment_ViewBinding(OreoSettingsFragment oreoSettingsFragment, View view) {
        this.target = oreoSettingsFragment;
        // Each required lookup throws if its id is missing, so the layout must contain both
        // buttons.
        this.onlineButton = Utils.findRequiredView(view, R.id.online_channels_button, "method 'onOnlineClicked'");
        onlineButton.setOnClickListener(new OnlineClickListener(this, oreoSettingsFragment));
        this.offlineButton = Utils.findRequiredView(view, R.id.offline_channels_button, "method 'onOfflineClicked'");
        offlineButton.setOnClickListener(new OfflineClickListener(this, oreoSettingsFragment));
    }

    @Override
    public void unbind() {
        // A second unbind throws, because a null target marks the bindings as cleared.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.onlineButton.setOnClickListener(null);
        this.onlineButton = null;
        this.offlineButton.setOnClickListener(null);
        this.offlineButton = null;
    }
}
