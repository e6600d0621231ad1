/*
 * Binds receiptActivity's refresh layout, vehicle list and add-vehicle text view to the views in
 * the content layout, then sends clicks on that text view to the activity's onClick. unbind clears
 * the same three fields.
 */
package com.renritix.driver.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class receiptActivity$$ViewBinder<T extends receiptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in the resulting error.
    view = finder.findRequiredView(source, R.id.refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.refresh_lyt, "field 'refreshLyt'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_increase_vehicle, "field 'tv_increase_vehicle' and method 'onClick'");
    target.tv_increase_vehicle = finder.castView(view, R.id.tv_increase_vehicle, "field 'tv_increase_vehicle'");
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so one tap opens one add-vehicle screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.refreshLyt = null;
    target.rvList = null;
    target.tv_increase_vehicle = null;
  }
}
