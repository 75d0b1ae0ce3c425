/*
 * Holds three boolean flags for a selection dialog; isGotoComplete is set to false, the same as
 * its default.
 */
package com.jalrero.megao.entity.withdraw;

public class DialogSelectModel {
    public boolean isSelect;
    public boolean isAlipay;
    public boolean isGotoComplete=false;
}
