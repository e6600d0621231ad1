/*
 * Part of the stand-in for the app's backend server (see ApiServer): the driver's money. Balance
 * records, payment orders for WeChat and Alipay (signed, kept unpaid; only a test's
 * ApiServer.setPaid pays one), VIP plans paid from the balance, withdrawals, bank cards and banks.
 * The banks, plans, merchant ids and the seeded cards and records come from money.json.
 */
package com.renritix.driver.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import static com.renritix.driver.stubserver.ApiServer.answer;
import static com.renritix.driver.stubserver.ApiServer.isEmpty;
import static com.renritix.driver.stubserver.ApiServer.now;
import static com.renritix.driver.stubserver.ApiServer.round;

class MoneyApi {
    static void register(final ApiServer server) {
        final JSONObject data = server.data("money");
        final JSONArray banks = data.getJSONArray("banks");
        final JSONArray plans = data.getJSONArray("plans");
        final JSONArray cards = data.getJSONArray("cards");
        // Newest first.
        final JSONArray records = data.getJSONArray("records");
        final JSONArray withdrawals = new JSONArray();
        // A new 2048-bit RSA key pair is made each time the endpoints are registered, and its
        // public half is kept nowhere. Alipay, by contrast, checks an app-pay string against the
        // public key registered for the merchant's app id, so strings signed with this key would
        // not pass Alipay's check.
        final PrivateKey alipayKey = rsaKey();

        server.register("1054", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONArray mine = new JSONArray();
                for (Object record : records) {
                    if (mine(call, record)) {
                        JSONObject item = new JSONObject();
                        for (String key : new String[]{"chargeName", "createDate", "recordType", "num"}) {
                            item.put(key, ((JSONObject) record).get(key));
                        }
                        mine.add(item);
                    }
                }
                return ApiServer.page(call, mine);
            }
        });

        // A WeChat app-pay order: the parameters the WeChat SDK takes, signed with the merchant key.
        server.register("1022", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject order = newOrder(server, call, plans, records);
                JSONObject wechat = data.getJSONObject("wechat");
                Map<String, String> pay = new TreeMap<>();
                pay.put("appid", wechat.getString("appid"));
                pay.put("partnerid", wechat.getString("partnerid"));
                // The prepay id here is built from the local order number. The real WeChat Pay
                // flow gets a prepay id from WeChat's unified order API before the app is handed
                // these parameters.
                pay.put("prepayid", "wx" + order.getString("orderNo"));
                pay.put("noncestr", Long.toHexString(server.random.nextLong())
                        + Long.toHexString(server.random.nextLong()));
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.put("package", "Sign=WXPay");
                String sign = md5(join(pay, false) + "&key=" + wechat.getString("key")).toUpperCase();
                pay.remove("package");
                JSONObject result = new JSONObject();
                result.putAll(pay);
                result.put("sign", sign);
                return answer(result);
            }
        });

        // An Alipay app-pay order string, signed with the server's RSA2 key.
        server.register("1024", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject order = newOrder(server, call, plans, records);
                JSONObject biz = new JSONObject(true);
                biz.put("out_trade_no", order.getString("orderNo"));
                biz.put("total_amount", String.format("%.2f", order.getDoubleValue("amount")));
                biz.put("subject", "包车司机端");
                biz.put("product_code", "QUICK_MSECURITY_PAY");
                Map<String, String> pay = new TreeMap<>();
                pay.put("app_id", data.getJSONObject("alipay").getString("appId"));
                pay.put("biz_content", biz.toJSONString());
                pay.put("charset", "utf-8");
                pay.put("format", "JSON");
                pay.put("method", "alipay.trade.app.pay");
                pay.put("sign_type", "RSA2");
                pay.put("timestamp", now());
                pay.put("version", "1.0");
                JSONObject result = new JSONObject();
                result.put("paramStr", join(pay, true) + "&sign=" + encode(rsaSign(alipayKey, join(pay, false))));
                return answer(result);
            }
        });

        // Pay a VIP plan from the balance: the plan's price, whatever amount is sent.
        server.register("1025", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                JSONObject plan = find(plans, "vipId", call.param().getString("id"), null);
                if (plan == null || !"4".equals(call.param().getString("type"))) {
                    throw new ApiServer.ApiError("请选择会员套餐");
                }
                checkPayPwd(user, call.param().getString("payPwd"));
                double price = plan.getDoubleValue("price");
                if (user.getDoubleValue("money") < price) {
                    throw new ApiServer.ApiError("余额不足");
                }
                user.put("money", round(user.getDoubleValue("money") - price));
                addVip(user, plan);
                record(records, user, "开通会员（" + plan.getString("vipName") + "）", "1", price);
                return null;
            }
        });

        // Withdraw to one of the user's cards; the fee (WITHDRAW_RATIO) comes off what arrives.
        server.register("1026", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                double amount = number(call.param().getString("money"));
                if (amount <= 0) {
                    throw new ApiServer.ApiError("请输入正确的提现金额");
                }
                JSONObject card = find(cards, "id", call.param().getString("bankCardId"), user);
                if (card == null) {
                    throw new ApiServer.ApiError("请选择银行卡");
                }
                checkPayPwd(user, call.param().getString("payPwd"));
                if (amount > user.getDoubleValue("money")) {
                    throw new ApiServer.ApiError("余额不足");
                }
                user.put("money", round(user.getDoubleValue("money") - amount));
                double fee = round(amount * number(server.dictionaryValue("WITHDRAW_RATIO")));
                JSONObject withdrawal = new JSONObject();
                withdrawal.put("userId", user.getString("userId"));
                withdrawal.put("bankCardId", card.getString("id"));
                withdrawal.put("money", amount);
                withdrawal.put("fee", fee);
                withdrawal.put("arrival", round(amount - fee));
                withdrawal.put("createDate", now());
                withdrawals.add(withdrawal);
                String code = card.getString("cardCode");
                String tail = code.substring(Math.max(0, code.length() - 4));
                record(records, user, "提现到" + card.getString("bank") + "（尾号" + tail + "）", "2", amount);
                return null;
            }
        });

        server.register("1005", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONArray mine = new JSONArray();
                for (Object card : cards) {
                    if (mine(call, card)) {
                        JSONObject item = new JSONObject();
                        for (String key : new String[]{"id", "bank", "cardCode", "isDefault"}) {
                            item.put(key, ((JSONObject) card).get(key));
                        }
                        mine.add(item);
                    }
                }
                JSONObject result = answer(mine);
                result.put("count", String.valueOf(mine.size()));
                return result;
            }
        });

        server.register("1006", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject card = find(cards, "id", call.param().getString("id"), call.user());
                if (card == null) {
                    throw new ApiServer.ApiError("银行卡不存在");
                }
                JSONObject item = new JSONObject();
                for (String key : new String[]{"id", "cardCode", "cardHolder", "bankId", "bank", "subBranch"}) {
                    item.put(key, card.get(key));
                }
                return answer(item);
            }
        });

        // Save a card: an empty id adds one (the user's first card becomes the default), else updates it.
        server.register("1007", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                JSONObject p = call.param();
                for (String key : new String[]{"cardHolder", "cardCode", "bank", "subBranch"}) {
                    if (isEmpty(p.getString(key))) {
                        throw new ApiServer.ApiError("请填写完整的银行卡信息");
                    }
                }
                JSONObject card;
                if (isEmpty(p.getString("id"))) {
                    card = new JSONObject();
                    int n = cards.size() + 1;
                    while (find(cards, "id", "c" + n, null) != null) {
                        n++;
                    }
                    card.put("id", "c" + n);
                    card.put("userId", user.getString("userId"));
                    card.put("isDefault", find(cards, "userId", user.getString("userId"), null) == null ? "1" : "0");
                    cards.add(card);
                } else {
                    card = find(cards, "id", p.getString("id"), user);
                    if (card == null) {
                        throw new ApiServer.ApiError("银行卡不存在");
                    }
                }
                JSONObject bank = isEmpty(p.getString("bankId")) ? find(banks, "name", p.getString("bank"), null)
                        : find(banks, "id", p.getString("bankId"), null);
                card.put("bankId", bank == null ? "" : bank.getString("id"));
                card.put("bank", bank == null ? p.getString("bank") : bank.getString("name"));
                card.put("cardCode", p.getString("cardCode"));
                card.put("cardHolder", p.getString("cardHolder"));
                card.put("subBranch", p.getString("subBranch"));
                return null;
            }
        });

        server.register("1042", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                return answer(banks);
            }
        });

        server.register("1038", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONArray list = new JSONArray();
                for (Object plan : plans) {
                    JSONObject item = new JSONObject();
                    item.putAll((JSONObject) plan);
                    item.put("state", 0);
                    list.add(item);
                }
                return answer(list);
            }
        });
    }

    /**
     * Keeps a payment order (orderNo, amount) for the call's type, unpaid; ApiServer.setPaid credits
     * it: type "2" the deposit to pledgeCash, "3" a top-up to the balance (with a record), "4" a plan
     * to the VIP days.
     */
    private static JSONObject newOrder(ApiServer server, ApiServer.Call call, final JSONArray plans,
                                       final JSONArray records) {
        final JSONObject user = call.user();
        final String type = call.param().getString("type");
        final String id = call.param().getString("id");
        final double amount = amountOf(server, call, plans);
        JSONObject order = new JSONObject();
        order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%06d", server.random.nextInt(1000000)));
        order.put("amount", amount);
        server.unpaid.put(order.getString("orderNo"), new Runnable() {
            @Override
            public void run() {
                if ("2".equals(type)) {
                    user.put("pledgeCash", round(user.getDoubleValue("pledgeCash") + amount));
                } else if ("3".equals(type)) {
                    user.put("money", round(user.getDoubleValue("money") + amount));
                    record(records, user, "账户充值", "0", amount);
                } else {
                    addVip(user, find(plans, "vipId", id, null));
                }
            }
        });
        return order;
    }

    /** What a payment of the call's type costs: the deposit and the plan at the server's price. */
    private static double amountOf(ApiServer server, ApiServer.Call call, JSONArray plans) {
        String type = call.param().getString("type");
        if ("2".equals(type) || "3".equals(type)) {
            String amount = "2".equals(type) ? server.dictionaryValue("PLEDGE_CASH")
                    : call.param().getString("totalAmount");
            if (number(amount) <= 0) {
                throw new ApiServer.ApiError("请输入正确的充值金额");
            }
            return round(number(amount));
        } else if ("4".equals(type)) {
            JSONObject plan = find(plans, "vipId", call.param().getString("id"), null);
            if (plan == null) {
                throw new ApiServer.ApiError("请选择会员套餐");
            }
            return plan.getDoubleValue("price");
        }
        throw new ApiServer.ApiError("支付类型有误");
    }

    private static void addVip(JSONObject user, JSONObject plan) {
        user.put("vipDays", user.getIntValue("vipDays") + plan.getIntValue("days"));
        user.put("isVip", "1");
    }

    private static void checkPayPwd(JSONObject user, String payPwd) {
        if (!"1".equals(user.getString("isPwd"))) {
            throw new ApiServer.ApiError("请先设置支付密码");
        }
        if (!user.getString("payPwd").equals(payPwd)) {
            throw new ApiServer.ApiError("支付密码错误");
        }
    }

    private static void record(JSONArray records, JSONObject user, String chargeName, String recordType, double num) {
        JSONObject record = new JSONObject();
        record.put("userId", user.getString("userId"));
        record.put("chargeName", chargeName);
        record.put("createDate", now());
        record.put("recordType", recordType);
        record.put("num", num);
        records.add(0, record);
    }

    /** The item of the list whose key has the value, and, when a user is given, that is theirs. */
    private static JSONObject find(JSONArray list, String key, String value, JSONObject user) {
        for (Object item : list) {
            JSONObject o = (JSONObject) item;
            if (value != null && value.equals(o.getString(key))
                    && (user == null || user.getString("userId").equals(o.getString("userId")))) {
                return o;
            }
        }
        return null;
    }

    private static boolean mine(ApiServer.Call call, Object item) {
        return call.user().getString("userId").equals(((JSONObject) item).getString("userId"));
    }

    /** key=value pairs in key order joined with &amp;, the values URL-encoded or not. */
    private static String join(Map<String, String> params, boolean encoded) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(encoded ? encode(e.getValue()) : e.getValue());
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PrivateKey rsaKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair().getPrivate();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String rsaSign(PrivateKey key, String s) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(s.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
