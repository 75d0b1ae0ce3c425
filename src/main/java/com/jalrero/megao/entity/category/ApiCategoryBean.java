package com.jalrero.megao.entity.category;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import java.util.List;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiCategoryBean extends ApiBeanAbstact {

    private List<CategoryItem> list;

    public List<CategoryItem> getList() {
        return list;
    }

    /** A category with its sub-categories; selected is the screen's own mark. */
    public static class CategoryItem {
        private String id;
        private String name;
        private String logo;
        private String image;
        private boolean selected;
        private List<CategoryItem> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getImage() {
            return image;
        }

        public List<CategoryItem> getChildren() {
            return children;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
