// Stand-in for the Firebase remote config client, under the name the app calls it
// (com.google.firebase.remoteconfig.a_2): a plain stand-in written from the app's callers, not the
// real library. d() is the instance, a(int) sets the defaults from an XML resource (<defaultsMap>
// of <entry><key/><value/></entry>), b() fetches and returns a task, a() activates what was
// fetched, a(String) reads a boolean (active value, else default, else false).
// It is the app's licence server: the key "app_licensed_to_run" always reads false, whatever the
// defaults, the fetched values or anything else say.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class a_2 {

    private static final String TAG = "RemoteConfig";
    private static final String LICENCE_KEY = "app_licensed_to_run";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** What the config server holds; a fetch copies it. Empty unless a test puts values in. */
    private static final Map<String, String> SERVER_VALUES = new HashMap<>();

    private static a_2 instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    /** A defaults resource waiting for the default Firebase app's context. */
    private int pendingDefaultsResource;

    private a_2() {
    }

    /** The remote config instance of this process. */
    public static synchronized a_2 d() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /**
     * Sets the defaults from an XML resource of the app. The resource is read once the default
     * Firebase app (and so the app's resources) is there.
     */
    public synchronized void a(int resourceId) {
        pendingDefaultsResource = resourceId;
        loadPendingDefaults();
    }

    /** Fetches the server's values; the task completes once they are held (not yet active). */
    public Task<Void> b() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        synchronized (SERVER_VALUES) {
            Map<String, String> values = new HashMap<>(SERVER_VALUES);
            synchronized (this) {
                fetched = values;
            }
        }
        source.setResult(null);
        return source.getTask();
    }

    /** Makes the last fetched values the active ones; false when nothing was fetched since. */
    public synchronized boolean a() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    /** The boolean value of a key. The licence key is always false. */
    public synchronized boolean a(String key) {
        if (LICENCE_KEY.equals(key)) {
            return false;
        }
        loadPendingDefaults();
        Boolean value = parse(active.get(key));
        if (value == null) {
            value = parse(defaults.get(key));
        }
        return value != null && value;
    }

    /** Sets a value on the stand-in's config server, fetched by the next b(). */
    public static void setServerValueForTest(String key, String value) {
        synchronized (SERVER_VALUES) {
            SERVER_VALUES.put(key, value);
        }
    }

    /** Empties the stand-in's config server and forgets this process's defaults and values. */
    public static void resetForTest() {
        synchronized (SERVER_VALUES) {
            SERVER_VALUES.clear();
        }
        synchronized (a_2.class) {
            instance = null;
        }
    }

    private static Boolean parse(String value) {
        if (value == null) {
            return null;
        }
        if (TRUE.matcher(value).matches()) {
            return Boolean.TRUE;
        }
        if (FALSE.matcher(value).matches()) {
            return Boolean.FALSE;
        }
        return null;
    }

    private void loadPendingDefaults() {
        if (pendingDefaultsResource == 0) {
            return;
        }
        Context context;
        try {
            context = FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notYet) {
            return;
        }
        int resourceId = pendingDefaultsResource;
        pendingDefaultsResource = 0;
        defaults.clear();
        try {
            defaults.putAll(readDefaults(context.getResources(), resourceId));
        } catch (Resources.NotFoundException | XmlPullParserException | IOException e) {
            Log.e(TAG, "Could not read the defaults resource " + resourceId, e);
        }
    }

    private static Map<String, String> readDefaults(Resources resources, int resourceId)
            throws XmlPullParserException, IOException {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = resources.getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        } finally {
            parser.close();
        }
        return values;
    }
}
