/*
 * Shows a bottom dialog with three side-by-side wheels for picking one item from each level of a
 * three-level category tree. The constructor seeds the second and third levels from the first
 * child at each level, to match the wheels' starting positions at index 0. Selection listeners on
 * the first two wheels swap the lower wheels' items whenever a higher wheel moves. On confirm, the
 * three selected indices go to the registered listener.
 */
package com.jalrero.megao.ui.mine.store.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.qqtheme.framework.widget.WheelView;

import com.jalrero.megao.entity.category.ApiCategoryBean;
import com.jalrero.megao.widget.picker.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

/****
 *
 * 联动选择弹窗
 *
 */
public class CascadePickerPopup extends BaseBottomDialog {

    /**
     * Created in createContentView, so they are null until the dialog builds its content.
     */
    private WheelView provinceWheel, cityWheel, districtWheel;

    private CascadeSubmitListener submitListener;
    /**
     * The lists currently shown on each wheel; level2Items and level3Items are replaced whenever a
     * higher wheel changes.
     */
    List<ApiCategoryBean.CategoryItem> level1Items;
    List<ApiCategoryBean.CategoryItem> level2Items;
    List<ApiCategoryBean.CategoryItem> level3Items;
    /**
     * For level1 [A(children [A1(children [x, y])])], level2Items becomes [A1] and level3Items
     * becomes [x, y]; when a level is null or empty, every level below it stays null.
     */
    public CascadePickerPopup(Activity a, List<ApiCategoryBean.CategoryItem> level1Items) {
        super(a);
        this.level1Items = level1Items;


        if (level1Items != null && level1Items.size() > 0) {
            level2Items = level1Items.get(0).getChildren();
        }

        if (level2Items != null && level2Items.size() > 0) {
            level3Items = level2Items.get(0).getChildren();
        }
    }


    /**
     * Returns a new empty list for null or empty input, so a wheel is cleared rather than left
     * showing stale names.
     */
    private List<String> toNameList(List<ApiCategoryBean.CategoryItem> items){
        List<String> list = new ArrayList<>();
        if(items == null || items.size() == 0)
            return list;

        for(int i = 0;i < items.size();i++){
            list.add(items.get(i).getName());
        }
        return list;
    }

    @NonNull
    @Override
    protected View createContentView() {
        LinearLayout llContent = new LinearLayout(activity);
        llContent.setOrientation(LinearLayout.HORIZONTAL);
        llContent.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        provinceWheel = createWheelView();
        cityWheel = createWheelView();
        districtWheel = createWheelView();

        // Moving the first wheel resets the two lower wheels. For example, choosing index 2 loads
        // that item's children into the city wheel and puts it at 0, then loads that first child's
        // children into the district wheel. With no children, level3Items stays null and the
        // district wheel is emptied.
        provinceWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int state) {
                level2Items = level1Items.get(state).getChildren();
                cityWheel.setItems(toNameList(level2Items));
                level3Items = null;

                if(level2Items != null && level2Items.size() > 0){
                    cityWheel.setSelectedIndex(0);
                    level3Items =  level2Items.get(0).getChildren();
                }
                districtWheel.setItems(toNameList(level3Items));

                if(level3Items != null && level3Items.size() > 0)
                    districtWheel.setSelectedIndex(0);
            }
        });
        // The index from the second wheel is looked up in the current level2Items, so the province
        // listener must have refreshed that list first.
        cityWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int state) {
                level3Items = level2Items.get(state).getChildren();
                districtWheel.setItems(toNameList(level3Items));

                if(level3Items != null && level3Items.size() > 0)
                    districtWheel.setSelectedIndex(0);
            }
        });

        llContent.removeAllViews();
        // A zero width with weight 1, shared by all three wheels, splits the row width equally
        // among them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        llContent.addView(provinceWheel, params);
        llContent.addView(cityWheel, params);
        llContent.addView(districtWheel, params);

        // Fills the wheels from the lists prepared in the constructor; listeners are already
        // attached at this point.
        provinceWheel.setItems(toNameList(level1Items));
        cityWheel.setItems(toNameList(level2Items));
        districtWheel.setItems(toNameList(level3Items));
        return llContent;
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();

        if (null != submitListener) {
            submitListener.onSubmit(provinceWheel.getSelectedIndex(), cityWheel.getSelectedIndex(), districtWheel.getSelectedIndex());
        }
    }

    public void setOnSubmitListener(CascadeSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface CascadeSubmitListener {
        void onSubmit(int provinceIndex, int cityIndex, int districtIndex);
    }
}
