package com.selrania.drawer;

/**
 * What DaggerDrawerComponent's builder hands out: injection into a DrawerActivity.
 */
public interface DrawerComponent {
    void inject(DrawerActivity activity);
}
