/*
 * Fills SetupActivity's eight @Bind fields from its layout: bind finds each required view by id in
 * source, casts it to the field's declared type and stores it on target, and unbind sets the same
 * fields back to null. No click listeners are installed here; SetupActivity attaches its own in
 * initView, so a view missing from the layout fails at bind time, before those calls.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.renritix.driver.R;

public class SetupActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.my.SetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Most layout ids end in _s while the field names drop it, so the id, not the field name, is
    // what has to exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_security_s, "field 'tv_security'");
    target.tv_security = finder.castView(view, R.id.tv_security_s, "field 'tv_security'");
    view = finder.findRequiredView(source, R.id.tv_about_s, "field 'tv_about'");
    target.tv_about = finder.castView(view, R.id.tv_about_s, "field 'tv_about'");
    view = finder.findRequiredView(source, R.id.tv_feedback_s, "field 'tv_feedback'");
    target.tv_feedback = finder.castView(view, R.id.tv_feedback_s, "field 'tv_feedback'");
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement'");
    target.tv_user_agreement = finder.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'");
    view = finder.findRequiredView(source, R.id.tv_contactService_s, "field 'tv_contactService_s'");
    target.tv_contactService_s = finder.castView(view, R.id.tv_contactService_s, "field 'tv_contactService_s'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tv_sj'");
    target.tv_sj = finder.castView(view, R.id.tv_sj, "field 'tv_sj'");
    view = finder.findRequiredView(source, R.id.tv_cleanCache_s, "field 'tv_cleanCache'");
    target.tv_cleanCache = finder.castView(view, R.id.tv_cleanCache_s, "field 'tv_cleanCache'");
    view = finder.findRequiredView(source, R.id.bt_logout_s, "field 'bt_logout'");
    target.bt_logout = finder.castView(view, R.id.bt_logout_s, "field 'bt_logout'");
  }

  @Override
  public void unbind(T target) {
    target.tv_security = null;
    target.tv_about = null;
    target.tv_feedback = null;
    target.tv_user_agreement = null;
    target.tv_contactService_s = null;
    target.tv_sj = null;
    target.tv_cleanCache = null;
    target.bt_logout = null;
  }
}
