package com.jalrero.megao.module.gooddetails;

/**
 * Told by the spec popup's adapter when the user picks or clears a value; selections holds one
 * chosen text per attribute row, "" for a row with nothing chosen.
 */
public interface SkuSelectionListener {

    void onSpecSelected(String[] selections);

    void onSpecPreview(String[] selections);
}
