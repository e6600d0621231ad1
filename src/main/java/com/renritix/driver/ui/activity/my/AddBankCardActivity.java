/*
 * Adds or edits a bank card, with the "id" extra choosing the mode. A non-empty id loads the
 * card's holder, number, bank and branch into the form; an empty one leaves the form blank.
 * Tapping the bank field fetches the bank list once and shows a picker that fills the bank name
 * and bankId. The confirm view validates the form, posts it with id and bankId, and returns
 * RESULT_OK to the caller on success.
 */
package com.renritix.driver.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.AppVersionObject;
import com.renritix.driver.model.request.AppVersionRequestParam;
import com.renritix.driver.model.request.UBankCardDetailsRequestObject;
import com.renritix.driver.model.request.UBankCardDetailsRequestParam;
import com.renritix.driver.model.request.UpdateMemberRequestObject;
import com.renritix.driver.model.request.UpdateMemberRequestParam;
import com.renritix.driver.model.response.BankCardDetailDtoResponseObject;
import com.renritix.driver.model.response.BankNameResponseObject;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.ClearEditText;

import java.util.ArrayList;

/**
 * 添加银行卡
 */

public class AddBankCardActivity extends BaseActivity {
    @Bind(R.id.name_et)
    ClearEditText nameEt;
    @Bind(R.id.card_number_et)
    ClearEditText cardNumberEt;
    @Bind(R.id.bank_name_tv)
    TextView bankNameTv;
    @Bind(R.id.bank_addr_et)
    ClearEditText bankAddrEt;
    @Bind(R.id.sure_tv)
    TextView sureTv;
    /**
     * Built on the first bank-list fetch that returns data, and reused afterwards without fetching
     * again.
     */
    private OptionsPickerView BankPicker;
    /**
     * Card id from the extras; empty means a new card and is sent as-is in the save request.
     */
    private String id = "";
    /**
     * Set when a bank is picked from the list, or to the card's own bank when an existing card
     * loads; "" for a new card until a bank is picked.
     */
    private String bankId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only an existing card is loaded; for a new card the form stays empty.
        if (!id.equals("")) {
            BankCardInfo();
        }
    }

    @OnClick({R.id.bank_name_tv, R.id.sure_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bank_name_tv:
                showBankPicker();
                break;
            case R.id.sure_tv:
                condition();
                break;
        }
    }

    private void condition() {
        // Checks run in order: name, card number, card-number length, bank, branch. The first
        // failure shows a toast and nothing is sent.
        String bankUserName = StringUtils.getEditString(nameEt);
        if (TextUtils.isEmpty(bankUserName)) {
            showToast(getResources().getString(R.string.PleaseEnterYourName));
            return;
        }
        String bankNo = StringUtils.getEditString(cardNumberEt);
        if (TextUtils.isEmpty(bankNo)) {
            showToast(getResources().getString(R.string.PleaseEnterCardNumber));
            return;
        }
        // Numbers shorter than 10 characters are rejected: "123456789" (9 characters) fails and
        // "1234567890" (10) passes.
        if (bankNo.length() < 10) {
            showToast(getResources().getString(R.string.Bank_card_number_greater_than_10));
            return;
        }
        // The bank name comes from the TextView, which only the picker or the load of an existing
        // card fills, so a new card must pick a bank first.
        final String bankName = bankNameTv.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)){
            showToast("请选择所属银行");
            return;
        }
        final String bankAddr = StringUtils.getEditString(bankAddrEt);
        if (TextUtils.isEmpty(bankAddr)) {
            showToast(getResources().getString(R.string.PleaseEnterAnAccountBranch));
            return;
        }
        request(bankUserName,bankNo,bankName,bankAddr);
    }

    private void request(String bankUserName, String bankNo, final String bankName, String bankAddr) {
        //添加
        showLoading();
        UpdateMemberRequestParam Param = new UpdateMemberRequestParam();
        Param.setId(id);
        Param.setCardCode(bankNo);
        Param.setCardHolder(bankUserName);
        Param.setBankId(bankId);
        Param.setBank(bankName);
        Param.setSubBranch(bankAddr);
        UpdateMemberRequestObject updateMemberRequestObject = new UpdateMemberRequestObject();
        updateMemberRequestObject.setParam(Param);
        // On success it returns RESULT_OK with a marker extra and finishes without hiding loading.
        // On error it hides loading and shows the message.
        httpTool.post(updateMemberRequestObject, "https://api.example/app/1007", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                Intent intent=new Intent();
                // The extra holds its own key as its value and is the only data returned with
                // RESULT_OK.
                intent.putExtra("bankNameBankNo","bankNameBankNo");
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private void showBankPicker() {
        //获取银行列表
        if (BankPicker == null) {
            // Loading stays up until the list request returns; both callbacks hide it.
            showLoading();
            AppVersionObject object = new AppVersionObject();
            object.setParam(new AppVersionRequestParam());
            httpTool.post(object, "https://api.example/app/1042", new HttpTool.HttpCallBack<BankNameResponseObject>() {

                @Override
                public void onSuccess(final BankNameResponseObject resp) {
                    hideLoading();
                    // A null or empty list shows no picker and leaves BankPicker null, so the next
                    // tap fetches the list again.
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        // mList and the response's data share indexes, which the selection
                        // listener relies on to map a picked row to its bank id.
                        mList.clear();
                        for (int i = 0; i < resp.getData().size(); i++) {
                            mList.add(StringUtils.avoidNull(resp.getData().get(i).getName()));
                        }
                        BankPicker = new OptionsPickerView.Builder(AddBankCardActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                bankNameTv.setText(mList.get(options1));
                                // The listener keeps this first response, so later picks read ids
                                // from the same list. For example, picking row 2 sets the text to
                                // mList.get(2) and bankId to the id of the third bank in the
                                // response.
                                bankId =  resp.getData().get(options1).getId();
                            }
                        })
                                .setCancelText(getResources().getString(R.string.cancel))
                                .setSubmitText(getResources().getString(R.string.sure))
                                .setSubmitColor(getResources().getColor(R.color.colorMain))
                                .setTitleText("")
                                .build();
                        // The picker is shown as soon as it is built; later taps reuse it through
                        // the else branch.
                        BankPicker.setPicker(mList);
                        BankPicker.show();
                    }
                }

                @Override
                public void onError(String message, String errorCode) {
                    hideLoading();
                    showToast(message);
                }
            });

        } else {
            BankPicker.show();
        }
    }


    /**
     * Bank names for the picker, rebuilt from each successful list response in the order received.
     */
    ArrayList<String> mList = new ArrayList<>();

    //获取银行卡信息
    private void BankCardInfo() {
        UBankCardDetailsRequestParam Param = new UBankCardDetailsRequestParam();
        Param.setId(id);
        UBankCardDetailsRequestObject RequestObject = new UBankCardDetailsRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "https://api.example/app/1006", new HttpTool.HttpCallBack<BankCardDetailDtoResponseObject>() {
            @Override
            public void onSuccess(BankCardDetailDtoResponseObject resp) {
                // Each field goes through StringUtils.avoidNull before display. bankId is taken
                // from the loaded card, so saving without picking again keeps the card's bank.
                nameEt.setText(StringUtils.avoidNull(resp.getData().getCardHolder()));
                cardNumberEt.setText(StringUtils.avoidNull(resp.getData().getCardCode()));
                bankNameTv.setText(StringUtils.avoidNull(resp.getData().getBank()));
                bankId = StringUtils.avoidNull(resp.getData().getBankId());
                bankAddrEt.setText(StringUtils.avoidNull(resp.getData().getSubBranch()));
            }

            @Override
            public void onError(String message, String errorCode) {
                // A failed load leaves the form as it was and shows no message.
                hideLoading();
            }
        });
    }
}
