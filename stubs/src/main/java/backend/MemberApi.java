// Stands in for the app server's member endpoints: session check / login, social link, terms agreement,
// SMS codes, sign-up, find e-mail / password.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class MemberApi {
    private static final Random RANDOM = new Random();
    /** Key of the seeded member test@example.com / test1234, for tests that start logged in. */
    public static final String DEMO_KEY = "demo-member-key";
    static final int MAX_FAILS = 5;

    static void register() {
        seed(() -> {
            newMember("admin@example.com", "admin1234!", "운영자", "0212345678").addProperty("member_type", "(운영진)");
            newMember("test@example.com", "test1234", "테스트", "01012345678").addProperty("member_key", DEMO_KEY);
        });
        on("MemberCheck", MemberApi::check);
        on("MemberOauthConnect", MemberApi::oauthConnect);
        on("MemberAgree", MemberApi::agree);
        on("SmsAuth", MemberApi::smsAuth);
        on("MemberJoin", MemberApi::join);
        on("MemberFindEmail", MemberApi::findEmail);
        on("MemberFind", MemberApi::findPassword);
    }

    /** The member as the app's profile models read it (MemberCheck, MemberInfo, MemberJoin). */
    static JsonObject profile(JsonObject m) {
        JsonObject p = m.deepCopy();
        for (String k : new String[] {"pw", "fail_count", "locked_until"}) p.remove(k);
        p.addProperty("mbruid", num(m, "uid"));
        p.addProperty("point", String.valueOf(num(m, "member_point")));
        p.addProperty("recomm_cnt", num(m, "recomm_cnt"));
        p.addProperty("nick_name", str(m, "nic"));
        p.addProperty("greeting_msg", str(m, "member_msg"));
        p.addProperty("greeting_photo", str(m, "member_photo"));
        p.addProperty("profile_photo", str(m, "member_photo"));
        p.addProperty("safe_call_receive_allow", m.get("allow_fraud_call").getAsBoolean());
        p.addProperty("fraud_search_mode", m.get("auto_search").getAsBoolean());
        p.addProperty("spam_search_mode", m.get("spam_survey").getAsBoolean());
        p.add("out_reason", arr(List.of(o("uid", 1, "reason", "사용 빈도가 낮아요"), o("uid", 2, "reason", "원하는 기능이 없어요"),
            o("uid", 3, "reason", "기타"))));
        return p;
    }

    static JsonObject newMember(String email, String pw, String name, String phone) {
        return add("member", o("member_key", UUID.randomUUID().toString(), "email", email, "pw", pw, "name", name,
            "nic", name, "phone", phone, "member_point", 0, "member_type", "", "member_msg", "", "member_photo", "",
            "sms", 1, "ad_agree", 0, "comment_noti", 1, "allow_fraud_call", true, "auto_search", true, "spam_survey", true,
            "member_name_auth", 0, "member_sms_auth", phone == null || phone.isEmpty() ? 0 : 1, "donation", "",
            "donation_cnt", 0, "name_check_type", "", "need_donation_url", "", "self_auth", 0, "web_only", false,
            "subscription_bit", 0, "push_token", ""));
    }

    /** True if the code sent under smsUid matches num (and, when given, the phone) within its 5 minutes. Used codes are spent. */
    static boolean smsOk(String smsUid, String num, String phone) {
        if (smsUid == null || num == null) return false;
        JsonObject s = get("sms", num(o("uid", smsUid), "uid"));
        if (s == null || !num.equals(str(s, "code")) || phone != null && !phone.equals(str(s, "phone"))) return false;
        if (System.currentTimeMillis() - s.get("sent_at").getAsLong() > 300_000L) return false;
        remove("sms", num(s, "uid"));
        return true;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** MemberCheck: e-mail + password login, social login by oauth_token, or the session check by key. */
    static Object check(Req r) {
        String version = r.has("phone_app_version") ? r.s("phone_app_version") : r.s("phone_provider");
        if (minAppVersion != null && version != null && version.matches("\\d+(\\.\\d+)*")
                && compareVersions(version, minAppVersion) < 0)
            return res(-99, "새 버전이 나왔습니다. 업데이트 후 이용해 주세요.", null);
        JsonObject m;
        if (r.has("id") && !r.s("id").isEmpty() || r.has("pw") && !r.s("pw").isEmpty()) {
            m = memberBy("email", r.s("id"));
            if (m == null) return res(-1, "이메일 또는 비밀번호가 일치하지 않습니다.", null);
            long lockedFor = m.has("locked_until") ? m.get("locked_until").getAsLong() - System.currentTimeMillis() : 0;
            if (lockedFor > 0) return res(-1, "로그인이 일시적으로 제한되었습니다.", null, "log_penalty_bit", 1, "log_penalty_msg",
                "로그인을 " + MAX_FAILS + "회 실패하여 " + (lockedFor / 60000 + 1) + "분 동안 로그인할 수 없습니다.");
            if (!String.valueOf(r.s("pw")).equals(str(m, "pw"))) {
                int fails = num(m, "fail_count") + 1;
                m.addProperty("fail_count", fails);
                add("login_log", o("memberuid", num(m, "uid"), "success", 0, "agent", "AcmeAndroid " + version, "ip", "127.0.0.1"));
                if (fails < MAX_FAILS) return res(-1, "이메일 또는 비밀번호가 일치하지 않습니다. (" + fails + "/" + MAX_FAILS + ")", null);
                m.addProperty("fail_count", 0);
                m.addProperty("locked_until", System.currentTimeMillis() + 10 * 60_000L);
                return res(-1, "로그인이 일시적으로 제한되었습니다.", null, "log_penalty_bit", 1, "log_penalty_msg", "로그인을 " + MAX_FAILS + "회 실패하여 10분 동안 로그인할 수 없습니다.");
            }
            m.addProperty("fail_count", 0);
        } else if (r.has("oauth_token")) {
            JsonObject link = first("oauth", "oauth_token", r.s("oauth_token"));
            m = link == null ? null : memberByUid(num(link, "member_uid"));
            if (m == null) return res(-1, "가입되지 않은 계정입니다.", null);
        } else {
            m = r.member();
            if (m == null) return res(-1, "로그인 정보가 없습니다. 다시 로그인해 주세요.", null);
        }
        if (m.has("blocked") && m.get("blocked").getAsBoolean()) return res(-1, "비정상 접근. 다시 로그인해 주세요.", null);
        if (m.get("web_only").getAsBoolean()) return res(-10, "웹에서만 이용할 수 있는 계정입니다.", null);
        add("login_log", o("memberuid", num(m, "uid"), "success", 1, "agent", "AcmeAndroid " + version,
            "ip", "127.0.0.1"));
        return ok(one(profile(m)), "push_token", str(m, "push_token"), "allow_fraud_call",
            m.get("allow_fraud_call").getAsBoolean(), "safe_call_receive_allow", m.get("allow_fraud_call").getAsBoolean(),
            "log_penalty_bit", 0);
    }

    static JsonObject first(String table, String key, String value) {
        for (JsonObject row : t(table)) if (value != null && value.equals(str(row, key))) return row;
        return null;
    }

    /** MemberOauthConnect: maps a social account to a stable oauth_token and says whether a member owns it. */
    static Object oauthConnect(Req r) {
        String type = null, id = null;
        for (Map.Entry<String, com.google.gson.JsonElement> e : r.json.entrySet()) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null;
            if (v == null || v.isEmpty()) continue;
            if (type == null && v.matches("(?i)kakao|google|naver|apple")) type = v.toLowerCase();
            else if (v.contains("@") && (id == null || !id.contains("@"))) id = v;
        }
        for (String k : new String[] {"social_id", "sns_id", "id"}) if (id == null && r.has(k)) id = r.s(k);
        for (com.google.gson.JsonElement v : r.json.asMap().values())
            if (id == null && v.isJsonPrimitive() && v.getAsString().matches("\\d{5,}")) id = v.getAsString();
        if (type == null || id == null) return res(-2, "소셜 계정 정보를 확인할 수 없습니다.", null);
        String identity = type + ":" + id;
        JsonObject link = first("oauth", "identity", identity);
        if (link == null) link = add("oauth", o("identity", identity, "oauth_token", UUID.randomUUID().toString(), "member_uid", 0));
        int member = memberByUid(num(link, "member_uid")) != null ? 1 : 0;
        return ok(one(o("oauth_token", str(link, "oauth_token"), "is_member_bit", member)));
    }

    /** MemberAgree: records the terms/permission agreement of a device and hands it a unique_p_uid (the
     *  device's numeric id), with the link of the terms document agreed to (the app moves on only when it sees it). */
    static Object agree(Req r) {
        String device = r.has("phone_uuid") ? r.s("phone_uuid") : "device";
        JsonObject d = first("device", "phone_uuid", device);
        if (d == null) {
            d = add("device", o("phone_uuid", device));
            d.addProperty("unique_p_uid", String.valueOf(num(d, "uid")));
        }
        d.addProperty("phone_num", r.s("phone_num"));
        JsonObject m = r.member();
        if (m != null) d.addProperty("memberuid", num(m, "uid"));
        return ok(one(pick(d, "unique_p_uid")), "share_link", r.base + "files/terms/agree.pdf");
    }

    /** SmsAuth: "sends" a 6-digit code to tel2 (kept in Backend.smsCodes) and returns its uid. */
    static Object smsAuth(Req r) {
        String phone = r.s("tel2");
        if (phone == null || !phone.replaceAll("\\D", "").matches("\\d{9,12}"))
            return res(-2, "휴대폰 번호를 확인해 주세요.", null);
        phone = phone.replaceAll("\\D", "");
        String type = String.valueOf(r.s("type"));
        if (type.contains("join") && memberBy("phone", phone) != null) return res(-2, "이미 가입된 휴대폰 번호입니다.", null);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, code);
        JsonObject s = add("sms", o("phone", phone, "code", code, "type", type, "sent_at", System.currentTimeMillis()));
        return res(1, "인증번호가 발송되었습니다.", one(o("uid", num(s, "uid"))));
    }

    /** MemberJoin: new member from e-mail, password, name and an SMS-verified phone (or a social link). */
    static Object join(Req r) {
        String email = r.s("email"), pw = r.s("pw"), phone = r.has("tel2") ? r.s("tel2").replaceAll("\\D", "") : null;
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return res(-2, "이메일 형식을 확인해 주세요.", null);
        if (memberBy("email", email) != null) return res(-2, "이미 가입된 이메일입니다.", null);
        if (phone != null && memberBy("phone", phone) != null) return res(-2, "이미 가입된 휴대폰 번호입니다.", null);
        JsonObject link = r.has("oauth_token") ? first("oauth", "oauth_token", r.s("oauth_token")) : null;
        if (link == null && (pw == null || pw.length() < 6)) return res(-2, "비밀번호는 6자 이상 입력해 주세요.", null);
        if (link == null && !smsOk(r.s("sms_auth_uid"), r.s("sms_auth_num"), phone))
            return res(-2, "인증번호가 일치하지 않습니다.", null);
        JsonObject m = newMember(email, pw, r.has("name") ? r.s("name") : email.substring(0, email.indexOf('@')), phone);
        m.addProperty("ad_agree", r.i("marketing_agreement"));
        if (link != null) link.addProperty("member_uid", num(m, "uid"));
        JsonObject p = profile(m);
        if (link != null) p.addProperty("oauth_token", str(link, "oauth_token"));
        return res(1, "회원가입이 완료되었습니다.", one(p), "push_token", "");
    }

    static String mask(String email) {
        int at = email.indexOf('@');
        return at <= 2 ? email : email.substring(0, 2) + "*".repeat(at - 2) + email.substring(at);
    }

    /** MemberFindEmail: the (masked) e-mail of the member with that phone (and name, when given). */
    static Object findEmail(Req r) {
        String phone = r.has("phone") ? r.s("phone").replaceAll("\\D", "") : null;
        JsonObject m = memberBy("phone", phone);
        if (m == null || r.has("name") && !r.s("name").equals(str(m, "name")))
            return res(-2, "일치하는 회원 정보가 없습니다.", null);
        return ok(one(o("msg", mask(str(m, "email")))));
    }

    /** MemberFind: sets a temporary password for the member with that e-mail (type "kakao": that name and phone) and returns it. */
    static Object findPassword(Req r) {
        JsonObject m = "kakao".equals(r.s("type")) ? memberBy("phone", String.valueOf(r.s("phone")).replaceAll("\\D", ""))
            : memberBy("email", r.s("email"));
        if (m == null || r.has("name") && !r.s("name").equals(str(m, "name"))
                || r.has("phone") && !r.s("phone").replaceAll("\\D", "").equals(str(m, "phone")))
            return res(-2, "일치하는 회원 정보가 없습니다.", null);
        String temp = Long.toString(Math.abs(RANDOM.nextLong()), 36).substring(0, 8);
        m.addProperty("pw", temp);
        m.addProperty("last_pw", now());
        return res(1, "임시 비밀번호가 발급되었습니다.", one(o("msg", temp)));
    }

    private MemberApi() {}
}
