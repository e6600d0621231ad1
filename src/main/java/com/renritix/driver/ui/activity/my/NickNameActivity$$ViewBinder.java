/*
 * ButterKnife binder for NickNameActivity. bind looks up the required view R.id.title_right in
 * source, casts it and stores it in target.title_right, and unbind sets that field back to null.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.renritix.driver.R;

public class NickNameActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.my.NickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
  }

  @Override public void unbind(T target) {
    // Only the field reference is dropped; the click listener that NickNameActivity sets on this
    // view is not removed here.
    target.title_right = null;
  }
}
