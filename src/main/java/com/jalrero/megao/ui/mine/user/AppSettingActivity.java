/*
 * Settings screen that shows the combined size of the image cache and the video cache folder,
 * clears both on request, and runs an app version check. The version check needs a token and a
 * secret key from the application. If either is missing, it first fetches init data and then sends
 * a GET request with signed headers through an update library. The library turns the JSON reply
 * into an update prompt, or a toast when no update is available. The row clicks come in through
 * view binding and are routed to navigation or to these actions.
 */
package com.jalrero.megao.ui.mine.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.entity.ApiVersionUpdateBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.api.ApiConstants;
import com.jalrero.megao.update.ErrorHandler;
import com.jalrero.megao.update.UpdateDialogFactory;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.util.SignUtil;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import okhttp3.Request;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@Route(path = "/shop/user/appsetting")
public class AppSettingActivity extends VBaseA {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.tv_glide_cache)
    TextView mGlideCacheSizeTv;

    @BindView(R.id.tv_version_update)
    TextView mVersionUpdateTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    /**
     * Adds up file lengths under dir, recursing into subfolders. It returns 0 for a missing folder
     * or one whose listing is null.
     */
    private long getDirSize(File dir) {
        long dirSize = 0;
        if (!dir.exists()) {
            return 0;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            // 子目录递归统计
            dirSize += file.isFile() ? file.length() : getDirSize(file);
        }
        return dirSize;
    }

    @Override
    public void initView() {
        // Also fills the title, the version label and the current cache size when the screen
        // opens.
        mTopBar.addLeftBackButton().setOnClickListener(v -> onBackClick(v));
        mTopBar.setTitle(StringUtils.localize("系统设置"));


        // 设置 app 版本号
        mVersionUpdateTv.setText("v 7.6.0");

        refreshCacheSize();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @OnClick({R.id.ll_user_info, R.id.ll_version_update, R.id.ll_about_me, R.id.ll_clear_cache})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_info:
                RouteNavigator.getInstance().openShopUserInfo();
                break;
            case R.id.ll_version_update:
                onVersionUpdateClick();
                break;
            case R.id.ll_about_me:
                RouteNavigator.getInstance().openWebviewType4();
                break;
            // The image disk cache is cleared asynchronously. The entries inside the video folder
            // are deleted, but the folder itself stays. The label is then set to 0 M directly
            // instead of being measured again.
            case R.id.ll_clear_cache:
                // 清除缓存
                ImageLoader.create(this).clearDiskCacheAsync();
                File videoCacheDir = new File(getCacheDir(), "video");
                File[] files = videoCacheDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        FileUtils.delete(file);
                    }
                }
                showToast("清理成功");
                mGlideCacheSizeTv.setText("0 M");
                break;

        }
    }

    /**
     * Signs the request with the method, the secret key, a timestamp, host plus path, and the
     * sorted arguments. The TreeMap keeps the keys ordered for the signature. The same timestamp
     * string is sent in the x-hztimestmps header, so the server can check it against the
     * signature.
     */
    private void checkAppVersion() {
        CheckEntity signHttpRequest = new CheckEntity();
        TreeMap<String, String> arguments = new TreeMap<>();
        arguments.put("type", "2");
        arguments.put("version", String.valueOf(80));
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> headers = new HashMap<>(16);
        String versionsUrl = ApiConfig.getInstance().getBaseUrl() + ApiConstants.API_PREFIX + "versions";
        Request clientRequest = new Request.Builder().url(versionsUrl).build();
        String sign = SignUtil.getInstance().sign("GET", MegouApplication.getSecretKey(),
                timestamp, clientRequest.url().url().getHost() + clientRequest.url().url().getPath(), arguments);

        headers.put("authorization", MegouApplication.getToken());
        headers.put("x-hztimestmps", timestamp);
        headers.put("x-isapi", "1");
        headers.put("x-isapp", "1");
        headers.put("x-signingkey", sign);
        headers.put("x-platform", "1");
        headers.put("appversion", ApiConstants.USER_AGENT);
        headers.put("X-ISMEISTREET", "1");
        // The query string is written by hand and must carry the same type and version values that
        // were signed in arguments.
        signHttpRequest.setUrl(versionsUrl +
                "?type=2" + "&version=" + String.valueOf(80));
        signHttpRequest.setHeaders(headers);
        UpdateBuilder.create(UpdateConfig.createConfig().setCheckEntity(signHttpRequest)
                //转换数据 将json转换为更新信息
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String s) throws Exception {
                        ApiVersionUpdateBean versionUpdateBean = new Gson().fromJson(s, ApiVersionUpdateBean.class);
                        if (versionUpdateBean != null && versionUpdateBean.getData() != null) {
                            if (versionUpdateBean.getData().isIs_update()) {
                                Update version = new Update();
                                ApiVersionUpdateBean.UpdateInfo updateInfo = versionUpdateBean.getData().getUpdate_info();
                                if (updateInfo == null) {
                                    return null;
                                }
                                version.setVersionName(updateInfo.getVersion());
                                version.setVersionCode(updateInfo.getVersion_num());
                                version.setUpdateContent(updateInfo.getContent());
                                version.setUpdateUrl(updateInfo.getDownload_url());
                                version.setForced(updateInfo.getIs_coerce() == 1);
                                return version;
                            } else {
                                showToast("当前已是最新版本");
                            }
                        } else {
                            showToast("当前已是最新版本");
                        }
                        return null;
                    }
                })
                .setCheckNotifier(new UpdateDialogFactory())
                .setCheckCallback(new ErrorHandler()))
                .check();
    }

    /**
     * Shifting right by 20 divides by 1,048,576 and drops the remainder. For example, 3,500,000
     * bytes in total shows as 3 M.
     */
    private void refreshCacheSize() {
        long glideCacheSize = ImageLoader.create(this).getCacheSize();
        File videoCacheDir = new File(getCacheDir(), "video");
        long fileCacheSize = getDirSize(videoCacheDir);
        String string = String.valueOf((glideCacheSize + fileCacheSize) >> 20);
        mGlideCacheSizeTv.setText(string + " M");
    }

    /**
     * The signed version request needs both a token and a secret key, so init data is loaded and
     * stored first when either one is empty.
     */
    private void onVersionUpdateClick() {
        if (TextUtils.isEmpty(MegouApplication.getToken()) || TextUtils.isEmpty(MegouApplication.getSecretKey())) {
            ApiClient.getInstance().getInit().subscribe(new ApiSubscriber<ApiInitBean>() {
                @Override
                public void onSuccess(ApiInitBean apiInitBean) {
                    MegouApplication.setInitBean(apiInitBean);
                    checkAppVersion();
                }
            });
        } else {
            checkAppVersion();
        }
    }
}
