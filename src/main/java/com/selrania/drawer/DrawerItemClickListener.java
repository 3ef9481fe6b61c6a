package com.selrania.drawer;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Click listener for the items of the drawer in {@link DrawerActivity}
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final DrawerActivity drawerActivity;

    DrawerItemClickListener(DrawerActivity drawerActivity) {this.drawerActivity = drawerActivity;}

    /**
     * position must index menuItems, so the rows must stay in menuItems order. The row view must
     * be an AppCompatTextView, or the cast throws.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(drawerActivity.tag, ((AppCompatTextView) view).getText().toString());
        drawerActivity.selectItem(drawerActivity.menuItems.get(position));
        drawerActivity.drawerLayout.closeDrawer(drawerActivity.drawerList);
    }
}
