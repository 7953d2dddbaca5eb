// Stands in for the app server's verification endpoints: the fraud-verification script, evidence upload and
// close, and fraud certificates: issue, alarm, verify start / complete.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.zip.CRC32;
import javax.imageio.ImageIO;

final class VerificationApi {
    static void register() {
        on("FraudVerificationScript", VerificationApi::script);
        on("FraudVerificationInApp", VerificationApi::upload);
        on("FraudVerificationClosed", VerificationApi::close);
        on("CertGenerate", VerificationApi::certGenerate);
        on("CertGenerateAlarm", VerificationApi::certAlarm);
        on("CertVerifyStart", VerificationApi::certStart);
        on("CertVerifyComplete", VerificationApi::certComplete);
    }

    /** The questions the checklist asks (sign = the text shown, value = what close sends back for a yes). */
    static final List<JsonObject> CHECKS = List.of(o("sign", "상대방에게 돈을 보냈습니다.", "value", "1"),
        o("sign", "물건이나 서비스를 받지 못했습니다.", "value", "2"), o("sign", "상대방과 연락이 되지 않습니다.", "value", "3"));

    /** The member's record to verify: the one named, else their latest one still waiting (standby). */
    static JsonObject myRecord(Req r, JsonObject me) {
        if (r.i("fraud_uid") > 0) {
            JsonObject a = get("article", r.i("fraud_uid"));
            return a != null && a.has("fraud") && num(a, "memberuid") == num(me, "uid") ? a : null;
        }
        for (int i = t("article").size() - 1; i >= 0; i--) {
            JsonObject a = t("article").get(i);
            if (a.has("fraud") && num(a, "memberuid") == num(me, "uid") && "standby".equals(str(a, "fraud_verification_state"))) return a;
        }
        return null;
    }

    static Object script(Req r) {
        JsonObject me = r.login();
        JsonObject a = myRecord(r, me);
        if (a == null) return res(-2, "검증할 피해 사례가 없습니다.", null);
        return ok(one(o("reason_code", 0, "reason_msg", "", "uid", num(a, "uid"), "name", str(me, "name"),
            "check_list", CHECKS,
            "script_start", "지금부터 피해 사실 확인을 시작합니다.", "script_rec_notice", "아래 문장을 소리 내어 읽어 주세요.",
            "script", "본인 " + str(me, "name") + "은(는) 등록한 피해 사례가 사실임을 확인합니다.", "script_end", "확인이 끝났습니다.",
            "notice_scrollable_title", "안내", "notice_scrollable_main", "허위 등록 시 이용이 제한될 수 있습니다.")));
    }

    static Object upload(Req r) {
        JsonObject me = r.login();
        JsonObject a = myRecord(r, me);
        if (a == null) return res(-2, "검증할 피해 사례가 없습니다.", null);
        List<String> urls = r.saveFiles();
        if (urls.isEmpty()) return res(-2, "파일을 첨부해 주세요.", null);
        a.addProperty("fraud_verification_state", "checking");
        a.add("verification_files", arr(urls));
        return okMsg("자료가 업로드되었습니다.");
    }

    static Object close(Req r) {
        JsonObject me = r.login();
        JsonObject a = myRecord(r, me);
        if (a == null) return res(-2, "검증할 피해 사례가 없습니다.", null);
        // check_list holds the values answered yes, joined by '|': every question must be a yes to go on to the recording.
        List<String> yes = List.of(String.valueOf(r.s("check_list")).split("\\|"));
        boolean ok = CHECKS.stream().allMatch(c -> yes.contains(str(c, "value")));
        if (!ok) a.addProperty("fraud_verification_state", "rejected");
        return res(1, ok ? "녹음으로 피해 사실을 확인해 주세요." : "확인 자료가 부족합니다.", one(o("verification", ok)));
    }

    /** FraudCertGenerate: issues (once) a certificate with a code for one of the member's records. */
    static Object certGenerate(Req r) {
        JsonObject me = r.login();
        int seqno = r.has("seqno") ? r.i("seqno") : r.i("fraud_uid");
        JsonObject a = get("article", seqno);
        if (a == null || !a.has("fraud") || num(a, "memberuid") != num(me, "uid")) return res(-2, "본인이 등록한 사례만 발급할 수 있습니다.", null);
        JsonObject c = null;
        for (JsonObject x : t("cert")) if (num(x, "fraud_uid") == seqno) c = x;
        if (c == null) c = add("cert", o("fraud_uid", seqno, "memberuid", num(me, "uid"), "name", str(me, "name"),
            "code", UUID.randomUUID().toString().substring(0, 8).toUpperCase(), "issue_date", now().substring(0, 8)));
        String img = r.base + certImage(c);
        return ok(one(o("code", str(c, "code"), "name", str(c, "name"), "issue_date", str(c, "issue_date"),
            "main_img_url", img, "img_url", img, "title_text", "피해 사실 확인서")));
    }

    /**
     * The certificate's own image, kept under files/cert/CODE.png: a card whose bars spell its code bit by bit, with its
     * data (title, code, case, name, issue date) written into the PNG's text chunks. Returns its path.
     */
    static String certImage(JsonObject c) {
        String code = str(c, "code"), path = "files/cert/" + code + ".png";
        BufferedImage im = new BufferedImage(280, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(0xF4F6FA));
        g.fillRect(0, 0, 280, 120);
        g.setColor(new Color(0x1E5BB8));
        g.fillRect(0, 0, 280, 24);
        g.setColor(new Color(0x222222));
        byte[] bits = code.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bits.length * 8 && i < 64; i++)
            if ((bits[i / 8] >> (7 - i % 8) & 1) == 1) g.fillRect(12 + i * 4, 40, 3, 60);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] b = png.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b, 0, 33);  // signature and IHDR
        for (String[] t : new String[][] {{"Title", "피해 사실 확인서"}, {"Code", code}, {"Case", String.valueOf(num(c, "fraud_uid"))},
                {"Name", String.valueOf(str(c, "name"))}, {"Issued", String.valueOf(str(c, "issue_date"))}}) {
            byte[] data = (t[0] + "\0" + t[1]).getBytes(StandardCharsets.UTF_8), type = "tEXt".getBytes(StandardCharsets.US_ASCII);
            CRC32 crc = new CRC32();
            crc.update(type);
            crc.update(data);
            out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
            out.writeBytes(type);
            out.writeBytes(data);
            out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
        out.write(b, 33, b.length - 33);
        FILES.put(path, out.toByteArray());
        return path;
    }

    static Object certAlarm(Req r) {
        JsonObject me = r.login();
        add("cert_alarm", o("memberuid", num(me, "uid"), "seqno", r.has("seqno") ? r.i("seqno") : r.i("fraud_uid")));
        return okMsg("발급되면 알려 드리겠습니다.");
    }

    static Object certStart(Req r) {
        JsonObject c = null;
        for (JsonObject x : t("cert")) if (String.valueOf(r.s("code")).equalsIgnoreCase(str(x, "code"))) c = x;
        if (c == null) return res(-2, "확인서 번호를 확인해 주세요.", null);
        return ok(one(o("title", "확인서 진위 확인", "input_form_info_list", List.of(o("uid", 1, "title", "발급자 이름", "hint", "홍길동"),
            o("uid", 2, "title", "발급자 휴대폰 뒤 4자리", "hint", "1234")))));
    }

    static Object certComplete(Req r) {
        JsonObject c = null;
        for (JsonObject x : t("cert")) if (String.valueOf(r.s("code")).equalsIgnoreCase(str(x, "code"))) c = x;
        if (c == null) return res(-2, "확인서 번호를 확인해 주세요.", null);
        JsonObject owner = memberByUid(num(c, "memberuid"));
        String name = null, last4 = null;
        JsonElement list = r.json.get("input_data_list");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "uid") == 1) name = str(d, "value"); else last4 = str(d, "value");
        }
        boolean confirmed = owner != null && str(owner, "name").equals(name) && last4 != null && str(owner, "phone") != null
            && str(owner, "phone").endsWith(last4);
        return ok(one(o("result_info", o("is_confirmed", confirmed, "title_text", confirmed ? "정상 발급된 확인서입니다." : "정보가 일치하지 않습니다.",
            "main_img_url", r.base + certImage(c), "main_text", confirmed ? "피해 사례 " + num(c, "fraud_uid") + "번의 확인서입니다." : "",
            "code", str(c, "code"), "name", confirmed ? str(c, "name") : null, "issue_date", str(c, "issue_date")))));
    }

    private VerificationApi() {}
}
