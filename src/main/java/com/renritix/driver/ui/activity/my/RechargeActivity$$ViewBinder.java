/*
 * Wires RechargeActivity's three annotated views by ID and routes taps on the pay button through a
 * debouncing listener to the activity's onClick. bind must run before the activity touches these
 * fields, and unbind clears them so the views are no longer held.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class RechargeActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.my.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'moneyEv'");
    target.moneyEv = finder.castView(view, R.id.tv_money, "field 'moneyEv'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'payTv' and method 'onClick'");
    target.payTv = finder.castView(view, R.id.tv_pay, "field 'payTv'");
    // The debouncing listener drops clicks that follow one another very quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_type_rg, "field 'payTypeRg'");
    target.payTypeRg = finder.castView(view, R.id.pay_type_rg, "field 'payTypeRg'");
  }

  @Override public void unbind(T target) {
    target.moneyEv = null;
    target.payTv = null;
    target.payTypeRg = null;
  }
}
