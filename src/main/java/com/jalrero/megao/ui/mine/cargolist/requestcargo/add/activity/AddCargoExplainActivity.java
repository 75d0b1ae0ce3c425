/*
 * Shows a page of instructions for filling in the request form; the layout holds the content, and
 * the code only sets the top bar title and wires its back button.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.add.activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.BaseActivity;
import com.jalrero.megao.util.StringUtils;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 需求货源-填写说明
 */
@Route(path = "/addcargo/explain")
public class AddCargoExplainActivity extends BaseActivity {

    @BindView(R.id.topbar)
    MUITopBar topBar;

    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("信息填写说明"));
        // The back arrow calls onBackPressed, so it closes this page as the system back key does.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_cargo_explain;
    }
}
