/*
 * Wires the views of MyBalanceActivity. Four fields are filled from the layout by id, and the
 * recharge, withdrawals and bond-pay views each get a listener that forwards to the activity's
 * single OnClick. unbind nulls only the four fields; the click listeners stay on their views.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class MyBalanceActivity$$ViewBinder<T extends MyBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_bond, "field 'tv_bond'");
    target.tv_bond = finder.castView(view, R.id.tv_bond, "field 'tv_bond'");
    view = finder.findRequiredView(source, R.id.refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.refresh_lyt, "field 'refreshLyt'");
    // The field msgList is taken from the view with id rv_order, so the description string follows
    // the field name, not the id.
    view = finder.findRequiredView(source, R.id.rv_order, "field 'msgList'");
    target.msgList = finder.castView(view, R.id.rv_order, "field 'msgList'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'OnClick'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap reaches OnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_withdrawals, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bond_pay, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_balance = null;
    target.tv_bond = null;
    target.refreshLyt = null;
    target.msgList = null;
  }
}
