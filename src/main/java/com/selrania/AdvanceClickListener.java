/*
 * Sends clicks on the advance button to the activity's onAdvanceToPaymentClicked. The Butter Knife
 * debouncing base class ignores rapid repeat clicks before doClick runs.
 */
package com.selrania;

import android.view.View;

class AdvanceClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final PaymentExplanationActivity_ViewBinding binding;
    private final PaymentExplanationActivity activity;

    AdvanceClickListener(PaymentExplanationActivity_ViewBinding binding,
                         PaymentExplanationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAdvanceToPaymentClicked(view);
    }
}
