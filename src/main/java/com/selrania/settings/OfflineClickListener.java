/*
 * Debounced click handler, set on the offline channels button by OreoSettingsFragment_ViewBinding,
 * that calls the fragment's onOfflineClicked; the stored binding is not read.
 */
package com.selrania.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineClickListener extends DebouncingOnClickListener {
    final OreoSettingsFragment_ViewBinding binding;
    final OreoSettingsFragment fragment;

    OfflineClickListener(OreoSettingsFragment_ViewBinding oreoSettingsFragment_viewBinding, OreoSettingsFragment oreoSettingsFragment) {
        this.binding = oreoSettingsFragment_viewBinding;
        this.fragment = oreoSettingsFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onOfflineClicked();
    }
}
