package com.jalrero.megao.bean;

import com.jalrero.megao.bean.api.ApiCollectOrCancelBean;

import java.util.Collections;

/**
 * Body of Favorites.favoritesAddCancel: collects ("1") or cancels a brand, article or goods by its id.
 */
public class FavoriteParams {

    public static ApiCollectOrCancelBean create(String type, String id, String value) {
        ApiCollectOrCancelBean.CollectOrCancel data = new ApiCollectOrCancelBean.CollectOrCancel();
        data.setType(type);
        data.setGb_id(Collections.singletonList(id));
        data.setValue(value);
        ApiCollectOrCancelBean bean = new ApiCollectOrCancelBean();
        bean.setData(data);
        return bean;
    }
}
