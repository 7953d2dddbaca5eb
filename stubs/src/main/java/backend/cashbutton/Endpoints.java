// Stands in for the cash-button SDK server's endpoints (the paths of core/repository/remote/Api*.kt): each answers
// with the fields its Res* class reads and works on CashButtonServer's in-memory state.
package backend.cashbutton;

import static backend.cashbutton.CashButtonServer.*;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class Endpoints {
    static void register() {
        account();
        app();
        cash();
        mission();
        roulette();
        feed();
        advertising();
        on("GET banking/products", r -> {
            r.login();
            List<JsonObject> products = new ArrayList<>();
            for (int won : new int[]{1000, 3000, 5000, 10000})
                products.add(o("productID", "bank-" + won, "name", String.format("%,d원 계좌 입금", won), "cash", won, "won", won,
                    "iconUrl", r.base + "img/bank.png"));
            return o("inspect", o("available", true, "maintenanceMsg", ""), "fromUseCashMenu", false, "productList", arr(products));
        });
        on("POST verification", r -> {
            String phone = r.p("phoneNumber").replaceAll("\\D", "");
            if (!phone.matches("01\\d{8,9}")) throw fail(400, "err_invalid_phone_number", "휴대폰 번호를 확인해 주세요.");
            if (!List.of("DEFALUT", "RECOVERY").contains(r.p("purposeType"))) throw fail(400, "err_invalid_purpose", "잘못된 요청이에요.");
            String id = UUID.randomUUID().toString();
            smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
            VERIFICATIONS.put(id, phone);
            return o("verificationID", id);
        });
        on("GET cash/history", r -> o("historyList", arr(r.login().history)));
    }

    // ───────────── account ─────────────

    static void account() {
        on("POST account/login", r -> {
            String device = r.p("deviceID");
            if (blockedDevices.contains(device)) throw fail(403, "err_forbidden_device", "이용이 제한된 기기예요.");
            User u = DEVICES.computeIfAbsent(r.appId + "/" + device, k -> newUser(r.appId, device));
            return o("userID", u.userID, "accessToken", u.token, "providerType", u.external == null ? "GUEST" : u.external.split(":")[0]);
        });
        on("GET account/consent-terms", r -> {
            User u = USERS.get(r.p("userID"));
            if (u == null) throw fail(404, "err_not_found_user", "사용자를 찾을 수 없어요.");
            return o("agreement", u.consent, "applyDateTime", u.consentAt == null ? "" : u.consentAt.format(ISO));
        });
        on("POST account/device-adid", r -> {
            User u = r.login();
            if (r.p("adid").isEmpty()) throw fail(400, "err_invalid_adid", "광고 ID가 없어요.");
            u.adid = r.p("adid");
            return new JsonObject();
        });
        on("POST account/switch-verify", r -> {
            r.login();
            User target = code(r);
            return account(target, !blockedDevices.contains(target.deviceID));
        });
        on("POST account/login-auth-code", r -> {
            User target = code(r);
            AUTH_CODES.remove(r.p("authCode"));
            return account(target, true);
        });
        on("GET account/apps", r -> {
            String key = r.p("oAuthType") + ":" + r.p("code");
            User first = null;
            for (User u : USERS.values()) if (key.equals(u.external)) { first = u; break; }
            return first == null ? o("switchAvailable", false, "linkAppItems", arr(List.of())) : account(first, true);
        });
        on("POST account/age", r -> {
            User u = r.login();
            LocalDate birth;
            try { birth = LocalDate.parse(r.p("birthDay"), DateTimeFormatter.BASIC_ISO_DATE); }
            catch (RuntimeException e) { throw fail(400, "err_invalid_birthday", "생년월일을 확인해 주세요."); }
            if (birth.isAfter(today()) || Period.between(birth, today()).getYears() < 14)
                throw fail(400, "err_under_age", "만 14세 이상만 이용할 수 있어요.");
            u.birthDay = r.p("birthDay");
            return new JsonObject();
        });
        on("POST account/password-compare", r -> {
            User t = code(r);
            if (t.password == null) throw fail(400, "err_no_password", "비밀번호가 설정되지 않았어요.");
            boolean ok = t.passwordFails < MAX_PASSWORD_FAILS && t.password.equals(r.p("password"));
            if (ok) {
                t.passwordFails = 0;
                AUTH_CODES.remove(r.p("authCode"));
                JsonObject a = account(t, true);
                a.addProperty("result", true);
                a.addProperty("maxCount", MAX_PASSWORD_FAILS);
                return a;
            }
            if (t.passwordFails < MAX_PASSWORD_FAILS) t.passwordFails++;
            return o("result", false, "failCount", t.passwordFails, "maxCount", MAX_PASSWORD_FAILS);
        });
    }

    static User code(Req r) {
        User t = AUTH_CODES.get(r.p("authCode"));
        if (t == null) throw fail(400, "err_invalid_auth_code", "인증 코드가 올바르지 않아요.");
        return t;
    }

    /** The account data the SDK signs in with, and the other apps linked to the same external account. */
    static JsonObject account(User t, boolean switchAvailable) {
        String[] app = APPS.getOrDefault(t.appID, new String[]{"", "캐시버튼"});
        List<JsonObject> links = new ArrayList<>();
        for (User u : USERS.values())
            if (u == t || (t.external != null && t.external.equals(u.external)))
                links.add(o("appID", u.appID, "appName", APPS.getOrDefault(u.appID, app)[1], "iconUrl", "", "authCode", newCode(u)));
        return o("switchAvailable", switchAvailable, "accessToken", t.token, "appID", t.appID, "appSecret", app[0],
            "appName", app[1], "linkAppItems", arr(links));
    }

    // ───────────── app ─────────────

    static void app() {
        on("GET app/settings", r -> o("sdkType", sdkType, "appName", APPS.get(r.appId)[1], "inspecting", inspection,
            "settings", o("app", o("buttonRefresh", o("maximumCash", maxCoin, "animationInterval", 3000),
                    "cashTicket", o("limitCount", ticketLimit), "rvTicket", o("limitCount", ticketLimit)),
                "mission", o("attendance", "ATTENDANCE_7"), "feed", o("listLimitCount", 20),
                "device", o("emulatorDetectorVersion", String.valueOf(DETECT_VERSION)))));
        on("GET app/popups", r -> o("popups", arr(popups)));
        on("GET app/dashboard", r -> {
            User u = r.login();
            return o("cash", u.cash, "dashboardItems", arr(List.of(
                o("itemType", "DEFAULT_CASH", "cash", u.cash, "id", "cash", "imageUrl", r.base + "img/cash.png"),
                o("itemType", "DEFAULT_OFFERWALL", "cash", available(), "id", "offerwall", "imageUrl", r.base + "img/offerwall.png"),
                o("itemType", "DEFAULT_INVENTORY", "cash", u.tickets, "id", "inventory", "imageUrl", r.base + "img/ticket.png"),
                o("itemType", "BANKING", "cash", 0, "id", "banking", "imageUrl", r.base + "img/bank.png"))));
        });
        on("GET app/dashboard/offerwalls", r -> {
            r.login();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject w : OFFERWALLS) items.add(o("itemID", w.get("itemID"), "title", w.get("title"),
                "imageUrl", r.base + "img/" + w.get("itemID").getAsString() + ".png", "amount", w.get("amount")));
            return o("dashboardOfferWallItems", arr(items));
        });
        on("GET app/main", r -> {
            r.login();
            String icon = r.base + "img/menu.png";
            return o("useAccumulate", true, "useRoulette", true, "useCashUse", true,
                "tabItems", arr(List.of(o("tabType", "accumulate", "title", "적립", "iconUrl", icon, "itemID", ""),
                    o("tabType", "roulette", "title", "룰렛", "iconUrl", icon, "itemID", "roulette-1"),
                    o("tabType", "cash_use", "title", "사용", "iconUrl", icon, "itemID", ""))),
                "menuItems", arr(List.of(o("itemType", "offerwalls", "title", "충전소", "iconUrl", icon, "itemID", "", "use", true),
                    o("itemType", "roulette", "title", "행운 룰렛", "iconUrl", icon, "itemID", "roulette-1", "use", true),
                    o("itemType", "cash_use", "title", "캐시 사용", "iconUrl", icon, "itemID", "", "use", true))));
        });
    }

    // ───────────── coins, cash, boxes, tickets ─────────────

    static void cash() {
        on("GET cash/coin", r -> {
            User u = r.login();
            refill(u);
            return coins(u);
        });
        on("GET cash/balance", r -> o("balance", r.login().cash));
        // Each save turns one waiting coin into 1 cash (the button adds exactly 1 cash per acquisition).
        on("POST cash/coin/save", r -> {
            User u = r.login();
            if (needAge(u)) throw fail(400, "err_need_age_verification", "나이 확인이 필요해요.");
            refill(u);
            if (u.coin < 1) throw fail(400, "err_not_enough_coin", "모을 코인이 없어요.");
            if (u.coin-- >= maxCoin) u.coinAt = clock.instant().getEpochSecond();
            u.accumulatedCash++;
            earn(u, "coin", 1, "캐시버튼 적립");
            return coins(u);
        });
        for (String kind : new String[]{"cash", "attendance", "poppop"})
            on("GET box/" + kind, r -> {
                User u = r.login();
                return o("isAvailable", !today().equals(u.boxes.get(kind)), "isFirst", !u.boxes.containsKey(kind),
                    "needAgeVerification", needAge(u), "showInterstitial", showAds, "showPopAD", showAds);
            });
        on("GET ticket/touch", r -> {
            r.login();
            return o("showPopAD", showAds, "showInterstitial", showAds);
        });
        on("GET ticket/today", r -> {
            User u = r.login();
            String kind = r.p("kind");
            if (!kind.equals("cash") && !kind.equals("rv")) throw fail(400, "err_invalid_kind", "잘못된 요청이에요.");
            return o("ticketCount", u.ticketsToday.getOrDefault(kind + "/" + today(), 0), "needAgeVerification", needAge(u));
        });
        on("GET ticket/count", r -> o("cashTicketCount", r.login().tickets));
    }

    static JsonObject coins(User u) { return o("coin", u.coin, "needAgeVerification", needAge(u), "accumulatedCash", u.accumulatedCash); }

    // ───────────── attendance mission: seven days, one mark a day, a reward per marked day ─────────────

    static void mission() {
        on("GET mission/attendance", r -> mission(r.login(), ""));
        on("POST mission/attendance/action", r -> {
            User u = r.login();
            if (u.attended.size() >= DAY_REWARD.length) throw fail(400, "err_not_participate_mission", "출석 미션이 끝났어요.");
            if (!u.attended.isEmpty() && u.attended.get(u.attended.size() - 1).toLocalDate().equals(today()))
                throw fail(409, "err_already_action_mission", "오늘은 이미 출석했어요.");
            u.attended.add(ZonedDateTime.now(clock));
            log(u, "attendance", 0, "출석 " + u.attended.size() + "일차");
            return mission(u, "");
        });
        on("POST mission/attendance/give", r -> {
            User u = r.login();
            String id = r.p("giveID");
            int day = id.matches("attendance-[1-7]") ? id.charAt(id.length() - 1) - '0' : 0;
            if (day == 0) throw fail(400, "err_invalid_give_id", "잘못된 요청이에요.");
            if (day > u.attended.size()) throw fail(400, "err_not_complete_day", "아직 받을 수 없는 보상이에요.");
            if (!u.given.add(day)) throw fail(409, "err_already_give_reward", "이미 받은 보상이에요.");
            earn(u, "attendance", DAY_REWARD[day - 1], "출석 " + day + "일차 보상");
            return mission(u, DAY_REWARD[day - 1] + "캐시를 받았어요.");
        });
    }

    static JsonObject mission(User u, String message) {
        List<JsonObject> states = new ArrayList<>();
        for (int d = 1; d <= DAY_REWARD.length; d++)
            states.add(o("giveID", "attendance-" + d, "day", d, "isComplete", d <= u.attended.size(), "rewardText", DAY_REWARD[d - 1] + "캐시"));
        return o("isComplete", u.given.size() == DAY_REWARD.length, "rewardMessage", message,
            "participateDateTime", u.attended.isEmpty() ? null : u.attended.get(u.attended.size() - 1).format(ISO), "missionStates", arr(states));
    }

    // ───────────── roulette: one game, a ticket a spin ─────────────

    static void roulette() {
        on("GET roulette/game", r -> {
            r.login();
            game(r);
            return o("rouletteID", "roulette-1", "displayTitle", "행운 룰렛", "imageUrl", r.base + "img/roulette.png",
                "participateItems", arr(List.of(o("itemID", TICKET_ITEM, "amount", 1))));
        });
        on("POST roulette/participate", r -> {
            User u = r.login();
            game(r);
            if (u.tickets < 1) throw fail(400, "err_not_enough_ticket", "응모권이 부족해요.");
            u.tickets--;
            log(u, "ticket", -1, "행운 룰렛 응모");
            int total = 0;
            for (Object[] p : PRIZES) total += (int) p[3];
            int pick = random.nextInt(total);
            Object[] prize = PRIZES[PRIZES.length - 1];
            for (Object[] p : PRIZES) if ((pick -= (int) p[3]) < 0) { prize = p; break; }
            int cash = (int) prize[2];
            if (cash > 0) {
                earn(u, "roulette", cash, "행운 룰렛 " + prize[1] + " 당첨");
                RANKING.add(0, o("nickname", u.userID.substring(0, 4) + "***", "rewardText", prize[1] + " 당첨", "profileUrl", "",
                    "createDateTime", now()));
                if (RANKING.size() > 20) RANKING.remove(20);
            }
            return o("isWin", cash > 0, "rewardText", prize[1], "itemID", prize[0]);
        });
        on("GET roulette/ranking", r -> o("rankingList", arr(RANKING)));
    }

    static void game(Req r) {
        if (!r.p("rouletteID").equals("roulette-1")) throw fail(404, "err_not_found_roulette", "룰렛을 찾을 수 없어요.");
    }

    // ───────────── feed ─────────────

    static void feed() {
        // More content ads than the SDK's page of 20, so the content list loads a second page.
        for (int i = 1; i <= 25; i++)
            FEED.put("content-" + i, o("id", "content-" + i, "type", i % 3 == 0 ? "CPA" : i % 3 == 1 ? "CPC" : "CPM", "reward", i % 3 == 0 ? 2 : 0,
                "rewardCondition", i % 3 == 0 ? "ACTION" : "NONE", "title", "오늘의 소식 " + i, "description", "캐시버튼 콘텐츠 " + i, "shopping", false));
        for (int i = 1; i <= 8; i++)
            FEED.put("shop-" + i, o("id", "shop-" + i, "type", i % 2 == 0 ? "CPA" : "CPC", "reward", 3, "rewardCondition", "ACTION",
                "title", "쇼핑 특가 " + i, "description", "오늘만 특가 상품 " + i, "shopping", true));
        on("GET feed/content", r -> page(r, false, r.i("count")));
        on("GET feed/shopping", r -> page(r, true, r.i("limit")));
        on("POST feed/participate", r -> {
            User u = r.login();
            JsonObject ad = FEED.get(r.p("adId"));
            if (ad == null) throw fail(404, "err_not_found_ad", "광고를 찾을 수 없어요.");
            if (u.feedJoined.add(r.p("adId")) && ad.get("reward").getAsInt() > 0)
                earn(u, "feed", ad.get("reward").getAsInt(), ad.get("title").getAsString());
            return o("landingUrl", r.base + "feed/landing?adId=" + r.p("adId"));
        });
        PAGES.put("GET feed/check", r -> {
            User u = USERS.get(r.p("userID"));
            return o("result", u != null && u.feedJoined.contains(r.p("adId")));
        });
        PAGES.put("GET feed/impression", r -> {
            IMPRESSIONS.merge(r.p("adId"), 1, Integer::sum);
            return o("result", true);
        });
        PAGES.put("GET feed/landing", r -> "<html><body><h1>" + r.p("adId") + "</h1></body></html>");
    }

    static JsonObject page(Req r, boolean shopping, int count) {
        User u = r.login();
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject ad : FEED.values()) if (ad.get("shopping").getAsBoolean() == shopping) ads.add(ad);
        int from;
        try { from = Math.max(0, Integer.parseInt(r.p("cursor"))); } catch (NumberFormatException e) { from = 0; }
        int to = Math.min(ads.size(), from + (count > 0 ? count : 20));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject ad : ads.subList(Math.min(from, to), to)) {
            String id = ad.get("id").getAsString(), who = "adId=" + id + "&userID=" + u.userID;
            boolean joined = u.feedJoined.contains(id);
            items.add(o("id", id, "type", ad.get("type"), "payload", "payload-" + id, "reward", ad.get("reward"),
                "rewardCondition", ad.get("rewardCondition"), "checkParticipationUrl", r.base + "feed/check?" + who,
                "impressionUrls", arr(List.of(r.base + "feed/impression?" + who)),
                "creative", o("title", ad.get("title"), "description", ad.get("description"), "imageUrl", r.base + "img/" + id + ".png",
                    "iconUrl", r.base + "img/icon.png", "clickUrl", r.base + "feed/landing?adId=" + id),
                "isParticipate", joined, "isCompleted", joined));
        }
        // The cursor names the row after this page, so asking past the last page gets no rows ("" is the SDK's first page).
        return o("cursor", String.valueOf(to), "feedList", arr(items));
    }

    // ───────────── offer walls, CPC, device checks ─────────────

    static void advertising() {
        OFFERWALLS.add(o("itemID", "offerwall-install", "title", "앱 설치하고 캐시 받기", "amount", 30));
        OFFERWALLS.add(o("itemID", "offerwall-action", "title", "참여하고 캐시 받기", "amount", 50));
        OFFERWALLS.add(o("itemID", "offerwall-survey", "title", "설문 참여", "amount", 20));
        on("GET advertising/offerwalls/tabs", r -> {
            r.login();
            return o("tabList", arr(List.of(o("tabID", "all", "tabName", "전체", "listType", "MIX", "sectionList", arr(List.of("추천", "참여형"))),
                o("tabID", "install", "tabName", "설치형", "listType", "ONLY_CATEGORY", "sectionList", arr(List.of("추천"))),
                o("tabID", "action", "tabName", "참여형", "listType", "ONLY_SECTION", "sectionList", arr(List.of("참여형"))))));
        });
        on("GET advertising/offerwalls/available-reward", r -> {
            r.login();
            return o("totalAvailableReward", available(), "text", "지금 " + available() + "캐시를 더 받을 수 있어요");
        });
        on("GET advertising/cpc/no-reward", r -> {
            r.login();
            return o("script", "<html><body style=\"margin:0\"><a href=\"" + r.base + "feed/landing?adId=cpc-house\"><img src=\""
                + r.base + "img/cpc.png\" width=\"320\" height=\"100\"/></a></body></html>", "message", "광고를 누르면 혜택을 볼 수 있어요",
                "width", 320, "height", 100);
        });
        // The emulator detector reads "version" and "value" from the whole reply, so they ride beside responseValue.
        on("GET device/info", r -> {
            User u = r.login();
            JsonObject env = envelope(0, "", "success", o("detectVersion", DETECT_VERSION, "requireDetect", u.deviceInfo == null));
            env.addProperty("version", String.valueOf(DETECT_VERSION));
            env.add("value", o("detectFiles", arr(List.of("/dev/socket/qemud", "/dev/qemu_pipe", "fstab.nox", "fstab.vbox86")),
                "detectQemuDrivers", arr(List.of("/proc/tty/drivers", "/proc/cpuinfo")),
                "detectPackageNames", arr(List.of("com.bluestacks", "com.bignox.app", "com.mumu.store")),
                "detectSystemProperties", arr(List.of("init.svc.qemud", "qemu.hw.mainkeys", "ro.kernel.qemu"))));
            return env;
        });
        on("POST device/info", r -> {
            User u = r.login();
            if (!r.body.has("info") || !r.body.get("info").isJsonObject()) throw fail(400, "err_invalid_device_info", "기기 정보가 없어요.");
            u.deviceInfo = o("version", r.p("version"), "info", r.body.get("info"), "createDateTime", now());
            if (emulator(r.body.getAsJsonObject("info"))) blockedDevices.add(u.deviceID);
            return new JsonObject();
        });
    }

    /** An emulator file or package found, a qemu property set or a goldfish driver listed marks an emulator. */
    static boolean emulator(JsonObject info) {
        for (String section : List.of("detectFiles", "detectQemuDrivers", "detectPackageNames", "detectSystemProperties")) {
            if (!info.has(section) || !info.get(section).isJsonObject()) continue;
            for (var e : info.getAsJsonObject(section).entrySet()) {
                String v = e.getValue().getAsString();
                if (v.equals("true") || v.contains("goldfish") || (e.getKey().contains("qemu") && !v.isEmpty() && !v.equals("none") && !v.equals("false")))
                    return true;
            }
        }
        return false;
    }

    static int available() {
        int total = 0;
        for (JsonObject w : OFFERWALLS) total += w.get("amount").getAsInt();
        return total;
    }

    private Endpoints() {}
}
