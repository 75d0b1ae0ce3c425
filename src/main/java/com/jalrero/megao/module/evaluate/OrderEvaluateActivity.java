/*
 * Shows an order's goods as a list of evaluation cards, collects star ratings, a comment and
 * photos for each card, and posts them all as one multipart request. initViews loads the goods
 * through lockPortrait, and fillEvaluateData turns each one into an RxEvaluateBean whose maps are
 * all keyed by the goods' list index, which is also its adapter position. A card click stores
 * clickedPosition and clickedImageIndex before it opens the photo sheet or deletes a photo. The
 * gallery or camera callback later reads those fields in addImage, so a click must come before
 * each pick. photoIndexMap tracks which photo slots of each card are filled, and the toolbar's
 * right button sends everything through buildUploadBody.
 */
package com.jalrero.megao.module.evaluate;

import android.Manifest;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxEvaluateBean;
import com.jalrero.megao.bean.rx.RxSelectEvaluateGoods;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.permission.PermissionRequest;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.weiget.StarBarView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单评价页
 */

public class OrderEvaluateActivity extends BaseActivity implements PermissionRequest.PermissionCallback {
  //region ----变量----
  private static final int REQUEST_CODE_CAMERA = 1000;
  /**
   * Request codes passed to GalleryFinal for the album and the camera; the shared callback
   * receives them but does not branch on them.
   */
  private static final int REQUEST_CODE_ALBUM = 1001;

  @BindView(R.id.iv_toolbar_left)
  ImageView ivLeft;
  @BindView(R.id.tv_toolbar_right)
  TextView tvRight;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.tv_toolbar_title)
  TextView tvTitle;

  /**
   * Built on the first showPhotoSheet call and reused afterwards.
   */
  private ActionSheet.Builder actionSheetBuilder;
  private List<PhotoInfo> photoList = new ArrayList<>();
  /**
   * One handler serves both album and camera results and sends the first chosen photo to addImage.
   */
  public GalleryFinal.OnHanlderResultCallback photoCallback;
  private LinearLayoutManager layoutManager;
  private FunctionConfig.Builder galleryConfig;                    // 打开相册和相机的config

  private OrderEvaluateRvMegaoAdapter adapter;
  /**
   * One bean per goods, in server order; the adapter shows these beans, and edits to a bean appear
   * after notifyItemChanged.
   */
  private List<RxEvaluateBean> evaluateBeans = new ArrayList<>();
  private String orderId;
  private boolean fromOrderDetails;
  /**
   * clickedPosition and clickedImageIndex are set by a card click and read later, when the photo
   * result arrives or removeImage runs; clickedImageIndex is slot 0 to 4.
   */
  private int clickedPosition;  // 当前点击的条目位置
  private int clickedImageIndex;

  // 是否为评论套餐而进来的
  private boolean isSetTask = false;


  //region-----------------Rv索引的存储方式
  // 使用map存储rv的图片索引，用来控制图片的添加顺序是否正确。
  //   map的结构：{外  0 ：｛ 内   0 ：0      1 ：1        2：2        3：3        4：4 ｝｝
  //    起始状态：{外  0 ：｛ 内   0 ：-1 ｝｝
  private Map<Integer, Map<Integer, Integer>> photoIndexMap = new HashMap();
  /**
   * Template for a card with no photos ({0: -1}); removeImage copies it into a new HashMap, so
   * cards never share one inner map.
   */
  Map<Integer, Integer> defaultIndexMap = new HashMap<Integer, Integer>();
  //endregion-----------------

  //endregion----变量----

  //region ----生命周期----
  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_evaluate;
  }

  //region- - - - - - - - 公有方法- - - - - - - - -

  @Override
  public void initViews() {
    // order_id is needed by both the load and the upload; isOrderDetailsInto is passed on to the
    // success screen, and isSetTask changes where back navigation goes.
    orderId = getIntent().getStringExtra("order_id");
    fromOrderDetails = getIntent().getBooleanExtra("isOrderDetailsInto", false);
    isSetTask = getIntent().getBooleanExtra("isSetTask", false);
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText("发表");
    tvTitle.setText("匿名评价");
    tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_fc323a));
    // The adapter must exist before lockPortrait's callback calls setNewData on it.
    initRecyclerView();
    // The dialog is dismissed by fillEvaluateData on success or by onFail.
    showLoadingDialog();
    lockPortrait();
  }

  /**
   * 加载
   */
  private void lockPortrait() {
    // Fetches the goods to evaluate for orderId; bindToLifecycle stops delivery once the
    // activity's lifecycle ends.
    ApiWrapper.getInstance()
        .getSelectEvaluateData("Order.orderEvaluateView", orderId)
        .compose(bindToLifecycle())
        .subscribe(new NetworkSubscriber<List<RxSelectEvaluateGoods>>(this) {
    @Override
    public void onSuccess(List<RxSelectEvaluateGoods> rxSelectEvaluateGoodsList) {
            fillGoods(rxSelectEvaluateGoodsList);
            }

    public void fillGoods(List<RxSelectEvaluateGoods> rxSelectEvaluateGoodsList) {

            fillEvaluateData(rxSelectEvaluateGoodsList);
            }

    @Override
    public void onFail(ApiException e) {
            super.onFail(e);
            dismissLoadingDialog();
            // Every load failure shows this same fixed message, whatever the cause.
            showToast("订单已评价");
            }
            });
            }

  /**
   * 填充数据
   *
   * @param rxSelectEvaluateGoodsList 根据订单id去获取的评价
   */
  private void fillEvaluateData(List<RxSelectEvaluateGoods> rxSelectEvaluateGoodsList) {
    // Goods i gets its own bean, and each of that bean's maps holds a single entry under key i, so
    // later reads use get(i) or get(position).
    for (int i = 0; i < rxSelectEvaluateGoodsList.size(); i++) {
      //region ---------------用map初始化索引值
      Map<Integer, Integer> tempPositionMap = new HashMap<Integer, Integer>(16);
      // -1 marks a card with no photo yet; addImage takes the largest value in this map as the
      // last filled slot.
      tempPositionMap.put(0, -1);
      photoIndexMap.put(i, tempPositionMap);
      //endregion ---------------用map初始化索引值

      RxEvaluateBean evaluateBean = new RxEvaluateBean();   // 评价bean
      // Only the thumbnail, rec_id and goods URL are taken from the server item; rec_id is later
      // sent as order_goods_id.
      evaluateBean.setImgUrl(rxSelectEvaluateGoodsList.get(i).getGoods_thumb());
      evaluateBean.setRec_id(rxSelectEvaluateGoodsList.get(i).getRec_id());
      evaluateBean.setGoods_url(rxSelectEvaluateGoodsList.get(i).getGoods_url());

      List<PhotoInfo> photoBeanList = new ArrayList<>();
      List<PhotoInfo> photoBeanList2 = new ArrayList<>();
      // Starting placeholder: width 1 marks the add-photo cell and photoId records the owning
      // card. The same object goes into both lists, so they start at equal length.
      PhotoInfo evaluatePhotoBean = new PhotoInfo();
      evaluatePhotoBean.setPhotoPath("");//图片的地址
      evaluatePhotoBean.setWidth(1);//图片的item类型
      evaluatePhotoBean.setPhotoId(i);// 外层索引
      photoBeanList.add(evaluatePhotoBean);
      photoBeanList2.add(evaluatePhotoBean);


      // Photo lists sit in maps keyed by i, so addImage and removeImage fetch them with
      // get(clickedPosition).
      Map<Integer, List<PhotoInfo>> tempPhoto = new HashMap<Integer, List<PhotoInfo>>(16);
      tempPhoto.put(i, photoBeanList);
      evaluateBean.setPhotoMapList(tempPhoto);

      Map<Integer, List<PhotoInfo>> tempPhotoTag = new HashMap<Integer, List<PhotoInfo>>(16);
      tempPhotoTag.put(i, photoBeanList2);
      evaluateBean.setPhotoMapTag(tempPhotoTag);

      Map<Integer, String> tempGoodEvaluate = new HashMap<Integer, String>(16);
      tempGoodEvaluate.put(i, "");
      evaluateBean.setStrEvaluate(tempGoodEvaluate);

      Map<Integer, Float> tempGoodState = new HashMap<Integer, Float>(16);
      // Every rating starts at 5, so a star bar nobody touches is uploaded as 5.0.
      tempGoodState.put(i, 5f);
      evaluateBean.setGoodState(tempGoodState);

      Map<Integer, Float> tempCharacterState = new HashMap<Integer, Float>(16);
      tempCharacterState.put(i, 5f);
      evaluateBean.setCharacterState(tempCharacterState);

      Map<Integer, Float> tempMatchState = new HashMap<Integer, Float>(16);
      tempMatchState.put(i, 5f);
      evaluateBean.setMatchState(tempMatchState);

      Map<Integer, Float> tempComfortState = new HashMap<Integer, Float>(16);
      tempComfortState.put(i, 5f);
      evaluateBean.setComfortState(tempComfortState);

      evaluateBeans.add(evaluateBean);
    }

    dismissLoadingDialog();
    adapter.setNewData(evaluateBeans);
  }

  /**
   * 初始化recyclerview
   */
  private void initRecyclerView() {
    // Maps each whole star value to a label; the map is handed to the adapter.
    Map<Float, String> map = new HashMap<Float, String>(16);
    map.put(1f, "不够满意");
    map.put(2f, "不太喜欢");
    map.put(3f, "感觉一般");
    map.put(4f, "很喜欢");
    map.put(5f, "非常喜欢");
    adapter = new OrderEvaluateRvMegaoAdapter(R.layout.item_order_evaluate, null, map);
    layoutManager = new LinearLayoutManager(this);
    // Change animations are turned off so the frequent notifyItemChanged calls rebind a card in
    // place without a crossfade.
    rv.getItemAnimator().setChangeDuration(0);
    RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
    rv.setLayoutManager(layoutManager);
    rv.setAdapter(adapter);
    initPhotoCallback();
    // Handles every child click of a card; position is the card's adapter position, which equals
    // the key used in its bean's maps.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      // rv中的条目bean
      RxEvaluateBean evaluateBean = (RxEvaluateBean) adapter.getData().get(position);
      Log.i(tag, "initRv position: " + position);
      switch (view.getId()) {
        // btn1 to btn5 delete the photo in slot 0 to 4; sdv1 to sdv5 pick a photo for that slot.
        case R.id.btn1:
          clickedPosition = position;
          clickedImageIndex = 0;
          removeImage();
          break;
        case R.id.btn2:
          clickedImageIndex = 1;
          clickedPosition = position;
          removeImage();
          break;
        case R.id.btn3:
          clickedImageIndex = 2;
          clickedPosition = position;
          removeImage();
          break;
        case R.id.btn4:
          clickedImageIndex = 3;
          clickedPosition = position;
          removeImage();
          break;
        case R.id.btn5:
          clickedImageIndex = 4;
          clickedPosition = position;
          removeImage();
          break;
        // Both fields are set before the sheet opens because the photo result arrives later and
        // addImage reads them at that point.
        case R.id.sdv1:
          clickedPosition = position;
          clickedImageIndex = 0;
          showPhotoSheet();
          break;
        case R.id.sdv2:
          clickedPosition = position;
          clickedImageIndex = 1;
          showPhotoSheet();
          break;
        case R.id.sdv3:
          clickedImageIndex = 2;
          clickedPosition = position;
          showPhotoSheet();
          break;
        case R.id.sdv4:
          clickedImageIndex = 3;
          clickedPosition = position;
          showPhotoSheet();
          break;
        case R.id.sdv5:
          clickedImageIndex = 4;
          clickedPosition = position;
          showPhotoSheet();
          break;
        case R.id.et:
          // 评论内容
          // 标记，输入框内容是否改变
          final boolean[] textChanged = {true};
          final EditText et = (EditText) adapter.getViewByPosition(rv, position, R.id.et);
          Object oldWatcher = et.getTag(R.id.et);
          if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
          }
          TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
              textChanged[0] = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
              // Saves only while this EditText is still the view bound at position; after it is
              // recycled to another card, its text no longer goes into this bean.
              if (textChanged[0] && adapter.getViewByPosition(rv, position, R.id.et) == et) {
                textChanged[0] = false;
                // Stored under position, the same key that fillEvaluateData used and that
                // buildUploadBody reads with get(i).
                evaluateBean.getStrEvaluate().put(position, s.toString());
              }
            }
          };
          et.addTextChangedListener(watcher);
          et.setTag(R.id.et, watcher);
          break;
        case R.id.sbv_good:
          // Each star bar click reads that bar's current rating and stores it under the matching
          // tag.
          updateStarScore(evaluateBean, position, ((StarBarView) adapter.getViewByPosition(rv, position, R.id.sbv_good)).getStarRating(), "good");
          break;
        case R.id.sbv_character:
          updateStarScore(evaluateBean, position, ((StarBarView) adapter.getViewByPosition(rv, position, R.id.sbv_character)).getStarRating(), "character");
          break;
        case R.id.sbv_match:
          updateStarScore(evaluateBean, position, ((StarBarView) adapter.getViewByPosition(rv, position, R.id.sbv_match)).getStarRating(), "match");
          break;
        case R.id.sbv_comfort:
          updateStarScore(evaluateBean, position, ((StarBarView) adapter.getViewByPosition(rv, position, R.id.sbv_comfort)).getStarRating(), "comfort");
          break;
      }
    });
  }
  //endregion- - - - - - - - 公有方法- - - - - - - - -

  @Override
  protected void onResume() {
    super.onResume();
    // Umeng page tracking is paired, starting in onResume and ending in onPause under the same
    // page name.
    MobclickAgent.onPageStart("OrderEvaluate");
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("OrderEvaluate");
    MobclickAgent.onPause(this);
  }
  //endregion ----生命周期----


  //region ----常用方法----
  //region- - - - - - - - OnClick事件- - - - - - - - -
  @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_left:
        // When the page was opened for a set task, back goes to the main screen and closes this
        // page instead of returning to the previous one.
        if (isSetTask) {
          Navigator.toMain(this);
          finish();
        } else {
          onBackPressed();
        }
        break;
      case R.id.tv_toolbar_right:
        // Submits all cards at once; either callback dismisses the dialog.
        showLoadingDialog();
        ApiWrapper.getInstance()
            .upOrderEvaluate(buildUploadBody())
            .compose(bindToLifecycle())
            .subscribe(new NetworkSubscriber<Object>(this) {
              @Override
              public void onSuccess(Object o) {
                // On success the evaluate-success screen opens and this page closes.
                Navigator.openEvaluateSuccess(OrderEvaluateActivity.this, fromOrderDetails, orderId);
                onBackPressed();
                dismissLoadingDialog();
              }

              @Override
              public void onFail(ApiException e) {
                super.onFail(e);
                dismissLoadingDialog();
                showToast(getString(R.string.order_evaluate_fail));
              }
            });
        break;
    }
  }

  /**
   * Builds one multipart form. For card i it adds a file part for each photo j with a non-empty
   * path, named img_ plus i and j (card 0, slot 2 gives img_02), and a file_key field holding that
   * name. Then come the card's four scores and its comment, and finally the order id.
   */
  private RequestBody buildUploadBody() {
    MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
        .setType(MediaType.parse("multipart/form-data"));
    for (int i = 0; i < evaluateBeans.size(); i++) {
      // 轮训键值对集合
      for (Map.Entry<Integer, List<PhotoInfo>> entry : evaluateBeans.get(i).getPhotoMapList().entrySet()) {
        // i为集合索引，j为集合中数据索引
        for (int j = 0; j < entry.getValue().size(); j++) {
          // Entries whose getPhotoPath() is empty get no file part.
          if (!StringUtils.isEmpty(entry.getValue().get(j).getPhotoPath())) {
            // The part's file name swaps a trailing gif for png (a.gif is sent as a.png), while
            // the bytes are still read from the original path.
            multipartBodyBuilder.addFormDataPart("img_" + String.valueOf(i) + String.valueOf(j),
                entry.getValue().get(j).getPhotoPath().replaceFirst("gif$", "png"),
                RequestBody.create(
                    MediaType.parse("image/*"),
                    new File(entry.getValue().get(j).getPhotoPath())));
            multipartBodyBuilder.addFormDataPart("data[goods_evaluate][" + i + "][file_key][" + j + "]", "img_" + String.valueOf(i) + String.valueOf(j));
          }
        }
      }
      // Scores are sent as Float.toString values such as 5.0; each map is read with get(i) because
      // fillEvaluateData keyed it by the card's index.
      multipartBodyBuilder.addFormDataPart("data[goods_evaluate][" + i + "][order_goods_id]", evaluateBeans.get(i).getRec_id())
          .addFormDataPart("data[goods_evaluate][" + i + "][scores]", evaluateBeans.get(i).getGoodState().get(i).toString())
          .addFormDataPart("data[goods_evaluate][" + i + "][character_scores]", evaluateBeans.get(i).getCharacterState().get(i).toString())
          .addFormDataPart("data[goods_evaluate][" + i + "][match_scores]", evaluateBeans.get(i).getMatchState().get(i).toString())
          .addFormDataPart("data[goods_evaluate][" + i + "][comfort_scores]", evaluateBeans.get(i).getComfortState().get(i).toString())
          .addFormDataPart("data[goods_evaluate][" + i + "][comment]", evaluateBeans.get(i).getStrEvaluate().get(i));
    }
    multipartBodyBuilder.addFormDataPart("data[order_id]", orderId);

    return multipartBodyBuilder.build();
  }

  //endregion- - - - - - - - OnClick事件- - - - - - - - -

  //region- - - - - - - - PRIVATE 私有方法- - - - - - - - -

  /**
   * 点击后添加图片
   */
  private void addImage(PhotoInfo photo) {
    // Puts photo into slot clickedImageIndex of card clickedPosition, then appends an add-photo
    // placeholder if the list now ends in a photo. Example: a new card holds [placeholder].
    // Picking slot 0 replaces it, max over {0: -1} is -1, and 0 differs from it; the last entry
    // has width 2 and there are fewer than 6 entries, so a placeholder is added. The list becomes
    // [photo, placeholder] and the map becomes {0: 0}.
    Log.i(tag, "addImgData  imgPosition: " + clickedImageIndex);
    Log.i(tag, "addImgData  rvPosition: " + clickedPosition);
    // 获取一条评价数据；根据rv条目位置获取单条数据，数据的图片数量随着点击图片数量的增加而增加；clickedPosition：当前rv条目的位置
    if (EmptyUtils.isNotEmpty(evaluateBeans) && evaluateBeans.size() >= clickedPosition) {
      // rv条目对应的评价数据
      RxEvaluateBean evaluateBean = evaluateBeans.get(clickedPosition);
      // 图片数据集合；根据rv条目位置获取
      // 每一个sdv都有自己的位置图片集合，而图片集合是在评价数据中存储的，所以两个集合同步
      List<PhotoInfo> cameraList = evaluateBean.getPhotoMapList().get(clickedPosition);
      // cameraList2 keeps the same length as cameraList; its new entries are empty PhotoInfo
      // objects, except appended placeholders, which both lists share.
      List<PhotoInfo> cameraList2 = evaluateBean.getPhotoMapTag().get(clickedPosition);
      if (EmptyUtils.isNotEmpty(cameraList) && cameraList.size() >= clickedImageIndex) {
        // 如果数据已经存在，就只替换起那个位置的数据
        if (EmptyUtils.isNotEmpty(cameraList.get(clickedImageIndex))) {
          // 替换对应位置的数据
          cameraList.set(clickedImageIndex, photo);
          // 占位新增的补充数据也是一样的 替换对应位置的数据
          PhotoInfo emptyInfo2 = new PhotoInfo();
          emptyInfo2.setPhotoPath("");
          cameraList2.set(clickedImageIndex, emptyInfo2);
        }
        // 否则就直接添加数据到最后
        else {
          // 添加数据
          cameraList.add(photo);
          // 占位新增的补充数据也是一样的 添加数据
          PhotoInfo emptyInfo2 = new PhotoInfo();
          emptyInfo2.setPhotoPath("");
          cameraList2.add(emptyInfo2);
        }

        // 根据rv条目位置索引，获取这条rv条目的sdv位置索引Map集合
        int max = -1;
        Log.i(tag, "addImgData: " + photoIndexMap.entrySet());

        // 获取当前集合的最大index
        for (Map.Entry<Integer, Integer> integerEntry : photoIndexMap.get(clickedPosition).entrySet()) {
          max = Math.max(max, integerEntry.getValue());
        }

        Log.i(tag, "addImgData   max: " + max);
        // 最后一张是图片且未满时，在末尾补一个占位
        if (clickedImageIndex != max &&
            cameraList.size() < 6 &&
            cameraList.get(cameraList.size() - 1).getWidth() == 2) {
          Log.i(tag, "addImgData   emptyInfo: ");
          PhotoInfo emptyInfo = new PhotoInfo();
          emptyInfo.setPhotoPath("");
          // type camera
          emptyInfo.setWidth(1);
          // 外层索引
          emptyInfo.setPhotoId(clickedPosition);
          // 填充在末尾
          cameraList.add(emptyInfo);
          // 占位新增的补充数据也是一样的 占位数据到最后
          cameraList2.add(emptyInfo);
        }
      }
      // 更新当前position位置索引
      Map<Integer, Integer> tempCameraMap = photoIndexMap.get(clickedPosition);
      // Marks the slot as filled; the key and the value are both the slot index.
      tempCameraMap.put(clickedImageIndex, clickedImageIndex);
      photoIndexMap.put(clickedPosition, tempCameraMap);

      // Rebinds only this card.
      adapter.notifyItemChanged(clickedPosition);
    }
  }

  /**
   * 删除图片
   */
  private void removeImage() {
    // Deletes slot clickedImageIndex from both of the card's lists, so they stay the same length,
    // then trims the card's index map.
    if (EmptyUtils.isNotEmpty(evaluateBeans) && evaluateBeans.size() >= clickedPosition) {
      // 根据rv条目位置获取数据
      RxEvaluateBean evaluateBean = evaluateBeans.get(clickedPosition);
      // 获取图片数据集合，根据位置索引
      List<PhotoInfo> cameraList = evaluateBean.getPhotoMapList().get(clickedPosition);
      List<PhotoInfo> cameraList2 = evaluateBean.getPhotoMapTag().get(clickedPosition);
      if (EmptyUtils.isNotEmpty(cameraList) && cameraList.size() >= clickedImageIndex) {
        // 移除
        cameraList.remove(clickedImageIndex);
        cameraList2.remove(clickedImageIndex);
        Log.i(tag, "deletePicData  imgPosition: " + clickedImageIndex);
      }

      //region- - - - - - - - 删除对应条目的sdv位置index- - - - - - - - -
      if (clickedImageIndex == 0) {
        // 回到刚进来时的索引状态
        defaultIndexMap.put(0, -1);
        photoIndexMap.put(clickedPosition, new HashMap<Integer, Integer>(defaultIndexMap));
      } else {
        Map<Integer, Integer> tempCameraMap = photoIndexMap.get(clickedPosition);
        // remove最后一个值
        tempCameraMap.remove(tempCameraMap.size() - 1);
        photoIndexMap.put(clickedPosition, tempCameraMap);
      }

      //endregion- - - - - - - - 删除对应条目的sdv位置index- - - - - - - - -

      adapter.notifyItemChanged(clickedPosition);
    }
  }

  /**
   * 修改星星
   *
   * @param evaluateBean 被修改的评价数据
   * @param position     位置
   * @param score        点击的评分数值
   * @param from         评价类型标签
   */
  private void updateStarScore(RxEvaluateBean evaluateBean, int position, float score, String from) {
    // An unknown tag changes nothing; a matching tag stores score under position and rebinds the
    // card.
    switch (from) {
      case "good":
        evaluateBean.getGoodState().put(position, score);
        adapter.notifyItemChanged(position);
        break;
      case "character":
        evaluateBean.getCharacterState().put(position, score);
        adapter.notifyItemChanged(position);
        break;
      case "match":
        evaluateBean.getMatchState().put(position, score);
        adapter.notifyItemChanged(position);
        break;
      case "comfort":
        evaluateBean.getComfortState().put(position, score);
        adapter.notifyItemChanged(position);
        break;
    }
  }

  /**
   * 初始化回调监听
   */
  private void initPhotoCallback() {
    // Built once with single selection, the camera turned off inside the gallery and preview on;
    // album and camera opens both build their FunctionConfig from it.
    if (galleryConfig == null) {
      galleryConfig = new FunctionConfig.Builder()
          .setMutiSelectMaxSize(1)
          .setSelected(photoList)
          .setEnableCamera(false)
          .setEnablePreview(true);
    }
    photoCallback = new GalleryFinal.OnHanlderResultCallback() {
      @Override
      public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        if (EmptyUtils.isNotEmpty(resultList)) {
          // 选择图片回调
          PhotoInfo evaluatePhotoBean = resultList.get(0);
          // 通知添加图片方法，添加到对应的选择条目中
          evaluatePhotoBean.setPhotoId(clickedPosition);
          // addImage checks getWidth() == 2 on the last entry to decide whether to add a trailing
          // placeholder.
          evaluatePhotoBean.setWidth(2);
          addImage(evaluatePhotoBean);
        }
      }

      @Override
      public void onHanlderFailure(int requestCode, String errorMsg) {
        showToast(errorMsg);
      }
    };
  }

  private void showPhotoSheet() {
    // The sheet is created once and reused; its listener uses the shared config and callback.
    if (actionSheetBuilder == null) {
      actionSheetBuilder = ActionSheet.createBuilder(// 底部选择框框架
          this,                                    // activity
          getSupportFragmentManager());               // Fragment管理层
      // 设置取消按钮
      actionSheetBuilder
          .setCancelButtonTitle("取消")
          // 其他按钮数组
          .setOtherButtonTitles(new String[]{"打开相册", "拍照"})
          // 设置点击外部是否取消
          .setCancelableOnTouchOutside(true)
          .setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
              galleryConfig
                  .setSelected(photoList);
              FunctionConfig aConfig = galleryConfig.build();
              switch (index) {
                case 0: // 打开相册
                  GalleryFinal.openGallerySingle(REQUEST_CODE_ALBUM, aConfig, photoCallback);
                  break;
                // The camera opens only after CAMERA is granted, in onPermissionsGranted with
                // request code 5000.
                case 1:// 拍照
                  // 先请求权限
                  PermissionRequest
                      .with(OrderEvaluateActivity.this)
                      .rationale(getString(R.string.rationale_camera))
                      .requestCode(5000)
                      .permissions(new String[]{Manifest.permission.CAMERA})
                      .request();
                  break;
              }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }
          });
    }
    // 显示底部选择框
    actionSheetBuilder.show();
  }
  //endregion- - - - - - - - PRIVATE 私有方法- - - - - - - - -

  //endregion ----常用方法----

  //region ----Interface方法----
  //region- - - - - - - - 动态权限- - - - - - - - - -
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    switch (requestCode) {
      case 5000:
        // Uses the same callback, so the photo still goes to the card and slot that were clicked
        // before the sheet opened.
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, galleryConfig.build(), photoCallback);
        break;
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    switch (requestCode) {
      case 5000:
        showToast(R.string.rationale_camera);
        break;
    }
  }
  //endregion- - - - - - - - 动态权限- - - - - - - - - -

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is handled here and never reaches super, following the same isSetTask rule as
    // the toolbar back button.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (isSetTask) {
        Navigator.toMain(OrderEvaluateActivity.this);
        finish();
      } else {
        onBackPressed();
      }
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }
  //endregion ----Interface方法----

}
