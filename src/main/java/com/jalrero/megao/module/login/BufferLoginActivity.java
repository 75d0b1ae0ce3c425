/*
 * A screen shown before login that offers three choices: back, log in or register. initData copies
 * the goods_id and brand_id extras, and onViewClicked forwards them to Navigator.startLogin. After
 * the login or register choice starts its next screen, onBackPressed is called so this screen does
 * not stay in the back stack behind it.
 */
package com.jalrero.megao.module.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.base.BaseActivity;

public class BufferLoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    RelativeLayout llLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_register)
    RelativeLayout llRegister;
    /**
     * These start as empty strings, but initData overwrites them with getStringExtra, which
     * returns null when an extra is absent, so startLogin can receive null.
     */
    private String goodsId="";
    private String brandId="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buffer_login;
    }

    @Override
    public void initData() {
        goodsId=getIntent().getStringExtra("goods_id");
        brandId=getIntent().getStringExtra("brand_id");
    }


    @OnClick({R.id.iv_back, R.id.ll_login, R.id.ll_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_login:
                Navigator.startLogin(this,goodsId,brandId);
                onBackPressed();
                break;
            case R.id.ll_register:
                Intent register1 = new Intent(this, RegisterOneActivity.class);
                // The register path does not pass goodsId or brandId on, unlike the login path.
                startActivity(register1);
                onBackPressed();
                break;
        }
    }
}
