/*
 * Wires LocalActivity's views and click handlers. bind looks up each required id in the source and
 * casts it into the target field of the same name. For the back image and the four RelativeLayout
 * rows, it also attaches a click listener that calls the target method of that name. unbind later
 * clears the nine fields, so the fields hold views only between the two calls.
 */
package com.pribevan.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pribevan.app.R;

/**
 * Generic over subclasses of LocalActivity so one binder serves the activity and anything
 * extending it.
 */
public class LocalActivity$$ViewBinder<T extends LocalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind fail
   * rather than leave a field null; the quoted text only names the field and method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // The listener goes on the view just found, before view is reassigned by the next lookup; the
    // debouncing base class collapses rapid repeat taps so img_back() is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.img_back();
      }
    });
    // The four marker images get fields only, with no listener; LocalActivity makes one of them
    // visible according to the stored city code.
    view = finder.findRequiredView(source, R.id.img_local_bj, "field 'img_local_bj'");
    target.img_local_bj = finder.castView(view, R.id.img_local_bj, "field 'img_local_bj'");
    view = finder.findRequiredView(source, R.id.img_local_sh, "field 'img_local_sh'");
    target.img_local_sh = finder.castView(view, R.id.img_local_sh, "field 'img_local_sh'");
    view = finder.findRequiredView(source, R.id.img_local_sz, "field 'img_local_sz'");
    target.img_local_sz = finder.castView(view, R.id.img_local_sz, "field 'img_local_sz'");
    view = finder.findRequiredView(source, R.id.img_local_gz, "field 'img_local_gz'");
    target.img_local_gz = finder.castView(view, R.id.img_local_gz, "field 'img_local_gz'");
    view = finder.findRequiredView(source, R.id.re_bj, "field 're_bj' and method 're_bj'");
    target.re_bj = finder.castView(view, R.id.re_bj, "field 're_bj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.re_bj();
      }
    });
    view = finder.findRequiredView(source, R.id.re_sh, "field 're_sh' and method 're_sh'");
    target.re_sh = finder.castView(view, R.id.re_sh, "field 're_sh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.re_sh();
      }
    });
    view = finder.findRequiredView(source, R.id.re_sz, "field 're_sz' and method 're_sz'");
    target.re_sz = finder.castView(view, R.id.re_sz, "field 're_sz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.re_sz();
      }
    });
    view = finder.findRequiredView(source, R.id.re_gz, "field 're_gz' and method 're_gz'");
    target.re_gz = finder.castView(view, R.id.re_gz, "field 're_gz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.re_gz();
      }
    });
  }

  /**
   * Clears the same nine fields bind filled, leaving the target with no view references set by
   * this binder.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.img_local_bj = null;
    target.img_local_sh = null;
    target.img_local_sz = null;
    target.img_local_gz = null;
    target.re_bj = null;
    target.re_sh = null;
    target.re_sz = null;
    target.re_gz = null;
  }
}
