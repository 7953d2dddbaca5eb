// Stands in for the app server's main-shell endpoints: banners (home, exit, my page and a full-screen entry
// banner), push token, unread message count, the bank list and the official phone numbers.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.List;

final class ShellApi {
    /** A 1x1 PNG served as the seeded banner and bank images. */
    static final byte[] PNG = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static final String[][] BANKS = {
        {"004", "KB국민은행", "국민"}, {"088", "신한은행", "신한"}, {"020", "우리은행", "우리"}, {"081", "하나은행", "하나"},
        {"011", "NH농협은행", "농협"}, {"003", "IBK기업은행", "기업"}, {"090", "카카오뱅크", "카카오"}, {"092", "토스뱅크", "토스"},
        {"071", "우체국", "우체국"}, {"045", "새마을금고", "새마을"}};

    static void register() {
        seed(() -> {
            FILES.put("files/img/banner.png", PNG);
            add("official_phone", o("num", "15880000"));
            add("official_phone", o("num", "0212345678"));
        });
        on("Banner", ShellApi::banners);
        on("MemberToken", ShellApi::token);
        on("MemberChatCount", ShellApi::chatCount);
        on("_bank_list", r -> bankList(r.base));
        on("_AcmeOfficialPhone", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : t("official_phone")) a.add(str(p, "num"));
            return a.toString();
        });
    }

    static int firstUid(String bbsid) {
        for (JsonObject a : t("article")) if (bbsid.equals(str(a, "bbsid")) && num(a, "hidden") == 0) return num(a, "uid");
        return -1;
    }

    /** Banner: home / exit / my-page / entry banners pointing at the seeded notice and guide articles. */
    static Object banners(Req r) {
        String img = r.base + "files/img/banner.png";
        String guide = String.valueOf(firstUid("cheat_guide")), notice = String.valueOf(firstUid("cheat_notice"));
        return o("home_banner", List.of(
                o("title", "사기 피해 예방 가이드", "img", img, "bg", "#2F6BFF", "type", "bbs", "bbsid", "cheat_guide", "uid", guide,
                    "link", "", "statistics_name", "home_guide"),
                o("title", "서비스 안내", "img", img, "bg", "#FF7A00", "type", "notice", "bbsid", "cheat_notice", "uid", notice,
                    "link", "", "statistics_name", "home_notice")),
            "exit_banner", o("show_bool", true, "title", "오늘도 안전한 거래 되세요", "img", img, "bg_color", "#FFFFFF", "type", "bbs",
                "bbsid", "cheat_guide", "uid", Integer.parseInt(guide), "img_link", "", "reexposure_sec", 86400, "statistics_name", "exit"),
            "my_banner", o("menu_name", "공지사항", "title", "공지사항", "bbsid", "cheat_notice", "type", "notice", "uid", notice, "img", img,
                "bg", "#F5F5F5", "link", "", "statistics_name", "my"),
            "enter_banner", o("show_type", "banner", "show_bool", true, "time_limit_minutes", 60, "img", img, "ltype", "web",
                "link", r.base + "notice/enter1", "bg_color", "#FFFFFF", "id", "enter1", "is_full_size", true, "secondary_show_type", "none"),
            "c_button", o("show_bool", true));
    }

    static Object token(Req r) {
        JsonObject m = r.login();
        m.addProperty("push_token", r.s("push_token"));
        return ok(null);
    }

    static Object chatCount(Req r) {
        int me = num(r.login(), "uid"), n = 0;
        for (JsonObject p : t("paper")) if (num(p, "memberuid_receiver") == me && num(p, "read_bit") == 0) n++;
        return ok(o("chat_count", n));
    }

    static JsonArray bankList(String base) {
        JsonArray inst = new JsonArray();
        for (String[] b : BANKS)
            inst.add(o("bankcode", b[0], "bankname", b[1], "call_name", b[2], "image_url", base + "files/img/banner.png"));
        JsonArray list = new JsonArray();
        list.add(o("label", "은행", "show_outside_fraud_reg", true, "institutions", inst));
        list.add(o("label", "증권사", "show_outside_fraud_reg", false, "institutions",
            List.of(o("bankcode", "240", "bankname", "삼성증권", "call_name", "삼성증권", "image_url", base + "files/img/banner.png"))));
        return list;
    }

    static String bankName(String code) {
        for (String[] b : BANKS) if (b[0].equals(code) || b[1].equals(code) || b[2].equals(code)) return b[1];
        return code;
    }

    private ShellApi() {}
}
