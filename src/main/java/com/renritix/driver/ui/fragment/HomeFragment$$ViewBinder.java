/*
 * Binds HomeFragment's annotated views from a source through ButterKnife's Finder, and clears
 * those references again on unbind. Each lookup is required, so a missing view fails with the
 * quoted description. The phone icon and three other views get debounced click listeners that all
 * forward to the one onClick on the target.
 */
package com.renritix.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class HomeFragment$$ViewBinder<T extends com.renritix.driver.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one view is stored in
    // phoneIV and also receives a click listener.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'phoneIV' and method 'onClick'");
    target.phoneIV = finder.castView(view, R.id.iv_phone, "field 'phoneIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.refresh_lyt, "field 'refreshLyt'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.tv_address, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    // The tv_kx, tv_bus_management and tv_sfc views are looked up only to attach listeners, so no
    // field holds them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_kx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bus_management, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sfc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are set to null here; the listeners attached in bind are left on
    // their views.
    target.phoneIV = null;
    target.refreshLyt = null;
    target.locationTv = null;
    target.adView = null;
    target.marqueeView = null;
  }
}
