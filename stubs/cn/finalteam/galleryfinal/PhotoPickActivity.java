// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves. Written from the callers.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A screen without a view that asks the system for photos (or a camera shot) and hands them to GalleryFinal. */
public class PhotoPickActivity extends Activity {
    static final String EXTRA_MODE = "gallery_mode";
    static final String EXTRA_MAX = "gallery_max";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int mode = getIntent().getIntExtra(EXTRA_MODE, GalleryFinal.MODE_SINGLE);
        Intent intent;
        if (mode == GalleryFinal.MODE_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == GalleryFinal.MODE_MUTI && getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (RuntimeException e) {
            GalleryFinal.fail(e.getMessage());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            GalleryFinal.fail("cancelled");
            finish();
            return;
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        List<PhotoInfo> photos = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The system picker cannot be told a maximum, so extra photos are dropped after it
            // returns, unlike the library's own grid, which stops selection at the limit.
            for (int i = 0; i < clip.getItemCount() && photos.size() < max; i++) {
                photos.add(photo(clip.getItemAt(i).getUri().toString()));
            }
        } else if (data.getData() != null) {
            photos.add(photo(data.getData().toString()));
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // No output file is passed to the camera, so only the small preview bitmap comes back
            // and is saved.
            String path = saveShot((Bitmap) data.getExtras().get("data"));
            if (path != null) {
                photos.add(photo(path));
            }
        }
        if (photos.isEmpty()) {
            GalleryFinal.fail("no photo");
        } else {
            GalleryFinal.deliver(photos);
        }
        finish();
    }

    private static PhotoInfo photo(String path) {
        PhotoInfo info = new PhotoInfo();
        Uri uri = Uri.parse(path);
        info.setPhotoPath("file".equals(uri.getScheme()) ? uri.getPath() : path);
        // The id is the path string's hash, not a media store id.
        info.setPhotoId(path.hashCode());
        return info;
    }

    private String saveShot(Bitmap bitmap) {
        File file = new File(getCacheDir(), "gallery_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
