// Stands in for the cash-button SDK server's offer-wall list (core/repository/remote/ApiRemote.kt ApiAdvertising):
// the offer walls of CashButtonServer.OFFERWALLS grouped in the sections and categories the tabs name, one ad's
// detail (its impression is counted) and a participation that pays the ad's reward once per user.
package backend.cashbutton;

import static backend.cashbutton.CashButtonServer.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class OfferWalls {
    /** itemID → sectionID, categoryID ("" = straight in the section), actionName, userGuide. */
    static final Map<String, String[]> PLACES = Map.of(
        "offerwall-install", new String[]{"추천", "install", "설치하기", "앱을 설치하고 실행하면 캐시가 적립돼요."},
        "offerwall-action", new String[]{"참여형", "", "참여하기", "이벤트 페이지에서 참여를 마치면 캐시가 적립돼요."},
        "offerwall-survey", new String[]{"참여형", "", "설문하기", "설문을 끝까지 마치면 캐시가 적립돼요."});
    /** sectionID → sectionName, sectionTitle; categoryID → categoryName. */
    /** The server's recommended order; sort "reward" puts the biggest rewards first instead. */
    static final List<String> RECOMMENDED = List.of("offerwall-survey", "offerwall-install", "offerwall-action");
    static final String[][] SECTIONS = {{"추천", "recommend", "추천 적립"}, {"참여형", "action", "참여하고 적립"}};
    static final Map<String, String> CATEGORIES = Map.of("install", "설치하고 적립");
    static final int COMPLETED_REWARDED = 2;
    /** Each user's journey state by itemID (users are new objects after reset(), so their states go with them). */
    static final Map<User, Map<String, Integer>> JOURNEYS = new WeakHashMap<>();

    static void register() {
        on("GET advertising/offerwalls", r -> {
            User u = r.login();
            List<JsonObject> walls = new ArrayList<>(OFFERWALLS);
            walls.sort(Comparator.comparingInt((JsonObject w) -> RECOMMENDED.indexOf(w.get("itemID").getAsString())));
            if (r.p("sort").equals("reward")) walls.sort(Comparator.comparingInt((JsonObject w) -> -w.get("amount").getAsInt()));
            List<JsonObject> sections = new ArrayList<>();
            for (int s = 0; s < SECTIONS.length; s++) {
                List<JsonObject> items = new ArrayList<>();
                Map<String, List<JsonObject>> byCategory = new HashMap<>();
                for (JsonObject w : walls) {
                    String[] place = PLACES.get(w.get("itemID").getAsString());
                    if (place == null || !place[0].equals(SECTIONS[s][0])) continue;
                    (place[1].isEmpty() ? items : byCategory.computeIfAbsent(place[1], k -> new ArrayList<>())).add(ad(r, u, w));
                }
                List<JsonObject> categories = new ArrayList<>();
                byCategory.forEach((id, list) -> categories.add(o("categoryID", id, "categoryName", CATEGORIES.get(id),
                    "categoryTitle", CATEGORIES.get(id), "categoryPriority", 1, "items", arr(list))));
                sections.add(o("sectionID", SECTIONS[s][0], "sectionName", SECTIONS[s][1], "sectionTitle", SECTIONS[s][2],
                    "sectionSortOrder", s + 1, "items", arr(items), "categories", arr(categories)));
            }
            return o("sections", arr(sections));
        });
        on("GET advertising/offerwalls/impression", r -> {
            User u = r.login();
            JsonObject w = wall(r);
            IMPRESSIONS.merge(w.get("itemID").getAsString(), 1, Integer::sum);
            return ad(r, u, w);
        });
        on("POST advertising/offerwalls/participate", r -> {
            User u = r.login();
            JsonObject w = wall(r);
            String id = w.get("itemID").getAsString();
            Map<String, Integer> states = JOURNEYS.computeIfAbsent(u, k -> new HashMap<>());
            if (states.getOrDefault(id, 0) == COMPLETED_REWARDED) throw fail(409, "err_already_participate", "이미 적립을 받은 광고예요.");
            states.put(id, COMPLETED_REWARDED);
            earn(u, "offerwall", w.get("amount").getAsInt(), w.get("title").getAsString());
            JsonObject a = ad(r, u, w);
            a.addProperty("message", w.get("amount").getAsInt() + "캐시가 적립됐어요.");
            return a;
        });
    }

    static JsonObject wall(Req r) {
        for (JsonObject w : OFFERWALLS) if (w.get("itemID").getAsString().equals(r.p("advertiseID"))) return w;
        throw fail(404, "err_not_found_ad", "광고를 찾을 수 없어요.");
    }

    /** One ad as ResOfferWallList.getItem and ResOfferWallImpression read it, with the user's journey state. */
    static JsonObject ad(Req r, User u, JsonObject w) {
        String id = w.get("itemID").getAsString();
        String[] place = PLACES.getOrDefault(id, new String[]{"", "", "참여하기", ""});
        return o("advertiseID", id, "productID", id, "title", w.get("title"), "displayTitle", w.get("title"),
            "iconUrl", r.base + "img/" + id + ".png", "state", 1, "userGuide", place[3], "actionName", place[2],
            "reward", w.get("amount"), "packageName", "", "actionBGColor", "#0091EA", "additionalDescription", "",
            "journeyState", JOURNEYS.getOrDefault(u, Map.of()).getOrDefault(id, 0));
    }

    private OfferWalls() {}
}
