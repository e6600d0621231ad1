/*
 * Displays a list of image URLs in a ViewPager, one full-size ImageView per page loaded through
 * GlideUtils. It starts at a caller-chosen index, which is clamped into range first. A page-change
 * listener keeps the "n/total" label current.
 */
package com.renritix.driver.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.utils.comm.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through pictures. Extras: imgs (Serializable ArrayList&lt;String&gt; of URLs) and
 * position (int, the picture shown first). The label shows "n/total".
 */
public class PicturePreviewActivity extends BaseActivity {

    private List<String> imgs = new ArrayList<>();
    private int position;
    private TextView indexTv;

    @Override
    @SuppressWarnings("unchecked")
    protected void getBundleExtras(Bundle extras) {
        // Anything that is not a List, including a missing extra, leaves imgs as the empty list,
        // so the pager shows no pages instead of failing. Element types are not checked.
        Object list = extras.getSerializable("imgs");
        if (list instanceof List) {
            imgs = (List<String>) list;
        }
        position = extras.getInt("position", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_picture_preview;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle("图片预览");
        indexTv = findViewById(R.id.tv_index);
        ViewPager pager = findViewById(R.id.preview_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView img = new ImageView(PicturePreviewActivity.this);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(img, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                GlideUtils.showImg(img, imgs.get(position));
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Out-of-range starts fall back to the first page: position 5 with 3 images becomes 0, and
        // with no images any value becomes 0.
        if (position < 0 || position >= imgs.size()) {
            position = 0;
        }
        pager.setCurrentItem(position);
        // The label is also set directly, so it is correct even when no page-selected event fires
        // for the start page.
        showIndex(position);
    }

    private void showIndex(int index) {
        // An empty list shows "0/0". Otherwise index is 0-based, so index 2 of 5 images reads
        // "3/5".
        indexTv.setText(imgs.isEmpty() ? "0/0" : (index + 1) + "/" + imgs.size());
    }
}
