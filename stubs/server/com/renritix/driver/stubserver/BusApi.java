/*
 * Part of the stand-in server (see ApiServer): the drivers' buses, the bus types and seats, the
 * province / city / county tree and the tailwind and empty-bus posts. Audit is done by the
 * operator, outside this app, so buses.json holds buses in each audit state; a new or edited bus
 * waits for audit.
 *
 * auditStatus: "0" waiting, "1" approved, "2" rejected. isNull: "1" posted as an empty bus, else
 * "0". imgType: "0"/"1" driving licence, "2"/"3" driver's licence, "4"/"5" vehicle photos. imgPath
 * is relative to the bucket (the app shows RESOURCE_PATH + imgPath). postType: "1" tailwind trip
 * (dates and areas), "2" empty bus (nullDate, the county in startAreas / startAreaIds); a post is
 * kept in its bus's "posts".
 */
package com.renritix.driver.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static com.renritix.driver.stubserver.ApiServer.answer;
import static com.renritix.driver.stubserver.ApiServer.isEmpty;
import static com.renritix.driver.stubserver.ApiServer.now;

class BusApi {
    static void register(final ApiServer server) {
        final JSONObject data = server.data("buses");
        final JSONArray types = data.getJSONArray("types");
        final long[] nextId = {1};
        for (Object o : data.getJSONArray("buses")) {
            JSONObject bus = (JSONObject) o;
            server.buses.put(bus.getString("id"), bus);
            nextId[0] = Math.max(nextId[0], bus.getLongValue("id") + 1);
            for (Object img : bus.getJSONArray("busImgList")) {
                seedImage(server, ((JSONObject) img).getString("imgPath"));
                nextId[0] = Math.max(nextId[0], ((JSONObject) img).getLongValue("id") + 1);
            }
        }

        // The driver's buses, newest first; type "1" (picking a bus for an order or a post) only approved ones.
        server.register("1028", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                String userId = call.user().getString("userId");
                boolean approvedOnly = "1".equals(call.param().getString("type"));
                List<JSONObject> all = new ArrayList<>(server.buses.values());
                Collections.reverse(all);
                JSONArray rows = new JSONArray();
                for (JSONObject bus : all) {
                    if (userId.equals(bus.getString("userId")) && (!approvedOnly || "1".equals(bus.getString("auditStatus")))) {
                        JSONObject row = new JSONObject();
                        for (String key : new String[]{"id", "busNum", "auditStatus", "isNull", "createDate"}) {
                            row.put(key, bus.get(key));
                        }
                        row.put("seatNum", seat(types, bus).getInteger("seatNum"));
                        row.put("imgUrl", imgPath(bus, "4") != null ? imgPath(bus, "4") : imgPath(bus, "5"));
                        rows.add(row);
                    }
                }
                return ApiServer.page(call, rows);
            }
        });

        // One of the driver's buses with its images.
        server.register("1029", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject bus = ownBus(server, call.user(), call.param().getString("id"));
                JSONObject detail = new JSONObject();
                for (String key : new String[]{"busNum", "busTypeId", "busAge", "seatId", "driverName", "defaultAddr", "areaId"}) {
                    detail.put(key, bus.get(key));
                }
                detail.put("busType", type(types, bus.getString("busTypeId")).getString("busType"));
                detail.put("seatNum", seat(types, bus).getInteger("seatNum"));
                JSONArray images = new JSONArray();
                for (Object img : bus.getJSONArray("busImgList")) {
                    images.add(((JSONObject) img).clone());
                }
                detail.put("busImgList", images);
                return answer(detail);
            }
        });

        // Create (empty id) or update a bus; either way it waits for audit.
        server.register("1030", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                JSONObject p = call.param();
                String id = p.getString("id") == null ? "" : p.getString("id");
                JSONObject bus = id.isEmpty() ? null : ownBus(server, user, id);
                JSONObject type = type(types, p.getString("busTypeId"));
                if (type == null) {
                    throw new ApiServer.ApiError("请选择车型");
                }
                JSONObject seat = find(type.getJSONArray("seats"), "seatId", p.getString("seatId"));
                if (seat == null) {
                    throw new ApiServer.ApiError("请选择座位数");
                }
                int age;
                try {
                    age = Integer.parseInt(p.getString("busAge"));
                } catch (RuntimeException e) {
                    age = -1;
                }
                if (age < 0) {
                    throw new ApiServer.ApiError("请选择车龄");
                }
                String busNum = p.getString("busNum") == null ? "" : p.getString("busNum").trim();
                if (busNum.isEmpty()) {
                    throw new ApiServer.ApiError("请输入车牌号");
                }
                for (JSONObject other : server.buses.values()) {
                    if (busNum.equals(other.getString("busNum")) && !other.getString("id").equals(id)) {
                        throw new ApiServer.ApiError("该车牌号已登记");
                    }
                }
                if (isEmpty(p.getString("driverName"))) {
                    throw new ApiServer.ApiError("请输入司机姓名");
                }
                // One image per imgType: a sent image replaces the one of its type; the others stay.
                JSONArray images = new JSONArray();
                if (bus != null) {
                    for (Object img : bus.getJSONArray("busImgList")) {
                        images.add(((JSONObject) img).clone());
                    }
                }
                JSONArray sent = p.getJSONArray("busImgList");
                for (Object o : sent == null ? new JSONArray() : sent) {
                    String imgType = ((JSONObject) o).getString("imgType");
                    String path = ((JSONObject) o).getString("imgPath");
                    if (isEmpty(path)) {
                        continue;
                    }
                    if (imgType == null || !imgType.matches("[0-5]")) {
                        throw new ApiServer.ApiError("照片类型错误");
                    }
                    JSONObject img = find(images, "imgType", imgType);
                    if (img == null) {
                        img = new JSONObject();
                        img.put("id", String.valueOf(nextId[0]++));
                        img.put("imgType", imgType);
                        images.add(img);
                    }
                    img.put("imgPath", bucketPath(server, path.trim()));
                }
                if (find(images, "imgType", "0") == null && find(images, "imgType", "1") == null) {
                    throw new ApiServer.ApiError("请选择行驶证");
                }
                if (find(images, "imgType", "2") == null && find(images, "imgType", "3") == null) {
                    throw new ApiServer.ApiError("请选择驾驶证");
                }
                if (find(images, "imgType", "4") == null && find(images, "imgType", "5") == null) {
                    throw new ApiServer.ApiError("请选择车辆图片");
                }
                if (bus == null) {
                    bus = new JSONObject();
                    bus.put("id", String.valueOf(nextId[0]++));
                    bus.put("userId", user.getString("userId"));
                    bus.put("isNull", "0");
                    bus.put("createDate", now());
                    server.buses.put(bus.getString("id"), bus);
                }
                bus.put("busTypeId", type.getString("id"));
                bus.put("seatId", seat.getString("seatId"));
                bus.put("busAge", age);
                bus.put("busNum", busNum);
                bus.put("driverName", p.getString("driverName").trim());
                bus.put("areaId", p.getString("areaId") == null ? "" : p.getString("areaId"));
                bus.put("defaultAddr", p.getString("defaultAddr") == null ? "" : p.getString("defaultAddr"));
                bus.put("auditStatus", "0");
                bus.put("busImgList", images);
                return null;
            }
        });

        // Bus types.
        server.register("1031", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONArray rows = new JSONArray();
                for (Object o : types) {
                    JSONObject row = new JSONObject();
                    row.put("id", ((JSONObject) o).getString("id"));
                    row.put("busType", ((JSONObject) o).getString("busType"));
                    rows.add(row);
                }
                return answer(rows);
            }
        });

        // Seat counts of a bus type (param res = type id).
        server.register("1032", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject type = type(types, call.param().getString("res"));
                if (type == null) {
                    throw new ApiServer.ApiError("请先选择车型");
                }
                return answer(type.getJSONArray("seats"));
            }
        });

        // Province / city / county tree.
        server.register("1039", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                return answer(data.getJSONArray("areas"));
            }
        });

        // Publish a tailwind trip (postType "1") or an empty bus (postType "2") with an approved bus.
        server.register("1033", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                JSONObject user = call.user();
                JSONObject p = call.param();
                if (p.getString("busId") == null || p.getString("busId").isEmpty()) {
                    throw new ApiServer.ApiError("请选择车辆");
                }
                JSONObject bus = ownBus(server, user, p.getString("busId"));
                if (!"1".equals(bus.getString("auditStatus"))) {
                    throw new ApiServer.ApiError("车辆未通过审核，不能发布");
                }
                if ("1".equals(p.getString("postType"))) {
                    require(p, "startDate", "请选择开始时间");
                    require(p, "endDate", "请选择结束时间");
                    require(p, "startAreaIds", "请选择出发地");
                    require(p, "endAreaIds", "请选择目的地");
                    if (p.getString("startDate").compareTo(p.getString("endDate")) > 0) {
                        throw new ApiServer.ApiError("结束时间不能早于开始时间");
                    }
                } else if ("2".equals(p.getString("postType"))) {
                    require(p, "nullDate", "请选择空车日期");
                    require(p, "startAreaIds", "请选择空车地点");
                    bus.put("isNull", "1");
                } else {
                    throw new ApiServer.ApiError("发布类型错误");
                }
                JSONObject post = (JSONObject) p.clone();
                post.put("id", String.valueOf(nextId[0]++));
                post.put("userId", user.getString("userId"));
                post.put("createDate", now());
                // Kept with its bus (1028 and 1029 list only their own fields, so the app sees none of it).
                if (bus.getJSONArray("posts") == null) {
                    bus.put("posts", new JSONArray());
                }
                bus.getJSONArray("posts").add(post);
                return null;
            }
        });
    }

    /** The logged-in driver's bus with this id, else the "no such bus" error. */
    static JSONObject ownBus(ApiServer server, JSONObject user, String id) {
        JSONObject bus = id == null ? null : server.buses.get(id);
        if (bus == null || !user.getString("userId").equals(bus.getString("userId"))) {
            throw new ApiServer.ApiError("车辆不存在");
        }
        return bus;
    }

    /** Stores a small plain picture at a bucket-relative path, so seeded images can be shown. */
    static void seedImage(ApiServer server, String path) {
        BufferedImage image = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x606060 | (path.hashCode() & 0x9f9f9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.objects.put("/" + server.dictionaryValue("ALIYUN_UPLOAD_BUCKETNMAE") + "/" + path, out.toByteArray());
    }

    /** An uploaded image's path (relative to the BUSIMG folder) made relative to the bucket. */
    static String bucketPath(ApiServer server, String path) {
        if (path.contains("://")) {
            return path;
        }
        String folder = server.dictionaryValue("BUSIMG");
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.startsWith(folder + "/") ? p : folder + "/" + p;
    }

    static String imgPath(JSONObject bus, String imgType) {
        JSONObject img = find(bus.getJSONArray("busImgList"), "imgType", imgType);
        return img == null ? null : img.getString("imgPath");
    }

    static JSONObject type(JSONArray types, String id) {
        return find(types, "id", id);
    }

    static JSONObject seat(JSONArray types, JSONObject bus) {
        return find(type(types, bus.getString("busTypeId")).getJSONArray("seats"), "seatId", bus.getString("seatId"));
    }

    static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static void require(JSONObject param, String key, String message) {
        if (isEmpty(param.getString(key))) {
            throw new ApiServer.ApiError(message);
        }
    }
}
