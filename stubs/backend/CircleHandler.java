package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

/**
 * The communication circle (topics, essays, posting, comments, likes, shares, reports, messages to
 * authors, other users' cards) and the photo wall (photos, the hot list, detail, comments and
 * replies, likes, share counts, reports), and the Base64 image upload, whose files it also serves.
 * Seeded from data.json; what the app sends is kept in memory.
 */
class CircleHandler implements Backend.Area {
    private static final Pattern SHARE_PAGE = Pattern.compile("/content/(circle|iphoto)/(\\d+)\\.html");
    private final Backend b;
    private final List<Map<String, Object>> essays = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> photos = new CopyOnWriteArrayList<>();
    private final Map<Long, Set<Long>> essayLikes = new ConcurrentHashMap<>();   // essay -> users
    private final Map<Long, Set<Long>> photoLikes = new ConcurrentHashMap<>();   // photo -> users
    private final Map<Long, Long> photoShares = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();   // user -> messages
    private final List<Map<String, Object>> essayComments = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> photoComments = new CopyOnWriteArrayList<>();
    private final Map<Long, Set<Long>> essayReports = new ConcurrentHashMap<>();   // user -> essays reported
    private final Map<Long, Set<Long>> photoReports = new ConcurrentHashMap<>();   // user -> photos reported
    private final Map<Long, String> alyPhotos = new ConcurrentHashMap<>();   // user -> photo uploaded by the camera, not yet on the wall
    private final Map<Long, String> alyVoices = new ConcurrentHashMap<>();   // user -> its voice note
    private final Map<String, Long> printCodes = new ConcurrentHashMap<>();   // code on the station's photo printer -> photo

    CircleHandler(Backend b) {
        this.b = b;
        for (Map<String, Object> e : b.list("essays")) {
            Map<String, Object> x = copy(e);
            x.put("updateTime", ms(str(e, "date")) / 1000);
            essays.add(x);
        }
        for (Map<String, Object> p : b.list("photos")) {
            Map<String, Object> x = copy(p);
            x.put("createTime", ms(str(p, "date")) / 1000);   // seconds, as the older photo wall pages read it
            photos.add(x);
        }
    }

    @Override
    public Object answer(Req r) throws Fail {
        long num = r.n("pageNum", 0), size = r.n("pageSize", 10), id;
        if (r.method.equals("GET") && r.path.startsWith("/content/upload/")) {
            byte[] f = b.files.get(r.path.replaceAll("@!\\d+$", ""));
            if (f == null) throw new Fail(404, 404, "no such file: " + r.path);
            if (r.path.endsWith(".mp3") || r.path.endsWith(".wav")) return new Raw(r.path.endsWith(".mp3") ? "audio/mpeg" : "audio/wav", f);
            return new Raw(r.path.contains(".png") ? "image/png" : "image/jpeg", f);
        }
        Matcher page = SHARE_PAGE.matcher(r.path);
        if (r.method.equals("GET") && page.matches()) return sharePage(page.group(1), Long.parseLong(page.group(2)));
        if (r.path.startsWith("/v2/persons/getOtherUser/")) return otherUser(r.path.substring(r.path.lastIndexOf('/') + 1));
        if (r.path.startsWith("/v2/iphoto/comment/") && r.method.equals("DELETE"))
            return m("result", deleteComment(photoComments, r, Long.parseLong(r.path.substring(r.path.lastIndexOf('/') + 1)), "customerId"));
        switch (r.path) {
            case "/v2/functions/photoupload/base64":
                return upload(r);
            case "/v2/circle/topics":
                return page(topics(), num, size);
            case "/v2/circle/homeTopics":
                return topics();
            case "/v2/circle/topic":
                for (Map<String, Object> t : topics()) if (num(t, "id") == r.n("id", 0)) return t;
                throw new Fail(400, 4004, "话题不存在");
            case "/v2/circle/essays/top": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> e : sorted()) if (Boolean.TRUE.equals(e.get("top"))) out.add(essay(r, e, r.n("commentsSize", 3)));
                return out;
            }
            case "/v2/circle/essays":
            case "/v2/circle/essays/user": {
                boolean hasTop = !r.path.endsWith("/essays") || "true".equals(r.q.get("hasTop"));
                long topic = r.n("topicId", 0), user = r.n("userId", 0), before = r.n("timestamp", 0);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> e : sorted()) {
                    if (!hasTop && Boolean.TRUE.equals(e.get("top"))) continue;
                    if (topic > 0 && num(e, "topicId") != topic) continue;
                    if (user > 0 && num(e, "userId") != user) continue;
                    if (before > 0 && num(e, "updateTime") >= before) continue;
                    out.add(essay(r, e, r.n("commentsSize", 10)));
                }
                return page(out, num, size);
            }
            case "/v2/circle/essay": {
                Map<String, Object> e = essayOf(r.n("essayId", 0));
                e.put("readCount", num(e, "readCount") + 1);
                return essay(r, e, size);
            }
            case "/v2/circle/comments":
                essayOf(r.n("essayId", 0));
                return page(commentsOf(essayComments, "essayId", r.n("essayId", 0)), num, size);
            case "/v2/circle/essays/new": {
                long since = r.n("timeStamp", 0), n = 0;
                for (Map<String, Object> e : essays) if (num(e, "updateTime") > since) n++;
                return m("hasNew", n > 0, "newCount", n);
            }
            case "/v2/circle/talk":
                return talk(r);
            case "/v2/circle/delEssay": {
                Map<String, Object> e = essayOf(r.n("essayId", 0));
                if (num(e, "userId") != r.needUser().id) throw new Fail(400, 4003, "只能删除自己的帖子");
                essays.remove(e);
                return "success";
            }
            case "/v2/circle/addEssayLikes": {
                id = r.n("essayId", 0);
                Map<String, Object> e = essayOf(id);
                Set<Long> likes = essayLikes.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
                // a second tap takes the like back
                if (!likes.add(r.needUser().id)) {
                    likes.remove(r.user.id);
                    return m("isLikes", false);
                }
                tell(num(e, "userId"), r.user, e, 1, null);
                b.account.reward(r, 1, 2);
                return m("isLikes", true);
            }
            case "/v2/circle/essayLikes":
                return m("isLikes", r.user != null && essayLikes.getOrDefault(r.n("essayId", 0), ConcurrentHashMap.newKeySet()).contains(r.user.id));
            case "/v2/circle/addEssayShare": {
                Map<String, Object> e = essayOf(r.n("essayId", 0));
                e.put("shareCount", num(e, "shareCount") + 1);
                return "success";
            }
            case "/v2/circle/addComments": {
                Person p = r.needUser();
                Map<String, Object> e = essayOf(r.n("essayId", 0));
                String text = r.s("content");
                if (text == null || text.trim().isEmpty()) throw new Fail("评论内容不能为空");
                long now = System.currentTimeMillis();
                essayComments.add(m("id", b.ids.incrementAndGet(), "essayId", num(e, "id"), "userId", p.id,
                        "nickname", p.nickname, "avatar", p.photo, "cid", r.n("cid", -1), "cnickname", r.s("cnickname"),
                        "content", text.trim(), "address", r.s("address"), "createTime", now, "createTimeStr", time(now)));
                tell(num(e, "userId"), p, e, 0, text.trim());
                b.account.reward(r, 1, 2);
                return "success";
            }
            case "/v2/circle/delComment":
                return m("result", deleteComment(essayComments, r, r.n("id", 0), "userId"));
            case "/v2/circle/report":
                return report(essayReports, r);
            case "/v2/circle/isrReport":
                return m("isrReport", reported(essayReports, r, r.n("objectId", 0)));
            case "/v2/circle/message/list": {
                List<Map<String, Object>> mine = new ArrayList<>(messages.getOrDefault(r.needUser().id, new ArrayList<>()));
                long before = r.n("timestamp", 0);
                if (before > 0) mine.removeIf(x -> num(x, "createTime") >= before);
                mine.sort(Comparator.comparingLong(x -> -num(x, "createTime")));
                return page(mine, num, size);
            }
            case "/v2/circle/message": {
                long msg = r.n("id", 0);
                return m("result", messages.getOrDefault(r.needUser().id, new ArrayList<>()).removeIf(x -> num(x, "id") == msg));
            }
            case "/v2/iphoto/photoWall": {
                long station = r.n("stationId", -1);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : photos) if (station < 0 || num(p, "stationId") == station) out.add(photo(r, p));
                out.sort(Comparator.comparingLong(p -> -num(p, "createTime")));
                return page(out, num, size);
            }
            case "/v2/iphoto/photoWall/near": {
                // the photos of the phone's own city
                String city = r.city();
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : photos) {
                    String c = str(p, "city");
                    if (city != null && c != null && !c.isEmpty() && (c.startsWith(city) || city.startsWith(c))) out.add(photo(r, p));
                }
                out.sort(Comparator.comparingLong(p -> -num(p, "createTime")));
                return page(out, num, size);
            }
            case "/v2/aly/uploadPhoto":
            case "/v2/aly/uploadVoice":
            case "/v2/aly/uploadInfo":
            case "/v2/aly/printPhoto":
                return aly(r);
            case "/v2/iphoto/handpick": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : photos) out.add(photo(r, p));
                out.sort(Comparator.comparingLong(p -> -num(p, "likeTimes")));
                return out.subList(0, Math.min(6, out.size()));
            }
            case "/v2/iphoto/iphotoDetailNew": {
                Map<String, Object> p = photoOf(r.n("iPhotoId", 0));
                p.put("watchCount", num(p, "watchCount") + 1);
                // the photo, with itself again as photoWallModel, the shape the older detail pages read
                Map<String, Object> x = photo(r, p);
                x.put("photoWallModel", photo(r, p));
                return x;
            }
            case "/v2/iphoto/iPhoto/haveLiked":
                return r.user != null && photoLikes.getOrDefault(r.n("iPhotoId", 0), ConcurrentHashMap.newKeySet()).contains(r.user.id);
            case "/v2/iphoto/iPhoto/clickLikes":
                id = r.n("iPhotoId", 0);
                photoOf(id);
                if (!photoLikes.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(r.needUser().id))
                    throw new Fail(400, 4005, "您以前已经点过赞了");
                b.account.reward(r, 1, 2);
                return "success";
            case "/v2/iphoto/refreshShareCount":
                id = r.n("iPhotoId", 0);
                photoOf(id);
                return photoShares.merge(id, 1L, Long::sum);
            case "/v2/iphoto/getComments":
                photoOf(r.n("iPhotoId", 0));
                return page(commentsOf(photoComments, "iPhotoId", r.n("iPhotoId", 0)), num, size);
            case "/v2/iphoto/comment":
            case "/v2/iphoto/comment/reply":
                return photoComment(r, r.path.endsWith("/reply"));
            case "/v2/iphoto/iPhoto/report":
                return report(photoReports, r);
            case "/v2/iphoto/iPhoto/haveReported":
                return reported(photoReports, r, r.n("iPhotoId", 0));
        }
        return NEXT;
    }

    /** The page a shared essay or photo links to. */
    private Raw sharePage(String kind, long id) throws Fail {
        String title, text, img;
        if (kind.equals("circle")) {
            Map<String, Object> e = essayOf(id);
            List<Map<String, Object>> att = attachmentsOf(e);
            title = str(e, "nickname");
            text = str(e, "content");
            img = att.isEmpty() ? null : str(att.get(0), "link");
        } else {
            Map<String, Object> p = photoOf(id);
            title = str(p, "wxUserNickName");
            text = str(p, "photoText");
            img = str(p, "photoPath");
        }
        return new Raw("text/html;charset=UTF-8", String.format(
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h3>%s</h3><p>%s</p>%s</body></html>",
                html(title), html(title), html(text), img == null ? "" : "<img src=\"" + html(img) + "\" width=\"100%\">")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Stores a Base64 image ("imgStr": "data:image/jpg;base64,..." or ",...") and answers its path. */
    private String upload(Req r) throws Fail {
        r.needUser();
        String img = r.s("imgStr");
        if (img == null || img.isEmpty()) throw new Fail("imgStr is required");
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片数据有误");
        }
        boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        String path = "/content/upload/" + b.newToken() + (png ? ".png" : ".jpg");
        b.files.put(path, bytes);
        return path;
    }

    /**
     * The camera's uploads (爱留影), answered in the kiosk server's own envelope (Success, Result,
     * Value): a photo and a voice note in Base64, then the photo's text, which puts the photo with
     * its voice on the wall; the station's photo printer then shows a code on the console, and the
     * code typed in the app prints the photo.
     */
    private Raw aly(Req r) {
        long user = r.n("userId", 0);
        String result;
        boolean ok = user > 0;
        if (!ok) result = "请先登录";
        else if (r.path.endsWith("/printPhoto")) {
            String code = r.s("code");
            Long id = code == null ? null : printCodes.get(code);
            Map<String, Object> p = null;
            for (Map<String, Object> x : photos) if (id != null && num(x, "id") == id && num(x, "userId") == user) p = x;
            ok = p != null;
            result = ok ? "打印成功" : "打印码无效";
            if (ok) {
                printCodes.remove(code);
                p.put("printPhoto", p.get("photoPath"));
                p.put("printTime", System.currentTimeMillis() / 1000);
            }
        } else if (r.path.endsWith("/uploadInfo")) {
            String path = alyPhotos.remove(user);
            ok = path != null;
            if (!ok) result = "请先上传照片";
            else {
                String voice = alyVoices.remove(user);
                long now = System.currentTimeMillis(), id = b.ids.incrementAndGet();
                String station = null;
                for (Map<String, Object> c : b.list("cities")) if (num(c, "stationId") == r.n("stationId", 0)) station = str(c, "stationName");
                photos.add(m("id", id, "stationId", r.n("stationId", 0), "city", r.s("location"), "openId", "", "photoPath", path,
                        "photoText", r.s("photoText"), "photoVoicePath", voice == null ? "" : voice, "printPhoto", "", "printTime", 0,
                        "userId", user, "wxUserNickName", r.s("userName"), "wxUserPhoto", r.s("userPhoto"), "watchCount", 0,
                        "likeTimes", 0, "belongsTo", station, "createTime", now / 1000));
                result = String.valueOf(id);
                String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
                printCodes.put(code, id);
                b.kiosk("爱留影打印机（站点" + r.n("stationId", 0) + "）上照片 " + id + " 的打印码是 " + code);
            }
        } else {
            boolean photo = r.path.endsWith("/uploadPhoto");
            String data = r.s(photo ? "photo" : "voice");
            byte[] bytes = null;
            try {
                if (data != null && !data.isEmpty()) bytes = java.util.Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
            } catch (IllegalArgumentException ignored) {
            }
            ok = bytes != null && bytes.length > 0;
            if (!ok) result = photo ? "照片数据有误" : "语音数据有误";
            else {
                boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
                boolean wav = bytes.length > 3 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F';
                result = "/content/upload/" + b.newToken() + (photo ? (png ? ".png" : ".jpg") : (wav ? ".wav" : ".mp3"));
                b.files.put(result, bytes);
                (photo ? alyPhotos : alyVoices).put(user, result);
                Backend.log("aly " + (photo ? "photo" : "voice") + " of user " + user + ": " + result + " (" + bytes.length + " bytes)");
            }
        }
        return new Raw("application/json;charset=UTF-8",
                GSON.toJson(m("Success", ok, "Result", result, "Value", ok && !r.path.endsWith("/printPhoto") ? "上传成功" : result)).getBytes(StandardCharsets.UTF_8));
    }

    /** A new essay from CirclePostModel: topicId, content, address, circleAttachments (link, maxWidth, maxHeight). */
    @SuppressWarnings("unchecked")
    private String talk(Req r) throws Fail {
        Person p = r.needUser();
        String text = r.s("content");
        long topic = r.n("topicId", 0);
        if ((text == null || text.trim().isEmpty()) && !(r.body.get("circleAttachments") instanceof List))
            throw new Fail("帖子内容不能为空");
        boolean known = false;
        for (Map<String, Object> t : b.list("topics")) known |= num(t, "id") == topic;
        if (topic != 0 && !known) throw new Fail(400, 4004, "话题不存在");
        List<Object> attachments = new ArrayList<>();
        Object att = r.body.get("circleAttachments");
        if (att instanceof List) for (Object a : (List<Object>) att)
            if (a instanceof Map && ((Map<String, Object>) a).get("link") != null) attachments.add(a);
        long now = System.currentTimeMillis();
        essays.add(m("id", b.ids.incrementAndGet(), "topicId", topic, "userId", p.id, "nickname", p.nickname,
                "avatar", p.photo, "content", text == null ? "" : text.trim(), "attachments", attachments, "address", r.s("address"),
                "top", false, "likeCount", 0, "readCount", 0, "updateTime", now / 1000));
        b.account.reward(r, 2, 5);
        return "success";
    }

    /** A comment on a photo (objectId: the photo), or a reply (objectId: the comment answered). */
    private String photoComment(Req r, boolean reply) throws Fail {
        Person p = r.needUser();
        String text = r.s("commentText");
        if (text == null || text.trim().isEmpty()) throw new Fail("评论内容不能为空");
        long photo = r.n("objectId", 0);
        Map<String, Object> to = null;
        if (reply) {
            for (Map<String, Object> c : photoComments) if (num(c, "id") == photo) to = c;
            if (to == null) throw new Fail(400, 4004, "评论不存在");
            photo = num(to, "iPhotoId");
        }
        photoOf(photo);
        long now = System.currentTimeMillis();
        photoComments.add(m("id", b.ids.incrementAndGet(), "iPhotoId", photo, "customerId", p.id, "customerName", p.nickname,
                "customerPhoto", p.photo, "commentText", text.trim(),
                "replyToCustomerId", to == null ? null : String.valueOf(to.get("customerId")),
                "replyToCustomerName", to == null ? null : to.get("customerName"),
                "location", r.s("location"), "createTime", now));
        return "success";
    }

    /** The comments of one essay or photo (by key), newest first. */
    private static List<Map<String, Object>> commentsOf(List<Map<String, Object>> all, String key, long id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : all) if (num(c, key) == id) out.add(copy(c));
        out.sort(Comparator.comparingLong(c -> -num(c, "createTime")));
        return out;
    }

    /** Deletes a comment written by the asking user; false when there is none such. */
    private static boolean deleteComment(List<Map<String, Object>> all, Req r, long id, String author) throws Fail {
        long me = r.needUser().id;
        return all.removeIf(c -> num(c, "id") == id && num(c, author) == me);
    }

    /** Keeps a report (ReportTypeModel: reason, objectId, contact, remark) once per user and object. */
    private String report(Map<Long, Set<Long>> reports, Req r) throws Fail {
        long object = r.n("objectId", 0);
        if (object == 0) throw new Fail("objectId is required");
        reports.computeIfAbsent(r.needUser().id, k -> ConcurrentHashMap.newKeySet()).add(object);
        Backend.log("report of " + object + " by user " + r.user.id + ": " + r.s("reason") + " " + (r.s("remark") == null ? "" : r.s("remark")));
        return "success";
    }

    private static boolean reported(Map<Long, Set<Long>> reports, Req r, long object) {
        return r.user != null && reports.getOrDefault(r.user.id, ConcurrentHashMap.newKeySet()).contains(object);
    }

    /** UserSimpleInfoModel of an app user, or of a seeded author known by its essays. */
    private Map<String, Object> otherUser(String idText) throws Fail {
        long id;
        try {
            id = Long.parseLong(idText);
        } catch (NumberFormatException e) {
            throw new Fail(400, 4004, "用户不存在");
        }
        for (Person p : b.people.values())
            if (p.id == id) return m("id", p.id, "avatar", p.photo, "sex", p.sex, "userAlias", p.nickname,
                    "currentLevel", 1 + p.powers / 100, "userExplain", "", "roleIdentity", 0);
        for (Map<String, Object> e : b.list("essays"))
            if (num(e, "userId") == id) return m("id", id, "avatar", e.get("avatar"), "sex", 1, "userAlias", e.get("nickname"),
                    "currentLevel", 1, "userExplain", "", "roleIdentity", 0);
        throw new Fail(400, 4004, "用户不存在");
    }

    /**
     * A circle message (CircleMessageModel) to the author of an essay, when the author is a user of
     * the app: type 0 a comment, 1 a like; createTime in milliseconds.
     */
    private void tell(long to, Person from, Map<String, Object> essay, int type, String comment) {
        if (to == from.id) return;
        List<Map<String, Object>> att = attachmentsOf(essay);
        Object img = att.isEmpty() ? "" : att.get(0).get("link");
        for (Person p : b.people.values())
            if (p.id == to) messages.computeIfAbsent(to, k -> new CopyOnWriteArrayList<>()).add(m("id", b.ids.incrementAndGet(),
                    "type", type, "essayId", essay.get("id"), "essayContent", essay.get("content"), "essayImg", img,
                    "commentContent", comment, "senderName", from.nickname, "senderAvatar", from.photo,
                    "createTime", System.currentTimeMillis()));
    }

    /** The pictures of an essay: posted attachments, or the image paths of data.json. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> attachmentsOf(Map<String, Object> e) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (e.get("attachments") instanceof List) for (Object a : (List<Object>) e.get("attachments")) out.add((Map<String, Object>) a);
        if (e.get("images") instanceof List) for (Object img : (List<Object>) e.get("images")) out.add(m("link", img));
        return out;
    }

    private List<Map<String, Object>> topics() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : b.list("topics")) {
            Map<String, Object> x = copy(t);
            long n = 0;
            for (Map<String, Object> e : essays) if (num(e, "topicId") == num(t, "id")) n++;
            x.put("essayCount", n);
            out.add(x);
        }
        return out;
    }

    private List<Map<String, Object>> sorted() {
        List<Map<String, Object>> all = new ArrayList<>(essays);
        all.sort(Comparator.comparingLong(e -> -num(e, "updateTime")));
        return all;
    }

    private Map<String, Object> essayOf(long id) throws Fail {
        for (Map<String, Object> e : essays) if (num(e, "id") == id) return e;
        throw new Fail(400, 4004, "帖子不存在");
    }

    private Map<String, Object> photoOf(long id) throws Fail {
        for (Map<String, Object> p : photos) if (num(p, "id") == id) return p;
        throw new Fail(400, 4004, "照片不存在");
    }

    /** An essay in the shape of CircleEssayDetailModel, as the asking user sees it, with its newest comments. */
    private Map<String, Object> essay(Req r, Map<String, Object> e, long commentsSize) {
        long id = num(e, "id"), t = num(e, "updateTime");
        Set<Long> likes = essayLikes.getOrDefault(id, ConcurrentHashMap.newKeySet());
        List<Map<String, Object>> comments = commentsOf(essayComments, "essayId", id);
        String topicName = "";
        for (Map<String, Object> tp : b.list("topics")) if (num(tp, "id") == num(e, "topicId")) topicName = str(tp, "name");
        List<Object> attachments = new ArrayList<>();
        for (Map<String, Object> a : attachmentsOf(e))
            attachments.add(m("id", id * 10 + attachments.size(), "essayId", id, "link", a.get("link"),
                    "maxWidth", a.containsKey("maxWidth") ? a.get("maxWidth") : 240, "maxHeight", a.containsKey("maxHeight") ? a.get("maxHeight") : 240));
        List<Object> likers = new ArrayList<>();
        for (Person p : b.people.values())
            if (likes.contains(p.id)) likers.add(m("userId", p.id, "essayId", id, "nickname", p.nickname, "userPhoto", p.photo));
        return m("id", id, "topicId", e.get("topicId"), "topicName", topicName, "userId", e.get("userId"),
                "userAlais", e.get("nickname"), "avatar", e.get("avatar"), "roleIdentity", "", "content", e.get("content"),
                "address", e.get("address"), "top", Boolean.TRUE.equals(e.get("top")),
                "likes", r.user != null && likes.contains(r.user.id), "likeCount", num(e, "likeCount") + likes.size(),
                "commentCount", comments.size(), "readCount", num(e, "readCount"), "shareCount", num(e, "shareCount"),
                "shareLink", "http://" + r.header("Host") + "/content/circle/" + id + ".html",
                "createTimeStr", time(t * 1000), "updateTime", t, "updateTimeStr", time(t * 1000),
                "circleComments", new ArrayList<>(comments.subList(0, (int) Math.min(Math.max(commentsSize, 0), comments.size()))), "circleAttachments", attachments, "essayLikesModels", likers);
    }

    /** A photo in the shape of PhotoWallModel, as the asking user sees it. */
    private Map<String, Object> photo(Req r, Map<String, Object> p) {
        long id = num(p, "id");
        Set<Long> likes = photoLikes.getOrDefault(id, ConcurrentHashMap.newKeySet());
        List<Object> likers = new ArrayList<>();
        for (Person u : b.people.values())
            if (likes.contains(u.id)) likers.add(m("userId", u.id, "essayId", id, "nickname", u.nickname, "userPhoto", u.photo));
        Map<String, Object> x = copy(p);
        x.remove("date");
        x.put("likeTimes", num(p, "likeTimes") + likes.size());
        x.put("isLike", r.user != null && likes.contains(r.user.id));
        x.put("shareCount", photoShares.getOrDefault(id, 0L));
        x.put("commentCount", commentsOf(photoComments, "iPhotoId", id).size());
        x.put("likeModels", likers);
        x.put("shareLink", "http://" + r.header("Host") + "/content/iphoto/" + id + ".html");
        return x;
    }
}
