/*
 * Binds AddBankCardActivity's views for ButterKnife. bind finds each required view by id and casts
 * it into the activity's field. The bank-name and confirm views also get debouncing listeners that
 * call the activity's OnClick. unbind clears the five fields, and the listeners stay on the views.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.card_number_et, "field 'cardNumberEt'");
    target.cardNumberEt = finder.castView(view, R.id.card_number_et, "field 'cardNumberEt'");
    // This view is both stored in bankNameTv and wired for clicks; if the id is missing,
    // findRequiredView fails with the quoted description.
    view = finder.findRequiredView(source, R.id.bank_name_tv, "field 'bankNameTv' and method 'OnClick'");
    target.bankNameTv = finder.castView(view, R.id.bank_name_tv, "field 'bankNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_addr_et, "field 'bankAddrEt'");
    target.bankAddrEt = finder.castView(view, R.id.bank_addr_et, "field 'bankAddrEt'");
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'OnClick'");
    target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so bind has to run again before the activity uses them.
    target.nameEt = null;
    target.cardNumberEt = null;
    target.bankNameTv = null;
    target.bankAddrEt = null;
    target.sureTv = null;
  }
}
