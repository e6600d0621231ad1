/*
 * Wires the views of MyInfoActivity. faceView, phoneView and title_right are filled from the
 * layout by id, and five views (title_right, the phone row, the avatar button, and the real-name
 * and security entries) get debounced listeners that all forward to the activity's single OnClick.
 * unbind clears the three fields only.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The face field comes from id face, while avatar clicks come from the separate face_button
    // view.
    view = finder.findRequiredView(source, R.id.face, "field 'faceView'");
    target.faceView = finder.castView(view, R.id.face, "field 'faceView'");
    view = finder.findRequiredView(source, R.id.tv_phone_mi, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.tv_phone_mi, "field 'phoneView'");
    // title_right is both a field and a click source, so the one found view is cast into the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'OnClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone_mi, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.face_button, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_real_name, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_security, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.faceView = null;
    target.phoneView = null;
    target.title_right = null;
  }
}
