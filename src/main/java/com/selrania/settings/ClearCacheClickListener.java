/*
 * Debounced click handler, set on the clear-cache button by NewSettingsActivity_ViewBinding, that
 * calls the activity's onClearCache, which opens the confirmation dialog; the stored binding is
 * not read.
 */
package com.selrania.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCacheClickListener extends DebouncingOnClickListener {
    final NewSettingsActivity_ViewBinding binding;
    final NewSettingsActivity activity;

    ClearCacheClickListener(NewSettingsActivity_ViewBinding newSettingsActivity_viewBinding, NewSettingsActivity newSettingsActivity) {
        this.binding = newSettingsActivity_viewBinding;
        this.activity = newSettingsActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClearCache();
    }
}
