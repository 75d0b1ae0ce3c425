// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves. Written from the callers.
package com.flyco.tablayout.listener;

/** A tab of a tab layout: its title and its selected and unselected icons. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
