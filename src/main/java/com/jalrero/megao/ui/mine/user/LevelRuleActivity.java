/*
 * Shows the level change rules as HTML-formatted text in tv_des. The HTML comes from the
 * key_flag_desc intent extra, which preInit reads before initViews renders it.
 */
package com.jalrero.megao.ui.mine.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.web.MWebView;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

@Route(path = "/level/rule")
public class LevelRuleActivity extends VBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.webview)
    MWebView webView;

    @BindView(R.id.tv_des)
    TextView tvDes;

    String description;

    @Override
    public void initViews() {
        mTopBar.setTitle(StringUtils.localize("等级变动规则"));
        mTopBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // tv_des is set only when the description passes this check. Otherwise it keeps its layout
        // text. The rule is HTML (grade_rule, which the level screen opens as web content).
        if (ObjectUtils.isNotEmpty(description)) {
            // Legacy mode separates block-level elements such as paragraphs with blank lines, the
            // way the older Html.fromHtml did.
            tvDes.setText(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_level_rule;
    }

    @Override
    public void preInit() {
        super.preInit();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // getStringExtra returns null when the extra is missing.
            description = mIntent.getStringExtra("key_flag_desc");
        }
    }
}
