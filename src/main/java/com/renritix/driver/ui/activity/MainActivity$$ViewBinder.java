/*
 * Wires MainActivity's views to its layout. bind looks up each required view by id from source and
 * casts it into the matching field of target. For the three tab views it also installs a
 * debouncing click listener that forwards the click to target.onClick. unbind nulls the same four
 * fields so the activity no longer holds the views.
 */
package com.renritix.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.am_home_page, "field 'homeTv' and method 'onClick'");
    target.homeTv = finder.castView(view, R.id.am_home_page, "field 'homeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_find, "field 'findTv' and method 'onClick'");
    target.findTv = finder.castView(view, R.id.am_find, "field 'findTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_me, "field 'meTv' and method 'onClick'");
    target.meTv = finder.castView(view, R.id.am_me, "field 'meTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound as a field only and gets no click listener; only the three tabs route
    // clicks.
    view = finder.findRequiredView(source, R.id.am_content_lyt, "field 'contentLyt'");
    target.contentLyt = finder.castView(view, R.id.am_content_lyt, "field 'contentLyt'");
  }

  @Override public void unbind(T target) {
    target.homeTv = null;
    target.findTv = null;
    target.meTv = null;
    target.contentLyt = null;
  }
}
