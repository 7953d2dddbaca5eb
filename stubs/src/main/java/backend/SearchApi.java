// Stands in for the app server's search endpoints: home, fraud search (phone / account / URL / id) over the
// registered records, record detail and lists, grades, account validity, capture and address-book search,
// feedback, safe-call request, re-release of a record, and the second base URL's police-report page.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SearchApi {
    /** Record fields that hold prose, figures or the reporter's and record's own marks, not identifiers; a search
     *  never matches on them nor counts them. */
    static final Set<String> TEXT = Set.of("uid", "bbsid", "subject", "content", "contents", "comment", "title",
        "d_regis", "memberuid", "hit", "hidden", "released", "fraud", "file_info_list", "check_list", "reason_detail",
        "cheat_item", "cheat_bank", "cheat_phone_agency", "member_key", "fraud_verification_state");

    static boolean notIdentifier(String key) {
        if (TEXT.contains(key)) return true;
        for (String part : key.split("_"))
            if (part.matches("amount|price|cost|money|date|time|count|cnt|point|bit|flag|uid|kind|type|status|sex|prepay")) return true;
        return false;
    }

    static void register() {
        on("Home", SearchApi::home);
        on("FraudSearchV4", SearchApi::search);
        on("FraudReadV2", SearchApi::read);
        on("FraudList", SearchApi::list);
        on("GradeList", SearchApi::grades);
        on("GradeWrite", SearchApi::gradeWrite);
        on("GradeDelete", SearchApi::gradeDelete);
        on("ValidityAccount", SearchApi::validity);
        on("PayedCaptureSearch", SearchApi::capture);
        on("FraudAddressBookSearch", SearchApi::addressBook);
        on("FeedBack", SearchApi::feedback);
        on("ContactRequest", SearchApi::contactRequest);
        on("FraudReReleaseReason", SearchApi::releaseReason);
        on("FraudReReleaseComplete", SearchApi::releaseComplete);
        on("search", SearchApi::durumi);
    }

    // ───────────── matching ─────────────

    static String norm(String s) { return s == null ? "" : s.replaceAll("[\\s\\-()]", "").toLowerCase(); }

    static boolean valueMatches(String value, String keyword) {
        String v = norm(value), k = norm(keyword);
        if (k.length() < 3 || v.isEmpty()) return false;
        if (k.matches("\\d+")) return v.replaceAll("\\D", "").equals(k);
        k = k.replaceFirst("^https?://", "").replaceFirst("^www\\.", "").replaceFirst("/$", "");
        return v.equals(k) || k.length() >= 4 && v.contains(k);
    }

    /** The identifier fields of a record (phone, account, id, URL, wallet ...) that match keyword. */
    static boolean recordMatches(JsonObject rec, String keyword) {
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (notIdentifier(e.getKey())) continue;
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && valueMatches(v.getAsString(), keyword)) return true;
            if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray())
                if (x.isJsonPrimitive() && valueMatches(x.getAsString(), keyword)) return true;
        }
        return false;
    }

    /** Registered fraud records (not released, not deleted) whose identifiers match keyword. */
    static List<JsonObject> records(String keyword) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject a : t("article"))
            if (a.has("fraud") && num(a, "released") == 0 && num(a, "hidden") == 0 && recordMatches(a, keyword)) r.add(a);
        return r;
    }

    static String kind(String keyword) {
        String k = norm(keyword);
        if (k.matches("0\\d{8,10}")) return "cellphone";
        if (k.matches("\\d{10,16}")) return "account";
        if (k.matches("(https?://)?[\\w.-]+\\.[a-z]{2,}(/.*)?")) return "url";
        return "id";
    }

    static boolean official(String keyword) {
        for (JsonObject p : t("official_phone")) if (norm(keyword).equals(str(p, "num"))) return true;
        return false;
    }

    /** The money a case lost: the digits of the cheat_price its registration sends (FraudNotifyRequest), not a coin
     *  quantity (currency_amount). */
    static long amount(JsonObject rec) {
        String d = norm(str(rec, "cheat_price")).replaceAll("\\D", "");
        return !d.isEmpty() && d.length() < 16 ? Long.parseLong(d) : 0;
    }

    /** A stored yyyyMMdd… time as the app shows a day: yyyy.MM.dd. */
    static String day(String stored) { return stored.replaceFirst("(\\d{4})(\\d{2})(\\d{2}).*", "$1.$2.$3"); }

    /** Whole months from a yyyy.MM.dd day to today. */
    static long monthsAgo(String day) { return ChronoUnit.MONTHS.between(LocalDate.parse(day.replace('.', '-')), LocalDate.now()); }

    // ───────────── endpoints ─────────────

    static Object home(Req r) {
        JsonObject m = r.member();
        int frauds = 0, today = 0, month = 0, all = 0;
        String day = now().substring(0, 8);
        for (JsonObject a : t("article")) if (a.has("fraud")) frauds++;
        // A prevention is a search that found a case; its log row's d_regis is when it ran.
        for (JsonObject s : t("search_log")) if (num(s, "hit") > 0) {
            all++;
            if (str(s, "d_regis").startsWith(day)) today++;
            if (str(s, "d_regis").startsWith(day.substring(0, 6))) month++;
        }
        String menu = arr(List.of(
            o("menu_name", "fraud_regist", "title_top", "사기 피해", "title_bottom", "등록하기", "bbsid", "fraudRegist", "uid", -1, "img", "", "type", "fraudRegist"),
            o("menu_name", "cheat_guide", "title_top", "사기 예방", "title_bottom", "가이드", "bbsid", "cheatGuideTotal", "uid", -1, "img", "", "type", "cheatGuideTotal"),
            o("menu_name", "statistics", "title_top", "사기", "title_bottom", "통계", "bbsid", "statistics", "uid", -1, "img", "", "type", "statistics")))
            .toString();
        JsonObject c = o("prevention_today", String.valueOf(today), "prevention_month", String.valueOf(month),
            "prevention_all", String.valueOf(all), "fraud_all", String.valueOf(frauds), "menu", menu, "popup", "",
            "fraud_registration_msg_info", "첨부한 증빙 자료가 없습니다. 다음 단계로 가려면 피해를 입증할 사진을 한 장 이상 첨부해 주세요.", "need_pw_update_bool", false,
            "get_address_agree_msg", "주소록 검색을 위해 연락처 접근에 동의해 주세요.",
            "get_push_search_agree_msg", "알림 검색을 위해 알림 접근을 허용해 주세요.",
            "push_search_package", arr(List.of("com.kakao.talk", "com.samsung.android.messaging")).toString(), "member_subscriptions", String.valueOf(num(m, "subscription_bit")),
            "durumi_url", b64(r.base + "durumi/search?type={1}&keyword={2}"), "durumi_referer", r.base,
            "delete_request_header_top", "삭제 요청 전 확인해 주세요.", "delete_request_header_bottom", "요청 내용은 검토 후 처리됩니다.",
            "contact_type_btn_top", "board", "contact_type_btn_bottom", "board", "contact_btn_top_bid", "cheat_guide",
            "contact_btn_top_uid", 0,
            "need_verification_dialog", o("title", "피해 사실 확인", "main", "등록한 피해 사례의 사실 확인이 필요합니다.", "btn", "확인하기"),
            "battery_exception_dialog", o("title", "자동 검색 안내", "main", "배터리 최적화에서 제외하면 전화가 올 때 바로 검색합니다.", "btn", "설정하기"));
        boolean verify = false;
        for (JsonObject a : t("article"))
            if (m != null && a.has("fraud") && num(a, "memberuid") == num(m, "uid") && "standby".equals(str(a, "fraud_verification_state"))) verify = true;
        return ok(one(c), "need_verification", verify, "member_point", num(m, "member_point"));
    }

    static JsonObject gradeInfo(String keyword, int page, JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        double sum = 0;
        boolean mine = false;
        for (JsonObject g : t("grade")) {
            if (!norm(keyword).equals(norm(str(g, "keyword")))) continue;
            JsonObject w = memberByUid(num(g, "memberuid"));
            JsonObject v = pick(g, "uid", "hidden", "score", "comment", "memberuid", "registration_at");
            v.addProperty("nic", w == null ? "탈퇴회원" : str(w, "nic"));
            v.addProperty("profile_url", w == null ? "" : str(w, "member_photo"));
            list.add(v);
            sum += num(g, "score");
            if (me != null && num(g, "memberuid") == num(me, "uid")) mine = true;
        }
        int total = list.size();
        List<JsonObject> pageItems = list.subList(Math.min(total, (page - 1) * 20), Math.min(total, page * 20));
        return o("show_type", 1, "grade_info_array", o("total", o("avg", total == 0 ? 0.0 : sum / total, "cnt", total),
            "grade_list", pageItems), "limit_characters", 10, "evaluated_bit", mine ? 1 : 0,
            "member_profile_photo", me == null ? "" : str(me, "member_photo"), "msg_tooltip", "");
    }

    static Object search(Req r) {
        JsonObject m = r.login();
        String kw = r.s("keyword");
        if (kw == null || norm(kw).length() < 3) return res(-2, "검색어를 3자 이상 입력해 주세요.", null);
        List<JsonObject> found = records(kw);
        String kind = kind(kw), first = null, last = null, item = null;
        List<String> patterns = new ArrayList<>();
        long cost = 0;
        int phones = 0, accounts = 0, ids = 0;
        for (JsonObject a : found) {
            String d = day(str(a, "d_regis"));
            if (first == null || d.compareTo(first) < 0) first = d;
            if (last == null || d.compareTo(last) > 0) last = d;
            cost += amount(a);
            if (item == null) item = str(a, "cheat_item") != null ? str(a, "cheat_item") : str(a, "subject");
            // The kinds of fraud, as the app lists them: each case's board (fraud_crypto, cheat_game, nomanners, ...).
            if (!patterns.contains(str(a, "bbsid"))) patterns.add(str(a, "bbsid"));
            // The identifiers a registration sends (FraudNotifyRequest): phone, account, site id or wallet.
            if (!norm(str(a, "cheat_phone")).isEmpty()) phones++;
            if (!norm(str(a, "cheat_account")).isEmpty()) accounts++;
            if (!norm(str(a, "cheat_id")).isEmpty() || !norm(str(a, "wallet_address")).isEmpty()) ids++;
        }
        // The window the newest case falls in: the last 3 months, else the last 6, else none (0).
        long age = last == null ? 6 : monthsAgo(last);
        int period = age < 3 ? 3 : age < 6 ? 6 : 0;
        add("search_log", o("keyword", norm(kw), "memberuid", num(m, "uid"), "hit", found.size()));
        boolean official = official(kw);
        String msg = official ? "공식 안내 번호입니다." : found.isEmpty() ? "등록된 피해 사례가 없습니다."
            : "등록된 피해 사례가 " + found.size() + "건 있습니다.";
        JsonObject c = o("normal_info", o("search_keyword", kw, "keyword_detail", kind.equals("account") ? "계좌번호" : null,
                "is_allabex_official_phone_bool", official, "keyword_type_check", kind, "period", period, "show_msg", msg,
                "share_link", r.base + "share?keyword=" + norm(kw), "cheat_count", found.size(),
                "period_start", first, "period_end", last),
            "subscribe_info", o("subscribe_bit", num(m, "subscription_bit"), "result_msg", "", "item_id", "premium_monthly"),
            "grade_info", gradeInfo(kw, 1, m),
            "information_analysis", o("show_type", 1, "fraud_suspect_count", found.size(), "fraud_phone_count", phones,
                "fraud_account_count", accounts, "fraud_id_count", ids, "msg_tooltip", ""),
            "premium_menu_info", o(
                "ansim_info", premiumMenu("검색 결과 피드백", "결과가 궁금한 번호는 피드백을 신청해 주세요.", "신청하기"),
                "watch_fraud_info", premiumMenu("피해 등록 감시", "이 번호로 피해 사례가 등록되면 알려 드립니다.", "감시하기"),
                "capture_info", premiumMenu("캡쳐 검색", "화면을 캡쳐하면 그 안의 번호를 바로 검색합니다.", "설정하기"),
                "address_search_info", premiumMenu("주소록 검색", "주소록의 번호를 한 번에 검색합니다.", "검색하기"),
                "account_validity_info", premiumMenu("계좌 유효성 확인", "송금 전에 계좌의 피해 사례를 확인합니다.", "확인하기")));
        if (!found.isEmpty())
            c.add("fraud_analysis", o("show_type", 1, "fraud_analysis_array", o("cheat_count", found.size(), "cheat_cost", cost,
                "cheat_pattern", String.join(",", patterns), "cheat_item", item, "cheat_first_date", first, "cheat_last_date", last)));
        if (r.i("netdurumi_bit") == 1 || r.i("ad_view_bit") == 1 && r.has("netdurumi_msg"))
            c.add("durumi_info", o("durumi_count", found.size(), "durumi_content", r.s("netdurumi_msg"), "durumi_top", "경찰청 사이버수사국",
                "durumi_bottom", "조회 결과", "durumi_button", "자세히 보기", "durumi_url", r.base + "durumi/search?keyword=" + norm(kw)));
        return res(1, null, one(c), "name_check_bit", 0, "need_adview_bit", 0, "popup_pay_bit", 0, "need_verification_bit", 0);
    }

    /** A premium menu of the search result: its row (layout_info) and the sheet a non-subscriber sees on a tap (premium_dialog_info). */
    static JsonObject premiumMenu(String title, String main, String btn) {
        return o("layout_info", o("title_text", title, "main_text", main, "btn_text", btn),
            "premium_dialog_info", o("title_text", title, "main_text", main + " 프리미엄 회원 전용 기능입니다.", "add_text", "",
                "btn_text", "광고 보고 이용하기", "btn_point_text", "", "btn_ad_text", "광고 보기", "show_bit", 1, "button_type", "ad"));
    }

    /** A record as its detail screen reads it (FraudReadContent / FraudDetailContent keys). */
    static JsonObject recordView(JsonObject a, JsonObject me) {
        JsonObject v = CommunityApi.view(a, me);
        v.addProperty("bbsname", "사기 피해 사례");
        v.addProperty("allow_fraud_call", allowsCalls(num(a, "memberuid")));
        v.addProperty("dialog_main_cheat", "이 사례는 회원이 등록한 피해 사례입니다.");
        // The text of the delete sheet the registrant of a 비매너 case sees.
        v.addProperty("dialog_main_hidden", "내가 등록한 사례를 삭제합니다. 삭제한 사례는 다른 회원도 더 이상 볼 수 없습니다.");
        v.addProperty("modify_disabled_msg", "작성자만 수정할 수 있습니다.");
        return v;
    }

    /** Whether the registrant takes safe calls (their allow_fraud_call setting). */
    static boolean allowsCalls(int memberUid) {
        JsonObject w = memberByUid(memberUid);
        return w != null && (!w.has("allow_fraud_call") || w.get("allow_fraud_call").getAsBoolean());
    }

    static Object read(Req r) {
        JsonObject me = r.login();
        int uid = r.has("fraud_uid") ? r.i("fraud_uid") : r.i("uid");
        JsonObject a = get("article", uid);
        if (a == null || !a.has("fraud") || num(a, "hidden") == 1) return res(-2, "삭제되었거나 없는 사례입니다.", null);
        a.addProperty("hit", num(a, "hit") + 1);
        JsonObject v = recordView(a, me), f = v.deepCopy();
        f.addProperty("result_code", 1);
        return ok(one(v), "fraud_list", f);
    }

    static Object list(Req r) {
        r.login();
        String kw = r.s("keyword");
        int page = Math.max(1, r.i("p"));
        List<JsonObject> found = kw == null ? new ArrayList<>() : records(kw);
        // The cases of the window the result named (search's period: 3 or 6 months); 0, no window, lists them all.
        int period = r.i("period");
        if (period > 0) found.removeIf(a -> monthsAgo(day(str(a, "d_regis"))) >= period);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : found.subList(Math.min(found.size(), (page - 1) * 20), Math.min(found.size(), page * 20)))
            out.add(o("uid", num(a, "uid"), "bbsid", str(a, "bbsid"), "item_name", str(a, "subject"),
                "item_group", str(a, "bbsid"), "fraud_date", str(a, "d_regis").substring(0, 8), "d_regis", str(a, "d_regis")));
        return ok(out);
    }

    static Object grades(Req r) {
        JsonObject me = r.login();
        return ok(one(gradeInfo(String.valueOf(r.s("keyword")), Math.max(1, r.i("p")), me)));
    }

    static Object gradeWrite(Req r) {
        JsonObject me = r.login();
        String kw = r.s("keyword"), comment = r.s("comment");
        if (kw == null || comment == null || comment.replace(" ", "").isEmpty()) return res(-2, "평가 내용을 입력해 주세요.", null);
        for (JsonObject g : t("grade"))
            if (norm(kw).equals(norm(str(g, "keyword"))) && num(g, "memberuid") == num(me, "uid"))
                return res(-2, "이미 평가한 번호입니다.", null);
        int score = r.has("score") ? r.i("score") : Math.max(1, Math.min(5, r.i("pay_bit")));
        add("grade", o("keyword", kw, "score", score, "comment", comment, "memberuid", num(me, "uid"), "hidden", 0,
            "registration_at", now()));
        return res(1, "평가가 등록되었습니다.", one(o("grade_info", gradeInfo(kw, 1, me))));
    }

    static Object gradeDelete(Req r) {
        JsonObject me = r.login();
        JsonObject g = get("grade", r.i("uid"));
        if (g == null || num(g, "memberuid") != num(me, "uid")) return res(-2, "본인이 작성한 평가만 삭제할 수 있습니다.", null);
        remove("grade", num(g, "uid"));
        return res(1, "삭제되었습니다.", one(o("grade_info", gradeInfo(str(g, "keyword"), 1, me))));
    }

    /** ValidityAccount: whether the account appears in fraud records (and the bank, when known). */
    static Object validity(Req r) {
        JsonObject m = r.login();
        String account = r.s("validity_account");
        if (account == null || norm(account).replaceAll("\\D", "").length() < 8) return res(-2, "계좌번호를 확인해 주세요.", null);
        int n = records(account).size();
        add("validity_log", o("account", norm(account), "memberuid", num(m, "uid"), "hit", n));
        String bank = ShellApi.bankName(r.s("validity_bankname")), email = r.s("validity_email");
        String text = (bank == null ? "" : bank + " ") + account + (n > 0 ? " 계좌는 사기 피해 사례가 " + n + "건 등록되어 있습니다."
            : " 계좌는 등록된 피해 사례가 없습니다.");
        if (email != null && email.contains("@")) {
            add("mail", o("to", email, "subject", "계좌 확인 결과", "body", text));
            text += "\n결과를 " + email + "(으)로 보내 드렸습니다.";
        }
        return res(1, text, one(o("validity_bit", n > 0 ? 0 : 1, "fraud_count", n, "bankname", bank, "account", account)));
    }

    /** Text of a PNG's tEXt chunks: it stands in for the text a recogniser would read off the screenshot's pixels. */
    static String pngText(byte[] png) {
        StringBuilder out = new StringBuilder();
        for (int i = 8; i + 8 <= png.length; ) {
            int len = java.nio.ByteBuffer.wrap(png, i, 4).getInt();
            if (len < 0 || i + 12 + len > png.length) break;
            if (new String(png, i + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("tEXt"))
                out.append(new String(png, i + 8, len, java.nio.charset.StandardCharsets.UTF_8)).append('\n');
            i += 12 + len;
        }
        return out.toString();
    }

    /** PayedCaptureSearch: keeps the screenshot and checks each number read from it against the records. */
    static Object capture(Req r) {
        r.login();
        List<String> urls = r.saveFiles();
        if (urls.isEmpty()) return res(-2, "이미지를 첨부해 주세요.", null);
        Upload u = r.files.get(0);
        List<JsonObject> numbers = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d[\\d-]{7,}\\d").matcher(pngText(u.data));
        while (m.find()) {
            String kw = m.group().replace("-", "");
            if (numbers.stream().noneMatch(n -> kw.equals(str(n, "keyword")))) numbers.add(o("keyword", kw, "fraud_bit", records(kw).size()));
        }
        return res(1, null, o("file_allow_bool", true, "msg", "", "up_path", urls.get(0), "up_name", u.name,
            "up_size", u.data.length, "extensions", "png", "vision_result", List.of(), "vision_top_msg",
            numbers.isEmpty() ? "이미지에서 번호를 찾지 못했습니다." : "이미지에서 번호 " + numbers.size() + "개를 찾았습니다.",
            "vision_only_number_result_array", numbers));
    }

    /** FraudAddressBookSearch: each number of the address book with its record count. */
    static Object addressBook(Req r) {
        r.login();
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : r.json.entrySet())
            if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) {
                String kw = x.isJsonPrimitive() ? x.getAsString() : null;
                if (kw == null) continue;
                int n = records(kw).size();
                out.add(o("search_keyword", kw, "fraud_count", n, "share_keyword", norm(kw)));
            }
        return ok(out);
    }

    static Object feedback(Req r) {
        JsonObject me = r.login();
        String kw = r.s("keyword");
        if (kw == null || kw.isBlank()) return res(-2, "검색어가 없습니다.", null);
        for (JsonObject f : t("feedback"))
            if (num(f, "memberuid") == num(me, "uid") && norm(kw).equals(norm(str(f, "keyword")))) {
                f.addProperty("send_count", num(f, "send_count") + 1);
                return okMsg("피드백이 접수되었습니다.");
            }
        add("feedback", o("memberuid", num(me, "uid"), "keyword", kw, "regtime", now(), "send_count", 1));
        return okMsg("피드백이 접수되었습니다.");
    }

    /** ContactRequest: asks the registrant of a record for a safe call; hands out a masked number (Base64, as the app reads it). */
    static Object contactRequest(Req r) {
        JsonObject me = r.login();
        JsonObject a = get("article", r.i("uid"));
        if (a == null) return res(-2, "없는 사례입니다.", null);
        if (!allowsCalls(num(a, "memberuid"))) return res(-2, "등록자가 안심 통화를 받지 않습니다.", null);
        JsonObject c = add("contact", o("article_uid", num(a, "uid"), "memberuid", num(me, "uid"),
            "target_memberuid", num(a, "memberuid"), "temp_number", "050" + (10000000 + nextUid)));
        return res(1, "안심 통화 요청을 보냈습니다.", o("uid", num(c, "uid"), "msg", "안심번호로 연결됩니다.",
            "temp_number", b64(str(c, "temp_number")), "allow_fraud_call", true, "my_point", num(me, "member_point")));
    }

    static Object releaseReason(Req r) {
        JsonObject me = r.login();
        JsonObject a = get("article", r.i("fraud_uid"));
        if (a == null || !a.has("fraud")) return res(-2, "없는 사례입니다.", null);
        return res(1, null, one(o("fraud_uid", num(a, "uid"), "agreement_html", "<p>해제 요청 내용은 검토 후 반영됩니다.</p>",
            "reason_list", List.of(o("group_uid", 1, "group_question", "해제 사유를 선택해 주세요.", "group_header", "사유",
                "group_name", "reason", "reason_selection_list", List.of(o("uid", 1, "reason_text", "거래가 정상 완료되었습니다.", "allow_bit", 1),
                    o("uid", 2, "reason_text", "잘못 등록된 정보입니다.", "allow_bit", 1), o("uid", 3, "reason_text", "기타", "allow_bit", 1)))),
            "script", o("script_text", "본인은 위 사례의 해제를 요청합니다.", "need_voice_rec", false))), "error_msg", "");
    }

    static Object releaseComplete(Req r) {
        JsonObject me = r.login();
        JsonObject a = get("article", r.i("fraud_uid"));
        if (a == null || !a.has("fraud")) return res(-2, "없는 사례입니다.", null);
        if (num(a, "released") == 1) return res(-5, "이미 해제된 사례입니다.", null);
        add("release_request", o("fraud_uid", num(a, "uid"), "memberuid", num(me, "uid"), "reason_uid_list", r.json.get("reason_uid_list"),
            "reason_detail", r.s("reason_detail"), "user_script", r.s("user_script")));
        boolean own = num(a, "memberuid") == num(me, "uid");
        if (own) a.addProperty("released", 1);
        return res(1, null, one(o("msg_title", own ? "해제되었습니다." : "해제 요청이 접수되었습니다.",
            "msg_sub", own ? "검색 결과에 더 이상 나타나지 않습니다." : "등록자 확인 후 처리됩니다.", "msg_bottom", "")));
    }

    /** The second base URL's police-report page: JSONP data({success, message}) for a keyword. */
    static Object durumi(Req r) {
        String kw = r.form.get("keyword");
        int n = kw == null ? 0 : records(kw).size();
        return "data(" + o("success", kw != null, "message", n > 0 ? "최근 3개월 내 신고 " + n + "건" : "신고 내역 없음") + ")";
    }

    private SearchApi() {}
}
