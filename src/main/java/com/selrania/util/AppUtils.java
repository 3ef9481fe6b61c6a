/*
 * Static helpers shared across screens: in-place sorting by sort order, several year-month-day
 * string builders (padded or unpadded, default or given time zone), raw-resource URI lookup,
 * opening URLs, and session teardown. clearSessionAndLogout is the central logout path: it wipes
 * the stored user data from Realm, cancels notifications, signs out of Firebase and returns to the
 * splash screen. logoutWithMessage and handleAuthError route into it.
 */
package com.selrania.util;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.model.Activity2;
import app.model.Schedule;
import app.model.User;

import com.droids.whatsactivity.R;
import com.google.firebase.auth.FirebaseAuth;
import com.drasabex.network.data.ContactInResults;
import com.selrania.mynumbers.ContactNumber;
import com.selrania.splash.SplashActivity;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.HttpException;

public class AppUtils {

    /**
     * Sorts in place, ascending by sort order; Collections.sort is stable, so entries with equal
     * order keep their input order.
     */
    public static void sortContacts(List<ContactInResults> contacts) {
        Collections.sort(contacts, (o1, o2) -> {
            if(o1.getSortOrder() < o2.getSortOrder())
                return -1;
            else if (o1.getSortOrder() == o2.getSortOrder())
                return 0;
            else
                return 1;
        });
    }

    /**
     * Current date in the given zone, not padded: a month index of 2 and a day of 7 give the parts
     * "3" and "7".
     */
    public static StringBuilder todayStringInZone(TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        return new StringBuilder().append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar
                .MONTH) + 1)
                .append("-").append(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Same ascending, stable ordering as sortContacts, applied to contact numbers.
     */
    public static void sortNumbers(List<ContactNumber> numbers) {
        Collections.sort(numbers, (o1, o2) -> {
            if(o1.getSortOrder() < o2.getSortOrder())
                return -1;
            else if (o1.getSortOrder() == o2.getSortOrder())
                return 0;
            else
                return 1;
        });
    }

    public static StringBuilder formatPaddedDate(int year, int month, int dayOfMonth) {
        // US symbols keep ASCII digits whatever the device locale; the "00" pattern turns month
        // index 2 into "03" and day 7 into "07".
        DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.US));
        return new StringBuilder()
                // Month is 0 based so add 1
                .append(year)
                .append("-").append(decimalFormat.format(month + 1)).append("-")
                .append(decimalFormat.format(dayOfMonth));
    }

    public static String formatDateString(int year, int monthOfYear, int dayOfMonth) {
        // Unpadded form of the same fields; month index 2 and day 7 give "3" and "7".
        return year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
    }

    public static Uri getRawResourceUri(Context context, String rawResourceName){
        // Text containing "://" is taken as a full URI; anything else is looked up as a raw
        // resource name in this package.
        if(rawResourceName != null && rawResourceName.contains("://")){
            return Uri.parse(rawResourceName);
        }
        // getIdentifier returns 0 for an unknown name, so the resulting URI then ends in "/0".
        int id = context.getResources()
                .getIdentifier(rawResourceName, "raw", context.getPackageName());
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

    public static StringBuilder formatPaddedDateInZone(TimeZone timeZone) {
        // Padded form of todayStringInZone, using the same "00" US-symbol formatting as
        // formatPaddedDate.
        DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.US));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        return new StringBuilder()
                // Month is 0 based so add 1
                .append(calendar.get(Calendar.YEAR))
                .append("-").append(decimalFormat.format(calendar.get(Calendar.MONTH) + 1)).append("-")
                .append(decimalFormat.format(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    //converts a Date into a String with a specific format
    public static String formatDate(Date dateObject){
        // Uses the device's default time zone and gives unpadded month and day parts.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateObject);
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns current date
     *
     * @return the current date as year-month-day
     */
    public static String today() {
        // Same unpadded format as formatDate, taken from the current moment in the default zone.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1)
                + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Shows the session error message, then clears the session and returns to the splash activity
     */
    public static void logoutWithMessage(Context context) {
        Toast.makeText(context, context.getString(R.string.realm_error_on_get_user), Toast.LENGTH_LONG).show();
        // Opens its own Realm and closes it afterwards, so callers need no open instance.
        Realm realm = Realm.getDefaultInstance();
        clearSessionAndLogout(realm, context);
        realm.close();
    }

    public static void handleAuthError(Throwable throwable, Context context) {
        // Only a Retrofit HTTP 401 triggers logout; any other error is ignored here.
        if (throwable instanceof HttpException &&
                ((HttpException) throwable).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            logoutWithMessage(context);
        }
    }

    /**
     * Simple clear the Realm Session and transport the user back to the splash activity
     */
    public static void clearSessionAndLogout(Realm realm, Context context) {
        // reopen records whether this method opened the Realm itself, so only that instance is
        // closed and an open Realm from the caller stays open.
        boolean reopen = false;
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
            reopen = true;
        }
        // All three tables are cleared in one transaction, so the stored user, activities and
        // schedules disappear together.
        realm.beginTransaction();
        realm.delete(User.class);
        realm.delete(Activity2.class);
        realm.delete(Schedule.class);
        realm.commitTransaction();
        if(reopen){
            realm.close();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        FirebaseAuth.getInstance().signOut();
       Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-activity context start the splash screen; CLEAR_TOP removes
        // activities above an existing splash instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        // A null or empty URL does nothing, and a missing handler app is caught and only printed.
        if (!TextUtils.isEmpty(url)) {
            try {
                context.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }
}
