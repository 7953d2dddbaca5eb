// Stands in for the app server's community endpoints: board categories, article list / read / write / edit /
// delete / caution, file delete, comments and one-line replies, and member / article reports.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class CommunityApi {
    /** The boards the category tab lists: the app's board ids (LinkRouter opens each) and titles, and a line on each. */
    static final String[][] BOARDS = {
        {"cheat_notice", "공지사항", "서비스 소식을 알려 드립니다."}, {"cheat_guide", "이용 가이드", "앱을 쓰는 방법을 안내합니다."},
        {"cheat_fan", "응원 한마디", "서로 응원하는 글을 남겨 주세요."}, {"cheat_catch", "검거 소식", "사기범 검거 소식을 전합니다."},
        {"cheat_idea", "아이디어 제안", "앱에 바라는 점을 들려주세요."}, {"cheat_link", "사기 링크 제보", "의심되는 링크를 알려 주세요."},
        {"cheat_faq", "자주 묻는 질문", "자주 묻는 질문을 모았습니다."}, {"cheat_caution", "사기 주의보", "새로운 사기 수법을 알립니다."},
        {"cheat_demand", "피해 해결 요청", "피해 해결을 요청할 수 있습니다."}, {"easy_news", "알기 쉬운 소식", "사기 예방 소식을 쉽게 전합니다."},
        {"notice_for_police", "수사기관 안내", "수사기관의 안내를 전합니다."}};

    /** The title of a board, or null for a board the category tab does not list (fraud boards). */
    static String boardTitle(String bbsid) {
        for (String[] b : BOARDS) if (b[0].equals(bbsid)) return b[1];
        return null;
    }

    /** Boards only the operator writes to. */
    static final List<String> ADMIN_BOARDS = List.of("cheat_notice", "cheat_caution", "easy_news", "notice_for_police");

    static void register() {
        seed(() -> {
            JsonObject admin = memberBy("email", "admin@example.com");
            add("article", o("bbsid", "cheat_notice", "subject", "서비스 안내", "content", "사기 피해 예방을 위해 거래 전 꼭 검색해 보세요.",
                "memberuid", num(admin, "uid"), "hit", 0, "hidden", 0, "is_notice", true));
            add("article", o("bbsid", "cheat_guide", "subject", "중고거래 사기 유형", "content", "선입금 요구, 안전결제 사칭 링크에 주의하세요.",
                "memberuid", num(admin, "uid"), "hit", 0, "hidden", 0));
        });
        on("ArticleCategory", r -> {
            List<JsonObject> cats = new ArrayList<>(), write = new ArrayList<>();
            for (String[] b : BOARDS) {
                cats.add(o("bbsid", b[0], "title", b[1], "main", b[2]));
                if (!ADMIN_BOARDS.contains(b[0])) write.add(o("bbsid", b[0], "title", b[1]));
            }
            return o("category_list", cats, "article_write_list", write);
        });
        on("ArticleListNew", CommunityApi::list);
        on("ArticleReadV2", CommunityApi::read);
        on("ArticleWrite", CommunityApi::write);
        on("ArticleDelete", CommunityApi::delete);
        on("ArticleCaution", CommunityApi::caution);
        on("FileDelete", CommunityApi::fileDelete);
        on("CommentReadV2", CommunityApi::comments);
        on("CommentReadDetailV2", CommunityApi::commentDetail);
        on("CommentWrite", CommunityApi::commentWrite);
        on("CommentDelete", CommunityApi::commentDelete);
        on("OnelineWrite", CommunityApi::onelineWrite);
        on("OnelineDelete", CommunityApi::onelineDelete);
        on("MemberSingo", CommunityApi::report);
    }

    /** Members reported by 3 or more others are muted ("mute"); muted and "spam" members may not post. */
    static Object muted(JsonObject me) {
        String d = String.valueOf(str(me, "donation"));
        return d.equals("mute") || d.equals("spam") ? res(-2, "신고 누적으로 글쓰기가 제한된 계정입니다.", null) : null;
    }

    static boolean blocked(JsonObject me, int other) {
        if (me == null) return false;
        for (JsonObject b : t("block")) if (num(b, "memberuid") == num(me, "uid") && num(b, "block_memberuid") == other) return true;
        return false;
    }

    /** writer_info of a member as WriterInfo reads it. */
    static JsonObject writer(int uid, JsonObject me) {
        JsonObject w = memberByUid(uid);
        return o("mbruid", uid, "member_name", w == null ? "탈퇴회원" : str(w, "nic"), "member_type", w == null ? "" : str(w, "member_type"),
            "member_photo", w == null ? "" : str(w, "member_photo"), "is_blocked_user", blocked(me, uid),
            "member_msg", w == null ? "" : str(w, "member_msg"), "profile_show_bit", 1);
    }

    /** file_info_list entries (FileInfo and UploadedFileInfo keys) for files just saved. */
    static JsonArray files(List<String> urls, List<Upload> ups) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            int uid = nextUid++;
            a.add(o("file_uid", uid, "file_name", ups.get(i).name, "file_url", urls.get(i), "file_path", urls.get(i),
                "file_path_thum", urls.get(i), "file_size_string", (ups.get(i).data.length / 1024 + 1) + "KB"));
        }
        return a;
    }

    static int commentCount(int articleUid) {
        int n = 0;
        for (JsonObject c : t("comment")) if (num(c, "article_uid") == articleUid && num(c, "hidden") == 0) n++;
        return n;
    }

    /** An article as BoardContent / ArticleItem / FraudReadContent read it. */
    static JsonObject view(JsonObject a, JsonObject me) {
        JsonObject v = a.deepCopy();
        int writer = num(a, "memberuid");
        v.add("writer_info", writer(writer, me));
        v.addProperty("comment", commentCount(num(a, "uid")));
        v.addProperty("comment_cnt", commentCount(num(a, "uid")));
        v.addProperty("is_modify_enabled", me != null && writer == num(me, "uid"));
        v.addProperty("re_release_enabled", me != null && writer == num(me, "uid"));
        v.addProperty("comment_visible_bit", 1);
        if (!v.has("file_info_list")) v.add("file_info_list", new JsonArray());
        if (!v.has("youtube_id")) v.add("youtube_id", new JsonArray());
        if (!v.has("is_notice")) v.addProperty("is_notice", false);
        String text = str(a, "content");
        if (!v.has("summary") && text != null) v.addProperty("summary", text.length() > 100 ? text.substring(0, 100) : text);
        String board = boardTitle(str(a, "bbsid"));
        if (!v.has("category") && board != null) v.addProperty("category", board);
        if (str(a, "bbsid") != null && str(a, "bbsid").contains("url"))
            for (java.util.Map.Entry<String, JsonElement> e : a.entrySet())
                if (e.getValue().isJsonPrimitive() && "url".equals(SearchApi.kind(e.getValue().getAsString()))) {
                    v.add("fraud_url_info", o("gambling_domain", e.getValue().getAsString(), "gambling_domain_uid", num(a, "uid"),
                        "gambling_domain_registration_at", SearchApi.day(str(a, "d_regis")), "gambling_domain_notice", "피해가 신고된 주소입니다."));
                    break;
                }
        v.add("block_info", MessageApi.blockInfo("이 회원"));
        return v;
    }

    static Object list(Req r) {
        JsonObject me = r.member();
        List<String> boards = new ArrayList<>();
        if (r.has("bbsid")) boards.add(r.s("bbsid"));
        if (r.has("bbsid_list")) for (String b : r.s("bbsid_list").split(",")) if (!b.isBlank()) boards.add(b.replace("'", "").trim());
        String kw = r.s("keyword");
        int page = Math.max(1, r.i("p"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = t("article").size() - 1; i >= 0; i--) {
            JsonObject a = t("article").get(i);
            if (num(a, "hidden") == 1 || num(a, "released") == 1) continue;
            if (!boards.isEmpty() && !boards.contains(str(a, "bbsid"))) continue;
            if (kw != null && !kw.isBlank() && !(String.valueOf(str(a, "subject")) + str(a, "content")).contains(kw)
                    && !SearchApi.recordMatches(a, kw)) continue;
            rows.add(view(a, me));
        }
        List<JsonObject> part = MyPageApi.page(rows, page);
        if (part.isEmpty()) return page > 1 ? res(-4, null, null) : res(-2, null, null);
        return ok(part);
    }

    static Object read(Req r) {
        JsonObject me = r.member();
        JsonObject a = get("article", r.has("article_uid") ? r.i("article_uid") : r.i("uid"));
        if (a == null || num(a, "hidden") == 1) return res(-2, "삭제되었거나 없는 글입니다.", null);
        a.addProperty("hit", num(a, "hit") + 1);
        return ok(one(a.has("fraud") ? SearchApi.recordView(a, me) : view(a, me)));
    }

    static Object write(Req r) {
        // A delete request (board cheat_demand) carries the requester's SMS verification, member or guest; a guest is
        // let in on it instead of a login.
        boolean demand = "cheat_demand".equals(r.s("bbsid"));
        if (demand && !MemberApi.smsOk(r.s("sms_auth_uid"), r.s("sms_auth_num"), String.valueOf(r.s("tel2")).replaceAll("\\D", "")))
            return res(-2, "인증번호가 일치하지 않습니다.", null);
        JsonObject me = demand && r.member() == null ? o("uid", 0) : r.login();
        String subject = r.s("subject"), content = r.s("content");
        if (muted(me) != null) return muted(me);
        if (content == null || content.isBlank()) return res(-2, "내용을 입력해 주세요.", null);
        JsonArray files = files(r.saveFiles(), r.files);
        JsonObject a = r.i("uid") > 0 ? get("article", r.i("uid")) : null;
        if (a != null) {
            if (num(a, "memberuid") != num(me, "uid")) return res(-2, "작성자만 수정할 수 있습니다.", null);
            for (String k : r.json.keySet()) if (!k.equals("uid")) a.add(k, r.json.get(k));
            // "upload" lists the uids of the files kept from before; without it all of them stay.
            List<String> keep = r.has("upload") ? List.of(r.s("upload").split(",")) : null;
            JsonArray kept = new JsonArray();
            if (a.has("file_info_list")) for (JsonElement f : a.getAsJsonArray("file_info_list"))
                if (keep == null || keep.contains(str(f.getAsJsonObject(), "file_uid"))) kept.add(f);
            kept.addAll(files);
            a.add("file_info_list", kept);
            return res(1, "수정되었습니다.", one(o("uid", num(a, "uid"))));
        }
        a = r.json.deepCopy();
        a.remove("uid");
        if (!a.has("bbsid")) a.addProperty("bbsid", "cheat_fan");
        if (ADMIN_BOARDS.contains(str(a, "bbsid")) && !"(운영진)".equals(str(me, "member_type")))
            return res(-2, "이 게시판에는 글을 쓸 수 없습니다.", null);
        if (subject == null) a.addProperty("subject", content.length() > 20 ? content.substring(0, 20) : content);
        a.addProperty("memberuid", num(me, "uid"));
        a.addProperty("hit", 0);
        a.addProperty("hidden", 0);
        a.add("file_info_list", files);
        add("article", a);
        MyPageApi.point(me, 10, "게시글 작성");
        return res(1, "등록되었습니다.", one(o("uid", num(a, "uid"), "bbsid", str(a, "bbsid"))));
    }

    static Object delete(Req r) {
        JsonObject me = r.login();
        JsonObject a = get("article", r.has("delete_uid") ? r.i("delete_uid") : r.i("uid"));
        if (a == null || num(a, "memberuid") != num(me, "uid")) return res(-2, "작성자만 삭제할 수 있습니다.", null);
        a.addProperty("hidden", 1);
        return okMsg("삭제되었습니다.");
    }

    static Object caution(Req r) {
        JsonObject me = r.login();
        int uid = r.i("article_uid");
        if (get("article", uid) == null) return res(-2, "없는 글입니다.", null);
        add("caution", o("article_uid", uid, "memberuid", num(me, "uid"), "type", r.i("ad_view_bit")));
        return okMsg("신고가 접수되었습니다.");
    }

    static Object fileDelete(Req r) {
        JsonObject me = r.login();
        List<String> uids = List.of(String.valueOf(r.s("file_uid")).split(","));
        int n = 0;
        for (String table : new String[] {"article", "comment"})
            for (JsonObject row : t(table)) {
                if (num(row, "memberuid") != num(me, "uid") || !row.has("file_info_list")) continue;
                JsonArray keep = new JsonArray();
                for (JsonElement f : row.getAsJsonArray("file_info_list"))
                    if (uids.contains(str(f.getAsJsonObject(), "file_uid"))) n++; else keep.add(f);
                row.add("file_info_list", keep);
            }
        return n > 0 ? okMsg("삭제되었습니다.") : res(-2, "삭제할 파일이 없습니다.", null);
    }

    static JsonObject commentView(JsonObject c, JsonObject me) {
        JsonObject v = c.deepCopy();
        v.add("writer_info", writer(num(c, "memberuid"), me));
        v.addProperty("parentmbr", num(c, "memberuid"));
        v.addProperty("comment_uid", num(c, "uid")); // the thread a reply joins (CommentDetailActivity's commentUid)
        if (!v.has("file_info_list")) v.add("file_info_list", new JsonArray());
        List<JsonObject> ones = new ArrayList<>();
        for (JsonObject l : t("oneline"))
            if (num(l, "comment_uid") == num(c, "uid") && num(l, "hidden") == 0) {
                JsonObject lv = l.deepCopy();
                lv.add("writer_info", writer(num(l, "memberuid"), me));
                ones.add(lv);
            }
        v.add("oneline", arr(ones));
        return v;
    }

    static Object comments(Req r) {
        JsonObject me = r.member();
        int article = r.has("article_uid") ? r.i("article_uid") : r.i("uid"), page = Math.max(1, r.i("p"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : t("comment")) if (num(c, "article_uid") == article && num(c, "hidden") == 0) rows.add(commentView(c, me));
        List<JsonObject> part = rows.subList(Math.min(rows.size(), (page - 1) * 20), Math.min(rows.size(), page * 20));
        return res(1, null, part.isEmpty() ? null : arr(part), "comment_write_enable_bit", me == null ? 0 : 1,
            "comment_count_all", rows.size());
    }

    static Object commentDetail(Req r) {
        JsonObject me = r.member();
        JsonObject c = get("comment", r.has("comment_uid") ? r.i("comment_uid") : r.i("uid"));
        if (c == null || num(c, "hidden") == 1) return res(-2, "삭제된 댓글입니다.", null);
        JsonObject v = commentView(c, me);
        List<JsonObject> ones = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("oneline")) ones.add(e.getAsJsonObject());
        v.remove("oneline");
        return ok(one(o("comment_info", v, "oneline_info_list", MyPageApi.page(ones, r.i("p")))));
    }

    static Object commentWrite(Req r) {
        JsonObject me = r.login();
        String content = r.s("content");
        if (muted(me) != null) return muted(me);
        if (content == null || content.isBlank()) return res(-2, "댓글 내용을 입력해 주세요.", null);
        JsonArray files = files(r.saveFiles(), r.files);
        if (r.i("comment_uid") > 0) {
            JsonObject c = get("comment", r.i("comment_uid"));
            if (c == null || num(c, "memberuid") != num(me, "uid")) return res(-2, "작성자만 수정할 수 있습니다.", null);
            c.addProperty("content", content);
            c.getAsJsonArray("file_info_list").addAll(files);
            return res(1, "수정되었습니다.", one(commentView(c, me)));
        }
        JsonObject a = get("article", r.has("article_uid") ? r.i("article_uid") : r.i("uid"));
        if (a == null) return res(-2, "없는 글입니다.", null);
        JsonObject c = add("comment", o("bbsid", str(a, "bbsid"), "article_uid", num(a, "uid"), "content", content,
            "memberuid", num(me, "uid"), "hidden", 0, "notice", 0, "file_info_list", files));
        return res(1, "등록되었습니다.", one(commentView(c, me)));
    }

    static Object commentDelete(Req r) {
        JsonObject me = r.login();
        JsonObject c = get("comment", r.has("comment_uid") ? r.i("comment_uid") : r.i("delete_uid"));
        if (c == null || num(c, "memberuid") != num(me, "uid")) return res(-2, "작성자만 삭제할 수 있습니다.", null);
        c.addProperty("hidden", 1);
        return okMsg("삭제되었습니다.");
    }

    static Object onelineWrite(Req r) {
        JsonObject me = r.login();
        String content = r.s("content");
        if (content == null || content.isBlank()) return res(-2, "내용을 입력해 주세요.", null);
        if (r.i("oneline_uid") > 0) {
            JsonObject l = get("oneline", r.i("oneline_uid"));
            if (l == null || num(l, "memberuid") != num(me, "uid")) return res(-2, "작성자만 수정할 수 있습니다.", null);
            l.addProperty("content", content);
            return okMsg("수정되었습니다.");
        }
        JsonObject c = get("comment", r.i("comment_uid"));
        if (c == null) return res(-2, "없는 댓글입니다.", null);
        add("oneline", o("comment_uid", num(c, "uid"), "content", content, "memberuid", num(me, "uid"), "hidden", 0));
        return okMsg("등록되었습니다.");
    }

    static Object onelineDelete(Req r) {
        JsonObject me = r.login();
        JsonObject l = get("oneline", r.i("oneline_uid"));
        if (l == null || num(l, "memberuid") != num(me, "uid")) return res(-2, "작성자만 삭제할 수 있습니다.", null);
        l.addProperty("hidden", 1);
        return okMsg("삭제되었습니다.");
    }

    static Object report(Req r) {
        JsonObject me = r.login();
        if (!r.has("singo_content") && r.i("singo_type") == 0) return res(-2, "신고 사유를 선택해 주세요.", null);
        int target = r.i("singo_memberuid");
        for (JsonObject x : t("singo"))
            if (num(x, "memberuid") == num(me, "uid") && num(x, "singo_memberuid") == target && num(x, "singo_uid") == r.i("singo_uid"))
                return res(-2, "이미 신고하셨습니다.", null);
        add("singo", o("memberuid", num(me, "uid"), "singo_memberuid", target, "singo_uid", r.i("singo_uid"),
            "singo_type", r.s("singo_type"), "singo_content", r.s("singo_content")));
        long reporters = t("singo").stream().filter(x -> num(x, "singo_memberuid") == target).map(x -> num(x, "memberuid")).distinct().count();
        JsonObject w = memberByUid(target);
        if (w != null && reporters >= 3 && String.valueOf(str(w, "donation")).isEmpty()) w.addProperty("donation", "mute");
        return okMsg("신고가 접수되었습니다.");
    }

    private CommunityApi() {}
}
