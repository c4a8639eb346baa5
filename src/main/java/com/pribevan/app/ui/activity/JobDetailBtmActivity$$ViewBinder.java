/*
 * Injects JobDetailBtmActivity's back button and fourteen TextViews by id, and attaches a
 * debounced click listener that sends back taps to img_back. All the text views are display-only.
 * unbind nulls every field that bind assigned.
 */
package com.pribevan.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pribevan.app.R;

public class JobDetailBtmActivity$$ViewBinder<T extends JobDetailBtmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for each lookup. castView checks each view against the type of
   * the target field it is assigned to, so a layout view of another type fails binding instead of
   * being assigned.
   */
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
    // The views from here on are text fields that showJobDetail_btm fills; none of them get
    // listeners.
    view = finder.findRequiredView(source, R.id.txt_job_title, "field 'txt_job_title'");
    target.txt_job_title = finder.castView(view, R.id.txt_job_title, "field 'txt_job_title'");
    // The layout id txt_job_money feeds the field txt_money. The id and the field name differ
    // here, so renaming either one must keep this pairing, and the quoted description names the
    // field rather than the id.
    view = finder.findRequiredView(source, R.id.txt_job_money, "field 'txt_money'");
    target.txt_money = finder.castView(view, R.id.txt_job_money, "field 'txt_money'");
    view = finder.findRequiredView(source, R.id.txt_job_local, "field 'txt_job_local'");
    target.txt_job_local = finder.castView(view, R.id.txt_job_local, "field 'txt_job_local'");
    view = finder.findRequiredView(source, R.id.txt_job_date, "field 'txt_job_date'");
    target.txt_job_date = finder.castView(view, R.id.txt_job_date, "field 'txt_job_date'");
    view = finder.findRequiredView(source, R.id.txt_type, "field 'txt_type'");
    target.txt_type = finder.castView(view, R.id.txt_type, "field 'txt_type'");
    view = finder.findRequiredView(source, R.id.txt_num_peo, "field 'txt_num_peo'");
    target.txt_num_peo = finder.castView(view, R.id.txt_num_peo, "field 'txt_num_peo'");
    view = finder.findRequiredView(source, R.id.txt_company, "field 'txt_company'");
    target.txt_company = finder.castView(view, R.id.txt_company, "field 'txt_company'");
    view = finder.findRequiredView(source, R.id.txt_work_time, "field 'txt_work_time'");
    target.txt_work_time = finder.castView(view, R.id.txt_work_time, "field 'txt_work_time'");
    view = finder.findRequiredView(source, R.id.txt_request, "field 'txt_request'");
    target.txt_request = finder.castView(view, R.id.txt_request, "field 'txt_request'");
    view = finder.findRequiredView(source, R.id.txt_work_content, "field 'txt_work_content'");
    target.txt_work_content = finder.castView(view, R.id.txt_work_content, "field 'txt_work_content'");
    view = finder.findRequiredView(source, R.id.txt_dress_detail, "field 'txt_dress_detail'");
    target.txt_dress_detail = finder.castView(view, R.id.txt_dress_detail, "field 'txt_dress_detail'");
    view = finder.findRequiredView(source, R.id.txt_line_peo, "field 'txt_line_peo'");
    target.txt_line_peo = finder.castView(view, R.id.txt_line_peo, "field 'txt_line_peo'");
    view = finder.findRequiredView(source, R.id.txt_line_type, "field 'txt_line_type'");
    target.txt_line_type = finder.castView(view, R.id.txt_line_type, "field 'txt_line_type'");
  }

  /**
   * Clears the same fifteen fields that bind set, in the same order. Any field added to bind must
   * also be nulled here, or the activity keeps a reference to its old view. The click listener on
   * img_back is not removed.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.txt_title = null;
    target.txt_job_title = null;
    target.txt_money = null;
    target.txt_job_local = null;
    target.txt_job_date = null;
    target.txt_type = null;
    target.txt_num_peo = null;
    target.txt_company = null;
    target.txt_work_time = null;
    target.txt_request = null;
    target.txt_work_content = null;
    target.txt_dress_detail = null;
    target.txt_line_peo = null;
    target.txt_line_type = null;
  }
}
