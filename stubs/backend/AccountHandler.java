/*
 * Answers the account endpoints for the in-memory backend: answer first matches a GET that asks
 * for a phone code, then the content pages, then switches on the exact path, and returns NEXT for
 * any other path so that later areas are asked. Phone codes are stored in codes and removed when a
 * login, sign-up, forgotten password or phone change uses them, so each code works once; login and
 * token refresh both go through Backend.issueToken. The sign call writes the sign-in day and
 * streak to lastSign and keepDays, which isSign and the task-board page read. reward stores points
 * under a fresh signature and sends it as a header; plusCreditsBySignature removes it, so each
 * signature pays out once. getUserDetail merges in the per-user edits from details and reports
 * whether wechat holds any binding for the user.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

/**
 * Accounts: phone codes (printed on the console as an SMS gateway would deliver them), login by code
 * or password, token refresh, passwords, the user's details and their edits, credits, level, daily
 * sign-in, rewards by behaviour signature, badges, logout, the pages of the "my" tab (credits,
 * powers, level, task board), and the older pages' sign-up, forgotten password and new phone number,
 * and the WeChat accounts bound to a user.
 */
class AccountHandler implements Backend.Area {
    private static final Pattern CODE_PATH = Pattern.compile("/login/phone/?(\\d{5,})(/verifyCode)?");
    private static final Pattern PAGE = Pattern.compile("/content/persons/(getUserIntegralUrl|getUserPowerUrl|getUserLevelDetail|taskBoard)\\.html");
    private static final long[] STEPS = {0, 50, 200, 500, 1000, 3000};   // powers of each level
    private final Backend b;
    private final Random random = new Random();
    private final Map<String, String> codes = new ConcurrentHashMap<>();        // phone -> last code sent
    private final Map<String, long[]> signatures = new ConcurrentHashMap<>();   // signature -> {points, experiences}
    private final Map<Long, String> lastSign = new ConcurrentHashMap<>();       // user -> day signed
    private final Map<Long, Integer> keepDays = new ConcurrentHashMap<>();
    final Map<Long, Map<String, Object>> details = new ConcurrentHashMap<>();  // user -> fields set through updateUser or a certification
    private final Map<Long, Map<String, Object>> wechat = new ConcurrentHashMap<>();   // user -> openId -> WeChat binding

    AccountHandler(Backend b) {
        this.b = b;
    }

    @Override
    public Object answer(Req r) throws Fail {
        Matcher cm = CODE_PATH.matcher(r.path);
        if (r.method.equals("GET") && cm.matches()) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(cm.group(1), code);
            b.texts.add(new String[]{cm.group(1), "您的验证码是 " + code + "，5分钟内有效。"});
            System.out.println("[SMS to " + cm.group(1) + "] 您的验证码是 " + code + "，5分钟内有效。");
            return true;
        }
        Matcher pm = PAGE.matcher(r.path);
        if (pm.matches()) return page(r.needUser(), pm.group(1));
        switch (r.path) {
            case "/login/phone": {
                String phone = r.s("phoneNumber"), code = r.s("registerCode");
                if (phone == null || code == null || !code.equals(codes.get(phone)))
                    throw new Fail(400, 4002, "验证码错误");
                codes.remove(phone);
                Person p = b.people.get(phone);
                if (p == null) {
                    p = new Person();
                    p.id = b.ids.incrementAndGet();
                    p.phone = phone;
                    p.nickname = "献血者" + phone.substring(Math.max(0, phone.length() - 4));
                    b.people.put(phone, p);
                } else {
                    p.isNew = false;
                }
                return login(p);
            }
            case "/login/password": {
                Person p = b.people.get(String.valueOf(r.s("phoneNumber")));
                if (p == null || p.password == null || !p.password.equalsIgnoreCase(r.s("password")))
                    throw new Fail(400, 4001, "手机号或密码错误");
                p.isNew = false;
                return login(p);
            }
            case "/login/refreshToken": {
                Person p = b.refreshTokens.remove(String.valueOf(r.s("refreshToken")));
                if (p == null) throw new Fail(401, 401, "登录已过期");
                return b.issueToken(p);
            }
            case "/v2/persons/getUserDetail": {
                Person p = r.needUser();
                Map<String, Object> d = m("userID", p.id, "uuid", p.uuid, "userName", "", "userAlias", p.nickname,
                        "userSex", p.sex, "userPhoto", p.photo, "userPhone", p.phone, "isNew", p.isNew,
                        "wechatBinding", !wechat.getOrDefault(p.id, new ConcurrentHashMap<>()).isEmpty());
                d.putAll(details.getOrDefault(p.id, new ConcurrentHashMap<>()));
                return d;
            }
            case "/v2/persons/userCredits": {
                Person p = r.needUser();
                return m("credits", p.credits, "powers", p.powers);
            }
            case "/v2/persons/getUserLevel": {
                Person p = r.needUser();
                int lv = level(p);
                return m("currentLevel", lv, "currentPower", p.powers,
                        "nextLevelPower", lv + 1 < STEPS.length ? STEPS[lv + 1] : p.powers);
            }
            // the "my" tab's pages: a path on the content host, shown in a web view that sends the token
            case "/v2/webPage/persons/getUserIntegralUrl":
            case "/v2/webPage/persons/getUserPowerUrl":
            case "/v2/webPage/getUserLevelDetail":
            case "/v2/webPage/persons/taskBoard":
                r.needUser();
                return "/content/persons/" + r.path.substring(r.path.lastIndexOf('/') + 1) + ".html";
            // the app's description (about: 功能介绍), what each version brought
            case "/v2/webPage/getAppAboutUrl":
                return "/content/app/about.html";
            case "/content/app/about.html": {
                StringBuilder body = new StringBuilder("<h3>功能介绍</h3>");
                for (Map<String, Object> v : b.list("versions"))
                    body.append("<p>V").append(v.get("versionName")).append("：").append(v.get("description")).append("</p>");
                return html(body.toString());
            }
            case "/v2/webPage/donor/getAllFootprintUrl":
                return "/content/donation/share/" + r.needUser().uuid + ".html";
            case "/v2/persons/signBoard/isSign": {
                Person p = r.needUser();
                boolean today = day(System.currentTimeMillis()).equals(lastSign.get(p.id));
                return m("isSign", today, "keepDays", today ? keepDays.getOrDefault(p.id, 0) : 0);
            }
            case "/v2/persons/signBoard/sign": {
                Person p = r.needUser();
                long now = System.currentTimeMillis();
                String today = day(now), yesterday = day(now - 86400000L);
                if (today.equals(lastSign.get(p.id))) throw new Fail(400, 4003, "您今天签到过了");
                int days = yesterday.equals(lastSign.get(p.id)) ? keepDays.getOrDefault(p.id, 0) + 1 : 1;
                lastSign.put(p.id, today);
                keepDays.put(p.id, days);
                reward(r, 5, 10);
                return m("isSign", true, "keepDays", days);
            }
            case "/v2/persons/users/plusCreditsBySignature": {
                Person p = r.needUser();
                long[] pe = signatures.remove(String.valueOf(r.s("signature")));
                if (pe == null) return m("result", false, "points", 0, "experiences", 0);
                p.credits += pe[0];
                p.powers += pe[1];
                p.creditLog.add(0, m("credits", pe[0], "time", System.currentTimeMillis()));
                return m("result", true, "points", pe[0], "experiences", pe[1]);
            }
            case "/v2/persons/badge/resume":
                r.needUser();
                return m("unread", 0, "badgeCount", 0);
            case "/v2/persons/logout": {
                Person p = r.needUser();
                b.tokens.values().removeIf(x -> x == p);
                b.refreshTokens.values().removeIf(x -> x == p);
                return "success";
            }
            // passwords arrive as the app's MD5 text
            case "/v2/persons/users/setPassword": {
                Person p = r.needUser();
                p.password = r.s("password");
                return m("result", "success");
            }
            case "/v2/persons/users/validatePassword":
            case "/v2/persons/users/resetPassword": {
                Person p = r.needUser();
                if (p.password == null || !p.password.equalsIgnoreCase(r.s("password")))
                    throw new Fail(400, 4001, "密码错误");
                if (r.path.endsWith("resetPassword")) p.password = r.s("newPassword");
                return "success";
            }
            case "/v2/persons/updateUser": {
                Person p = r.needUser();
                details.computeIfAbsent(p.id, k -> new ConcurrentHashMap<>()).putAll(r.body);
                if (r.body.containsKey("userAlias")) p.nickname = r.s("userAlias");
                if (r.body.containsKey("userSex")) p.sex = (int) r.n("userSex", p.sex);
                if (r.body.containsKey("userPhoto")) p.photo = r.s("userPhoto");
                return "success";
            }
            // the older pages: sign up with a code, a new password by a code, a new phone number
            case "/v2/persons/register": {
                String phone = r.s("phoneNumber");
                checkCode(phone, r.s("registerCode"));
                if (b.people.containsKey(phone)) throw new Fail(400, 4004, "该手机号已注册");
                Person p = new Person();
                p.id = b.ids.incrementAndGet();
                p.phone = phone;
                p.nickname = r.s("userName");   // the form's real name, the nickname too until one is set
                p.password = r.s("password");
                details.put(p.id, new ConcurrentHashMap<>(m("userName", p.nickname)));
                b.people.put(phone, p);
                return "success";
            }
            case "/v2/persons/users/forgetpsw": {
                String phone = r.s("phoneNumber");
                checkCode(phone, r.s("registerCode"));
                Person p = b.people.get(phone);
                if (p == null) throw new Fail(400, 4005, "该手机号未注册");
                p.password = r.s("newPassword");
                return "success";
            }
            case "/v2/persons/users/updatephone": {
                Person p = r.needUser();
                String phone = r.s("newPhoneNumber");
                if (!p.phone.equals(r.s("phoneNumber"))) throw new Fail(400, 4006, "原手机号不正确");
                checkCode(phone, r.s("teleCode"));
                if (b.people.containsKey(phone)) throw new Fail(400, 4004, "该手机号已注册");
                b.people.remove(p.phone);
                p.phone = phone;
                b.people.put(phone, p);
                return "success";
            }
            // WeChat accounts bound to the user (the app hands on what WeChat told it)
            case "/v2/persons/binding3rd/wechat": {
                Person p = r.needUser();
                wechat.computeIfAbsent(p.id, k -> new ConcurrentHashMap<>()).put(String.valueOf(r.s("openId")),
                        m("userID", p.id, "wxUserOpenID", r.s("openId"), "unionid", r.s("unionid"),
                                "wxUserNickName", r.s("nickname"), "wxUserPhoto", r.s("headImgUrl"),
                                "wxConnectTime", System.currentTimeMillis(), "binding", true));
                return "success";
            }
            case "/v2/persons/listPersonToWechat":
                return new java.util.ArrayList<>(wechat.getOrDefault(r.needUser().id, new ConcurrentHashMap<>()).values());
            case "/v2/persons/unbinding3rd/wechat": {
                Map<String, Object> bound = wechat.get(r.needUser().id);
                if (bound == null || bound.remove(String.valueOf(r.s("openId"))) == null) throw new Fail(400, 4007, "未绑定该微信");
                return "success";
            }
            // the options of the certification info, from the dictionary
            case "/v2/persons/getUserDictOption": {
                Map<String, Object> options = new java.util.LinkedHashMap<>();
                String[][] lists = {{"bloodTypeList", "bloodtype"}, {"nationList", "ethnicity"}, {"jobList", "job"},
                        {"educationList", "education"}, {"livingConditionList", "livingcondition"}};
                for (String[] l : lists) {
                    java.util.List<Object> names = new java.util.ArrayList<>();
                    for (Map<String, Object> d : b.list("dictionary"))
                        if (l[1].equals(d.get("dictType"))) names.add(d.get("dictName"));
                    options.put(l[0], names);
                }
                return options;
            }
            case "/v2/persons/getUserLabels":
                return b.data.get("userLabels");
            case "/v2/persons/bindingJpush":
                r.needUser();
                return "success";
        }
        return NEXT;
    }

    /** A phone code must be the last one sent to that phone; it is used up. */
    private void checkCode(String phone, String code) throws Fail {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Fail(400, 4002, "验证码错误");
        codes.remove(phone);
    }

    private int level(Person p) {
        int lv = 0;
        while (lv + 1 < STEPS.length && p.powers >= STEPS[lv + 1]) lv++;
        return lv;
    }

    /** The user's credits, powers, level or task board as a page. */
    private Raw page(Person p, String name) {
        String body;
        boolean signed = day(System.currentTimeMillis()).equals(lastSign.get(p.id));
        switch (name) {
            case "getUserIntegralUrl":
                body = "<h3>我的积分</h3><p>当前积分：" + p.credits + "</p><p>每日签到可得 5 积分。</p>";
                break;
            case "getUserPowerUrl":
                body = "<h3>我的能量</h3><p>当前能量：" + p.powers + "</p><p>每日签到可得 10 能量。</p>";
                break;
            case "getUserLevelDetail": {
                int lv = level(p);
                body = "<h3>我的等级</h3><p>Lv " + lv + "，能量 " + p.powers + "</p><p>"
                        + (lv + 1 < STEPS.length ? "升到 Lv " + (lv + 1) + " 还需能量 " + (STEPS[lv + 1] - p.powers) : "已是最高等级") + "</p>";
                break;
            }
            default:   // taskBoard
                body = "<h3>任务板</h3><p>每日签到：" + (signed ? "已完成，连续 " + keepDays.getOrDefault(p.id, 0) + " 天" : "未完成")
                        + "</p>";
        }
        return html(body);
    }

    private static Raw html(String body) {
        return new Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> login(Person p) {
        return m("id", p.id, "username", p.nickname, "nickname", p.nickname, "phone", p.phone, "sex", p.sex,
                "displayPicture", p.photo, "new", p.isNew, "uuid", p.uuid, "oauth2Token", b.issueToken(p));
    }

    /**
     * Grants points for a behaviour the way the app expects: a BEHAVIOR_SIGNATURE header that the app
     * redeems once through plusCreditsBySignature. Other areas call this for likes, posts and shares.
     */
    void reward(Req r, long points, long experiences) {
        String sig = b.newToken();
        signatures.put(sig, new long[]{points, experiences});
        r.answerHeaders.put("BEHAVIOR_SIGNATURE", sig);
    }
}
