package com.jalrero.megao.config;

/**
 * One entry of the mine tab's tool grid: the id MineFragment switches on, its name, its icon and
 * the badge count shown on it.
 */
public class MinePowerItem {
    private final int id;
    private final String name;
    private final int iconResId;
    private int badgeCount;

    public MinePowerItem(int id, String name, int iconResId) {
        this.id = id;
        this.name = name;
        this.iconResId = iconResId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
