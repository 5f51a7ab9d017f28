package backend;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

/**
 * Accounts: phone codes (printed on the console as an SMS gateway would deliver them), login by code
 * or password, token refresh, the user's details, credits, level, daily sign-in, rewards by behaviour
 * signature, badges and logout.
 */
class AccountHandler implements Backend.Area {
    private static final Pattern CODE_PATH = Pattern.compile("/login/phone/?(\\d{5,})(/verifyCode)?");
    private final Backend b;
    private final Random random = new Random();
    private final Map<String, String> codes = new ConcurrentHashMap<>();        // phone -> last code sent
    private final Map<String, long[]> signatures = new ConcurrentHashMap<>();   // signature -> {points, experiences}
    private final Map<Long, String> lastSign = new ConcurrentHashMap<>();       // user -> day signed
    private final Map<Long, Integer> keepDays = new ConcurrentHashMap<>();

    AccountHandler(Backend b) {
        this.b = b;
    }

    @Override
    public Object answer(Req r) throws Fail {
        Matcher cm = CODE_PATH.matcher(r.path);
        if (r.method.equals("GET") && cm.matches()) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(cm.group(1), code);
            System.out.println("[SMS to " + cm.group(1) + "] 您的验证码是 " + code + "，5分钟内有效。");
            return true;
        }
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
                return m("userID", p.id, "uuid", p.uuid, "userName", p.nickname, "userAlias", p.nickname,
                        "userSex", p.sex, "userPhoto", p.photo, "userPhone", p.phone, "isNew", p.isNew);
            }
            case "/v2/persons/userCredits": {
                Person p = r.needUser();
                return m("credits", p.credits, "powers", p.powers);
            }
            case "/v2/persons/getUserLevel": {
                Person p = r.needUser();
                long[] steps = {0, 50, 200, 500, 1000, 3000};
                int lv = 0;
                while (lv + 1 < steps.length && p.powers >= steps[lv + 1]) lv++;
                return m("currentLevel", lv, "currentPower", p.powers,
                        "nextLevelPower", lv + 1 < steps.length ? steps[lv + 1] : p.powers);
            }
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
        }
        return NEXT;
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
