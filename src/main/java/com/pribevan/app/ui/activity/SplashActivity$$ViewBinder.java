/*
 * Binds SplashActivity's red bag image, login button, ad container, bottom image and skip text by
 * id, making bind fail if any is missing. Only the login button gets a listener, which calls
 * splash_login_btn() on the target. unbind nulls the five fields.
 */
package com.pribevan.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pribevan.app.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_redbag, "field 'img_redbag'");
    target.img_redbag = finder.castView(view, R.id.img_redbag, "field 'img_redbag'");
    // The button's id is splash_login_btn while its field is btn_login, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.splash_login_btn, "field 'btn_login' and method 'splash_login_btn'");
    target.btn_login = finder.castView(view, R.id.splash_login_btn, "field 'btn_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.splash_login_btn();
      }
    });
    // ad_container and img_splash_btm are bound so SplashActivity can hide them on a first launch.
    view = finder.findRequiredView(source, R.id.ad_container, "field 'ad_container'");
    target.ad_container = finder.castView(view, R.id.ad_container, "field 'ad_container'");
    view = finder.findRequiredView(source, R.id.img_splash_btm, "field 'img_splash_btm'");
    target.img_splash_btm = finder.castView(view, R.id.img_splash_btm, "field 'img_splash_btm'");
    view = finder.findRequiredView(source, R.id.v_skip, "field 'v_skip'");
    target.v_skip = finder.castView(view, R.id.v_skip, "field 'v_skip'");
  }

  /**
   * Clears the five fields bind filled.
   */
  @Override public void unbind(T target) {
    target.img_redbag = null;
    target.btn_login = null;
    target.ad_container = null;
    target.img_splash_btm = null;
    target.v_skip = null;
  }
}
