/*
 * Looks up MeFragment's views through ButterKnife's Finder, stores nine of them in the fragment's
 * fields, and attaches debounced click listeners to nine views. Every listener forwards to the
 * fragment's single onClick, which tells the sources apart by view id. Each lookup is required, so
 * a layout missing any listed id fails binding with the quoted field or method description. unbind
 * clears the nine stored fields.
 */
package com.renritix.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renritix.driver.R;

public class MeFragment$$ViewBinder<T extends com.renritix.driver.ui.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar view is both a field and a click target, so it is cast and stored first, and then
    // the listener is attached to the same view.
    view = finder.findRequiredView(source, R.id.item_head_img, "field 'itemHeadImg' and method 'onClick'");
    target.itemHeadImg = finder.castView(view, R.id.item_head_img, "field 'itemHeadImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_vip and tv_vip are stored without listeners; MeFragment's onResume shows, hides and fills
    // them.
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'll_vip'");
    target.ll_vip = finder.castView(view, R.id.ll_vip, "field 'll_vip'");
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tv_vip'");
    target.tv_vip = finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
    // The balance text is stored and also clickable, routing to the same onClick as the other
    // entries.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'onClick'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inviting_friends_tv, "field 'inviting_friends_tv' and method 'onClick'");
    target.inviting_friends_tv = finder.castView(view, R.id.inviting_friends_tv, "field 'inviting_friends_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guide_for_use_tv, "field 'guide_for_use_tv' and method 'onClick'");
    target.guide_for_use_tv = finder.castView(view, R.id.guide_for_use_tv, "field 'guide_for_use_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_up_tv, "field 'set_up_tv' and method 'onClick'");
    target.set_up_tv = finder.castView(view, R.id.set_up_tv, "field 'set_up_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_card_tv, "field 'bank_card_tv' and method 'onClick'");
    target.bank_card_tv = finder.castView(view, R.id.bank_card_tv, "field 'bank_card_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fo_cart_img and tv_oppening_vip only receive listeners; no field holds them, so unbind does
    // not touch them.
    view = finder.findRequiredView(source, R.id.fo_cart_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_oppening_vip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are set to null; the listeners attached in bind are not removed here.
    target.itemHeadImg = null;
    target.tv_phone = null;
    target.ll_vip = null;
    target.tv_vip = null;
    target.tv_balance = null;
    target.inviting_friends_tv = null;
    target.guide_for_use_tv = null;
    target.set_up_tv = null;
    target.bank_card_tv = null;
  }
}
