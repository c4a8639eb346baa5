/*
 * Binds CourseActivity's back button, title and web view by id into its fields and routes
 * debounced back taps to img_back. unbind nulls those three fields.
 */
package com.pribevan.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pribevan.app.R;

public class CourseActivity$$ViewBinder<T extends CourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.img_back();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.txt_title, "field 'txt_title'");
    // web_course gets no listener; the activity loads content into it later, either a URL or HTML
    // returned by the presenter.
    view = finder.findRequiredView(source, R.id.web_course, "field 'web_course'");
    target.web_course = finder.castView(view, R.id.web_course, "field 'web_course'");
  }

  /**
   * The listener on img_back stays attached after its field is cleared.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.txt_title = null;
    target.web_course = null;
  }
}
