/*
 * Shows bank search results, one row per RxBankBean with its logo at 40×40 and its name. The part
 * of the name that matches the current keyword is colored red. The keyword is set from outside,
 * and it must be set before rows are bound so the highlight matches.
 */
package com.jalrero.megao.module.distribution.searchbank;

import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxBankBean;

import java.util.List;

public class SearchBankResultAdapter extends BaseMegaoAdapter {
    // search text that is highlighted inside the bank names
    String keyword;

    public SearchBankResultAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public String getKeyword() {
        // A null or empty keyword becomes "", which bind code can use with indexOf and length
        // without null checks.
        return EmptyUtils.isEmpty(keyword) ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every item must be an RxBankBean, or this cast throws.
        bindItem((BaseMegaoViewHolder) holder, (RxBankBean) o);
    }

    protected void bindItem(BaseMegaoViewHolder holder, RxBankBean bean) {
        SpannableString span = new SpannableString(bean.getName());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FC323A"));
        Log.i(TAG, "convert: " + bean.getName().indexOf(getKeyword()));
        // Only the first match is colored. For example, with name "ABC Bank" and keyword "Bank",
        // indexOf gives 4, so the span covers 4 to 8. An empty keyword gives a zero-length span at
        // 0.
        span.setSpan(colorSpan, bean.getName().indexOf(getKeyword()), bean.getName().indexOf(getKeyword()) + getKeyword().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.setTextSafe(R.id.tv_bank_name, span);
        holder.loadDraweeResized(R.id.sdv, bean.getLogo_url(), 40, 40);
    }
}
