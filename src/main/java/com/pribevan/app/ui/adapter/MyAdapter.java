/*
 * Shows a list of FragmentMyBean entries as item_my rows, each with an icon, a title and an info
 * line. RecyclerView sizes the list with getItemCount, inflates rows in onCreateViewHolder and
 * fills one per position in onBindViewHolder. The adapter reads the caller's list itself, so after
 * changing it the caller must call one of the adapter's notify methods.
 */
package com.pribevan.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.app.R;
import com.pribevan.app.bean.base.FragmentMyBean;

import java.util.List;

/**
 * "我的" 页面的任务行
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private Context context;
    private List<FragmentMyBean> list;

    public MyAdapter(Context context, List<FragmentMyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // and leaves attaching it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FragmentMyBean bean = list.get(position);
        // getIcon is used as a drawable resource id, not as a path or URL.
        holder.icon.setImageResource(bean.getIcon());
        holder.title.setText(bean.getTitle());
        holder.info.setText(bean.getInfo());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title, info;

        ViewHolder(View view) {
            super(view);
            // Looked up once per inflated row, so each later bind only sets values.
            icon = (ImageView) view.findViewById(R.id.img_item_icon);
            title = (TextView) view.findViewById(R.id.txt_item_title);
            info = (TextView) view.findViewById(R.id.txt_item_info);
        }
    }
}
