// Stands in for the app server's message ("paper") endpoints: room list, thread read / send, and member
// blocks.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageApi {
    static final JsonObject BLOCK_TEXTS = o("block_main", "차단한 회원과는 쪽지를 주고받을 수 없습니다.", "block_title", "차단한 회원",
        "block_free_title", "차단 해제", "block_free_main", "차단을 해제하시겠습니까?", "block_free_btn_ok", "해제");

    /** block_info of a thread as the block and unblock sheets read it: block_main the question, block_title its button. */
    static JsonObject blockInfo(String nic) {
        return o("block_main", nic + "님을 차단하시겠습니까?\n차단한 회원과는 쪽지를 주고받을 수 없습니다.", "block_title", "차단",
            "block_free_title", "차단 해제", "block_free_main", nic + "님의 차단을 해제하시겠습니까?", "block_free_btn_ok", "해제");
    }

    /** A stored yyyyMMddHHmmss time as the app reads it ("yyyy-MM-dd HH:mm:ss"). */
    static String shown(String time) {
        return time == null ? null : time.replaceFirst("^(\\d{4})(\\d\\d)(\\d\\d)(\\d\\d)(\\d\\d)(\\d\\d)$", "$1-$2-$3 $4:$5:$6");
    }

    static void register() {
        on("PaperListNew", MessageApi::rooms);
        on("PaperReadNew", MessageApi::read);
        on("PaperWrite", MessageApi::write);
        on("MemberBlock", MessageApi::block);
        on("MemberBlockFree", MessageApi::unblock);
        on("MemberBlockList", MessageApi::blocks);
    }

    static int other(JsonObject p, int me) {
        return num(p, "memberuid_sender") == me ? num(p, "memberuid_receiver") : num(p, "memberuid_sender");
    }

    /** One room per other member, newest message first, with the unread count. */
    static Object rooms(Req r) {
        JsonObject me = r.login();
        int uid = num(me, "uid");
        Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
        for (int i = t("paper").size() - 1; i >= 0; i--) {
            JsonObject p = t("paper").get(i);
            if (num(p, "memberuid_sender") != uid && num(p, "memberuid_receiver") != uid) continue;
            int peer = other(p, uid);
            JsonObject room = rooms.get(peer);
            if (room == null) {
                JsonObject w = memberByUid(peer);
                room = o("d_regis", shown(str(p, "d_regis")), "target_memberuid", peer, "content", str(p, "content"),
                    "paper_uid", str(p, "uid"), "memberuid_sender", num(p, "memberuid_sender"),
                    "memberuid_receiver", num(p, "memberuid_receiver"), "not_read_cnt", 0,
                    "target_nic", w == null ? "탈퇴회원" : str(w, "nic"), "target_member_type", w == null ? "" : str(w, "member_type"),
                    "target_member_photo", w == null ? "" : str(w, "member_photo"));
                rooms.put(peer, room);
            }
            if (num(p, "memberuid_receiver") == uid && num(p, "read_bit") == 0) room.addProperty("not_read_cnt", num(room, "not_read_cnt") + 1);
        }
        return ok(o("paper_list", new ArrayList<>(rooms.values()), "paper_notice", "욕설, 광고 쪽지는 이용이 제한됩니다."));
    }

    /** The thread with target_memberuid, newest first, 20 at a time before paper_uid; marks them read. */
    static Object read(Req r) {
        JsonObject me = r.login();
        int uid = num(me, "uid"), target = r.i("target_memberuid"), before = r.i("paper_uid");
        JsonObject w = memberByUid(target);
        if (w == null) return res(-2, "탈퇴한 회원입니다.", null);
        List<JsonObject> list = new ArrayList<>();
        for (int i = t("paper").size() - 1; i >= 0 && list.size() < 20; i--) {
            JsonObject p = t("paper").get(i);
            if (other(p, uid) != target || num(p, "memberuid_sender") != uid && num(p, "memberuid_receiver") != uid) continue;
            if (before > 0 && num(p, "uid") >= before) continue;
            if (num(p, "memberuid_receiver") == uid) p.addProperty("read_bit", 1);
            list.add(o("paper_uid", str(p, "uid"), "memberuid_receiver", num(p, "memberuid_receiver"),
                "memberuid_sender", num(p, "memberuid_sender"), "content", str(p, "content"), "d_regis", shown(str(p, "d_regis")),
                "read_bit", num(p, "read_bit"), "target_member_photo", str(w, "member_photo"),
                "target_member_type", str(w, "member_type"), "content_btn_info", List.of()));
        }
        boolean blocked = CommunityApi.blocked(me, target);
        return ok(o("paper_list", list, "paper_notice", "쪽지로 금전 거래를 요구하는 경우 사기일 수 있습니다.",
            "target_memberuid_info", o("member_type", str(w, "member_type"), "member_nic", str(w, "nic"),
                "member_photo", str(w, "member_photo"), "member_msg", str(w, "member_msg"), "is_blocked_user", blocked),
            "paper_nono_msg", blocked ? "차단한 회원에게는 쪽지를 보낼 수 없습니다." : null, "block_info", blockInfo(str(w, "nic"))));
    }

    static Object write(Req r) {
        JsonObject me = r.login();
        int target = r.i("paper_by_mbruid");
        String msg = r.s("paper_msg");
        if (CommunityApi.muted(me) != null) return CommunityApi.muted(me);
        if (memberByUid(target) == null || target == num(me, "uid")) return res(-2, "받는 회원을 확인해 주세요.", null);
        if (msg == null || msg.isBlank()) return res(-2, "내용을 입력해 주세요.", null);
        if (CommunityApi.blocked(me, target) || CommunityApi.blocked(memberByUid(target), num(me, "uid")))
            return res(-2, "차단 관계인 회원에게는 쪽지를 보낼 수 없습니다.", null);
        JsonObject p = add("paper", o("memberuid_sender", num(me, "uid"), "memberuid_receiver", target, "content", msg, "read_bit", 0));
        return ok(one(o("paper_uid", str(p, "uid"))));
    }

    static Object block(Req r) {
        JsonObject me = r.login();
        int target = r.i("block_memberuid");
        if (memberByUid(target) == null || target == num(me, "uid")) return res(-2, "차단할 회원을 확인해 주세요.", null);
        if (!CommunityApi.blocked(me, target))
            add("block", o("memberuid", num(me, "uid"), "block_memberuid", target, "time_at", now()));
        return okMsg("차단되었습니다.");
    }

    static Object unblock(Req r) {
        JsonObject me = r.login();
        int target = r.i("block_memberuid");
        boolean gone = t("block").removeIf(b -> num(b, "memberuid") == num(me, "uid") && num(b, "block_memberuid") == target);
        return gone ? okMsg("차단이 해제되었습니다.") : res(-2, "차단한 회원이 아닙니다.", null);
    }

    static Object blocks(Req r) {
        JsonObject me = r.login();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : t("block")) {
            if (num(b, "memberuid") != num(me, "uid")) continue;
            JsonObject w = memberByUid(num(b, "block_memberuid"));
            list.add(o("uid", num(b, "uid"), "block_memberuid", num(b, "block_memberuid"), "photo", w == null ? "" : str(w, "member_photo"),
                "nic", w == null ? "탈퇴회원" : str(w, "nic"),
                "time_at", shown(str(b, "time_at"))));
        }
        JsonObject c = BLOCK_TEXTS.deepCopy();
        c.add("block_list", arr(list));
        return ok(c);
    }

    private MessageApi() {}
}
