/*
 * Models the detail of one purchase request, with its images, product facts, review and payment
 * status, and makes both the request data and each image Parcelable so they can be passed between
 * Android components, such as through an Intent or Bundle. Each Parcelable here rebuilds itself by
 * reading values in exactly the order writeToParcel wrote them, and CREATOR is the entry the
 * platform calls to do that.
 */
package com.jalrero.megao.entity.goodscargo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiGoodsCargoDetailBean extends ApiBaseBean {

  public static class ImageBean implements Parcelable {
    public String pushase_goods_apply_id; // 求购申请id
    public String upload_id;
    public String url;

    /**
     * Reads the three strings in the order writeToParcel writes them; swapping either side would
     * put values into the wrong fields.
     */
    protected ImageBean(Parcel in) {
      pushase_goods_apply_id = in.readString();
      upload_id = in.readString();
      url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(pushase_goods_apply_id);
      dest.writeString(upload_id);
      dest.writeString(url);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
      @Override
      public ImageBean createFromParcel(Parcel in) {
        return new ImageBean(in);
      }

      @Override
      public ImageBean[] newArray(int size) {
        return new ImageBean[size];
      }
    };
  }

  public static class Data implements Parcelable {
    public String id; // 求购id
    public List<ImageBean> img;
    public String name; // 产品名称
    public String brand;
    public String property;
    public String refuse_reason; // 拒绝原因
    public String num;
    public double price;
    public String goods_code;
    public String goods_link;
    public String user_remarks;
    public int examine_status; // 审核状态 1-待审核 2-审核通过，待支付 4-审核未通过
    public int pay_status; // 1-待付款，2-已付款
    public long created_at;
    public String currency_unit_pre; // 货币单位
    public String purchase_order_id; // 订单id
    public long remain_time; // 剩余时间

    protected Data(Parcel in) {
      id = in.readString();
      // Rebuilds the image list through ImageBean.CREATOR; it must be read second because
      // writeTypedList writes it right after id.
      img = in.createTypedArrayList(ImageBean.CREATOR);
      name = in.readString();
      brand = in.readString();
      property = in.readString();
      refuse_reason = in.readString();
      num = in.readString();
      price = in.readDouble();
      goods_code = in.readString();
      goods_link = in.readString();
      user_remarks = in.readString();
      examine_status = in.readInt();
      pay_status = in.readInt();
      created_at = in.readLong();
      remain_time = in.readLong();
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
      @Override
      public Data createFromParcel(Parcel in) {
        return new Data(in);
      }

      @Override
      public Data[] newArray(int size) {
        return new Data[size];
      }
    };

    /**
     * Writes fields in the order the Parcel constructor reads them, so a field added on one side
     * must be added at the same place on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(id);
      // Writes the list size and then each ImageBean through its own writeToParcel; a null list is
      // read back as null by createTypedArrayList.
      dest.writeTypedList(img);
      dest.writeString(name);
      dest.writeString(brand);
      dest.writeString(property);
      dest.writeString(refuse_reason);
      dest.writeString(num);
      dest.writeDouble(price);
      dest.writeString(goods_code);
      dest.writeString(goods_link);
      dest.writeString(user_remarks);
      dest.writeInt(examine_status);
      dest.writeInt(pay_status);
      dest.writeLong(created_at);
      dest.writeLong(remain_time);
    }

    @Override
    public int describeContents() {
      return 0;
    }
  }

  public Data data;
}
