/*
 * Part of the stand-in server (see ApiServer): the order center, the home ads and notices and the
 * system messages. Orders come from customers, who are outside this app, so they start from
 * orders.json; here drivers take them, price them and cancel them.
 *
 * The status of an order detail: "0" open (any driver may take it), "1" taken, "2" under way,
 * "3" completed, "4" cancelled by the driver after the deposit was paid, waiting for the customer,
 * "5" the customer asks to cancel and to get the deposit back, "6" the same after the final
 * payment, "7" cancelled. preStatus / finalStatus: "0" paid, "1" unpaid. isUpdate: "1" once the
 * price was changed. Customers and the operator, outside this app, pay and start and end trips.
 */
package com.renritix.driver.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.renritix.driver.stubserver.ApiServer.answer;
import static com.renritix.driver.stubserver.ApiServer.round;

class OrderApi {
    /** Share of the agreed price the customer pays first, as deposit. */
    static final double DEPOSIT_RATE = 0.3;
    /** The detail statuses each order list (1034 param status, the tab's "type") shows: to take, taken, under way. */
    static final Map<String, List<String>> LISTS = new HashMap<>();

    static {
        LISTS.put("0", Arrays.asList("0"));
        LISTS.put("1", Arrays.asList("1", "4", "5", "6"));
        LISTS.put("2", Arrays.asList("2"));
    }

    static void register(final ApiServer server) {
        final JSONObject data = server.data("orders");
        final JSONArray details = data.getJSONArray("details");
        for (Object o : details) {
            for (Object img : ((JSONObject) o).getJSONObject("tOrders").getJSONArray("imgList")) {
                BusApi.seedImage(server, ((JSONObject) img).getString("imgPath"));
            }
        }
        for (Object ad : data.getJSONArray("ads")) {
            BusApi.seedImage(server, ((JSONObject) ad).getString("fristImgUrl"));
        }
        server.objects.put("/driver-bucket/ad/recruit.html",
                "<html><body><h3>司机招募</h3><p>诚招持证司机加入平台。</p></body></html>".getBytes(StandardCharsets.UTF_8));

        // Home banner ads.
        server.register("1048", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONArray ads = new JSONArray();
                for (Object o : data.getJSONArray("ads")) {
                    JSONObject ad = (JSONObject) ((JSONObject) o).clone();
                    ad.put("link", ad.getString("link").replace("${server}", server.url()));
                    ads.add(ad);
                }
                return answer(ads);
            }
        });

        // Home notices (ticker).
        server.register("1066", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                return ApiServer.page(call, data.getJSONArray("notices"));
            }
        });

        // System messages of a noticeType ("0" system, others platform consultation).
        server.register("1047", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                String noticeType = call.param().getString("noticeType");
                JSONArray rows = new JSONArray();
                for (Object o : data.getJSONArray("messages")) {
                    JSONObject m = (JSONObject) o;
                    if (m.getString("noticeType").equals(noticeType)) {
                        JSONObject row = new JSONObject();
                        row.put("title", m.getString("title"));
                        row.put("content", m.getString("content"));
                        row.put("type", m.getString("type"));
                        rows.add(row);
                    }
                }
                return ApiServer.page(call, rows);
            }
        });

        // The driver's trip orders of one list, searchable by order number.
        server.register("1034", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                String userId = call.user().getString("userId");
                List<String> statuses = LISTS.get(call.param().getString("status"));
                if (statuses == null) {
                    throw new ApiServer.ApiError("未知的订单列表");
                }
                String search = call.param().getString("orderId") == null ? "" : call.param().getString("orderId").trim();
                JSONArray rows = new JSONArray();
                for (Object o : details) {
                    JSONObject d = (JSONObject) o;
                    boolean open = "0".equals(d.getString("status"));
                    if (statuses.contains(d.getString("status")) && (open || userId.equals(d.getString("driverId")))
                            && d.getJSONObject("tOrders").getString("orderId").contains(search)) {
                        rows.add(row(d));
                    }
                }
                return ApiServer.page(call, rows);
            }
        });

        // Order detail with its route stops: open orders, or the driver's own.
        server.register("1057", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                String userId = call.user().getString("userId");
                JSONObject d = find(details, call.param().getString("id"));
                if (d == null || (!"0".equals(d.getString("status")) && !userId.equals(d.getString("driverId")))) {
                    throw new ApiServer.ApiError("订单不存在");
                }
                JSONObject detail = new JSONObject();
                for (String key : new String[]{"id", "status", "busId", "agreePrice", "isUpdate", "preStatus", "preMoney",
                        "preTime", "finalStatus", "finalMoney", "finalTime"}) {
                    detail.put(key, d.get(key));
                }
                detail.put("busDays", d.getJSONObject("tOrders").getInteger("busDays"));
                detail.put("tOrders", d.getJSONObject("tOrders"));
                return answer(detail);
            }
        });

        // Take an open order with one of the driver's approved buses.
        server.register("1058", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                JSONObject d = find(details, call.param().getString("id"));
                if (d == null) {
                    throw new ApiServer.ApiError("订单不存在");
                }
                if (!"0".equals(d.getString("status"))) {
                    throw new ApiServer.ApiError("订单已被接走");
                }
                JSONObject bus = BusApi.ownBus(server, user, call.param().getString("busId"));
                if (!"1".equals(bus.getString("auditStatus"))) {
                    throw new ApiServer.ApiError("车辆未通过审核，不能接单");
                }
                d.put("status", "1");
                d.put("driverId", user.getString("userId"));
                d.put("busId", bus.getString("id"));
                bus.put("isNull", "0");
                return null;
            }
        });

        // Set the agreed price (isUpdate "0") or change it once (isUpdate "1") before the deposit.
        server.register("1035", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject d = mine(details, call, call.param().getString("id"));
                if (!"1".equals(d.getString("status"))) {
                    throw new ApiServer.ApiError("订单当前状态不能设置金额");
                }
                if ("0".equals(d.getString("preStatus"))) {
                    throw new ApiServer.ApiError("客户已支付订金，不能修改金额");
                }
                double price = amount(call.param().getString("agreePrice"));
                if (price <= 0) {
                    throw new ApiServer.ApiError("请输入正确的金额");
                }
                if ("1".equals(call.param().getString("isUpdate"))) {
                    if (d.getDoubleValue("agreePrice") == 0) {
                        throw new ApiServer.ApiError("请先确认金额");
                    }
                    if (!"0".equals(d.getString("isUpdate"))) {
                        throw new ApiServer.ApiError("金额只能修改一次");
                    }
                    d.put("isUpdate", "1");
                }
                double deposit = round(price * DEPOSIT_RATE);
                d.put("agreePrice", price);
                d.put("preMoney", deposit);
                d.put("finalMoney", round(price - deposit));
                return null;
            }
        });

        // The driver cancels: with the deposit paid the customer must agree, else the order is open again.
        server.register("1036", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject d = mine(details, call, call.param().getString("id"));
                if ("4".equals(d.getString("status"))) {
                    throw new ApiServer.ApiError("已申请取消，等待客户确认");
                }
                if (!"1".equals(d.getString("status"))) {
                    throw new ApiServer.ApiError("订单当前状态不能取消");
                }
                if ("0".equals(d.getString("preStatus"))) {
                    d.put("status", "4");
                } else {
                    d.put("status", "0");
                    d.remove("driverId");
                    d.remove("busId");
                    d.put("agreePrice", 0.0);
                    d.put("preMoney", 0.0);
                    d.put("finalMoney", 0.0);
                    d.put("isUpdate", "0");
                }
                return null;
            }
        });

        // The driver agrees to the customer's cancellation and gives back part of what was paid.
        server.register("1037", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject d = mine(details, call, call.param().getString("orderDetId"));
                if (!"5".equals(d.getString("status")) && !"6".equals(d.getString("status"))) {
                    throw new ApiServer.ApiError("客户没有申请取消订单");
                }
                double refund = amount(call.param().getString("preReturn"));
                if (refund < 0) {
                    throw new ApiServer.ApiError("请输入正确的金额");
                }
                double paid = ("0".equals(d.getString("preStatus")) ? d.getDoubleValue("preMoney") : 0)
                        + ("0".equals(d.getString("finalStatus")) ? d.getDoubleValue("finalMoney") : 0);
                if (refund > paid) {
                    throw new ApiServer.ApiError("退款金额不能超过客户已支付的" + paid + "元");
                }
                d.put("preReturn", refund);
                d.put("status", "7");
                return null;
            }
        });
    }

    /** One row of the order lists (TOrderDetListResponse). */
    static JSONObject row(JSONObject d) {
        JSONObject order = d.getJSONObject("tOrders");
        JSONObject row = new JSONObject();
        row.put("id", d.getLong("id"));
        row.put("orderId", order.getLong("orderId"));
        row.put("orderTypeName", order.getString("orderTypeName"));
        row.put("startTime", order.getString("startTime") + ":00");
        row.put("busDays", order.getIntValue("busDays"));
        row.put("startAddr", order.getString("startAddr"));
        row.put("endAddr", order.getString("endAddr"));
        for (String key : new String[]{"busType", "seatNum", "agreePrice", "isUpdate", "preStatus", "preMoney",
                "finalStatus", "finalMoney", "status"}) {
            row.put(key, d.get(key));
        }
        if (d.getString("driverId") != null) {
            row.put("customerPhone", d.getString("customerPhone"));
        }
        return row;
    }

    static JSONObject find(JSONArray details, String id) {
        for (Object o : details) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The detail with this id if the logged-in driver took it, else the "no such order" error. */
    static JSONObject mine(JSONArray details, ApiServer.Call call, String id) {
        String userId = call.user().getString("userId");
        JSONObject d = find(details, id);
        if (d == null || !userId.equals(d.getString("driverId"))) {
            throw new ApiServer.ApiError("订单不存在");
        }
        return d;
    }

    static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError("请输入正确的金额");
        }
    }
}
