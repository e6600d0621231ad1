/*
 * Keeps one list, cards, shared by the adapter and the loader. requestCards clears and refills it
 * in place and then notifies the adapter, so the adapter never needs a new list. Taps are routed
 * by type, read from the extras. Both editing routes use request code EDIT_CARD, so a single check
 * in onActivityResult covers them.
 */
package com.renritix.driver.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordalor.base.dto.BankCardListDto;
import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.AppVersionObject;
import com.renritix.driver.model.request.AppVersionRequestParam;
import com.renritix.driver.model.response.BankListResponseObject;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡. Lists the driver's cards (1005). Opened with extra type "0" (WithdrawalsActivity,
 * for a result) a tapped card goes back as RESULT_OK with extra "info" (BankCardListDto);
 * otherwise a tap opens AddBankCardActivity with the card's id to edit it. The add button opens
 * it with id "". The list reloads when AddBankCardActivity saved (RESULT_OK).
 */
public class BankCardActivity extends BaseActivity {

    /** Request code for AddBankCardActivity. */
    private static final int EDIT_CARD = 17;

    /** "0" = pick a card for the caller. */
    private String type = "";
    /**
     * The adapter is built on this same list object. Replacing the list instead of clearing and
     * refilling it would leave the adapter showing the old rows.
     */
    private List<BankCardListDto> cards = new ArrayList<>();
    private BaseQuickAdapter<BankCardListDto, BaseViewHolder> mAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = StringUtils.avoidNull(extras.getString("type"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initViewsAndEvents() {
        // "0" gives the picking title. Any other value, including the "" default when the extra is
        // missing, gives the normal title.
        setCustomTitle(type.equals("0") ? "选择银行卡" : "我的银行卡");
        RecyclerView bankList = findViewById(R.id.bank_list);
        mAdapter = new BaseQuickAdapter<BankCardListDto, BaseViewHolder>(R.layout.item_bank_card, cards) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardListDto item) {
                helper.setText(R.id.tv_bank_name, StringUtils.avoidNull(item.getBank()));
                helper.setText(R.id.tv_card_code, StringUtils.avoidNull(item.getCardCode()));
                View defaultTv = helper.getView(R.id.tv_default);
                // The default tag shows only when isDefault is "1"; null or any other value hides
                // it. It is set on every bind because rows are recycled.
                defaultTv.setVisibility("1".equals(item.getIsDefault()) ? View.VISIBLE : View.GONE);
            }
        };
        bankList.setLayoutManager(new LinearLayoutManager(this));
        bankList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankCardListDto card = cards.get(position);
                if (type.equals("0")) {
                    Intent intent = new Intent();
                    // The whole card goes back, not just its id, so the caller gets the card
                    // object itself.
                    intent.putExtra("info", card);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", StringUtils.avoidNull(card.getId()));
                    goForResult(AddBankCardActivity.class, bundle, EDIT_CARD);
                }
            }
        });
        findViewById(R.id.tv_add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                goForResult(AddBankCardActivity.class, bundle, EDIT_CARD);
            }
        });
        requestCards();
    }

    /** 银行卡列表 */
    private void requestCards() {
        showLoading();
        AppVersionObject object = new AppVersionObject();
        object.setParam(new AppVersionRequestParam());
        httpTool.post(object, "http://api.example/yybus/1005", new HttpTool.HttpCallBack<BankListResponseObject>() {
            @Override
            public void onSuccess(BankListResponseObject resp) {
                hideLoading();
                // The list is cleared before the null check, so a response with null data empties
                // the screen.
                cards.clear();
                if (resp.getData() != null) {
                    cards.addAll(resp.getData());
                }
                // notifyDataSetChanged redraws every row, which is needed because the whole list
                // may have changed.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                // Error code "3" shows no toast, and any other code shows the message. Either way
                // the list keeps its previous rows.
                if (!"3".equals(errorCode)) {
                    showToast(message);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save triggers a reload; a cancelled add or edit returns without a request.
        if (requestCode == EDIT_CARD && resultCode == RESULT_OK) {
            requestCards();
        }
    }
}
