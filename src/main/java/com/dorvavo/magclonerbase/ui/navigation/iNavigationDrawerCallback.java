package com.dorvavo.magclonerbase.ui.navigation;

/**
 * Implemented by the activity that hosts a navigation drawer.
 */
public interface iNavigationDrawerCallback {

    /**
     * @return true when the item was handled, so the drawer closes and marks it
     */
    boolean onNavigation(NavigationDrawerBase.NAVIGATION item);
}
