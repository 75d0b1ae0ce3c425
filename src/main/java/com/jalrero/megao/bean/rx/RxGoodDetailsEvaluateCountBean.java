/*
 * Holds review counts and the score for one product, as ints and a double read straight from the
 * response.
 */
package com.jalrero.megao.bean.rx;

/*
 * 商品评价总量列表
 * */
public class RxGoodDetailsEvaluateCountBean {
    /**
     * Total review count; the int default of 0 stays if it is never set.
     */
    private int all_comment;  //累计评论数
    private int img_comment;  //晒图数量
    private int good_comment;  //正面评价数量
    private int negative_comment;  //负面评价数量
    /**
     * Double, so the score can hold fractional values such as 4.5.
     */
    private double grade_comment;  //单品评分

    public int getAll_comment() {
        return all_comment;
    }

    public void setAll_comment(int all_comment) {
        this.all_comment = all_comment;
    }

    public int getImg_comment() {
        return img_comment;
    }

    public void setImg_comment(int img_comment) {
        this.img_comment = img_comment;
    }

    public int getGood_comment() {
        return good_comment;
    }

    public void setGood_comment(int good_comment) {
        this.good_comment = good_comment;
    }

    public int getNegative_comment() {
        return negative_comment;
    }

    public void setNegative_comment(int negative_comment) {
        this.negative_comment = negative_comment;
    }

    public double getGrade_comment() {
        return grade_comment;
    }

    public void setGrade_comment(double grade_comment) {
        this.grade_comment = grade_comment;
    }
}
