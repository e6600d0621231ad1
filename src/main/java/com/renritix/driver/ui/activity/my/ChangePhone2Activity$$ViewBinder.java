/*
 * Looks up the views that a ChangePhone2Activity needs by resource id and stores them in the
 * activity's fields. It also routes clicks on the code view, the confirm button and the
 * voice-verification row to the activity's OnClick method. unbind clears only the three fields and
 * leaves the click listeners on the views.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class ChangePhone2Activity$$ViewBinder<T extends ChangePhone2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phone_et'");
    target.phone_et = finder.castView(view, R.id.phone_et, "field 'phone_et'");
    view = finder.findRequiredView(source, R.id.new_code_et, "field 'new_code_et'");
    target.new_code_et = finder.castView(view, R.id.new_code_et, "field 'new_code_et'");
    // The view with id get_code_tv is stored in the field named get_new_code_tv, so the id and the
    // field name differ here.
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'get_new_code_tv' and method 'OnClick'");
    target.get_new_code_tv = finder.castView(view, R.id.get_code_tv, "field 'get_new_code_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The confirm button and the voice-verification row are looked up only to attach a listener,
    // so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.sure_bt, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_voice_verification, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.phone_et = null;
    target.new_code_et = null;
    target.get_new_code_tv = null;
  }
}
