/*
 * Wires NocationActivity's views. bind finds the refresh layout and the message list by id and
 * casts them into the activity's fields, and unbind sets both fields back to null. No click
 * handlers are attached here.
 */
package com.renritix.driver.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renritix.driver.R;
import com.renritix.driver.view.XRefreshLayout;

public class NocationActivity$$ViewBinder<T extends NocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.refresh_lyt, "field 'refreshLyt'");
    view = finder.findRequiredView(source, R.id.msg_list, "field 'msgList'");
    target.msgList = finder.castView(view, R.id.msg_list, "field 'msgList'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLyt = null;
    target.msgList = null;
  }
}
