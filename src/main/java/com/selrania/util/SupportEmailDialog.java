/*
 * Builds a dialog offering to contact support by e-mail. Tapping the contact button gathers
 * notification preferences and every stored Session into a text body. It then waits for one
 * configuration emission to possibly replace the default support address, and opens an e-mail
 * chooser with address, body and subject. The body and address are fields shared between the tap
 * handler and that asynchronous callback.
 */
package com.selrania.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.model.Session;
import app.model.User;

import com.droids.whatsactivity.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.dao.ConfigurationDao;
import com.selrania.settings.NotificationPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.realm.Realm;

import java.util.List;

/**
 * Builds a dialog that offers to contact support by e-mail.
 */
public class SupportEmailDialog {
    private final Activity activity;
    private String supportEmail;
    private String emailBody;

    private ConfigurationDao configurationDao;

    public SupportEmailDialog(Activity activity) {
        this.activity = activity;
        // Default address from resources, replaced only when the configuration supplies a
        // non-empty one.
        supportEmail = activity.getString(R.string.support_email);
        configurationDao = DatabaseIntializer.INSTANCE.getDb().configurationDao();
    }

    public AlertDialog buildDialog(User user) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.contact_support_desc));
        builder.setNeutralButton(activity.getString(R.string.contact_support), (dialog, which) -> {
            // Built at tap time, so the preferences reflect their state at that moment, and a
            // second tap rebuilds the body.
            emailBody = activity.getString(R.string.email_text, user.getEmail(), "1.2.6",
                    NotificationPreferences.isNotificationsEnabled(activity),
                    NotificationPreferences.getRingtone(activity),
                    NotificationPreferences.getOfflineRingtone(activity),
                    NotificationPreferences.isVibrateEnabled(activity),
                    NotificationPreferences.getNotificationColor(activity));
            Realm realm = Realm.getDefaultInstance();
            List<Session> sessions = realm.where(Session.class).findAll();
            if(sessions != null){
                for(Session session: sessions){
                    if(session != null){
                        // Appends one line per stored session, in the form "number: ON: x OFF: y".
                        emailBody = emailBody + session.readPhoneNumber()+": ON: "+session.checkNotified()+
                                " OFF: "+session.checkConfirmed()+"\n";
                    }
                }
            }
            // Closed once the session values have been copied into the string.
            realm.close();
            // The chooser opens once, after the first configuration arrives, on the main thread.
            configurationDao.getConfigurationObs()
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(configuration -> {
                        if(configuration != null && !TextUtils.isEmpty(configuration.getSupportEmail())){
                            supportEmail = configuration.getSupportEmail();
                        }
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setType("text/plain");

                        // This ensures only email applications handle the intent
                        emailIntent.setData(Uri.parse("mailto:"));
                        // EXTRA_EMAIL expects an array of addresses.
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
                        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                        // Each random value lies in [100, 999) and is truncated to an int, giving
                        // 100 to 998 on either side of the user id.
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                                activity.getString(R.string.email_subject,
                                        (int) (Math.random() * 899.0 + 100.0),
                                        user.getUserId(),
                                        (int) (Math.random() * 899.0 + 100.0)));

                        activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.email_dialog_title)));

                    },Throwable::printStackTrace);

        });
        // The negative button only dismisses; no e-mail is prepared.
        builder.setNegativeButton(activity.getString(R.string.read_faq_again), ((dialog, which) -> {
            dialog.dismiss();
        }));

        builder.create();
        // Returns the dialog without showing it; the caller must call show.
        return builder.create();
    }

}
