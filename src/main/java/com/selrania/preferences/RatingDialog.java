/*
 * Shows a star-rating dialog and acts on the answer. show rebuilds the AlertDialog each time from
 * the current title, message and color. It attaches a RatingBarListener, which opens the store
 * while the stars change when skipStore is set. Pressing Yes sends a feedback email for a rating
 * under threshold, or otherwise opens the store unless skipStore is set, in which case the
 * listener already handled it. Either button then runs the optional callback and hides the dialog.
 * openStore falls back from the store app to the store web page when no app can handle the market
 * link.
 */
package com.selrania.preferences;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.droids.whatsactivity.R;
import com.selrania.util.AppUtils;

public class RatingDialog implements DialogInterface.OnClickListener {

    public interface DismissCallback
    {
        void onDismissed();
    }

    final static String TAG = UserNumberStore.class.getSimpleName();

    private final Context context;
    private RatingBar ratingBar;

    private AlertDialog dialog;

    /**
     * Ratings at or above this value count as good: with 4, a 3.5 rating goes to the feedback
     * email and 4.0 goes to the store. It is read at click time, so setThreshold also applies to
     * an open dialog.
     */
    int threshold = 4;
    boolean skipStore = false;

    private String feedbackEmail;
    private String title = null;
    private String message = null;
    private int color;

    private DismissCallback callback = null;

    public RatingDialog(Context context, String feedbackEmail){
        this.context = context;
        this.feedbackEmail = feedbackEmail;
    }

    private void buildDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.rateapp, null);

        // A null title or message falls back to a fixed default, so the setters are optional.
        String title = this.title != null ? this.title : "Rate this app";
        String message = this.message != null ? this.message : "How much do you love our app?";

        TextView textView = view.findViewById(R.id.text_content);
        textView.setText(message);

        ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBarListener(this));

        // Layers 1 and 2 of the bar's progress drawable get the color; -1 leaves the stars as the
        // layout draws them.
        if (color != -1) {

            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(1).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        dialog = builder.setTitle(title)
                .setView(view)
                .setNegativeButton("No", this)
                .setPositiveButton("Yes", this)
                .create();
    }

    private void sendFeedbackEmail() {

        final Intent feedback = new Intent(Intent.ACTION_SEND);
        feedback.setType("text/email");
        feedback.putExtra(Intent.EXTRA_EMAIL, new String[]{ feedbackEmail });
        feedback.putExtra(Intent.EXTRA_SUBJECT, "App Report (" + context.getPackageName() + ")");
        // The email body is empty; the chooser lets the user pick the mail app.
        feedback.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(feedback, "Send mail..."));
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        if (which == AlertDialog.BUTTON_POSITIVE) {

            // ratingBar is set by buildDialog, so this handler relies on show having run first.
            if (ratingBar.getRating() < threshold) {
                sendFeedbackEmail();
            } else if (!skipStore) {
                openStore("com.droids.whatsactivity");
            }
        }

        // This runs for Yes and No alike.
        if (callback != null) {
            callback.onDismissed();
        }

        dialog.hide();
    }

    public void show() {
        buildDialog();
        dialog.show();
    }

    public RatingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public RatingDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RatingDialog setColor(int color) {
        this.color = color;
        return this;
    }

    public RatingDialog setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    public RatingDialog setSkipStore(boolean skipStore) {
        this.skipStore = skipStore;
        return this;
    }

    public RatingDialog setCallback(DismissCallback callback){
        this.callback = callback;
        return this;
    }

    final void openStore(String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            AppUtils.openUrl(context, "https://play.google.com/store/apps/details?id=" + appPackageName);
        }
    }
}
