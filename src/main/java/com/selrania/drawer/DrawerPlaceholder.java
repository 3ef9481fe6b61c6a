/*
 * Empty package-private class with no fields or methods.
 */
package com.selrania.drawer;

class DrawerPlaceholder {
}
