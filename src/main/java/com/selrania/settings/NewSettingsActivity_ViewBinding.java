/*
 * Connects the clear-local-cache button in the given root view to NewSettingsActivity.onClearCache
 * through a debounced ClearCacheClickListener, and undoes that link in unbind.
 */
package com.selrania.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.droids.whatsactivity.R;

public class NewSettingsActivity_ViewBinding implements Unbinder {
    private NewSettingsActivity target;
    private View clearCacheButton;

    public NewSettingsActivity_ViewBinding(NewSettingsActivity newSettingsActivity, View view) {
        this.target = newSettingsActivity;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the bound method for that error message.
        View viewA = Utils.findRequiredView(view, R.id.clear_local_cache_button, "method 'onClearCache'");
        this.clearCacheButton = viewA;
        viewA.setOnClickListener(new ClearCacheClickListener(this, newSettingsActivity));
    }

    @Override
    public void unbind() {
        // unbind may run only once: a null target marks the bindings as already cleared, and
        // removing the click listener drops its hold on the activity.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.clearCacheButton.setOnClickListener(null);
        this.clearCacheButton = null;
    }
}
