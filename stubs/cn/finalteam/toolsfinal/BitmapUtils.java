// Stand-in for ToolsFinal (cn.finalteam.toolsfinal, GalleryFinal's helper library), which no registry serves.
// Written from the callers.
package cn.finalteam.toolsfinal;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap helpers. */
public class BitmapUtils {

    /** Writes the bitmap to the file (PNG for a .png name, JPEG otherwise), making its folder if needed. */
    public static void saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
