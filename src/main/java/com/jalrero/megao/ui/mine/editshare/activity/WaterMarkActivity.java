/*
 * Edits the default watermark text. initParams reads the picture path and the current mark from
 * the intent. initViews loads that picture, prefills the text, and wires the confirm button to
 * post the new text through the presenter. onSaveSuccess answers RESULT_OK and closes, so the
 * caller can reload its watermark.
 */
package com.jalrero.megao.ui.mine.editshare.activity;

import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.editshare.ApiDefaultMarkBean;
import com.jalrero.megao.entity.editshare.PostDefaultWaterMark;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.editshare.presenter.WaterMarkPresenter;
import com.jalrero.megao.util.StringUtils;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 水印设置: the default watermark's text over the picture it is previewed on; saved, it answers
 * RESULT_OK to the editor.
 */
@Route(path = RouteNavigator.SET_MARK)
public class WaterMarkActivity extends MvpActivity<WaterMarkPresenter> implements WaterMarkView {

    private String path;
    private ApiDefaultMarkBean defaultMark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_mark;
    }

    @Override
    protected WaterMarkPresenter createPresenter() {
        return new WaterMarkPresenter(this);
    }

    @Override
    public void initParams() {
        path = getIntent().getStringExtra("key_flag_path");
        // May be null, in which case the text field starts empty.
        defaultMark = getIntent().getParcelableExtra("key_flag_data");
    }

    @Override
    public void initViews() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(StringUtils.localize("设置水印"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        ImageLoader.create(this).setUrl(path).loadInto((ImageView) findViewById(R.id.iv_picture));
        EditText markEt = findViewById(R.id.et_water_mark);
        // Both the bean and its data are checked, because either can be missing.
        if (defaultMark != null && defaultMark.data != null) {
            markEt.setText(defaultMark.data.content);
        }
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            PostDefaultWaterMark bean = new PostDefaultWaterMark();
            // The text is sent as typed, untrimmed, and may be empty.
            bean.content = markEt.getText().toString();
            presenter.saveWaterMark(bean);
        });
    }

    @Override
    public void onSaveSuccess() {
        // The result is set before finish so that it reaches the caller.
        setResult(RESULT_OK);
        finish();
    }
}
