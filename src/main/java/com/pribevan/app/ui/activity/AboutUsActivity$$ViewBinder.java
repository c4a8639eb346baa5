/*
 * Wires AboutUsActivity's views and handlers through ButterKnife's ViewBinder contract. bind looks
 * up each id in source, casts the view into the target's matching field, and attaches listeners
 * that call the target's handler methods. unbind clears the same fields, so it only makes sense
 * after bind has run on that target. The quoted description strings name the field and methods,
 * and ButterKnife uses them in its error when an id is absent or a view has the wrong type.
 */
package com.pribevan.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pribevan.app.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // The debouncing listener ignores taps that come in before its pending reset has run, so a
    // rapid double tap reaches img_back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.img_back();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.txt_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.btn_kefu, "field 'btn_kefu', method 'btn_kefu', and method 'btn_kefus'");
    target.btn_kefu = finder.castView(view, R.id.btn_kefu, "field 'btn_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btn_kefu();
      }
    });
    // btn_kefu carries both a click and a long-click listener. btn_kefus returns true, which marks
    // the long press as consumed, so releasing after a long press does not also fire btn_kefu.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(
        android.view.View p0
      ) {
        return target.btn_kefus();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Qqun, "field 'btn_Qqun' and method 'btn_Qqun'");
    target.btn_Qqun = finder.castView(view, R.id.btn_Qqun, "field 'btn_Qqun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btn_Qqun();
      }
    });
    // text_Qkefu is only bound as a field; no listener is attached to it.
    view = finder.findRequiredView(source, R.id.text_Qkefu, "field 'text_Qkefu'");
    target.text_Qkefu = finder.castView(view, R.id.text_Qkefu, "field 'text_Qkefu'");
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on the views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.txt_title = null;
    target.btn_kefu = null;
    target.btn_Qqun = null;
    target.text_Qkefu = null;
  }
}
