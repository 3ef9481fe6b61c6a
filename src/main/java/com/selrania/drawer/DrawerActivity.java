/*
 * Abstract base for screens with a navigation drawer. onCreate injects the Api, opens the default
 * Realm, reads the first stored User and wires a DrawerToggle into the layout. onResume rebuilds
 * menuItems from NavigationItem values, filtered by the user's role, and may add UPDATE_APP later
 * from a configuration stream. Drawer clicks map a row position back into menuItems and call
 * selectItem, which opens a screen, a URL, or logs out. The Realm is opened in onCreate and closed
 * in onDestroy, and onResume reopens it if it was closed.
 */
package com.selrania.drawer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.session.SessionStatus;
import app.api.Api;
import app.model.User;
import app.network.ApiModule;
import com.droids.whatsactivity.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.dao.ConfigurationDao;
import com.selrania.AdministratorActivity;
import com.selrania.BaseActivity;
import com.selrania.helpcenter.HelpCenterActivity;
import com.selrania.mynumbers.MyNumbersActivity;
import com.selrania.news.SystemStatusActivity;
import com.selrania.profile.ProfileActivity;
import com.selrania.results.ResultActivity;
import com.selrania.settings.NewSettingsActivity;
import com.selrania.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Drawer Activity to be extended by different Activities
 */
public abstract class DrawerActivity extends BaseActivity {
    /**
     * Log tag also used by the click listener and the logout callback in this package.
     */
    final String tag = DrawerActivity.class.getSimpleName();
    DrawerLayout drawerLayout;
    ListView drawerList;
    protected Api apiService;
    protected User user;
    /**
     * Public so LogoutCallback can pass it to AppUtils.clearSessionAndLogout; it is open from
     * onCreate until onDestroy.
     */
    public Realm realm;
    private CharSequence title;
    private ConfigurationDao configurationDao;
    /**
     * Written by the configuration subscription on every emission and read by selectItem for
     * UPDATE_APP.
     */
    private String updateLink;
    private Disposable configurationSubscription;

    private androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    /**
     * Row order in the drawer list follows this list, and click positions are used as indexes into
     * it.
     */
    List<NavigationItem> menuItems = new ArrayList<>();

    public DrawerActivity() {
        // The DAO is fetched at construction, so it is ready when onResume subscribes to it.
        configurationDao = DatabaseIntializer.INSTANCE.getDb().configurationDao();
    }

    /**
     * Reopens the default Realm if it was closed, then re-reads the first User either way; user
     * becomes null once the stored session has been cleared.
     */
    private void reopenRealm() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
            user = realm.where(User.class).findFirst();
        }else{
            user = realm.where(User.class).findFirst();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can update its indicator after a configuration change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first so apiService is set before any drawer action, such as LOGOUT, uses
        // it.
        DaggerDrawerComponent
                .builder()
                .module(new ApiModule())
                .build()
                .inject(this);

        realm = Realm.getDefaultInstance();
        // findFirst gives null when no User is stored, and later code such as the role check in
        // onResume allows for that.
        user = realm.where(User.class).findFirst();

        title = getTitle();
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The activity is passed twice: once for the toggle's own base class and once so it can
        // rebuild this activity's options menu when the drawer opens.
        drawerToggle = new DrawerToggle(this, this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        invalidateOptionsMenu();

        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer);
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerLayout.addDrawerListener(drawerToggle);

        if (actionBar != null) {
            // loadingFlag comes from BaseActivity; when it is set the bar is hidden, otherwise the
            // email subtitle is shown only after the session check passes.
            if (loadingFlag) {
                actionBar.hide();
            } else if (ensureLoggedIn()) {
                actionBar.setSubtitle(user.getEmail());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; Realm objects such as user must not be read after
        // this.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle consumes the home button tap to open or close the drawer; other items fall
        // through to the base class.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after state restore so the indicator matches whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the loop because the role check below reads user.
        reopenRealm();
        // Cleared so that repeated resumes do not duplicate entries.
        menuItems.clear();
        for (NavigationItem item : NavigationItem.values()) {
            // Group 2 items are shown only to a user with role 2; with no stored user they are
            // left out.
            if (item.getGroup() == 2) {
                if (user != null && user.getRole() == 2) {
                    addMenuItem(item);
                }
            } else if(item == NavigationItem.UPDATE_APP) {
                // UPDATE_APP is added only once the configuration reports a non-null update link.
                // The callback runs on the main thread after this loop, so the item lands after
                // the others regardless of enum order. onPause disposes the subscription.
                configurationSubscription = configurationDao.getConfigurationObs()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(configuration -> {
                            // Overwritten on each emission, including with null; with a null link,
                            // selectItem then opens nothing, because openUrl ignores empty input.
                            updateLink = configuration.getNewUpdateLink();
                            // The observable may emit more than once, so the contains check keeps
                            // a single UPDATE_APP, and the adapter set in onResume is told to
                            // redraw.
                            if(updateLink != null && !menuItems.contains(item)){
                                addMenuItem(item);
                                ((NavigationAdapter) drawerList.getAdapter()).notifyDataSetChanged();
                            }
                        },Throwable::printStackTrace);
            } else {
                addMenuItem(item);
            }
        }
        // A new adapter and listener are installed on each resume, built over the freshly filled
        // menuItems.
        drawerList.setAdapter(new NavigationAdapter(this, R.layout.navigation_drawer_list_item, menuItems));
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing stops configuration callbacks from changing menuItems while paused; the field
        // stays null if no UPDATE_APP subscription was made.
        if (configurationSubscription != null) {
            configurationSubscription.dispose();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // Keeps the title in the field and pushes it to the action bar.
        getSupportActionBar().setTitle(this.title);
    }

    /**
     * Checks the session; when it is not valid, clears it and shows an error toast.
     */
    protected boolean ensureLoggedIn() {
        boolean sessionStatus = SessionStatus.INSTANCE.isLoggedIn();
        if (!sessionStatus) {
            AppUtils.clearSessionAndLogout(realm, this);
            Toast.makeText(this, getString(R.string.realm_error_on_get_user), Toast.LENGTH_LONG).show();
        }
        // Callers use the result to skip work that needs a session; on false the session has
        // already been cleared and the splash screen started.
        return sessionStatus;
    }

    private void addMenuItem(NavigationItem item) {
        menuItems.add(item);
    }

    /**
     * Invoked by the drawer click listener; UPDATE_APP opens the latest updateLink received from
     * the configuration stream.
     */
    protected void selectItem(NavigationItem item) {
        switch (item) {
            case UPDATE_APP:
                AppUtils.openUrl(this, updateLink);
                break;
            case MY_NUMBERS:
                startIntent(new Intent(this, MyNumbersActivity.class));
                break;
            case RESULTS:
                startIntent(new Intent(this, ResultActivity.class));
                break;
            case SETTINGS:
                startIntent(new Intent(this, NewSettingsActivity.class));
                break;
            case PROFILE:
                startIntent(new Intent(this, ProfileActivity.class));
                break;
            case SYSTEM_STATUS:
                startIntent(new Intent(this, SystemStatusActivity.class));
                break;
            case HELP_CENTER:
                startIntent(new Intent(this, HelpCenterActivity.class));
                break;
            case LOGOUT:
                // Online logout first sends an empty push token to the server, and LogoutCallback
                // clears the local session on success; offline logout clears the local session
                // straight away without a server call.
                if (isNetworkConnected()) {
                    if (ensureLoggedIn()) {
                        apiService.updateFirebasePushToken(
                                user.getAuthToken(), "",
                                new LogoutCallback(this));
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
                    AppUtils.clearSessionAndLogout(realm, this);
                }
                break;
            case ADMINISTRATOR:
                startIntent(new Intent(this, AdministratorActivity.class));
                break;
            default:
                // Values not handled above are only logged.
                Log.d(tag, "selectItem with default position");
        }
    }

    private void startIntent(Intent intent) {
        overridePendingTransition(0, 0);
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Linear search for the item's row: with menuItems [A, B, C] and item C, index reaches 2 and
     * row 2 is checked. An item that is not in the list leaves the selection unchanged.
     */
    protected void setSelectedItem(NavigationItem item) {
        int index = 0;
        for (NavigationItem menuItem : menuItems) {
            if (menuItem == item) {
                drawerList.setItemChecked(index, true);
                return;
            }
            index++;
        }
    }
}
