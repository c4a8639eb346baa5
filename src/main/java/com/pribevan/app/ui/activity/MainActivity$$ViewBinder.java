/*
 * Binds MainActivity's view pager, tab strip, two text views, city row and guajian view by id,
 * failing bind if any is missing. Only re_left_local gets a click listener, which calls
 * re_left_local() on the target. unbind nulls the six fields again.
 */
package com.pribevan.app.ui.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pribevan.app.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vp_main'");
    target.vp_main = finder.castView(view, R.id.vp_main, "field 'vp_main'");
    // The debouncing listener collapses rapid repeat taps on the row, which keeps a double tap
    // from starting LocalActivity twice.
    view = finder.findRequiredView(source, R.id.re_left_local, "field 're_left_local' and method 're_left_local'");
    target.re_left_local = finder.castView(view, R.id.re_left_local, "field 're_left_local'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.re_left_local();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_main, "field 'tab_main'");
    target.tab_main = finder.castView(view, R.id.tab_main, "field 'tab_main'");
    view = finder.findRequiredView(source, R.id.txt_local, "field 'txt_local'");
    target.txt_local = finder.castView(view, R.id.txt_local, "field 'txt_local'");
    view = finder.findRequiredView(source, R.id.txt_main_title, "field 'txt_main_title'");
    target.txt_main_title = finder.castView(view, R.id.txt_main_title, "field 'txt_main_title'");
    // Stored without a cast as a plain View; MainActivity casts it to GuaJianView itself when it
    // sets a URL.
    view = finder.findRequiredView(source, R.id.guajian, "field 'guajian'");
    target.guajian = view;
  }

  /**
   * Clears exactly the fields bind set, including the uncast guajian view.
   */
  @Override public void unbind(T target) {
    target.vp_main = null;
    target.re_left_local = null;
    target.tab_main = null;
    target.txt_local = null;
    target.txt_main_title = null;
    target.guajian = null;
  }
}
