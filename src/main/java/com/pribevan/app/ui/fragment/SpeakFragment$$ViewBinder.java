/*
 * Attaches SpeakFragment's list view. bind finds the view with id lrecyclerview in the given
 * source, casts it and stores it in the target's field, and unbind clears that field again.
 */
package com.pribevan.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pribevan.app.R;

public class SpeakFragment$$ViewBinder<T extends com.pribevan.app.ui.fragment.SpeakFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lrecyclerview, "field 'lRecyclerView'");
    target.lRecyclerView = finder.castView(view, R.id.lrecyclerview, "field 'lRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.lRecyclerView = null;
  }
}
