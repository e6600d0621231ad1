/*
 * Builds a list of guide titles backed by the guides field, then fetches the entries from the
 * server and refreshes the list. A tapped row passes its entry's title and content to WebActivity.
 * The adapter, the click handler and the request callback all use guides, so it is cleared and
 * refilled in place rather than replaced. That keeps the list the adapter was given the one it
 * shows.
 */
package com.renritix.driver.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.GuideUseListRequestObject;
import com.renritix.driver.model.request.GuideUseListRequestParam;
import com.renritix.driver.model.response.GuideUseListResponseObject;
import com.renritix.driver.model.response.GuideUseListResponseParam;
import com.renritix.driver.ui.activity.WebActivity;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用指南. Lists the guide entries the server gives (1068, param{infoType: 0}); a tapped entry
 * opens in WebActivity with its title and content.
 */
public class UseGuideActivity extends BaseActivity {

    /**
     * The same list object handed to the adapter, so click positions index straight into it.
     */
    private List<GuideUseListResponseParam> guides = new ArrayList<>();
    private BaseQuickAdapter<GuideUseListResponseParam, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_use_guide;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle("使用指南");
        RecyclerView guideList = findViewById(R.id.guide_list);
        mAdapter = new BaseQuickAdapter<GuideUseListResponseParam, BaseViewHolder>(R.layout.item_use_guide, guides) {
            @Override
            protected void convert(BaseViewHolder helper, GuideUseListResponseParam item) {
                helper.setText(R.id.tv_guide_title, StringUtils.avoidNull(item.getInfoTiltle()));
            }
        };
        guideList.setLayoutManager(new LinearLayoutManager(this));
        guideList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position comes from the adapter, whose data is this same list, so it picks the
                // tapped entry.
                GuideUseListResponseParam guide = guides.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", StringUtils.avoidNull(guide.getInfoTiltle()));
                bundle.putInt("showType", 0);
                bundle.putString("content", StringUtils.avoidNull(guide.getContent()));
                go(WebActivity.class, bundle);
            }
        });
        requestGuides();
    }

    /** 使用指南列表 */
    private void requestGuides() {
        // The loading view is hidden in both callbacks, so every request ends it whichever way it
        // finishes.
        showLoading();
        GuideUseListRequestParam param = new GuideUseListRequestParam();
        param.setInfoType(0);
        GuideUseListRequestObject object = new GuideUseListRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://api.example/app/1068", new HttpTool.HttpCallBack<GuideUseListResponseObject>() {
            @Override
            public void onSuccess(GuideUseListResponseObject resp) {
                hideLoading();
                // Clearing before adding makes a repeated request replace the list rather than
                // append to it; a null data leaves the list empty.
                guides.clear();
                if (resp.getData() != null) {
                    guides.addAll(resp.getData());
                }
                // Needed because guides changed in place without the adapter being told.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                // An error with code "3" ends without a message; every other error shows its text.
                if (!"3".equals(errorCode)) {
                    showToast(message);
                }
            }
        });
    }
}
