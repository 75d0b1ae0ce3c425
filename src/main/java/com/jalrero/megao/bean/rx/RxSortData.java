/*
 * Pairs a sort string with an int position; the only constructor requires both, and the
 * package-private fields let code in the same package bypass the accessors.
 */
package com.jalrero.megao.bean.rx;

public class RxSortData {
    String sort;
    int sortPosition;

    public RxSortData(String sort, int sortPosition) {
        this.sort = sort;
        this.sortPosition = sortPosition;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    public int getSortPosition() {
        return sortPosition;
    }
}
