// Stands in for the app server's fraud-registration endpoints: the game / market / crypto-currency lists and
// FraudNotify (a new fraud record, with or without evidence images).
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

final class RegistrationApi {
    static void register() {
        on("_game_list", r -> arr(List.of(o("uid", 1, "name", "리니지", "name_save", "lineage", "image_url", r.base + "files/img/banner.png"),
            o("uid", 2, "name", "메이플스토리", "name_save", "maple", "image_url", r.base + "files/img/banner.png"),
            o("uid", 3, "name", "기타 게임", "name_save", "etc", "image_url", r.base + "files/img/banner.png"))));
        on("_market_list", r -> arr(List.of(o("uid", 1, "name", "중고나라", "name_save", "joonggonara", "image_url", r.base + "files/img/banner.png"),
            o("uid", 2, "name", "번개장터", "name_save", "bunjang", "image_url", r.base + "files/img/banner.png"),
            o("uid", 3, "name", "당근마켓", "name_save", "daangn", "image_url", r.base + "files/img/banner.png"))));
        on("_crypto_currency_list", r -> arr(List.of(
            o("uid", 1, "currency_name", "Bitcoin", "currency_name_ko", "비트코인", "currency_tag_name", "", "currency_tag", 0, "currency_code", "BTC"),
            o("uid", 2, "currency_name", "Ethereum", "currency_name_ko", "이더리움", "currency_tag_name", "", "currency_tag", 0, "currency_code", "ETH"),
            o("uid", 3, "currency_name", "Ripple", "currency_name_ko", "리플", "currency_tag_name", "Destination Tag", "currency_tag", 1,
                "currency_code", "XRP"))));
        on("FraudNotify", RegistrationApi::notifyFraud);
        // The delete-request guide DeleteReq1Activity opens (board cheat_demand, fixed uid 44847).
        seed(() -> add("article", o("uid", 44847, "bbsid", "cheat_demand", "subject", "피해 사례 삭제 요청 안내",
            "content", "<p>잘못 등록된 피해 사례는 본인 확인 후 삭제를 요청할 수 있습니다.</p>",
            "memberuid", num(memberBy("email", "admin@example.com"), "uid"), "hit", 0, "hidden", 0)));
    }

    /** True if some field of the request holds a phone, account, id, URL or wallet to search by. */
    static boolean hasIdentifier(JsonObject rec) {
        for (Map.Entry<String, JsonElement> e : rec.entrySet())
            if (!SearchApi.notIdentifier(e.getKey()) && e.getValue().isJsonPrimitive()
                    && SearchApi.norm(e.getValue().getAsString()).length() >= 4 && !e.getValue().getAsJsonPrimitive().isBoolean())
                return true;
        return false;
    }

    /** FraudNotify: checks the reporter's SMS code, then stores the request's fields as a fraud record that searches then find; edits by uid. */
    static Object notifyFraud(Req r) {
        JsonObject me = r.login();
        String phone = r.has("tel2") ? r.s("tel2").replaceAll("\\D", "") : null;
        if (!MemberApi.smsOk(r.s("sms_auth_uid"), r.s("sms_auth_num"), phone)) return res(-2, "인증번호가 일치하지 않습니다.", null);
        JsonObject rec = r.json.deepCopy();
        // The reporter and the SMS proof are no part of the case: the reporter is kept aside, where no search looks.
        JsonObject reporter = pick(rec, "name", "self_number", "self_email", "tel2");
        for (String k : List.of("name", "self_number", "self_email", "tel2", "sms_auth_uid", "sms_auth_num", "upload", "fraud_uid")) rec.remove(k);
        if (rec.has("cheat_bank_code")) rec.addProperty("cheat_bank", ShellApi.bankName(str(rec, "cheat_bank_code")));
        JsonArray files = CommunityApi.files(r.saveFiles(), r.files);
        // The app's edit sends the case's uid under "uid", with fraud_uid "0000".
        int editUid = r.i("uid") > 0 ? r.i("uid") : r.i("fraud_uid");
        if (editUid > 0) {
            JsonObject old = get("article", editUid);
            if (old == null || !old.has("fraud") || num(old, "memberuid") != num(me, "uid")) return res(-2, "작성자만 수정할 수 있습니다.", null);
            for (String k : rec.keySet()) if (!k.equals("fraud_uid") && !k.equals("uid")) old.add(k, rec.get(k));
            old.getAsJsonArray("file_info_list").addAll(files);
            return res(1, "수정되었습니다.", one(o("uid", editUid, "fraud_uid", editUid)));
        }
        if (!hasIdentifier(rec)) return res(-2, "전화번호, 계좌번호 또는 아이디를 입력해 주세요.", null);
        rec.remove("uid");
        rec.add("reporter", reporter);
        if (!rec.has("bbsid")) rec.addProperty("bbsid", "cheat");
        if (!rec.has("subject"))
            rec.addProperty("subject", rec.has("cheat_item") ? str(rec, "cheat_item") : rec.has("title") ? str(rec, "title") : "사기 피해 사례");
        rec.addProperty("fraud", true);
        rec.addProperty("memberuid", num(me, "uid"));
        rec.addProperty("hit", 0);
        rec.addProperty("hidden", 0);
        rec.addProperty("released", 0);
        rec.addProperty("fraud_verification_state", "standby");
        rec.add("file_info_list", files);
        add("article", rec);
        MyPageApi.point(me, 100, "피해 사례 등록");
        return res(1, "피해 사례가 등록되었습니다.", one(o("uid", num(rec, "uid"), "fraud_uid", num(rec, "uid"), "bbsid", str(rec, "bbsid"),
            "point", 100, "msg", "피해 사례가 등록되었습니다.", "center_msg", "피해 사례가 등록되었습니다.",
            "bottom_msg", "100 포인트가 적립되었습니다.")));
    }

    private RegistrationApi() {}
}
