// Stands in for the app server's automatic-search endpoints (calls, SMS, notifications), after-call spam
// reports and their lists, safe-call end, and the workers' uploads (network log, contacts, call log).
package backend;

import static backend.Backend.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class AutoSearchApi {
    static void register() {
        on("FraudAutoSearch", AutoSearchApi::autoSearch);
        on("FraudAutoSearchPush", AutoSearchApi::pushSearch);
        on("FraudSearchFeedback", AutoSearchApi::spamReport);
        on("SpamList", AutoSearchApi::mySpam);
        on("SpamListAll", AutoSearchApi::allSpam);
        on("SpamDelete", AutoSearchApi::spamDelete);
        on("ContactEnd", AutoSearchApi::contactEnd);
        for (String upload : new String[] {"nl", "ct", "cl"}) on(upload, r -> {
            add("upload_" + upload, o("body", r.raw, "contents", r.contents));
            return "ok";
        });
    }

    static int spamCount(String phone) {
        int n = 0;
        for (JsonObject s : t("spam")) if (SearchApi.valueMatches(str(s, "phone"), phone)) n++;
        return n;
    }

    /** FraudAutoSearch: the caller's / sender's number, account and URLs checked against the records. */
    static Object autoSearch(Req r) {
        r.login();
        String phone = r.has("keyword") ? r.s("keyword") : r.s("fraud_search_keyword_in_contact_list");
        String account = r.s("account_keyword");
        List<String> urls = r.list("url_json");
        int cheat = phone == null ? 0 : SearchApi.records(phone).size();
        int accounts = account == null ? 0 : SearchApi.records(account).size(), urlHits = 0;
        for (String u : urls) urlHits += SearchApi.records(u).size();
        int spam = phone == null ? 0 : spamCount(phone);
        boolean official = phone != null && SearchApi.official(phone);
        String msg = official ? "공식 안내 번호입니다." : cheat + accounts + urlHits > 0 ? "사기 피해 사례가 등록된 번호입니다. 주의하세요!"
            // A spam warning's message follows the app's "스팸 신고: " (call screen) or "주의: " (notification).
            : spam > 0 ? spam + "건이 접수된 번호입니다." : null;
        int showType = official ? 3 : cheat + accounts + urlHits > 0 ? 2 : spam > 0 ? 1 : 0;
        return ok(one(o("show_type", showType, "search_keyword", phone, "search_account_keyword", account,
            "search_url_keyword", urls.isEmpty() ? null : urls.get(0), "cheat_count", cheat, "cheat_account_count", accounts,
            "cheat_url_count", urlHits, "show_msg", msg, "show_survey", showType == 0 && !official ? 1 : 0, "sleep_time", "0", "prepay_phone", 0)));
    }

    /** FraudAutoSearchPush: numbers / accounts / URLs found in a notification, each with its record count. */
    static Object pushSearch(Req r) {
        r.login();
        List<JsonObject> out = new ArrayList<>();
        List<String> keys = r.list("keyword_json");
        keys.addAll(r.list("url_json"));
        for (String k : keys) {
            int n = SearchApi.records(k).size();
            if (n > 0) out.add(o("search_keyword", k, "fraud_count", n, "share_keyword", SearchApi.norm(k),
                "noti_msg", "사기 피해 사례가 " + n + "건 등록된 정보입니다."));
        }
        return o("result_code", 1, "content", enc(out), "share_link_url", r.base + "share",
            "search_top_msg", out.isEmpty() ? "" : "알림에서 주의할 정보가 발견되었습니다.");
    }

    /** FraudSearchFeedback: the after-call survey / SMS alert answer; 1-5 (unwanted) become spam reports, 0 and 6 not. */
    static Object spamReport(Req r) {
        JsonObject m = r.login();
        String phone = r.s("m_evaluation_phone"), value = String.valueOf(r.s("m_evaluation_value"));
        if (phone == null || phone.replaceAll("\\D", "").length() < 8) return res(-2, "번호를 확인해 주세요.", null);
        add("survey", o("memberuid", num(m, "uid"), "phone", phone, "value", value, "msg", r.s("m_evaluation_msg")));
        if (!value.matches("(?i).*(spam|cheat|[1-5]).*")) return okMsg("응답해 주셔서 감사합니다.");
        for (JsonObject s : t("spam"))
            if (num(s, "memberuid") == num(m, "uid") && SearchApi.valueMatches(str(s, "phone"), phone)) return okMsg("이미 신고한 번호입니다.");
        add("spam", o("memberuid", num(m, "uid"), "phone", phone.replaceAll("\\D", ""), "type", value, "content", r.s("m_evaluation_msg"), "vote", 1));
        return okMsg("스팸으로 신고되었습니다.");
    }

    static Object mySpam(Req r) {
        JsonObject m = r.login();
        List<JsonObject> list = new ArrayList<>();
        for (int i = t("spam").size() - 1; i >= 0; i--)
            if (num(t("spam").get(i), "memberuid") == num(m, "uid")) list.add(t("spam").get(i));
        return ok(MyPageApi.page(list, r.i("p")));
    }

    static Object allSpam(Req r) {
        r.login();
        List<JsonObject> list = new ArrayList<>();
        for (int i = t("spam").size() - 1; i >= 0; i--) list.add(pick(t("spam").get(i), "uid", "phone", "type", "d_regis"));
        return ok(MyPageApi.page(list, r.i("p")));
    }

    static Object spamDelete(Req r) {
        JsonObject m = r.login();
        List<String> uids = r.list("delete_uid"); // DeleteRequest sends a list of uids
        return t("spam").removeIf(s -> uids.contains(String.valueOf(num(s, "uid"))) && num(s, "memberuid") == num(m, "uid"))
            ? okMsg("삭제되었습니다.") : res(-2, "삭제할 신고가 없습니다.", null);
    }

    static Object contactEnd(Req r) {
        r.login();
        JsonObject c = get("contact", r.i("uid"));
        if (c == null) return res(-2, "통화 요청이 없습니다.", null);
        c.addProperty("ended", now());
        return okMsg("안심 통화가 종료되었습니다.");
    }

    private AutoSearchApi() {}
}
