package com.jalrero.megao.entity;

/**
 * Description
 * <h2>使用方法:</h2>
 * <ul>
 * <li>前面设置  {@link #current_page} </li>
 * <li>后面设置  {@link #last_page}</li>
 * </ul>
 */
public class BaseRefreshBean {

    /**
     * Plain public ints. Both are 0 until assigned.
     */
    public int current_page;
    public int last_page;


}
