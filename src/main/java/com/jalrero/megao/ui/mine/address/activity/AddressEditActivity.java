/*
 * Collects consignee, phone, region and detail address and sends them to the server, either as a
 * new address or as a change to an existing one. The id read from the intent decides the title and
 * whether the stored address is loaded into the form. The region comes from a cascade picker fed
 * by an area tree fetched once and cached in areas. save validates the form, copies it into the
 * shared address bean, picks the endpoint and on success posts a NoticeEvent and closes.
 */
package com.jalrero.megao.ui.mine.address.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.entity.area.ApiAddressListBean;
import com.jalrero.megao.entity.area.ApiAreaBean;
import com.jalrero.megao.entity.category.ApiCategoryBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.store.picker.CascadePickerPopup;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 编辑地址(添加地址): no id adds an address; an id with type 1 (from the address list) edits it in
 * the user's list, an id without a type (from an order) edits it through edit/address/info.
 */
@Route(path = RouteNavigator.SHOP_ADDRESS_EDIT)
public class AddressEditActivity extends VBaseA {
    private MUITopBar mTopBar;
    private EditText etConsignee;
    private EditText etPhone;
    private TextView tvRegion;
    private EditText etAddress;
    private CheckBox cbDefault;

    /**
     * Null means a new address; it is also written into the bean at save, so an add sends a null
     * id.
     */
    private String addressId;
    /**
     * Only 1 is tested: with an id, type 1 routes the save to saveAddress and any other value to
     * updateAddress; 0 when the extra is absent.
     */
    private int type;
    /**
     * The one object that the loaded data, the picker and the form all write into, so fields with
     * no input, such as the region ids, survive to the save.
     */
    private ApiAddressBean address = new ApiAddressBean();
    /**
     * Null until the first area fetch succeeds; later taps reuse it without a request.
     */
    private List<ApiCategoryBean.CategoryItem> areas;

    @Override
    public void initParams() {
        addressId = getIntent().getStringExtra("key_flag_id");
        type = getIntent().getIntExtra("key_flag_integer_type", 0);
    }

    @Override
    public void initView() {
        mTopBar = findViewById(R.id.topbar);
        etConsignee = findViewById(R.id.et_consignee);
        etPhone = findViewById(R.id.et_phone);
        tvRegion = findViewById(R.id.tv_region);
        etAddress = findViewById(R.id.et_address);
        cbDefault = findViewById(R.id.cb_default);
        // The keyboard is hidden first so it does not stay over the picker.
        tvRegion.setOnClickListener(v -> {
            hideKeyboard();
            pickRegion();
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        mTopBar.setTitle(StringUtils.localize(addressId == null ? "添加地址" : "编辑地址"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Only editing loads stored data; adding starts from the blank bean.
        if (addressId != null) loadAddress();
    }

    private void loadAddress() {
        showLoading();
        ApiClient.getInstance().getAddressList(addressId).subscribe(new ApiSubscriber<ApiAddressListBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
            }

            @Override
            public void onSuccess(ApiAddressListBean bean) {
                hideLoading();
                // An answer without data leaves the form empty and the bean blank.
                if (bean.getData() == null) return;
                // The loaded bean replaces the blank one, so its id and region ids go back with
                // the later save.
                address = bean.getData();
                etConsignee.setText(address.getConsignee());
                etPhone.setText(address.getPhone());
                etAddress.setText(address.getAddress());
                // Only 1 counts as default; any other value leaves the box unchecked.
                cbDefault.setChecked(address.getIs_default() == 1);
                showRegion();
            }
        });
    }

    private void showRegion() {
        // Province, city and district are each localized and joined with single spaces.
        tvRegion.setText(StringUtils.localize(address.getProvince()) + " " + StringUtils.localize(address.getCity())
                + " " + StringUtils.localize(address.getDistrict()));
    }

    /** The area tree comes once from the server, then the cascade picker chooses province, city and district. */
    private void pickRegion() {
        // With the tree cached the picker opens at once.
        if (areas != null) {
            showRegionPicker();
            return;
        }
        showLoading();
        // On failure the spinner hides and the picker does not open; the next tap tries the fetch
        // again.
        ApiClient.getInstance().getAreas(1, "0").subscribe(new ApiSubscriber<ApiAreaBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
            }

            @Override
            public void onSuccess(ApiAreaBean bean) {
                hideLoading();
                areas = bean.getData();
                showRegionPicker();
            }
        });
    }

    private void showRegionPicker() {
        CascadePickerPopup picker = new CascadePickerPopup(this, areas);
        picker.setTitle(StringUtils.localize("所在地区"));
        picker.setOnSubmitListener(new CascadePickerPopup.CascadeSubmitListener() {
            @Override
            public void onSubmit(int provinceIndex, int cityIndex, int districtIndex) {
                // The indexes walk the tree level by level; an out-of-range index gives null, and
                // a null parent makes every level below it null. Example: cityIndex 5 under a
                // province with 3 children gives city and district null.
                ApiCategoryBean.CategoryItem province = item(areas, provinceIndex);
                ApiCategoryBean.CategoryItem city = province == null ? null : item(province.getChildren(), cityIndex);
                ApiCategoryBean.CategoryItem district = city == null ? null : item(city.getChildren(), districtIndex);
                // Without a province nothing changes and the region text stays as it was.
                if (province == null) return;
                address.setProvince(province.getName());
                address.setProvince_id(province.getId());
                // A missing city or district is written as null rather than left alone, so an
                // earlier pick cannot leave a stale name or id behind.
                address.setCity(city == null ? null : city.getName());
                address.setCity_id(city == null ? null : city.getId());
                address.setDistrict(district == null ? null : district.getName());
                address.setDistrict_id(district == null ? null : district.getId());
                showRegion();
            }
        });
        picker.show();
    }

    /**
     * A null list or an index outside 0 to size-1 yields null instead of throwing.
     */
    private static ApiCategoryBean.CategoryItem item(List<ApiCategoryBean.CategoryItem> items, int index) {
        return items == null || index < 0 || index >= items.size() ? null : items.get(index);
    }

    /** Checks run in the order of the form and the first failure stops with its message. */
    private void save() {
        // Trimmed first, so input of only spaces counts as empty.
        String consignee = etConsignee.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            showToast(StringUtils.localize("请输入收货人姓名"));
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(StringUtils.localize("请输入手机号"));
            return;
        }
        // The region is checked by its province alone; city and district may still be null.
        if (TextUtils.isEmpty(address.getProvince())) {
            showToast(StringUtils.localize("请选择所在地区"));
            return;
        }
        String detail = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            showToast(StringUtils.localize("请输入详细地址"));
            return;
        }
        // The intent's id goes on the bean, null for a new address.
        address.setId(addressId);
        address.setConsignee(consignee);
        address.setPhone(phone);
        address.setAddress(detail);
        // The checkbox is sent as 1 or 0.
        address.setIs_default(cbDefault.isChecked() ? 1 : 0);
        // The request then goes to saveAddress when there is no id or type is 1, else to
        // updateAddress; an edit opened with an id and type 0 therefore updates.
        showLoading();
        (addressId == null || type == 1 ? ApiClient.getInstance().saveAddress(address) : ApiClient.getInstance().updateAddress(address))
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        // After the base handling only the spinner hides; the form stays open with
                        // its input for another try.
                        super.handleApiError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiEmptyDataBean bean) {
                        hideLoading();
                        showToast(StringUtils.localize("保存成功"));
                        // The address list and the order screens reload on this event.
                        EventBus.getDefault().post(new ParamHolders.NoticeEvent());
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // save went through.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected boolean useButterKnife() {
        // Views are found by findViewById in initView instead.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_address_edit;
    }
}
