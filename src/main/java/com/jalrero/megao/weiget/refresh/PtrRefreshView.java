package com.jalrero.megao.weiget.refresh;

/**
 * Pull-to-refresh states that a screen reports back to its refresh layout.
 */
public interface PtrRefreshView {

    interface RefreshCallback {
        /** The refresh ended (with or without new data). */
        void onRefreshEnd();

        /** The refresh brought new data. */
        void onRefreshSucceed();
    }
}
