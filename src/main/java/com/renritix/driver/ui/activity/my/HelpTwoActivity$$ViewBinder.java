/*
 * Binds the title_right view of HelpTwoActivity from the layout by its id and nulls the field on
 * unbind; findRequiredView fails if the layout lacks that view.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.renritix.driver.R;

public class HelpTwoActivity$$ViewBinder<T extends HelpTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
  }

  @Override public void unbind(T target) {
    target.title_right = null;
  }
}
