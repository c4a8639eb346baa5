/*
 * Pager adapter for the three main tabs: getItem creates the page for a position, while
 * getPageTitle and getTabView read the same titles array. Tab icons come from a parallel icons
 * array.
 */
package com.pribevan.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pribevan.app.R;
import com.pribevan.app.ui.fragment.MainFragment;
import com.pribevan.app.ui.fragment.MyFragment;
import com.pribevan.app.ui.fragment.SpeakFragment;

/**
 * 主界面的三个页面: 兼职, 课程, 我的
 */
public class HomeFragmentViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count, and icons must have the same length because getTabView reads
     * both at one index.
     */
    public static int[] titles = {R.string.tab_job, R.string.tab_course, R.string.tab_my};
    private static final int[] icons = {R.drawable.tab_home, R.drawable.tab_course, R.drawable.tab_my};
    private Context context;

    public HomeFragmentViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 is the course page and 2 the "my" page; 0 and any other position fall to the
        // job page. FragmentPagerAdapter asks for a position only when it does not already hold
        // that fragment.
        switch (position) {
            case 1:
                return SpeakFragment.newInstance();
            case 2:
                return MyFragment.newInstance();
            default:
                return MainFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titles[position]);
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the tab layout that receives the view supplies its layout
        // parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        ((TextView) view.findViewById(R.id.txt_tab_title)).setText(titles[position]);
        ((ImageView) view.findViewById(R.id.img_tab_icon)).setImageResource(icons[position]);
        return view;
    }
}
