/*
 * Wires SettingPayPasswordActivity's @Bind fields to its layout and routes taps on the get-code
 * and confirm views to its onClick. bind looks up each view by id in source, casts it to the
 * field's type and stores it on target; the text given with each lookup names the field in the
 * error raised when a required view is missing. unbind nulls the six fields again.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class SettingPayPasswordActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.my.SettingPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.verify_et, "field 'verifyEt'");
    target.verifyEt = finder.castView(view, R.id.verify_et, "field 'verifyEt'");
    view = finder.findRequiredView(source, R.id.get_verify_tv, "field 'getVerifyTv' and method 'onClick'");
    target.getVerifyTv = finder.castView(view, R.id.get_verify_tv, "field 'getVerifyTv'");
    // DebouncingOnClickListener forwards to onClick, so both the get-code and confirm taps reach
    // the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_password_et, "field 'newPasswordEt'");
    target.newPasswordEt = finder.castView(view, R.id.new_password_et, "field 'newPasswordEt'");
    view = finder.findRequiredView(source, R.id.confirm_password_et, "field 'confirmPasswordEt'");
    target.confirmPasswordEt = finder.castView(view, R.id.confirm_password_et, "field 'confirmPasswordEt'");
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.phoneTv = null;
    target.verifyEt = null;
    target.getVerifyTv = null;
    target.newPasswordEt = null;
    target.confirmPasswordEt = null;
    target.sureTv = null;
  }
}
