/*
 * Wires the withdrawal screen's layout views into the activity's fields and sends clicks on four
 * of them to its single OnClick handler. bind looks up each view by resource id from the source
 * and casts it into the matching target field. For clickable views it also attaches a debouncing
 * listener that passes the clicked view on. unbind sets the same ten fields back to null. bind
 * must run after the layout is inflated, and after unbind the fields stay null until the next
 * bind.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class WithdrawalsActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.my.WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view just long enough to cast it and, where needed,
    // attach a listener.
    View view;
    // findRequiredView throws an exception naming the quoted description if the id is absent, so
    // every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.bank_card_ll, "field 'bankCardLl' and method 'OnClick'");
    target.bankCardLl = finder.castView(view, R.id.bank_card_ll, "field 'bankCardLl'");
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicking, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_name_tv, "field 'bankNameTv'");
    target.bankNameTv = finder.castView(view, R.id.bank_name_tv, "field 'bankNameTv'");
    view = finder.findRequiredView(source, R.id.bank_no_tv, "field 'bankNoTv'");
    target.bankNoTv = finder.castView(view, R.id.bank_no_tv, "field 'bankNoTv'");
    view = finder.findRequiredView(source, R.id.tv_usable, "field 'usableTt'");
    target.usableTt = finder.castView(view, R.id.tv_usable, "field 'usableTt'");
    view = finder.findRequiredView(source, R.id.num_et, "field 'numEt'");
    target.numEt = finder.castView(view, R.id.num_et, "field 'numEt'");
    view = finder.findRequiredView(source, R.id.verify_et, "field 'verifyEt'");
    target.verifyEt = finder.castView(view, R.id.verify_et, "field 'verifyEt'");
    view = finder.findRequiredView(source, R.id.get_verify_tv, "field 'getVerifyTv' and method 'OnClick'");
    target.getVerifyTv = finder.castView(view, R.id.get_verify_tv, "field 'getVerifyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'OnClick'");
    target.sure_tv = finder.castView(view, R.id.sure_tv, "field 'sure_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'remarksTv'");
    target.remarksTv = finder.castView(view, R.id.tv_remarks, "field 'remarksTv'");
    // This view gets only a click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_all, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared; unbind does not remove the click listeners
    // from the views.
    target.title_right = null;
    target.bankCardLl = null;
    target.bankNameTv = null;
    target.bankNoTv = null;
    target.usableTt = null;
    target.numEt = null;
    target.verifyEt = null;
    target.getVerifyTv = null;
    target.sure_tv = null;
    target.remarksTv = null;
  }
}
