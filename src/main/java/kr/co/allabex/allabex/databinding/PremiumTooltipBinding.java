/*
 * Holds the views of the premium tooltip layout, l_premium_tooltip_normal, found without data
 * binding: a RelativeLayout root, a main image, and title and main text views. inflate builds the
 * hierarchy and checks each required child by id in turn. It constructs the binding only when all
 * of them are present; otherwise it throws with the resource name of the first missing id. Several
 * getters return the same three views under the names that other screens use.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class PremiumTooltipBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imageMain;
    @NonNull
    public final TextView txtMain;
    @NonNull
    public final TextView txtTitle;

    /**
     * The image comes first and the root second, unlike the field order, so callers must pass them
     * in this order.
     */
    public PremiumTooltipBinding(@NonNull ImageView imageMain, @NonNull RelativeLayout rootView,
                                  @NonNull TextView txtMain, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imageMain = imageMain;
        this.txtMain = txtMain;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the RelativeLayout that inflate created as the layout's root.
        return rootView;
    }

    // The search result screens name the title, text and image by other names.
    public TextView getTitleView() { return txtTitle; }
    public TextView getContentView() { return txtMain; }
    public ImageView getIcon() { return imageMain; }
    public TextView getTvTitle() { return txtTitle; }
    public TextView getTvContent() { return txtMain; }
    public ImageView getImgPremiumTooltip() { return imageMain; }
    public TextView getTxtContent() { return txtMain; }

    @NonNull
    public static PremiumTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is detached, so the caller must add
        // getRoot to its container.
        View root = inflater.inflate(R.layout.l_premium_tooltip_normal, null, false);

        int id;
        // Each failed lookup breaks out of this block with id still holding the missing id, which
        // the code after the block reports.
        missingId:
        {
            id = R.id.img_main;
            ImageView imageMain = ViewBindings.findChildViewById(root, id);
            if (imageMain == null) {
                break missingId;
            }

            // txt_additional must exist but is not kept in the binding; this check only makes
            // inflate fail when it is absent.
            id = R.id.txt_additional;
            TextView txtAdditional = ViewBindings.findChildViewById(root, id);
            if (txtAdditional == null) {
                break missingId;
            }

            id = R.id.txt_main;
            TextView txtMain = ViewBindings.findChildViewById(root, id);
            if (txtMain == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(root, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new PremiumTooltipBinding(imageMain, (RelativeLayout) root, txtMain,
                    txtTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
