package com.renritix.driver.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renritix.driver.R;

/**
 * Binds SetupActivity's views by id but sets no click listeners; the activity registers those
 * itself in initView.
 */
public class SetupActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.my.SetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // type does not match the field.
    view = (View) finder.findRequiredView(source, R.id.tv_security_s, "field 'tv_security'");
    target.tv_security = (TextView) finder.castView(view, R.id.tv_security_s, "field 'tv_security'");
    view = (View) finder.findRequiredView(source, R.id.tv_about_s, "field 'tv_about'");
    target.tv_about = (TextView) finder.castView(view, R.id.tv_about_s, "field 'tv_about'");
    view = (View) finder.findRequiredView(source, R.id.tv_feedback_s, "field 'tv_feedback'");
    target.tv_feedback = (TextView) finder.castView(view, R.id.tv_feedback_s, "field 'tv_feedback'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement'");
    target.tv_user_agreement = (TextView) finder.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'");
    view = (View) finder.findRequiredView(source, R.id.tv_contactService_s, "field 'tv_contactService_s'");
    target.tv_contactService_s = (TextView) finder.castView(view, R.id.tv_contactService_s, "field 'tv_contactService_s'");
    view = (View) finder.findRequiredView(source, R.id.tv_sj, "field 'tv_sj'");
    target.tv_sj = (TextView) finder.castView(view, R.id.tv_sj, "field 'tv_sj'");
    view = (View) finder.findRequiredView(source, R.id.tv_cleanCache_s, "field 'tv_cleanCache'");
    target.tv_cleanCache = (TextView) finder.castView(view, R.id.tv_cleanCache_s, "field 'tv_cleanCache'");
    view = (View) finder.findRequiredView(source, R.id.bt_logout_s, "field 'bt_logout'");
    target.bt_logout = (Button) finder.castView(view, R.id.bt_logout_s, "field 'bt_logout'");
  }

  /**
   * After unbind the view fields are null, so any callback arriving after this must not use them.
   */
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
