/*
 * Binds the fragment's views to its fields after the layout is inflated, and releases them again.
 * bind finds each view by id, failing if one is missing, and casts it into its field. It also
 * sends search-button taps to the fragment's onClick. unbind nulls the same four fields.
 */
package com.renritix.driver.ui.fragment.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class CurrentJourneyFragmnet$$ViewBinder<T extends CurrentJourneyFragmnet> implements ButterKnife.ViewBinder<T> {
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
        // The debouncing listener drops a tap that arrives while an earlier one is still pending,
        // so a double tap starts one search, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
