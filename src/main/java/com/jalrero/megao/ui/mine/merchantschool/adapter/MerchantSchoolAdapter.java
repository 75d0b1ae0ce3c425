/*
 * Shows courses as cards in a RecyclerView. Its own list is filled by the constructor and
 * appendData, and replaced by replaceData, which clears the list and then appends. Each card shows
 * the question and cover, plus a video badge when the course has a video. A tap hands the course
 * to a single listener.
 */
package com.jalrero.megao.ui.mine.merchantschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.school.ApiCourseListBean;
import com.jalrero.megao.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家学堂课程 adapter: a card per course (cover, question, a badge when it has a video).
 */
public class MerchantSchoolAdapter extends RecyclerView.Adapter<MerchantSchoolAdapter.CourseHolder> {
    private final Context context;
    /**
     * The adapter holds its own copy, so a caller's list can change without affecting the rows
     * shown.
     */
    private final List<ApiCourseListBean.Data> items = new ArrayList<>();
    private OnItemClickListener listener;

    public MerchantSchoolAdapter(Context context, List<ApiCourseListBean.Data> data) {
        this.context = context;
        if (data != null) {
            items.addAll(data);
        }
    }

    public void replaceData(List<ApiCourseListBean.Data> data) {
        items.clear();
        // Going through appendData means a null list leaves the adapter empty and still redraws
        // it.
        appendData(data);
    }

    public void appendData(List<ApiCourseListBean.Data> data) {
        if (data != null) {
            items.addAll(data);
        }
        // Every row is redrawn, whether data was replaced or appended.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(context).inflate(R.layout.item_merchant_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, int position) {
        ApiCourseListBean.Data item = items.get(position);
        holder.questionTv.setText(item.question);
        ImageLoader.create(context).setUrl(item.cover).loadInto(holder.coverIv);
        // The badge shows only when video_info exists and its id is non-empty, so a video_info
        // with an empty id hides it.
        holder.videoIv.setVisibility(item.video_info != null && !TextUtils.isEmpty(item.video_info.id) ? View.VISIBLE : View.GONE);
        // The course is captured at bind time and the listener is read at tap time, so a listener
        // set later still gets taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the tapped course's data.
     */
    public interface OnItemClickListener {
        void onItemClick(ApiCourseListBean.Data data);
    }

    /**
     * Looks up the cover, badge and question views once per inflated card.
     */
    static class CourseHolder extends RecyclerView.ViewHolder {
        final ImageView coverIv;
        final ImageView videoIv;
        final TextView questionTv;

        CourseHolder(View itemView) {
            super(itemView);
            coverIv = itemView.findViewById(R.id.iv_course_cover);
            videoIv = itemView.findViewById(R.id.iv_course_video);
            questionTv = itemView.findViewById(R.id.tv_course_question);
        }
    }
}
