/*
 * Used as with(context).load(paths).compressAll(), which returns one JPEG byte array per path in
 * the same order. Each file is read twice: once for its size only, then decoded at a power-of-two
 * reduction.
 */
package com.jalrero.megao.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks pictures before upload: decodes each file at most about 1280 px on its longer side and
 * writes it as JPEG.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    /**
     * Starts empty, so compressAll before load returns an empty list; load keeps a reference to
     * the caller's list.
     */
    private List<String> paths = new ArrayList<>();

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(List<String> paths) {
        this.paths = paths;
        return this;
    }

    /** The compressed bytes of each loaded path, in the same order. */
    public List<byte[]> compressAll() {
        List<byte[]> list = new ArrayList<>();
        for (String path : paths) {
            list.add(compressToBytes(path));
        }
        return list;
    }

    public byte[] compressToBytes(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until the longer side fits. For a 4000x3000 file, 4000 and then 2000 are over
        // 1280, and 1000 is not, so sample is 4. An unreadable file fails the test at once, and
        // sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A file that cannot be decoded gives an empty array rather than an exception, and it
        // keeps its slot in compressAll's list.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        return out.toByteArray();
    }
}
