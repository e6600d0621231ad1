/*
 * Part of the stand-in for the app's backend server (see ApiServer): the driver's account. SMS codes,
 * login, the profile, the dictionary, photo, real name, phone change, pay password, feedback, the
 * version check (1067) and the user guide (1068). The seeded users, the latest version and the guide
 * come from users.json.
 */
package com.renritix.driver.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;

import static com.renritix.driver.stubserver.ApiServer.answer;
import static com.renritix.driver.stubserver.ApiServer.isEmpty;

class UserApi {
    /** The members of the app's UserQueDetailDto; a user's other members (payPwd) are the server's own. */
    private static final String[] DTO = {"userId", "phoneNum", "userName", "userPhoto", "isVip", "realName", "idcard",
            "checkStatus", "money", "pledgeCash", "marginStatus", "vipDays", "isPwd", "vipOffClose", "vipEndDate"};
    /** The actionTypes of codes: "0" login, "1" change phone, "2" withdraw, "3" set the pay password. */
    private static final String[] ACTIONS = {"0", "1", "2", "3"};

    static void register(final ApiServer server) {
        final JSONObject data = server.data("users");
        for (Object user : data.getJSONArray("users")) {
            server.users.put(((JSONObject) user).getString("userId"), (JSONObject) user);
        }

        // Send a code: kept in the server, read by tests with lastCode as the phone would get it.
        server.register("1044", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                String actionType = call.param().getString("actionType");
                if (!Arrays.asList(ACTIONS).contains(actionType)) {
                    throw new ApiServer.ApiError("验证码类型有误");
                }
                String phone = call.param().getString("phone");
                if (!"0".equals(actionType) && isEmpty(phone)) {
                    phone = call.user().getString("phoneNum");
                }
                if (isEmpty(phone) || !phone.matches("1\\d{10}")) {
                    throw new ApiServer.ApiError("请输入正确的手机号");
                }
                server.codes.put(phone + "/" + actionType, String.format("%06d", server.random.nextInt(1000000)));
                return null;
            }
        });

        // Log in by phone and the login code; the first login creates the driver.
        server.register("1001", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                String phone = call.param().getString("phoneNum");
                if (isEmpty(phone)) {
                    throw new ApiServer.ApiError("请输入手机号");
                }
                checkCode(server, phone, "0", call.param().getString("secCode"));
                JSONObject user = byPhone(server, phone);
                if (user == null) {
                    user = new JSONObject();
                    int n = 1001 + server.users.size();
                    while (server.users.containsKey("d" + n)) {
                        n++;
                    }
                    user.put("userId", "d" + n);
                    user.put("phoneNum", phone);
                    user.put("isVip", "0");
                    user.put("vipDays", 0);
                    user.put("money", 0.0);
                    user.put("pledgeCash", 0.0);
                    user.put("isPwd", "0");
                    user.put("checkStatus", "0");
                    server.users.put(user.getString("userId"), user);
                }
                return answer(view(user, server.issueToken(user)));
            }
        });

        server.register("1002", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                return answer(view(call.user(), call.body.getString("token")));
            }
        });

        // The dictionary entries of the requested types, each once.
        server.register("1045", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONArray list = new JSONArray();
                JSONArray types = call.param().getJSONArray("types");
                for (Object type : new LinkedHashSet<Object>(types == null ? new JSONArray() : types)) {
                    JSONObject entry = server.dictionary.get(String.valueOf(type));
                    if (entry != null) {
                        JSONObject item = new JSONObject();
                        item.put("type", entry.getString("type"));
                        item.put("name", entry.getString("name"));
                        item.put("value", server.dictionaryValue(entry.getString("type")));
                        list.add(item);
                    }
                }
                return answer(list);
            }
        });

        // Check a code sent to the user's phone (the request names no actionType).
        server.register("1050", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                String phone = call.user().getString("phoneNum");
                String secCode = call.param().getString("secCode");
                for (String actionType : ACTIONS) {
                    if (!"0".equals(actionType) && !isEmpty(secCode)
                            && secCode.equals(server.lastCode(phone, actionType))) {
                        return null;
                    }
                }
                throw new ApiServer.ApiError("验证码错误");
            }
        });

        // The photo is the upload's path under DRIVER_IMG; the user keeps its address.
        server.register("1003", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                String photo = call.param().getString("userPhoto");
                if (isEmpty(photo)) {
                    throw new ApiServer.ApiError("请先选择头像");
                }
                if (!photo.startsWith("http")) {
                    photo = server.dictionaryValue("RESOURCE_PATH") + server.dictionaryValue("DRIVER_IMG") + photo;
                }
                user.put("userPhoto", photo);
                return null;
            }
        });

        server.register("1027", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                String realName = call.param().getString("realName");
                String idcard = call.param().getString("idcard");
                if ("1".equals(user.getString("checkStatus"))) {
                    throw new ApiServer.ApiError("已完成实名认证");
                }
                if (isEmpty(realName)) {
                    throw new ApiServer.ApiError("请输入真实姓名");
                }
                if (idcard == null || !idcard.matches("\\d{17}[\\dXx]|\\d{15}")) {
                    throw new ApiServer.ApiError("身份证号码格式有误");
                }
                user.put("realName", realName);
                user.put("idcard", idcard);
                user.put("checkStatus", "1");
                return null;
            }
        });

        // Change the phone: the new phone's code checked; every session of the user ends.
        server.register("1004", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                String phone = call.param().getString("phoneNum");
                if (isEmpty(phone) || !phone.matches("1\\d{10}")) {
                    throw new ApiServer.ApiError("请输入正确的手机号");
                }
                if (phone.equals(user.getString("phoneNum"))) {
                    throw new ApiServer.ApiError("新手机号不能与原手机号相同");
                }
                if (byPhone(server, phone) != null) {
                    throw new ApiServer.ApiError("该手机号已被注册");
                }
                checkCode(server, phone, "1", call.param().getString("secCode"));
                user.put("phoneNum", phone);
                server.tokens.values().removeAll(Collections.singleton(user.getString("userId")));
                return null;
            }
        });

        server.register("1062", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                checkCode(server, user.getString("phoneNum"), "3", call.param().getString("secCode"));
                String newPwd = call.param().getString("newPwd");
                if (isEmpty(newPwd)) {
                    throw new ApiServer.ApiError("请设置支付密码");
                }
                user.put("payPwd", newPwd);
                user.put("isPwd", "1");
                return null;
            }
        });

        server.register("1063", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                String newPwd = call.param().getString("newPwd");
                if (!"1".equals(user.getString("isPwd"))) {
                    throw new ApiServer.ApiError("请先设置支付密码");
                }
                if (!user.getString("payPwd").equals(call.param().getString("oldPwd"))) {
                    throw new ApiServer.ApiError("原支付密码错误");
                }
                if (isEmpty(newPwd)) {
                    throw new ApiServer.ApiError("请输入新支付密码");
                }
                user.put("payPwd", newPwd);
                return null;
            }
        });

        server.register("1046", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                String content = call.param().getString("content");
                if (isEmpty(content)) {
                    throw new ApiServer.ApiError("请输入反馈内容");
                }
                JSONObject item = new JSONObject();
                item.put("userId", call.user().getString("userId"));
                item.put("content", content);
                item.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                server.feedback.add(item);
                return null;
            }
        });

        // Version check: an update when the app sends a version older than the latest one.
        server.register("1067", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject app = data.getJSONObject("app");
                String version = call.param().getString("version");
                JSONObject result = new JSONObject();
                result.put("isNeedUpdate", version != null && older(version, app.getString("version")) ? "1" : "0");
                result.put("updateUrl", app.getString("updateUrl").replace("${server}", server.url()));
                result.put("info", app.getString("info"));
                result.put("type", app.getString("type"));
                return answer(result);
            }
        });

        // The user guide: the entries of the infoType asked for (0, the default, is all of them).
        server.register("1068", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                int infoType = call.param().getIntValue("infoType");
                JSONArray list = new JSONArray();
                for (Object guide : data.getJSONArray("guides")) {
                    if (infoType == 0 || ((JSONObject) guide).getIntValue("infoType") == infoType) {
                        list.add(guide);
                    }
                }
                JSONObject result = answer(list);
                result.put("count", String.valueOf(list.size()));
                return result;
            }
        });
    }

    /** Passes when secCode is the last code sent to the phone for the actionType, and uses it up. */
    private static void checkCode(ApiServer server, String phone, String actionType, String secCode) {
        if (isEmpty(secCode) || !secCode.equals(server.lastCode(phone, actionType))) {
            throw new ApiServer.ApiError("验证码错误");
        }
        server.codes.remove(phone + "/" + actionType);
    }

    private static JSONObject byPhone(ApiServer server, String phone) {
        for (JSONObject user : server.users.values()) {
            if (phone.equals(user.getString("phoneNum"))) {
                return user;
            }
        }
        return null;
    }

    /** The user as the app sees it (UserQueDetailDto), with the session's token. */
    private static JSONObject view(JSONObject user, String token) {
        JSONObject view = new JSONObject();
        for (String key : DTO) {
            if (user.containsKey(key)) {
                view.put(key, user.get(key));
            }
        }
        view.put("token", token);
        return view;
    }

    /** Whether the dotted version a is older than b, e.g. 1.0.9 before 1.0.10. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? number(x[i]) : 0;
            int n = i < y.length ? number(y[i]) : 0;
            if (m != n) {
                return m < n;
            }
        }
        return false;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
