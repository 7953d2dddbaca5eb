/*
 * Wraps the inflated premium tooltip layout. inflate builds the view tree with no parent, looks up
 * the five child views by id in a fixed order, and builds the binding through the private
 * constructor only when all of them are found. A missing view ends the lookup with a
 * NullPointerException that names the first id not found. A caller therefore gets either a
 * complete binding or an exception, never a partial one.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of dialog_tooltip_premium_subs, the premium tooltip sheet of the subscription screen.
 */
public final class DialogTooltipPremiumSubsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final TextView txtAdditional;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final TextView btnSettings;

  private DialogTooltipPremiumSubsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle,
      @NonNull TextView txtMain, @NonNull TextView txtAdditional, @NonNull ImageView imgMain,
      @NonNull TextView btnSettings) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtMain = txtMain;
    this.txtAdditional = txtAdditional;
    this.imgMain = imgMain;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooltipPremiumSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so no container's layout params are
    // applied and the caller must place getRoot() in a dialog or parent itself.
    View rootView = inflater.inflate(R.layout.dialog_tooltip_premium_subs, null, false);
    // id keeps the id last tried, so after a break it names the view that was missing; for
    // example, if txt_main is absent, the exception message carries the txt_main resource name.
    int id;
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txt_main;
      TextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }
      id = R.id.txt_additional;
      TextView txtAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditional == null) {
        break missingId;
      }
      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }
      id = R.id.btn_settings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DialogTooltipPremiumSubsBinding((LinearLayout) rootView, txtTitle, txtMain,
          txtAdditional, imgMain, btnSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
