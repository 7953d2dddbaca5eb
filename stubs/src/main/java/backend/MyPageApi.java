// Stands in for the app server's my-page endpoints: member info / settings, photo, e-mail / phone / password
// change, real-name check, withdrawal, benefits and subscription, grades, points, spam reports, feedback,
// my articles, safe accounts and the login log.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MyPageApi {
    /** ProfileSettingsRequest fields a MemberInfo call may change. */
    static final String[] SETTINGS = {"nic", "email", "ad_agree", "comment_noti", "sms", "allow_fraud_call", "auto_search", "spam_survey"};

    static void register() {
        on("MemberInfo", MyPageApi::info);
        on("MemberPhoto", MyPageApi::photo);
        on("MemberEmail", MyPageApi::email);
        on("MemberPhone", MyPageApi::phone);
        on("MemberPw", MyPageApi::password);
        on("MemberIdentificationTry", MyPageApi::identTry);
        on("MemberIdentificationCheck", MyPageApi::identCheck);
        on("MemberOut", MyPageApi::withdraw);
        on("MemberBenefit", MyPageApi::benefit);
        on("PayedStatus", MyPageApi::payedStatus);
        on("MemberDonationGoogle", MyPageApi::donation);
        on("MyGradeList", MyPageApi::myGrades);
        on("GradeDeleteSelf", MyPageApi::gradeDeleteSelf);
        on("PointList", MyPageApi::points);
        on("FeedBackList", MyPageApi::feedbacks);
        on("FeedBackDelete", MyPageApi::feedbackDelete);
        on("MemberArticle", MyPageApi::articles);
        on("PayedAnsim", MyPageApi::ansimList);
        on("PayedAnsimRegist", MyPageApi::ansimRegister);
        on("MemberLoginLog", MyPageApi::loginLog);
    }

    /** Adds (or takes, when negative) points and logs why. */
    static void point(JsonObject m, int amount, String why) {
        m.addProperty("member_point", num(m, "member_point") + amount);
        add("point", o("memberuid", num(m, "uid"), "price", String.valueOf(amount), "content", why));
    }

    static <T> List<T> page(List<T> rows, int p) {
        p = Math.max(1, p);
        return rows.subList(Math.min(rows.size(), (p - 1) * 20), Math.min(rows.size(), p * 20));
    }

    /** MemberInfo: applies the non-null settings sent, then returns the profile. */
    static Object info(Req r) {
        JsonObject m = r.login();
        for (String k : SETTINGS) {
            JsonElement v = r.json.get(k);
            if (v == null || v.isJsonNull()) continue;
            if (k.equals("email") && memberBy("email", v.getAsString()) != null && memberBy("email", v.getAsString()) != m)
                return res(-2, "이미 사용 중인 이메일입니다.", null);
            if (k.equals("nic") && v.getAsString().isBlank()) return res(-2, "닉네임을 입력해 주세요.", null);
            boolean bool = k.equals("allow_fraud_call") || k.equals("auto_search") || k.equals("spam_survey");
            if (bool) m.addProperty(k, v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : v.getAsInt() != 0);
            else m.add(k, v);
        }
        if (r.json.has("greeting_msg") && !r.json.get("greeting_msg").isJsonNull()) m.addProperty("member_msg", r.s("greeting_msg"));
        return ok(one(MemberApi.profile(m)));
    }

    static Object photo(Req r) {
        JsonObject m = r.login();
        List<String> urls = r.saveFiles();
        if (urls.isEmpty()) return res(-2, "사진을 선택해 주세요.", null);
        m.addProperty("member_photo", urls.get(0));
        return ok(one(o("file_uid", String.valueOf(nextUid++), "file_path", urls.get(0), "file_path_thum", urls.get(0))));
    }

    static Object email(Req r) {
        JsonObject m = r.login();
        String e = r.s("new_email");
        if (e == null || !e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return res(-2, "이메일 형식을 확인해 주세요.", null);
        if (memberBy("email", e) != null) return res(-2, "이미 사용 중인 이메일입니다.", null);
        m.addProperty("email", e);
        return okMsg("이메일이 변경되었습니다.");
    }

    static Object phone(Req r) {
        JsonObject m = r.login();
        String p = String.valueOf(r.s("new_phone_num")).replaceAll("\\D", "");
        if (!MemberApi.smsOk(r.s("sms_auth_uid"), r.s("sms_auth_num"), p)) return res(-2, "인증번호가 일치하지 않습니다.", null);
        m.addProperty("phone", p);
        m.addProperty("member_sms_auth", 1);
        return okMsg("휴대폰 번호가 변경되었습니다.");
    }

    static Object password(Req r) {
        JsonObject m = r.login();
        if (!String.valueOf(r.s("old_pw")).equals(str(m, "pw"))) return res(-2, "현재 비밀번호가 일치하지 않습니다.", null);
        String pw = r.s("new_pw");
        if (pw == null || pw.length() < 6) return res(-2, "비밀번호는 6자 이상 입력해 주세요.", null);
        m.addProperty("pw", pw);
        m.addProperty("last_pw", now());
        return okMsg("비밀번호가 변경되었습니다.");
    }

    /** MemberIdentificationTry: "sends" a code to the phone given and returns the seqno to confirm with. */
    static Object identTry(Req r) {
        JsonObject m = r.login();
        String phone = null;
        for (Map.Entry<String, JsonElement> e : r.json.entrySet())
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().replaceAll("\\D", "").matches("01\\d{8,9}"))
                phone = e.getValue().getAsString().replaceAll("\\D", "");
        if (phone == null) return o("result_code", -2, "msg", b64("휴대폰 번호를 확인해 주세요."));
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        smsCodes.put(phone, code);
        JsonObject s = add("sms", o("phone", phone, "code", code, "type", "ident", "sent_at", System.currentTimeMillis(), "memberuid", num(m, "uid"),
            "name", r.s("name")));
        return o("result_code", 1, "seqno", str(s, "uid"), "msg", b64("인증번호가 발송되었습니다."));
    }

    static Object identCheck(Req r) {
        JsonObject m = r.login();
        JsonObject s = r.has("seqno") ? get("sms", r.i("seqno")) : null;
        String phone = s == null ? null : str(s, "phone");
        if (!MemberApi.smsOk(r.s("seqno"), r.s("smsCertNo"), r.has("mbphn_no") ? r.s("mbphn_no").replaceAll("\\D", "") : phone))
            return res(-2, "인증번호가 일치하지 않습니다.", null);
        m.addProperty("member_name_auth", 1);
        m.addProperty("self_auth", 1);
        if ("unusual".equals(str(m, "donation"))) m.addProperty("donation", "");
        if (s != null && str(s, "name") != null) m.addProperty("name", str(s, "name"));
        return okMsg("본인 인증이 완료되었습니다.");
    }

    static Object withdraw(Req r) {
        JsonObject m = r.login();
        if (r.i("out_reason") == 0) return res(-2, "탈퇴 사유를 선택해 주세요.", null);
        // First call (deny_agree 0): ask to confirm; -5 when points or a subscription would be lost, else -4.
        if (r.i("deny_agree") == 0)
            return num(m, "member_point") > 0 || num(m, "subscription_bit") == 1
                ? res(-5, "보유 포인트 " + num(m, "member_point") + "점과 구독 혜택이 모두 사라집니다. 그래도 탈퇴하시겠습니까?", null)
                : res(-4, "탈퇴하면 쪽지와 작성한 글을 더 이상 관리할 수 없습니다. 탈퇴하시겠습니까?", null);
        add("withdrawal", o("memberuid", num(m, "uid"), "email", str(m, "email"), "out_reason", r.s("out_reason")));
        t("member").remove(m);
        t("oauth").removeIf(l -> num(l, "member_uid") == num(m, "uid"));
        return okMsg("탈퇴가 완료되었습니다.");
    }

    static Object benefit(Req r) {
        JsonObject m = r.login();
        int uid = num(m, "uid"), frauds = 0, comments = 0;
        for (JsonObject a : t("article")) if (a.has("fraud") && num(a, "memberuid") == uid) frauds++;
        for (JsonObject c : t("comment")) if (num(c, "memberuid") == uid && num(c, "hidden") == 0) comments++;
        return ok(one(o("memberuid", uid, "fraud_prevention_cnt", frauds, "manners_comment_cnt", comments,
            "fraud_prevention_title", "사기 예방 기여", "manners_comment_title", "매너 댓글",
            "fraud_prevention_msg", frauds + "건의 피해 사례를 등록했습니다.", "manners_comment_msg", comments + "개의 댓글을 남겼습니다.")));
    }

    static JsonObject subscription(JsonObject m) {
        boolean on = num(m, "subscription_bit") == 1;
        return o("subscription_bit", on ? 1 : 0, "subscription_status", on ? "구독 중" : "미구독",
            "subscription_detail", on ? o("subscription_type", "google", "item_id", str(m, "subscription_item"), "auto_renew", true,
                "header_msg", "프리미엄 이용 중", "show_cancel_btn", true) : null,
            // The month of the subscription the member is in, counted from the purchase they reported; none without one.
            "benefit_status", o("benefit_month", on && str(m, "subscription_time") != null ? ChronoUnit.MONTHS.between(Instant.ofEpochMilli(
                m.get("subscription_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()) + 1 : null,
                "benefit_list", on ? benefits(num(m, "uid")) : List.of()),
            "benefit_table_list", List.of(o("title", "검색 결과 상세", "normal_benefit", "기본", "premium_benefit", "전체"),
                o("title", "광고", "normal_benefit", "표시", "premium_benefit", "없음")),
            "subscription_disable_msg", "", "subscription_enable_type", 1, "need_donation_url", str(m, "need_donation_url"));
    }

    /** A subscriber's premium services in use, each counted from the member's rows, with the tooltip whose button
     *  (btn_path) opens its screen and whose add line reads that count: safe accounts (ansim), watched numbers
     *  (feedback) and account checks (validity_log). */
    static List<JsonObject> benefits(int uid) {
        long ansim = mine("ansim", uid), watched = mine("feedback", uid), checks = mine("validity_log", uid);
        return List.of(
            benefit("안심 계좌", ansim + "개", "등록한 계좌가 피해 사례에 등록되면 알려 드립니다.", "지금 안심 계좌 " + ansim + "개를 지키고 있습니다.",
                "안심 계좌 보기", "ansim_report"),
            benefit("피해 등록 감시", watched + "개", "감시하는 번호로 피해 사례가 등록되면 알려 드립니다.",
                "지금 번호 " + watched + "개를 감시하고 있습니다.", "감시 번호 보기", "watch_fraud"),
            benefit("계좌 확인", checks + "회", "송금 전에 계좌가 피해 사례에 등록되었는지 확인합니다.", "지금까지 계좌를 " + checks + "회 확인했습니다.",
                "계좌 확인하기", "account_validity"));
    }

    static JsonObject benefit(String title, String count, String text, String add, String btn, String path) {
        return o("title_text", title, "count_txt", count,
            "tooltip_info", o("title_text", title, "main_text", text, "add_text", add, "btn_text", btn, "btn_path", path));
    }

    static long mine(String table, int uid) { return t(table).stream().filter(x -> num(x, "memberuid") == uid).count(); }

    static Object payedStatus(Req r) { return ok(subscription(r.login())); }

    /** MemberDonationGoogle: records a purchase the app reports; only a purchased state (Play's 1) switches premium on. */
    static Object donation(Req r) {
        JsonObject m = r.login();
        if (!r.has("purchaseToken") || !r.has("subscriptionId")) return res(-2, "결제 정보가 올바르지 않습니다.", null);
        add("purchase", r.json.deepCopy());
        boolean active = "1".equals(r.s("purchaseState")) || "PURCHASED".equals(r.s("purchaseState"));
        if (active) {
            m.addProperty("subscription_bit", 1);
            m.addProperty("subscription_item", r.s("subscriptionId"));
            m.add("subscription_time", r.json.get("purchaseTime"));
        }
        return res(1, active ? "프리미엄 구독이 시작되었습니다." : "결제가 확인되지 않았습니다.", subscription(m));
    }

    static Object myGrades(Req r) {
        JsonObject m = r.login();
        List<JsonObject> list = new ArrayList<>();
        double sum = 0;
        for (JsonObject g : t("grade"))
            if (num(g, "memberuid") == num(m, "uid") && (!r.has("keyword") || SearchApi.valueMatches(str(g, "keyword"), r.s("keyword")))) {
                JsonObject v = pick(g, "uid", "hidden", "score", "comment", "memberuid", "registration_at", "keyword");
                v.addProperty("nic", str(m, "nic"));
                v.addProperty("profile_url", str(m, "member_photo"));
                list.add(v);
                sum += num(g, "score");
            }
        return ok(one(o("keyword_list", List.of(), "search_keyword", r.s("keyword"),
            "total", o("avg", list.isEmpty() ? 0.0 : sum / list.size(), "cnt", list.size()), "grade_list", page(list, r.i("p")))));
    }

    static Object gradeDeleteSelf(Req r) {
        JsonObject m = r.login();
        JsonObject g = get("grade", r.i("uid"));
        if (g == null || num(g, "memberuid") != num(m, "uid")) return res(-2, "본인이 작성한 평가만 삭제할 수 있습니다.", null);
        remove("grade", num(g, "uid"));
        return okMsg("삭제되었습니다.");
    }

    static Object points(Req r) {
        JsonObject m = r.login();
        List<JsonObject> list = new ArrayList<>();
        for (int i = t("point").size() - 1; i >= 0; i--) {
            JsonObject p = t("point").get(i);
            if (num(p, "memberuid") == num(m, "uid"))
                list.add(o("uid", num(p, "uid"), "name", str(p, "content"), "by_mbruid", num(m, "uid"), "member_type", str(m, "member_type"),
                    "member_photo", str(m, "member_photo"), "price", str(p, "price"), "content", str(p, "content"), "d_regis", str(p, "d_regis")));
        }
        return ok(page(list, r.i("p")));
    }

    static Object feedbacks(Req r) {
        JsonObject m = r.login();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : t("feedback"))
            if (num(f, "memberuid") == num(m, "uid")) {
                JsonObject v = pick(f, "uid", "keyword", "send_count");
                v.addProperty("regtime", MessageApi.shown(str(f, "regtime")));
                list.add(v);
            }
        return o("result_code", 1, "content", enc(list), "count_limit", "100", "header_msg", "검색 결과에 대한 의견을 보내 주셔서 감사합니다.",
            "premium_dialog_info", o("title_text", "의견 보내기", "main_text", "광고를 보면 의견을 보낼 수 있습니다.", "btn_text", "광고 보고 보내기", "show_bit", 1));
    }

    static Object feedbackDelete(Req r) {
        JsonObject m = r.login();
        int uid = r.i("feedback_uid");
        boolean gone = t("feedback").removeIf(f -> num(f, "uid") == uid && num(f, "memberuid") == num(m, "uid"));
        return gone ? okMsg("삭제되었습니다.") : res(-2, "삭제할 항목이 없습니다.", null);
    }

    /** MemberArticle: my posts ("bbs"), comments ("reply"), fraud records ("fraud") or spam reports ("spam"). */
    static Object articles(Req r) {
        JsonObject m = r.login();
        String type = String.valueOf(r.s("type"));
        List<JsonObject> list = new ArrayList<>();
        String table = type.equals("reply") ? "comment" : type.equals("spam") ? "spam" : "article";
        for (int i = t(table).size() - 1; i >= 0; i--) {
            JsonObject a = t(table).get(i);
            if (num(a, "memberuid") != num(m, "uid") || num(a, "hidden") == 1) continue;
            if (table.equals("spam")) {
                list.add(o("uid", num(a, "uid"), "content", str(a, "phone"), "comment", str(a, "content"), "hidden", 0, "bbsid", "spam",
                    "d_regis", str(a, "d_regis")));
                continue;
            }
            if (table.equals("article") && a.has("fraud") != type.equals("fraud")) continue;
            JsonObject art = table.equals("comment") ? get("article", num(a, "article_uid")) : a;
            if (art == null) continue;
            list.add(o("uid", num(art, "uid"), "content", table.equals("comment") ? str(a, "content") : str(a, "subject"),
                "comment", String.valueOf(CommunityApi.commentCount(num(art, "uid"))), "hidden", num(a, "hidden"),
                "bbsid", str(art, "bbsid"), "d_regis", str(a, "d_regis"),
                "item_group", str(art, "item_group") != null ? str(art, "item_group") : str(art, "category"),
                "fraud_verification_state", str(art, "fraud_verification_state")));
        }
        return ok(page(list, r.i("p")));
    }

    static JsonObject ansimView(JsonObject a) {
        int n = SearchApi.records(str(a, "account")).size();
        return o("uid", num(a, "uid"), "fraud_keyword", str(a, "account"), "agency", num(a, "type") == 1 ? ShellApi.bankName(str(a, "bankname")) : "휴대폰",
            "fraud_count", n, "ansim_type", num(a, "type"), "ansim_bankname", ShellApi.bankName(str(a, "bankname")),
            "ansim_bankcode", str(a, "bankname"), "validity_bit", n > 0 ? 0 : 1);
    }

    static Object ansimList(Req r) {
        JsonObject m = r.login();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : t("ansim")) if (num(a, "memberuid") == num(m, "uid")) list.add(ansimView(a));
        return ok(o("monitoring_info_list", list, "premium_dialog_info", o("title_text", "안심 계좌 등록", "main_text",
            "내 계좌가 피해 사례에 등록되면 알려 드립니다.", "btn_text", "확인", "show_bit", 0)));
    }

    static Object ansimRegister(Req r) {
        JsonObject m = r.login();
        if (r.i("delete_uid") > 0)
            return t("ansim").removeIf(a -> num(a, "uid") == r.i("delete_uid") && num(a, "memberuid") == num(m, "uid"))
                ? okMsg("삭제되었습니다.") : res(-2, "삭제할 계좌가 없습니다.", null);
        String account = r.s("validity_account");
        if (account == null || account.replaceAll("\\D", "").length() < 8) return res(-2, "계좌번호를 확인해 주세요.", null);
        for (JsonObject a : t("ansim"))
            if (num(a, "memberuid") == num(m, "uid") && SearchApi.valueMatches(str(a, "account"), account)) return res(-2, "이미 등록된 계좌입니다.", null);
        JsonObject a = add("ansim", o("memberuid", num(m, "uid"), "account", account.replaceAll("\\D", ""),
            "bankname", r.s("validity_bankcode"), "type", "cellphone".equals(SearchApi.kind(account)) ? 2 : 1));
        return res(1, "안심 계좌로 등록되었습니다.", ansimView(a));
    }

    static Object loginLog(Req r) {
        JsonObject m = r.login();
        List<JsonObject> list = new ArrayList<>();
        for (int i = t("login_log").size() - 1; i >= 0 && list.size() < 50; i--) {
            JsonObject l = t("login_log").get(i);
            if (num(l, "memberuid") != num(m, "uid")) continue;
            JsonObject v = pick(l, "uid", "success", "agent", "ip");
            v.addProperty("d_regis", MessageApi.shown(str(l, "d_regis")));
            list.add(v);
        }
        return ok(o("log_list", list));
    }

    private MyPageApi() {}
}
