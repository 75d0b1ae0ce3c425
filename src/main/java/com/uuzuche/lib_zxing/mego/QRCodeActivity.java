/*
 * Shows a CaptureFragment camera scanner and returns the decoded text to the caller as extra
 * "qr_scan_result_key" with RESULT_OK. The text can also come from an image picked from storage
 * when the launching intent sets "isShowPhoto" to true. Both decode paths finish the activity. On
 * failure a toast is shown and no result is set, so the caller receives the default
 * RESULT_CANCELED. A separate control switches the camera flash through CaptureHelper, and the
 * static flashOn records its current state.
 */
package com.uuzuche.lib_zxing.mego;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalrero.megao.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CaptureHelper;
import com.uuzuche.lib_zxing.utils.ImageUtils;

public class QRCodeActivity extends FragmentActivity {
    private CaptureFragment scanFragment;
    /**
     * Static, so the value is visible to later instances of this activity. onCreate resets it,
     * since the flash starts off, and the icon only changes on click.
     */
    public static boolean flashOn;
    private ImageView lightImageView;
    /**
     * Copied from the "isShowPhoto" extra; it only decides whether the pick-from-gallery row is
     * visible.
     */
    private boolean showPhoto;
    /**
     * Links the image-picker launch to its result in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        // 创建ZXingMe Fragment，并将页面内容替换为该Fragment
        scanFragment = new CaptureFragment();
        // 为ZXingMe Fragment设置自己的布局文件，在该页面处理扫码结果
        CaptureHelper.setFragmentLayout(scanFragment, R.layout.fragment_qr_code_camera);
        // 为ZXingMe Fragment设置二维码结果监听者
        scanFragment.setResultCallback(captureListener);
        // 开始加载ZXingMe Fragment
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, scanFragment).commit();
        flashOn = false;
        // Must run after setContentView, because every control is looked up in the
        // activity_qr_code layout.
        setupControls();
    }

    private void setupControls() {
        showPhoto = getIntent().getBooleanExtra("isShowPhoto", false);
        if (showPhoto) {
            findViewById(R.id.linear2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.linear2).setVisibility(View.GONE);
        }
        ImageButton btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout linearLayout1 = findViewById(R.id.linear1);
        lightImageView = findViewById(R.id.img_light);
        linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flash and icon are switched in step with flashOn: off goes to on with
                // light_focus, and on goes back to off with light.
                if (!flashOn) {
                    CaptureHelper.setFlashlight(true);
                    flashOn = true;
                    lightImageView.setImageResource(R.drawable.light_focus);
                } else {
                    CaptureHelper.setFlashlight(false);
                    flashOn = false;
                    lightImageView.setImageResource(R.drawable.light);
                }
            }
        });

        LinearLayout linearLayout2 = findViewById(R.id.linear2);
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker accepts any openable image type, and its result comes back to
                // onActivityResult under REQUEST_PICK_IMAGE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
    }

    // 监听从相册选取到二维码图片再解析
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the presence of data is checked, not resultCode; with null data nothing happens and
        // the scanner stays open.
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data != null) {
                Uri uri = data.getData();
                // The picked URI is turned into a Bitmap and decoded, and the result goes to
                // decodeListener instead of the camera listener.
                CaptureHelper.
                        decodeBitmap(ImageUtils.getBitmapFromUri(QRCodeActivity.this, uri)
                                , decodeListener);
            }
        }
    }

    /**
     * 处理二维码扫描结果
     */
    CaptureHelper.ImageCallback captureListener = new CaptureHelper.ImageCallback() {

        @Override
        public void onSuccess(Bitmap bitmap, String result) {
            Intent intent = new Intent();
            intent.putExtra("qr_scan_result_key", result);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFailure() {
            Toast.makeText(QRCodeActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            QRCodeActivity.this.finish();
        }
    };

    /**
     * Handles results for gallery images and, like captureListener, returns the text or shows a
     * toast and finishes; onStart does nothing.
     */
    CaptureHelper.StringCallback decodeListener = new CaptureHelper.StringCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String result) {
            Intent intent = new Intent();
            intent.putExtra("qr_scan_result_key", result);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFailure() {
            Toast.makeText(QRCodeActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            QRCodeActivity.this.finish();
        }
    };
}
