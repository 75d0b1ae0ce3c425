// Stand-in for AndroidPicker (cn.qqtheme.framework), which no registry serves. Written from the callers.
package cn.qqtheme.framework.entity;

/** An item a wheel shows by its name. */
public interface WheelItem {
    String getName();
}
