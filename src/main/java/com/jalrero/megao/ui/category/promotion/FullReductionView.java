/*
 * Callbacks a full-reduction screen implements to show list or detail data and toggle a loading
 * state.
 */
package com.jalrero.megao.ui.category.promotion;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.FullReductionData;

public interface FullReductionView extends BaseView {
    void showReductionList(FullReductionData data);
    void showReductionDetail(FullReductionData data);

    void setLoading(boolean isLoading);
}
