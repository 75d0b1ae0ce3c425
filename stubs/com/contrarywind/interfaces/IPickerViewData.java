// Stand-in for the wheel view of Android-PickerView (com.contrarywind), which no registry serves. Written from the
// callers.
package com.contrarywind.interfaces;

/** An item a picker wheel shows by this text. */
public interface IPickerViewData {
    String getPickerViewText();
}
