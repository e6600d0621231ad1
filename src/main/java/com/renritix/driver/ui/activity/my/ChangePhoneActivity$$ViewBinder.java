/*
 * Looks up the old-number label, the code field and the get-code view of a ChangePhoneActivity by
 * resource id and stores them in its fields. Clicks on the get-code view and on the confirm button
 * are sent to the activity's OnClick. unbind clears only the three fields.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'code_et'");
    target.code_et = finder.castView(view, R.id.code_et, "field 'code_et'");
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'OnClick'");
    target.get_code_tv = finder.castView(view, R.id.get_code_tv, "field 'get_code_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The confirm button gets only a click listener; no field holds it.
    view = finder.findRequiredView(source, R.id.sure_bt, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_phone = null;
    target.code_et = null;
    target.get_code_tv = null;
  }
}
