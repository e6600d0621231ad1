/*
 * Wires the ride-publishing screen's views to its activity. bind looks up six views by id in the
 * source, stores five of them in the activity's TextView fields, and gives all six a debounced
 * click listener that calls the activity's single onClick method. unbind clears the five fields
 * again.
 */
package com.renritix.driver.ui.activity.home;

import android.view.View;

import com.renritix.driver.R;

public class ReleaseTailWindCarActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.home.ReleaseTailWindCarActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is found, cast into its field, and then given a listener. The same local view
   * variable is reused for each id in turn.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The description text names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_vehicle, "field 'tv_vehicle' and method 'onClick'");
    target.tv_vehicle = finder.castView(view, R.id.tv_vehicle, "field 'tv_vehicle'");
    // This ButterKnife listener drops extra clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_place_departure, "field 'tv_place_departure' and method 'onClick'");
    target.tv_place_departure = finder.castView(view, R.id.tv_place_departure, "field 'tv_place_departure'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_destination, "field 'tv_destination' and method 'onClick'");
    target.tv_destination = finder.castView(view, R.id.tv_destination, "field 'tv_destination'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_yy has no field on the activity, so it is looked up only to receive the click listener.
    view = finder.findRequiredView(source, R.id.tv_yy, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five fields are set to null here. The click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_vehicle = null;
    target.tv_place_departure = null;
    target.tv_destination = null;
    target.tv_time = null;
    target.tv_end_time = null;
  }
}
