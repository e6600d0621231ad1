/*
 * Binds the order-list fragment's views once its layout is inflated. bind looks up four required
 * views by id, casts them into the target's fields, and wires the search button's click to the
 * target's onClick. unbind clears the same four fields, so the fragment keeps no views after it is
 * unbound.
 */
package com.renritix.driver.ui.fragment.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class CurrentJourneyFragmnet2$$ViewBinder<T extends com.renritix.driver.ui.fragment.order.CurrentJourneyFragmnet2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.et_order, "field 'et_order'");
    target.et_order = finder.castView(view, R.id.et_order, "field 'et_order'");
    view = finder.findRequiredView(source, R.id.refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.refresh_lyt, "field 'refreshLyt'");
    view = finder.findRequiredView(source, R.id.order_list, "field 'msgList'");
    target.msgList = finder.castView(view, R.id.order_list, "field 'msgList'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    // The debouncing wrapper ignores repeat taps that come in quick succession, so a fast double
    // tap on search is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ll_search = null;
    target.et_order = null;
    target.refreshLyt = null;
    target.msgList = null;
  }
}
