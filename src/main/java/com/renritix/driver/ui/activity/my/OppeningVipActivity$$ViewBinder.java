/*
 * ButterKnife binder for OppeningVipActivity. bind finds three required views in source and casts
 * them into the target's payTypeRg, sureTv and hdRecycle fields. It also gives sure_tv a click
 * listener that forwards to target.OnClick. unbind nulls the three fields but leaves that listener
 * on the view.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class OppeningVipActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.my.OppeningVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_type_rg, "field 'payTypeRg'");
    target.payTypeRg = finder.castView(view, R.id.pay_type_rg, "field 'payTypeRg'");
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'OnClick'");
    target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap on sure_tv reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hd_recycle, "field 'hdRecycle'");
    target.hdRecycle = finder.castView(view, R.id.hd_recycle, "field 'hdRecycle'");
  }

  @Override public void unbind(T target) {
    target.payTypeRg = null;
    target.sureTv = null;
    target.hdRecycle = null;
  }
}
