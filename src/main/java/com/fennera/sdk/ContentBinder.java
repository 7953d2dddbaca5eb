/*
 * Fills the ending dialog's content area with one ad item. EndingDialog.renderAd builds it from
 * fields of that item and posts it to the main looper. run picks a product template when pcode is
 * non-empty and a plain ad template otherwise, in the full or compact variant according to
 * dialog.fullScreen. It then fills the title, the price or description, and the image, and stores
 * the image view in dialog.adImage, so that field refers to the view from the latest run. Last, it
 * wires the info mark and the whole content area to listeners that read this object's fields when
 * tapped.
 */
package com.fennera.sdk;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fennera.manager.Utils;

import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * Every field is final and set once by the constructor; LandingClickListener and MarkClickListener
 * read dialog and landingUrl back from this object when a tap happens.
 */
public final class ContentBinder implements Runnable {
    public final EndingDialog dialog;
    public final String pcode;
    public final JSONObject ad;
    public final String siteTitle;
    /**
     * True when the item came from the stored bacon list; only then is site_desc1 URL-decoded
     * before it is used as the description.
     */
    public final boolean bacon;
    /**
     * advrtsReplcCode of the item, empty when absent; the values "02" and "2" turn the price view
     * into a call-to-action button that shows ctaText.
     */
    public final String replaceCode;
    public final String ctaText;
    /**
     * The item's purl, or for bacon items drc_link with the au_id and bacon_drc parameters
     * appended; opened by LandingClickListener.
     */
    public final String landingUrl;

    public ContentBinder(
            EndingDialog dialog,
            String pcode, JSONObject ad, String siteTitle, boolean bacon,
            String replaceCode, String ctaText, String landingUrl) {
        this.dialog = dialog;
        this.pcode = pcode;
        this.ad = ad;
        this.siteTitle = siteTitle;
        this.bacon = bacon;
        this.replaceCode = replaceCode;
        this.ctaText = ctaText;
        this.landingUrl = landingUrl;
    }

    @Override
    public void run() {
        this.dialog.contentLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(this.pcode)) {
            // The product template never uses the bacon background, so it is hidden whether or not
            // the current window contains it.
            RelativeLayout rl = this.dialog.findViewById(R.id.bacon_bg);
            if (rl != null) rl.setVisibility(View.GONE); // 혹시 몰라 방어로직 추가
            // inflate attaches the template to contentLayout; renderAd cleared contentLayout's old
            // children first, so templates do not pile up across renders.
            if (this.dialog.fullScreen) {
                // 전면
                View.inflate(this.dialog.context, R.layout.full_ending_sr_layout, this.dialog.contentLayout);
            } else {
                // 중면
                View.inflate(this.dialog.context, R.layout.ending_sr_layout, this.dialog.contentLayout);
            }

            ImageView t_logo = this.dialog.contentLayout.findViewById(R.id.t_logo);
            this.dialog.adImage = this.dialog.contentLayout.findViewById(R.id.t_img);
            TextView t_title = this.dialog.contentLayout.findViewById(R.id.t_title);
            TextView t_price = this.dialog.contentLayout.findViewById(R.id.t_price);

            // The logo is loaded only when logo2 is non-empty; otherwise t_logo keeps whatever its
            // layout defines.
            String really_logo = this.ad.optString("logo2");
            if (!TextUtils.isEmpty(really_logo)) {
                Glide.with(this.dialog.context)
                        .load(really_logo)
                        .dontAnimate()
                        .into(t_logo);
            }

            String pnm_title = this.ad.optString("pnm");
            String price = this.ad.optString("price");
            // Falls back to site_desc1 when the product name pnm is empty or absent.
            t_title.setText((TextUtils.isEmpty(pnm_title)) ? this.ad.optString("site_desc1") : pnm_title);

            // The replace code reuses the price view as a fixed 42dp-high, centred,
            // white-on-rounded-background button at least 200dp wide, showing ctaText instead of a
            // price.
            if (TextUtils.equals(this.replaceCode, "02") || TextUtils.equals(this.replaceCode, "2")) {
                ViewGroup.LayoutParams layoutParams = t_price.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = Utils.convertDpToPx(this.dialog.context, 42);
                t_price.setLayoutParams(layoutParams);
                t_price.setGravity(Gravity.CENTER);
                t_price.setMinWidth(Utils.convertDpToPx(this.dialog.context, 200));
                t_price.setPadding(Utils.convertDpToPx(this.dialog.context, 20), 2
                        , Utils.convertDpToPx(this.dialog.context, 20), 2);
                t_price.setTextColor(Color.WHITE);
                t_price.setText(this.ctaText);
                t_price.setTextSize(Utils.convertDpToPx(this.dialog.context, 6));
                t_price.setBackground(this.dialog.context.getResources().getDrawable(R.drawable.round_banner_text));
            } else {
                // Without the replace code the price is shown only when present, formatted by
                // CommonUtils.getCommaNumeric; otherwise the view keeps its inflated text.
                if (!TextUtils.isEmpty(price) && t_price != null) {
                    t_price.setText(CommonUtils.getCommaNumeric(price)); // 상품 정가
                }
            }

            String real_img = this.ad.optString("img");

            if (!TextUtils.isEmpty(real_img)) {
                // screenRatio is window height over width. For example, a 1920 px tall display at
                // density 3 gives a 960 px wide window and a height of 1689 px, a ratio of about
                // 1.76, so the first branch runs. At 2.2 or above, the layout is left alone.
                if (this.dialog.screenRatio < 2.2) {
                    try {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.dialog.adImage.getLayoutParams();
                        if (this.dialog.screenRatio < 1.8) {
                            // The horizontal margins add up to 80dp, the same amount taken from
                            // the height, so the image box comes out as tall as it is wide.
                            lp.height = this.dialog.contentLayout.getWidth() - Utils.convertDpToPx(this.dialog.context, 80);
                            lp.setMargins(
                                    Utils.convertDpToPx(this.dialog.context, 40),
                                    Utils.convertDpToPx(this.dialog.context, 10),
                                    Utils.convertDpToPx(this.dialog.context, 40),
                                    Utils.convertDpToPx(this.dialog.context, 10)
                            );
                        } else {
                            // Here the side margins total 40dp and the height loses 40dp, again
                            // giving a square box, with larger vertical margins for taller
                            // windows.
                            lp.height = this.dialog.contentLayout.getWidth() - Utils.convertDpToPx(this.dialog.context, 40);
                            lp.setMargins(
                                    Utils.convertDpToPx(this.dialog.context, 20),
                                    Utils.convertDpToPx(this.dialog.context, 40),
                                    Utils.convertDpToPx(this.dialog.context, 20),
                                    Utils.convertDpToPx(this.dialog.context, 40)
                            );
                        }
                        this.dialog.adImage.setLayoutParams(lp);

                        Glide.with(this.dialog.context)
                                .load(real_img)
                                .fitCenter()
                                .dontAnimate()
                                .into(this.dialog.adImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Tall windows keep the template's own image size and scale the picture to fit
                    // inside it.
                    Glide.with(this.dialog.context)
                            .load(real_img)
                            .centerInside()
                            .dontAnimate()
                            .into(this.dialog.adImage);
                }
            }
        } else {
            if (this.dialog.fullScreen) {
                View.inflate(this.dialog.context, R.layout.full_ending_ad_layout, this.dialog.contentLayout);
            } else {
                View.inflate(this.dialog.context, R.layout.ending_ad_layout, this.dialog.contentLayout);
            }

            this.dialog.adImage = this.dialog.contentLayout.findViewById(R.id.t_img);
            TextView t_title = this.dialog.contentLayout.findViewById(R.id.t_title);
            TextView t_desc = this.dialog.contentLayout.findViewById(R.id.t_desc);

            // The plain template shows pnm when present and otherwise the site name that renderAd
            // passed in as siteTitle.
            t_title.setText(!TextUtils.isEmpty(this.ad.optString("pnm")) ? this.ad.optString("pnm") : siteTitle);

            String desc = this.ad.optString("desc");
            // An empty desc falls back to site_desc1, decoded only for bacon items because their
            // text fields are stored URL-encoded.
            if (TextUtils.isEmpty(desc)) {
                desc = ((this.bacon)
                        ? URLDecoder.decode(this.ad.optString("site_desc1"))
                        : this.ad.optString("site_desc1"));
            }
            t_desc.setText(desc);

            String[] imgArray;
            // Candidates are tried in order, large sizes first; the full layout skips the 250x250
            // image, and the generic img field comes last in both lists.
            if (this.dialog.fullScreen) {
                // FULL
                imgArray = new String[]{
                        this.ad.optString("mimg_850_800"),
                        this.ad.optString("mimg_640_350"),
                        this.ad.optString("mimg_300_250"),
                        this.ad.optString("img")
                };
            } else {
                // Bottom
                imgArray = new String[]{
                        this.ad.optString("mimg_850_800"),
                        this.ad.optString("mimg_300_250"),
                        this.ad.optString("mimg_250_250"),
                        this.ad.optString("mimg_640_350"),
                        this.ad.optString("img")
                };
            }
            RequestBuilder<Drawable> dr;
            IMGLoop:
            for (int i = 0; i < imgArray.length; i++) {
                // optString returns "" for a missing key; lastIndexOf then gives -1, and the
                // extension becomes "", which matches nothing. "x.jpeg" or "x.jpg?v=1" also fail,
                // because the test is exact and case-sensitive.
                String extension = imgArray[i].substring(imgArray[i].lastIndexOf(".") + 1);
                if (extension.equals("jpg") || extension.equals("png") || extension.equals("gif")) {
                    dr = Glide.with(this.dialog.context)
                            .load(imgArray[i])
                            .centerInside()
                            .dontAnimate();
                    dr.into(this.dialog.adImage);
                    // The first matching URL wins; if none matches, no image is requested and
                    // adImage keeps what the template shows.
                    break IMGLoop;
                }
            }
        }

        ImageView mark = this.dialog.findViewById(R.id.fennera_mark);
        if (mark != null) {
            // The mark is clickable only when renderAd stored a non-empty fenneraInfo. Bacon ads
            // never set it here.
            if (!TextUtils.isEmpty(this.dialog.fenneraInfo)) {
                mark.setOnClickListener(new MarkClickListener(this));
            }
        }

        // A tap anywhere in the content area goes to LandingClickListener, which uses landingUrl.
        this.dialog.contentLayout.setOnClickListener(new LandingClickListener(this));
    }
}
