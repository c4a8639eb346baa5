/*
 * Attaches MyFragment's two list views and view_str by id, and sends clicks on re_user to
 * onHeadClick through a listener that filters rapid repeat clicks. unbind clears the three fields
 * but leaves that click listener on its view.
 */
package com.pribevan.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pribevan.app.R;

public class MyFragment$$ViewBinder<T extends com.pribevan.app.ui.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.my_re, "field 'my_re'");
    target.my_re = finder.castView(view, R.id.my_re, "field 'my_re'");
    view = finder.findRequiredView(source, R.id.rv_my_btm, "field 'rv_my_btm'");
    target.rv_my_btm = finder.castView(view, R.id.rv_my_btm, "field 'rv_my_btm'");
    view = finder.findRequiredView(source, R.id.view_str, "field 'view_str'");
    target.view_str = view;
    view = finder.findRequiredView(source, R.id.re_user, "method 'onHeadClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.my_re = null;
    target.rv_my_btm = null;
    target.view_str = null;
  }
}
