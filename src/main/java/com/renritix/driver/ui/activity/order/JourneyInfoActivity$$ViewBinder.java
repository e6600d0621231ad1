/*
 * Connects a JourneyInfoActivity to its inflated layout. bind looks up each view by resource id in
 * source, casts it to the type of the matching field and stores it there, and unbind clears those
 * fields again. findRequiredView fails with the quoted description when an id is absent, so the
 * layout must contain every id listed here. Taps on the receipt text and on the navigation view go
 * to the activity's single onClick, which tells them apart by view id. bind must run before any
 * code reads these fields, and after unbind they are null.
 */
package com.renritix.driver.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity. The fields it writes
 * have no access modifier in the activity, so it has to live in the same package to reach them.
 */
public class JourneyInfoActivity$$ViewBinder<T extends JourneyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. The string passed with each id is used only for the
   * error message when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.tv_top_1, "field 'tv_top_1'");
    target.tv_top_1 = finder.castView(view, R.id.tv_top_1, "field 'tv_top_1'");
    view = finder.findRequiredView(source, R.id.tv_top_2, "field 'tv_top_2'");
    target.tv_top_2 = finder.castView(view, R.id.tv_top_2, "field 'tv_top_2'");
    view = finder.findRequiredView(source, R.id.tv_top_3, "field 'tv_top_3'");
    target.tv_top_3 = finder.castView(view, R.id.tv_top_3, "field 'tv_top_3'");
    view = finder.findRequiredView(source, R.id.tv_top_4, "field 'tv_top_4'");
    target.tv_top_4 = finder.castView(view, R.id.tv_top_4, "field 'tv_top_4'");
    view = finder.findRequiredView(source, R.id.tv_driving_license, "field 'tv_driving_license'");
    target.tv_driving_license = finder.castView(view, R.id.tv_driving_license, "field 'tv_driving_license'");
    // The grid's id and its field have different names, so the description quotes the field name
    // imgGR rather than the id.
    view = finder.findRequiredView(source, R.id.gr_driving_license, "field 'imgGR'");
    target.imgGR = finder.castView(view, R.id.gr_driving_license, "field 'imgGR'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'll_left'");
    target.ll_left = finder.castView(view, R.id.ll_left, "field 'll_left'");
    view = finder.findRequiredView(source, R.id.tv_left_1, "field 'tv_left_1'");
    target.tv_left_1 = finder.castView(view, R.id.tv_left_1, "field 'tv_left_1'");
    view = finder.findRequiredView(source, R.id.tv_left_2, "field 'tv_left_2'");
    target.tv_left_2 = finder.castView(view, R.id.tv_left_2, "field 'tv_left_2'");
    view = finder.findRequiredView(source, R.id.tv_left_3, "field 'tv_left_3'");
    target.tv_left_3 = finder.castView(view, R.id.tv_left_3, "field 'tv_left_3'");
    view = finder.findRequiredView(source, R.id.tv_left_4, "field 'tv_left_4'");
    target.tv_left_4 = finder.castView(view, R.id.tv_left_4, "field 'tv_left_4'");
    view = finder.findRequiredView(source, R.id.tv_left_5, "field 'tv_left_5'");
    target.tv_left_5 = finder.castView(view, R.id.tv_left_5, "field 'tv_left_5'");
    view = finder.findRequiredView(source, R.id.tv_left_6, "field 'tv_left_6'");
    target.tv_left_6 = finder.castView(view, R.id.tv_left_6, "field 'tv_left_6'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'll_right'");
    target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'");
    view = finder.findRequiredView(source, R.id.tv_right_1, "field 'tv_right_1'");
    target.tv_right_1 = finder.castView(view, R.id.tv_right_1, "field 'tv_right_1'");
    view = finder.findRequiredView(source, R.id.tv_right_2, "field 'tv_right_2'");
    target.tv_right_2 = finder.castView(view, R.id.tv_right_2, "field 'tv_right_2'");
    view = finder.findRequiredView(source, R.id.tv_right_3, "field 'tv_right_3'");
    target.tv_right_3 = finder.castView(view, R.id.tv_right_3, "field 'tv_right_3'");
    view = finder.findRequiredView(source, R.id.tv_right_4, "field 'tv_right_4'");
    target.tv_right_4 = finder.castView(view, R.id.tv_right_4, "field 'tv_right_4'");
    view = finder.findRequiredView(source, R.id.tv_right_5, "field 'tv_right_5'");
    target.tv_right_5 = finder.castView(view, R.id.tv_right_5, "field 'tv_right_5'");
    view = finder.findRequiredView(source, R.id.tv_right_6, "field 'tv_right_6'");
    target.tv_right_6 = finder.castView(view, R.id.tv_right_6, "field 'tv_right_6'");
    view = finder.findRequiredView(source, R.id.tv_right_7, "field 'tv_right_7'");
    target.tv_right_7 = finder.castView(view, R.id.tv_right_7, "field 'tv_right_7'");
    // tv_receipt is both a stored field and a click target, so its view is kept in the field and
    // then also given a listener. The description names both uses.
    view = finder.findRequiredView(source, R.id.tv_receipt, "field 'tv_receipt' and method 'onClick'");
    target.tv_receipt = finder.castView(view, R.id.tv_receipt, "field 'tv_receipt'");
    // DebouncingOnClickListener ignores a click that follows another in quick succession and
    // passes the rest on through doClick, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_navigation is only a click target and has no field, so its view is found but never
    // stored, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_navigation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind filled, so the activity keeps no view references afterwards. The
   * click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.ll_top = null;
    target.tv_top_1 = null;
    target.tv_top_2 = null;
    target.tv_top_3 = null;
    target.tv_top_4 = null;
    target.tv_driving_license = null;
    target.imgGR = null;
    target.ll_left = null;
    target.tv_left_1 = null;
    target.tv_left_2 = null;
    target.tv_left_3 = null;
    target.tv_left_4 = null;
    target.tv_left_5 = null;
    target.tv_left_6 = null;
    target.ll_right = null;
    target.tv_right_1 = null;
    target.tv_right_2 = null;
    target.tv_right_3 = null;
    target.tv_right_4 = null;
    target.tv_right_5 = null;
    target.tv_right_6 = null;
    target.tv_right_7 = null;
    target.tv_receipt = null;
  }
}
