/*
 * Builds a settlement request in which cart holds one SigleCartItem per cart id. Pickup, credit
 * use, address and device are all plain strings.
 */
package com.jalrero.megao.entity.request;

import java.util.List;

public class SettlementCartBean {
    public String address_id;
    public String device;
    public List<SigleCartItem> cart;
    public String pickup_id;
    public String use_credits;
    
    /**
     * Stores the caller's list reference as-is, so later changes to that list show up in this
     * bean. Unlike SelectCartBean, nothing here creates the list on demand.
     */
    public void setCart(List<SigleCartItem> cart) {
        this.cart = cart;
    }
    
    /**
     * Holds exactly one cart_id string, where SelectCartBean.Item holds a list of them.
     */
    public static class SigleCartItem {
        public String cart_id;
        
        public SigleCartItem(String cart_id) {
            this.cart_id = cart_id;
        }
        
        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }
        
        @Override
        public String toString() {
            return "sigleCartItem{" +
                    "cart_id=" + cart_id + "}";
        }
    }
}
