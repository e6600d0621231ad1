/*
 * Binds EditCarActivity2's annotated fields to views in its inflated layout and sends taps on
 * those views to its single OnClick handler. bind looks up the views in a fixed order and stores
 * each one on the target. Every view except the two edit fields also gets a debouncing listener
 * that passes the tapped view on, so OnClick can switch on its id. unbind clears the same nineteen
 * fields so the activity no longer holds its views, but it leaves the listeners attached.
 */
package com.renritix.driver.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

/**
 * The type bound lets the binder write the target's fields directly, so those fields must stay
 * non-private and in this package for the assignments to compile.
 */
public class EditCarActivity2$$ViewBinder<T extends EditCarActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found in source through the finder and then cast to its field's type; only after
   * that is the listener added. If a layout lacks any of these ids, findRequiredView fails and the
   * description string becomes part of the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and OnClick, so a missing view reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.tv_chx, "field 'chxTV' and method 'OnClick'");
    // castView checks the found view against the declared field type, here TextView, and fails
    // with the given description if the types do not match.
    target.chxTV = finder.castView(view, R.id.tv_chx, "field 'chxTV'");
    // target is final so that this anonymous listener can capture it. The debouncing base class
    // folds a rapid second tap into the first, so OnClick is not run twice for one quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chl, "field 'chlTV' and method 'OnClick'");
    target.chlTV = finder.castView(view, R.id.tv_chl, "field 'chlTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seats_number, "field 'seatsNumberTV' and method 'OnClick'");
    target.seatsNumberTV = finder.castView(view, R.id.tv_seats_number, "field 'seatsNumberTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The plate and name fields are only stored here and get no listener; the activity only reads
    // their text.
    view = finder.findRequiredView(source, R.id.tv_plate_number, "field 'plateNumberTV'");
    target.plateNumberTV = finder.castView(view, R.id.tv_plate_number, "field 'plateNumberTV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'orderAddressTV' and method 'OnClick'");
    target.orderAddressTV = finder.castView(view, R.id.tv_order_address, "field 'orderAddressTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each picture slot and each delete icon gets its own listener instance, but every one of them
    // forwards to the same OnClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_driving_license1, "field 'travelIV0' and method 'OnClick'");
    target.travelIV0 = finder.castView(view, R.id.iv_driving_license1, "field 'travelIV0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_driving_license2, "field 'travelIV1' and method 'OnClick'");
    target.travelIV1 = finder.castView(view, R.id.iv_driving_license2, "field 'travelIV1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The delete icons are bound and wired the same way as the picture views next to them.
    view = finder.findRequiredView(source, R.id.id_delete_img0, "field 'id_delete_img0' and method 'OnClick'");
    target.id_delete_img0 = finder.castView(view, R.id.id_delete_img0, "field 'id_delete_img0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_delete_img1, "field 'id_delete_img1' and method 'OnClick'");
    target.id_delete_img1 = finder.castView(view, R.id.id_delete_img1, "field 'id_delete_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_drivers_license1, "field 'licenseIV2' and method 'OnClick'");
    target.licenseIV2 = finder.castView(view, R.id.iv_drivers_license1, "field 'licenseIV2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_drivers_license2, "field 'licenseIV3' and method 'OnClick'");
    target.licenseIV3 = finder.castView(view, R.id.iv_drivers_license2, "field 'licenseIV3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_delete_img2, "field 'id_delete_img2' and method 'OnClick'");
    target.id_delete_img2 = finder.castView(view, R.id.id_delete_img2, "field 'id_delete_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_delete_img3, "field 'id_delete_img3' and method 'OnClick'");
    target.id_delete_img3 = finder.castView(view, R.id.id_delete_img3, "field 'id_delete_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gr_vehicle_picture1, "field 'vehicleIV4' and method 'OnClick'");
    target.vehicleIV4 = finder.castView(view, R.id.gr_vehicle_picture1, "field 'vehicleIV4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gr_vehicle_picture2, "field 'vehicleIV5' and method 'OnClick'");
    target.vehicleIV5 = finder.castView(view, R.id.gr_vehicle_picture2, "field 'vehicleIV5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_delete_img4, "field 'id_delete_img4' and method 'OnClick'");
    target.id_delete_img4 = finder.castView(view, R.id.id_delete_img4, "field 'id_delete_img4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_delete_img5, "field 'id_delete_img5' and method 'OnClick'");
    target.id_delete_img5 = finder.castView(view, R.id.id_delete_img5, "field 'id_delete_img5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The confirm view comes last; by the time it is tapped, every earlier field has already been
    // assigned.
    view = finder.findRequiredView(source, R.id.tv_qr, "field 'tv_qr' and method 'OnClick'");
    target.tv_qr = finder.castView(view, R.id.tv_qr, "field 'tv_qr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Sets each field assigned in bind back to null so the activity stops referring to its views.
   * The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.chxTV = null;
    target.chlTV = null;
    target.seatsNumberTV = null;
    target.plateNumberTV = null;
    target.tv_name = null;
    target.orderAddressTV = null;
    target.travelIV0 = null;
    target.travelIV1 = null;
    target.id_delete_img0 = null;
    target.id_delete_img1 = null;
    target.licenseIV2 = null;
    target.licenseIV3 = null;
    target.id_delete_img2 = null;
    target.id_delete_img3 = null;
    target.vehicleIV4 = null;
    target.vehicleIV5 = null;
    target.id_delete_img4 = null;
    target.id_delete_img5 = null;
    target.tv_qr = null;
  }
}
