/*
 * Connects the views of EditCarActivity's layout to its fields and to its click handler. bind
 * finds each view by id in the source, casts it to the field's type and stores it on the target.
 * Five of the ten views also get a listener that forwards the click to target.OnClick. unbind
 * clears the same ten fields. bind needs the layout to be in place already, because each lookup is
 * required to succeed.
 */
package com.renritix.driver.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;
import com.renritix.driver.view.ClearEditText;
import com.renritix.driver.view.NoScrollGridView;

public class EditCarActivity$$ViewBinder<T extends EditCarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up, cast to its field's type and assigned in turn. The quoted
     * description names the field, and the method where one is wired, so a failed lookup or cast
     * reports which binding broke.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when no view with this id exists in the source, so a layout
        // without tv_chx fails here rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.tv_chx, "field 'chxTV' and method 'OnClick'");
        target.chxTV = finder.castView(view, R.id.tv_chx, "field 'chxTV'");
        // DebouncingOnClickListener drops further clicks on any view using this listener type
        // until the main thread re-enables it with a posted task, so a double tap calls OnClick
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
        // The plate, name and the three photo grids are only assigned. They get no click listener
        // because OnClick does not handle their ids.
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
        // Clears every field that bind assigned so the activity stops holding its views. The click
        // listeners stay attached to the views themselves.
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
