/*
 * Shows course entries as item_course rows with a title and a description, read straight from the
 * public fields of CourseBean.DataBean.ListBean. RecyclerView sizes the list with getItemCount,
 * inflates rows in onCreateViewHolder and fills one per position in onBindViewHolder. The list is
 * the caller's own object, so the caller must notify the adapter after changing it.
 */
package com.pribevan.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.app.R;
import com.pribevan.app.bean.CourseBean;

import java.util.List;

/**
 * 课程列表
 */
public class SpeakAdapter extends RecyclerView.Adapter<SpeakAdapter.ViewHolder> {
    private Context context;
    private List<CourseBean.DataBean.ListBean> list;

    public SpeakAdapter(Context context, List<CourseBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView asks only for positions 0 to getItemCount() - 1, which is why getItemCount
        // must report the list's current size.
        CourseBean.DataBean.ListBean course = list.get(position);
        holder.title.setText(course.title);
        holder.desc.setText(course.desc);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, desc;

        ViewHolder(View view) {
            super(view);
            // Both ids must exist in item_course; otherwise findViewById returns null and the
            // first bind throws.
            title = (TextView) view.findViewById(R.id.txt_item_title);
            desc = (TextView) view.findViewById(R.id.txt_item_desc);
        }
    }
}
