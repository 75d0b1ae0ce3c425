package com.jalrero.megao.ui.mine.user;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.vit.arch.base.ui.VBaseF;

public class LevelPowerIntroductionFragment extends VBaseF {

    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_level_power_introduction;
    }

    String description;

    /**
     * The text is held until initViews puts it into tvIntroduction.
     */
    public LevelPowerIntroductionFragment(String des) {
        this.description = des;
    }

    @Override
    public void initViews() {
        // When this check fails, the text view keeps the text from its layout.
        if (ObjectUtils.isNotEmpty(description)) {
            tvIntroduction.setText(description);
        }
    }
}
