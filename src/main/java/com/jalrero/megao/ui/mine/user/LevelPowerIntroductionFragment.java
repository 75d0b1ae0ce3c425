package com.jalrero.megao.ui.mine.user;

import android.os.Bundle;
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

    public LevelPowerIntroductionFragment() {
    }

    /**
     * The text goes into the arguments, so a page the system makes again through the empty
     * constructor gets it back; initParams reads it and initViews puts it into tvIntroduction.
     */
    public LevelPowerIntroductionFragment(String des) {
        Bundle bundle = new Bundle();
        bundle.putString("key_flag_data", des);
        setArguments(bundle);
    }

    @Override
    public void initParams() {
        super.initParams();
        if (getArguments() != null) {
            description = getArguments().getString("key_flag_data");
        }
    }

    @Override
    public void initViews() {
        // When this check fails, the text view keeps the text from its layout.
        if (ObjectUtils.isNotEmpty(description)) {
            tvIntroduction.setText(description);
        }
    }
}
