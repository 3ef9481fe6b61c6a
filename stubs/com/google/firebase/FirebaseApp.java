// Stand-in for com.google.firebase.FirebaseApp (Firebase): a plain stand-in written from the
// app's callers, not the real library. Apps are kept by name in this process: the default app
// and named ones such as "secondary".
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Object LOCK = new Object();
    private static final Map<String, FirebaseApp> INSTANCES = new LinkedHashMap<>();

    private final Context applicationContext;
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, String name, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.name = name;
        this.options = options;
    }

    /**
     * Sets up the default app with the options found in the app's string resources
     * (google_app_id, google_api_key, gcm_defaultSenderId; any may be missing). Returns the
     * existing default app when there is one.
     */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            FirebaseApp existing = INSTANCES.get(DEFAULT_APP_NAME);
            if (existing != null) {
                return existing;
            }
            Context app = appContext(context);
            FirebaseOptions options = new FirebaseOptions(
                    stringResource(app, "google_app_id"),
                    stringResource(app, "google_api_key"),
                    stringResource(app, "gcm_defaultSenderId"));
            FirebaseApp firebaseApp = new FirebaseApp(app, DEFAULT_APP_NAME, options);
            INSTANCES.put(DEFAULT_APP_NAME, firebaseApp);
            return firebaseApp;
        }
    }

    /** Sets up an app under the given name; a name already in use throws IllegalStateException. */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        if (options == null) {
            throw new NullPointerException("options");
        }
        String normalized = name.trim();
        synchronized (LOCK) {
            if (INSTANCES.containsKey(normalized)) {
                throw new IllegalStateException("FirebaseApp name " + normalized + " already exists!");
            }
            FirebaseApp firebaseApp = new FirebaseApp(appContext(context), normalized, options);
            INSTANCES.put(normalized, firebaseApp);
            return firebaseApp;
        }
    }

    /** The default app; throws IllegalStateException when it has not been set up. */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    /** The app set up under the given name; throws IllegalStateException when there is none. */
    public static FirebaseApp getInstance(String name) {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(name.trim());
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name
                        + " doesn't exist. Available app names: " + INSTANCES.keySet());
            }
            return app;
        }
    }

    /** Forgets every app (tests start from a process without Firebase apps). */
    public static void clearInstancesForTest() {
        synchronized (LOCK) {
            INSTANCES.clear();
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    private static Context appContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    private static String stringResource(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
