/*
 * Wires a ReleaseCarActivity's layout views into its fields and sends clicks on five of them to
 * its OnClick method; unbind later clears the same ten fields. bind must run before the activity
 * reads any bound field, and each lookup is made against the same source view.
 */
package com.renritix.driver.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class ReleaseCarActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.home.ReleaseCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView raises an error when an id is missing
    // from source, and the quoted text names the field or method that needed it, which makes a
    // missing view in the layout easy to trace.
    View view;
    view = finder.findRequiredView(source, R.id.tv_chx, "field 'chxTV' and method 'OnClick'");
    target.chxTV = finder.castView(view, R.id.tv_chx, "field 'chxTV'");
    // DebouncingOnClickListener drops a click that arrives in quick succession after one already
    // handled. A fast double tap on a picker row or on the submit row therefore reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chl, "field 'chlTV' and method 'OnClick'");
    target.chlTV = finder.castView(view, R.id.tv_chl, "field 'chlTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seats_number, "field 'seatsNumberTV' and method 'OnClick'");
    target.seatsNumberTV = finder.castView(view, R.id.tv_seats_number, "field 'seatsNumberTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The plate, name and three image grids are bound without a click listener. Their input comes
    // from text editing and from the grid adapters the activity installs.
    view = finder.findRequiredView(source, R.id.tv_plate_number, "field 'plateNumberTV'");
    target.plateNumberTV = finder.castView(view, R.id.tv_plate_number, "field 'plateNumberTV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'orderAddressTV' and method 'OnClick'");
    target.orderAddressTV = finder.castView(view, R.id.tv_order_address, "field 'orderAddressTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_driving_license, "field 'drivingLicenseGR'");
    target.drivingLicenseGR = finder.castView(view, R.id.iv_driving_license, "field 'drivingLicenseGR'");
    view = finder.findRequiredView(source, R.id.iv_drivers_license, "field 'driversLicenseGR'");
    target.driversLicenseGR = finder.castView(view, R.id.iv_drivers_license, "field 'driversLicenseGR'");
    view = finder.findRequiredView(source, R.id.gr_vehicle_picture, "field 'vehiclePictureGR'");
    target.vehiclePictureGR = finder.castView(view, R.id.gr_vehicle_picture, "field 'vehiclePictureGR'");
    view = finder.findRequiredView(source, R.id.tv_qr, "field 'tv_qr' and method 'OnClick'");
    target.tv_qr = finder.castView(view, R.id.tv_qr, "field 'tv_qr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, so the activity keeps no view references after
    // unbinding. The click listeners stay attached to the views themselves.
    target.chxTV = null;
    target.chlTV = null;
    target.seatsNumberTV = null;
    target.plateNumberTV = null;
    target.tv_name = null;
    target.orderAddressTV = null;
    target.drivingLicenseGR = null;
    target.driversLicenseGR = null;
    target.vehiclePictureGR = null;
    target.tv_qr = null;
  }
}
