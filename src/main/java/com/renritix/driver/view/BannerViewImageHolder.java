/*
 * Gives the banner library one ImageView per page and fills it from that page's URL, showing the
 * default image while it loads and when the load fails.
 */
package com.renritix.driver.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.renritix.driver.R;
import com.renritix.driver.utils.comm.GlideUtils;

/**
 * One banner page: an image loaded from the page's URL.
 */
public class BannerViewImageHolder implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // createView runs before UpdateUI, which reuses this stored view; CENTER_CROP fills the
        // page by cropping its edges.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        GlideUtils.showImg(imageView, R.mipmap.default_img_l, data);
    }
}
