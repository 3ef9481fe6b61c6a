package com.selrania.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * intermediate class to be used in the drawer toggle listener
 */
class DrawerToggle extends ActionBarDrawerToggle {
    /**
     * The activity whose options menu the onDrawerOpened override rebuilds.
     */
    final DrawerActivity drawerActivity;

    DrawerToggle(DrawerActivity drawerActivity, Activity activity, DrawerLayout drawerLayout, int drawerOpen,
                 int drawerClosed) {
        super(activity, drawerLayout, drawerOpen, drawerClosed);
        this.drawerActivity = drawerActivity;
    }

    /**
     * Rebuilds the drawer activity's options menu. The onDrawerClosed override below does nothing.
     */
    @Override
    public void onDrawerOpened(View view) {
        drawerActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {}

}
