/*
 * Binds LoginActivity's views for ButterKnife. bind looks up each required view in source by id
 * and casts it into the matching field of the activity. It also sends clicks from the code button,
 * the login text and the register and forget texts to the activity's single onClick through
 * debouncing listeners. unbind clears only the five fields that bind set, so it belongs after
 * bind, and it leaves the click listeners on the views.
 */
package com.renritix.driver.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so each id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.accent_lyt, "field 'accentLyt'");
    target.accentLyt = finder.castView(view, R.id.accent_lyt, "field 'accentLyt'");
    view = finder.findRequiredView(source, R.id.accent_phone_et, "field 'accentPhoneEt'");
    target.accentPhoneEt = finder.castView(view, R.id.accent_phone_et, "field 'accentPhoneEt'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.bt_code, "field 'codeBt' and method 'onClick'");
    target.codeBt = finder.castView(view, R.id.bt_code, "field 'codeBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.accent_login_tv, "field 'accentLoginTv' and method 'onClick'");
    target.accentLoginTv = finder.castView(view, R.id.accent_login_tv, "field 'accentLoginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The register and forget views get only a click listener, with no matching field on the
    // activity.
    view = finder.findRequiredView(source, R.id.register_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.accentLyt = null;
    target.accentPhoneEt = null;
    target.pwdEt = null;
    target.codeBt = null;
    target.accentLoginTv = null;
  }
}
