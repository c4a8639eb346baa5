/*
 * RecyclerView adapter that shows job entries in item_job rows. The list is typed with a wildcard
 * so that hot-job entries and category entries can share it.
 */
package com.pribevan.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.app.R;
import com.pribevan.app.bean.Job;

import java.util.List;

/**
 * 岗位列表
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself is kept, so changes made to it appear after a notify call.
     */
    private List<? extends Job.DataBean.ListBean> list;

    public MainAdapter(Context context, List<? extends Job.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Job.DataBean.ListBean job = list.get(position);
        holder.title.setText(job.title);
        holder.salary.setText(job.salary);
        // City and area are joined with one space, so "A" and "B" give "A B"; a null field prints
        // as "null".
        holder.area.setText(job.city + " " + job.area);
        holder.date.setText(job.date);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder, so binding does not search the row again.
         */
        TextView title, salary, area, date;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_item_title);
            salary = (TextView) view.findViewById(R.id.txt_item_salary);
            area = (TextView) view.findViewById(R.id.txt_item_area);
            date = (TextView) view.findViewById(R.id.txt_item_date);
        }
    }
}
