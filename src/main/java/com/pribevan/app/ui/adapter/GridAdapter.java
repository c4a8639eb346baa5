/*
 * Grid adapter for the eight home categories, built from two parallel static arrays of string and
 * drawable resource ids.
 */
package com.pribevan.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.app.R;

/**
 * 首页的 8 个岗位分类, 顺序与 MainFragment.jobnames 相同
 */
public class GridAdapter extends BaseAdapter {
    /**
     * names and icons are read at the same index, so both must keep the same length and order;
     * getCount uses names alone.
     */
    private static final int[] names = {R.string.g_kf, R.string.g_xs, R.string.g_pd, R.string.g_jj,
            R.string.g_sx, R.string.g_dy, R.string.g_yc, R.string.g_qt};
    private static final int[] icons = {R.drawable.ic_category_1, R.drawable.ic_category_2,
            R.drawable.ic_category_3, R.drawable.ic_category_4, R.drawable.ic_category_5,
            R.drawable.ic_category_6, R.drawable.ic_category_7, R.drawable.ic_category_8};
    private Context context;

    public GridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the string resource id boxed as an Integer, not the text.
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given. Icon and title are set on every
        // call, so a reused row shows its new position; for position 2 that is g_pd with
        // ic_category_3.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.img_item_icon)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.txt_item_title)).setText(names[position]);
        return convertView;
    }
}
