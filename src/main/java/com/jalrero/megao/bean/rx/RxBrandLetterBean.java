/*
 * Serializable brand row that orders itself by brandPinYin, so a list of these can be sorted by
 * that string with Collections.sort.
 */
package com.jalrero.megao.bean.rx;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class RxBrandLetterBean implements Serializable ,Comparable<RxBrandLetterBean>
{

    /**
     * Fixed serialVersionUID keeps earlier serialized forms readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 118862373464135195L;
    /**
     * 品牌id
     */
    private String brandid;
    /**
     * 品牌名字
     */
    private String brandname;


    /**
     * 品牌logo
     */
    private String brandlogo;
    /**
     * 品牌首字母
     */
    private String brandPinYin;

    public String getBrandPinYin()
    {
        return brandPinYin;
    }

    public void setBrandPinYin(String brandPinYin)
    {
        this.brandPinYin = brandPinYin;
    }

    public String getBrandid()
    {
        return brandid;
    }

    public void setBrandid(String brandid)
    {
        this.brandid = brandid;
    }

    public String getBrandname()
    {
        return brandname;
    }

    public void setBrandname(String brandname)
    {
        this.brandname = brandname;
    }

    public String getBrandlogo()
    {
        return brandlogo;
    }

    public void setBrandlogo(String brandlogo)
    {
        this.brandlogo = brandlogo;
    }

    @Override
    public int compareTo(@NonNull RxBrandLetterBean another)
    {
        // Throws NullPointerException if either brandPinYin is null, since toCharArray is called
        // on it directly.
        char[] selfChars = getBrandPinYin().toCharArray();
        char[] anotherChars =  another.getBrandPinYin().toCharArray();
        // Only the shorter length is compared, so "AB" against "ABC" returns 0; "BA" against "BC"
        // matches at index 0 and returns -1 at index 1 because 'A' is below 'C'. Comparison is by
        // char code, so every uppercase ASCII letter sorts before any lowercase one.
        int len = selfChars.length > anotherChars.length ? anotherChars.length : selfChars.length;

        for(int i = 0; i < len; i++){
            if(selfChars[i] < anotherChars[i]){
                return -1;
            }else if(selfChars[i] > anotherChars[i]){
                return 1;
            }else{
                continue;
            }
        }
        return 0;

    }
}
