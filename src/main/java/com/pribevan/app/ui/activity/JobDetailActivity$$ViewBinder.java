/*
 * Binds JobDetailActivity's back button, title, LRecyclerView list and error view by id and sends
 * debounced back taps to img_back. unbind nulls all four fields.
 */
package com.pribevan.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pribevan.app.R;

public class JobDetailActivity$$ViewBinder<T extends JobDetailActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.rv_jobdetail, "field 'rv_jobdetail'");
    target.rv_jobdetail = finder.castView(view, R.id.rv_jobdetail, "field 'rv_jobdetail'");
    // error_view is stored as a plain View without castView, because the activity only changes its
    // visibility.
    view = finder.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.errorView = view;
  }

  /**
   * Clears exactly the four fields set in bind; the listener on img_back stays attached.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.txt_title = null;
    target.rv_jobdetail = null;
    target.errorView = null;
  }
}
