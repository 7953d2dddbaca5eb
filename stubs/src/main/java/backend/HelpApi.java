// Stands in for the app server's help / settings / deep-link endpoints: the web-to-app scheme lookup and the
// expert (police etc.) types and sign-up.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonObject;
import java.util.List;

final class HelpApi {
    static void register() {
        on("WebtoappScheme", r -> {
            JsonObject a = get("article", r.i("uid"));
            if (a == null || num(a, "hidden") == 1) return res(-2, "삭제되었거나 없는 글입니다.", null);
            return ok(one(o("uid", num(a, "uid"), "bbsid", str(a, "bbsid"))));
        });
        on("MemberExpert", r -> {
            JsonObject m = r.login();
            JsonObject mine = null;
            for (JsonObject e : t("expert")) if (num(e, "memberuid") == num(m, "uid")) mine = e;
            return res(1, mine == null ? null : "전문가 신청이 " + ("approved".equals(str(mine, "state")) ? "승인되었습니다." : "접수되어 검토 중입니다."),
                arr(List.of(o("type", "police", "name", "경찰", "title", "수사기관", "description", "수사기관 이메일로 소속을 확인합니다."),
                    o("type", "lawyer", "name", "변호사", "title", "법률 전문가", "description", "회사(소속) 이메일로 소속을 확인합니다."),
                    o("type", "journalist", "name", "기자", "title", "언론인", "description", "언론사 이메일로 소속을 확인합니다."))));
        });
        on("MemberExpertSignup", HelpApi::expertSignUp);
    }

    static Object expertSignUp(Req r) {
        JsonObject m = r.login();
        if (!r.has("type") || !r.has("name") || !r.has("email")) return res(-2, "필수 정보를 입력해 주세요.", null);
        for (JsonObject e : t("expert")) if (num(e, "memberuid") == num(m, "uid")) return res(-2, "이미 신청하셨습니다.", null);
        JsonObject e = r.json.deepCopy();
        e.addProperty("memberuid", num(m, "uid"));
        e.addProperty("state", "pending");
        add("expert", e);
        return okMsg("전문가 신청이 접수되었습니다.");
    }

    private HelpApi() {}
}
