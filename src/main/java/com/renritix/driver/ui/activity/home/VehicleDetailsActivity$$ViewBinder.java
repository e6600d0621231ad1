/*
 * Binds the vehicle details screen's eight view fields from its layout and clears them again. bind
 * looks up each required view by resource id, casts it to the field's type and stores it on the
 * target. It also gives title_right a click listener that forwards to the activity's onClick.
 * unbind nulls the same eight fields.
 */
package com.renritix.driver.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class VehicleDetailsActivity$$ViewBinder<T extends com.renritix.driver.ui.activity.home.VehicleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    // Butter Knife's debouncing listener drops a second click that lands before the first has
    // finished, so a quick double tap starts editing only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for every lookup, and only title_right gets a listener.
    view = finder.findRequiredView(source, R.id.tv_plate_number, "field 'plateNumberTV'");
    target.plateNumberTV = finder.castView(view, R.id.tv_plate_number, "field 'plateNumberTV'");
    view = finder.findRequiredView(source, R.id.tv_chx, "field 'chxTV'");
    target.chxTV = finder.castView(view, R.id.tv_chx, "field 'chxTV'");
    view = finder.findRequiredView(source, R.id.tv_chl, "field 'chlTV'");
    target.chlTV = finder.castView(view, R.id.tv_chl, "field 'chlTV'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tv_driver_name'");
    target.tv_driver_name = finder.castView(view, R.id.tv_driver_name, "field 'tv_driver_name'");
    view = finder.findRequiredView(source, R.id.gr_driving_license, "field 'drivingLicenseGR'");
    target.drivingLicenseGR = finder.castView(view, R.id.gr_driving_license, "field 'drivingLicenseGR'");
    view = finder.findRequiredView(source, R.id.gr_drivers_license, "field 'driversLicenseGR'");
    target.driversLicenseGR = finder.castView(view, R.id.gr_drivers_license, "field 'driversLicenseGR'");
    view = finder.findRequiredView(source, R.id.gr_vehicle_picture, "field 'vehiclePictureGR'");
    target.vehiclePictureGR = finder.castView(view, R.id.gr_vehicle_picture, "field 'vehiclePictureGR'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind filled, so the activity keeps no view references once
    // unbound.
    target.title_right = null;
    target.plateNumberTV = null;
    target.chxTV = null;
    target.chlTV = null;
    target.tv_driver_name = null;
    target.drivingLicenseGR = null;
    target.driversLicenseGR = null;
    target.vehiclePictureGR = null;
  }
}
