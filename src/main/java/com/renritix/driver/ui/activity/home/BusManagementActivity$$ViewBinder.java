/*
 * Wires BusManagementActivity's views from its layout. bind looks up the refresh layout, the list
 * and the add-vehicle text by id, casts each into the matching field, and sends taps on the
 * add-vehicle text to the activity's onClick. unbind clears those three fields so the activity no
 * longer holds the views.
 */
package com.renritix.driver.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;
import com.renritix.driver.view.XRefreshLayout;

public class BusManagementActivity$$ViewBinder<T extends BusManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.refresh_lyt, "field 'refreshLyt'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_increase_vehicle, "field 'tv_increase_vehicle' and method 'onClick'");
    target.tv_increase_vehicle = finder.castView(view, R.id.tv_increase_vehicle, "field 'tv_increase_vehicle'");
    // The debouncing listener drops a tap that comes right after another, so a quick double tap
    // does not call onClick twice.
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
