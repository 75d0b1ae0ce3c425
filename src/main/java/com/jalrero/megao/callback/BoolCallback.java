package com.jalrero.megao.callback;

/**
 * Hands one yes/no result to a page, e.g. the cart tab telling its pages whether editing is on.
 */
public interface BoolCallback {
    void onResult(boolean result);
}
