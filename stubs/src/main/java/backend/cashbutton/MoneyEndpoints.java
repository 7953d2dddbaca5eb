// Stands in for the cash-button SDK server's money endpoints (the paths of ApiExchange, ApiNaverPay, ApiInvite,
// ApiInventory and the bank, box and roulette-list calls in core/repository/remote): each answers with the fields
// its Res* class reads and works on CashButtonServer's in-memory users (cash spent, cash earned, history).
package backend.cashbutton;

import static backend.cashbutton.CashButtonServer.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

final class MoneyEndpoints {
    static final int INVITE_REWARD = 500;
    static final Object[][] BANKS = {{"004", "KB국민은행"}, {"088", "신한은행"}, {"020", "우리은행"}, {"090", "카카오뱅크"}};
    // productID, name, cash
    static final Object[][] EXCHANGES = {{"gift-coffee", "커피 기프티콘", 4500}, {"gift-store", "편의점 상품권 5천원", 5000},
        {"gift-culture", "문화상품권 1만원", 10000}};
    static final Object[][] NAVERPAY = {{"npay-1000", "네이버페이 포인트 1,000원", 1000}, {"npay-5000", "네이버페이 포인트 5,000원", 5000},
        {"npay-10000", "네이버페이 포인트 10,000원", 10000}};
    /** The code each user entered (keyed by the user object, so reset() forgets it with the users). */
    static final Map<User, String> INVITED = new WeakHashMap<>();

    static void register() {
        on("GET banking/banks", r -> {
            r.login();
            List<JsonObject> banks = new ArrayList<>();
            for (Object[] b : BANKS) banks.add(o("bankCode", b[0], "bankName", b[1], "imageUrl", r.base + "img/bank-" + b[0] + ".png"));
            return o("bankList", arr(banks));
        });
        on("POST banking/exchange", r -> {
            User u = r.login();
            Object[] bank = find(BANKS, r.p("bankCode"));
            if (bank == null) throw fail(400, "err_invalid_bank", "은행을 선택해 주세요.");
            if (r.p("bankAccountName").isBlank()) throw fail(400, "err_invalid_account_name", "예금주를 입력해 주세요.");
            if (!r.p("bankAccountNumber").matches("\\d{10,14}")) throw fail(400, "err_invalid_account_number", "계좌번호를 확인해 주세요.");
            int cash = r.i("cash");
            if (!List.of(1000, 3000, 5000, 10000).contains(cash)) throw fail(404, "err_not_found_product", "상품을 찾을 수 없어요.");
            return spend(u, cash, bank[1] + " " + String.format("%,d원", cash) + " 입금");
        });
        on("GET exchange/products", r -> products(r, EXCHANGES));
        on("POST exchange/request", r -> buy(r, EXCHANGES));
        on("GET naverpay/products", r -> products(r, NAVERPAY));
        on("POST naverpay/exchange", r -> buy(r, NAVERPAY));
        on("GET roulette/list", r -> {
            r.login();
            return o("rouletteList", arr(List.of(o("rouletteID", "roulette-1", "displayTitle", "행운 룰렛", "imageUrl", r.base + "img/roulette.png"))));
        });
        on("GET invite/code", r -> {
            return o("inviteCode", code(r.login()));
        });
        on("POST invite/code", r -> {
            User u = r.login();
            String code = r.p("inviteCode").toUpperCase();
            User inviter = null;
            for (User o : USERS.values()) if (code(o).equals(code)) inviter = o;
            if (inviter == null) throw fail(404, "err_not_found_invite_code", "초대 코드를 확인해 주세요.");
            if (inviter == u) throw fail(400, "err_my_invite_code", "내 초대 코드는 입력할 수 없어요.");
            if (INVITED.containsKey(u)) throw fail(409, "err_already_input_invite_code", "이미 초대 코드를 입력했어요.");
            INVITED.put(u, code);
            earn(inviter, "invite", INVITE_REWARD, "친구 초대 보상");
            earn(u, "invite", INVITE_REWARD, "초대 코드 입력 보상");
            return o("rewardText", INVITE_REWARD + "캐시를 받았어요.");
        });
        // A box opens once a day and pays 1 to 10 cash.
        for (String kind : new String[]{"cash", "attendance"})
            on("POST box/" + kind + "/open", r -> {
                User u = r.login();
                if (today().equals(u.boxes.get(kind))) throw fail(409, "err_already_open_box", "오늘은 이미 상자를 열었어요.");
                int reward = 1 + random.nextInt(10);
                openBox(u.userID, kind, reward);
                return o("rewardText", reward + "캐시", "cash", reward);
            });
        // The user's inventory: the roulette tickets held.
        on("GET inventory", r -> {
            User u = r.login();
            List<JsonObject> items = new ArrayList<>();
            if (u.tickets > 0) items.add(ticket(r, u));
            return o("inventoryList", arr(items));
        });
        on("GET inventory/item", r -> {
            User u = r.login();
            if (!r.p("itemID").equals(TICKET_ITEM) || u.tickets < 1) throw fail(404, "err_not_found_item", "아이템을 찾을 수 없어요.");
            return ticket(r, u);
        });
    }

    static JsonObject ticket(Req r, User u) {
        return o("itemID", TICKET_ITEM, "name", "캐시 응모권 " + u.tickets + "장", "imageUrl", r.base + "img/ticket.png");
    }

    /** A user's invite code: the first ten characters of the access token, upper case. */
    static String code(User u) { return u.token.substring(0, 10).toUpperCase(); }

    static Object[] find(Object[][] table, String id) {
        for (Object[] row : table) if (row[0].equals(id)) return row;
        return null;
    }

    static JsonObject products(Req r, Object[][] table) {
        r.login();
        List<JsonObject> items = new ArrayList<>();
        for (Object[] p : table) items.add(o("productID", p[0], "name", p[1], "cash", p[2]));
        return o("productList", arr(items));
    }

    static JsonObject buy(Req r, Object[][] table) {
        User u = r.login();
        Object[] product = find(table, r.p("productID"));
        if (product == null) throw fail(404, "err_not_found_product", "상품을 찾을 수 없어요.");
        return spend(u, (int) product[2], (String) product[1]);
    }

    /** Takes the cash for an exchange and hands back its transaction ID. */
    static JsonObject spend(User u, int cash, String text) {
        if (u.cash < cash) throw fail(400, "err_not_enough_cash", "캐시가 부족해요.");
        earn(u, "exchange", -cash, text);
        return o("transactionID", UUID.randomUUID().toString());
    }

    private MoneyEndpoints() {}
}
