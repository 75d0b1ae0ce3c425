/*
 * Plain holder pairing a share bean with a list of image path strings.
 */
package com.jalrero.megao.ui.mine.editshare.data;

import com.jalrero.megao.entity.editshare.ApiEditShareBean;

import java.util.ArrayList;

public class EditShareData {
    public ApiEditShareBean shareBean;
    public ArrayList<String> imagePaths;
}
