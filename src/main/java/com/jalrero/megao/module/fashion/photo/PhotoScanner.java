/*
 * Queries the media store for every external image and builds one PhotoInfo per row from its id,
 * path, width and height. The list keeps the query's date-added order.
 */
package com.jalrero.megao.module.fashion.photo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Finds the pictures on the device, newest first, through the media store.
 */
public class PhotoScanner {

    public static List<PhotoInfo> scan(Context context) {
        List<PhotoInfo> photos = new ArrayList<>();
        // The order of these columns fixes the indexes 0 to 3 read below, so changing it means
        // changing those reads.
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // query may return null, in which case the loop is skipped and an empty list comes
            // back, just as when there are no pictures. The try block closes the cursor either
            // way.
            while (cursor != null && cursor.moveToNext()) {
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoId(cursor.getInt(0));
                photo.setPhotoPath(cursor.getString(1));
                photo.setWidth(cursor.getInt(2));
                photo.setHeight(cursor.getInt(3));
                photos.add(photo);
            }
        }
        return photos;
    }
}
