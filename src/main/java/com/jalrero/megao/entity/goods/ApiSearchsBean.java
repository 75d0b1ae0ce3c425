/*
 * Wraps a list of search entries, each holding an icon, id, title and an is_show int, reached only
 * through plain getters and setters. The setters store values as given with no checks, and getList
 * returns null until a list is assigned.
 */
package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiSearchsBean extends ApiBeanAbstact {
  private List<ApiSearchItem> list;

  public static class ApiSearchItem {
    private String icon;
    private String id;
    private int is_show;
    private String title;

    public String getIcon() {
      return icon;
    }

    public String getId() {
      return id;
    }

    public int getIs_show() {
      return is_show;
    }

    public String getTitle() {
      return title;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setIs_show(int is_show) {
      this.is_show = is_show;
    }

    public void setTitle(String title) {
      this.title = title;
    }
  }

  public List<ApiSearchItem> getList() {
    return list;
  }

  public void setList(List<ApiSearchItem> list) {
    this.list = list;
  }
}
