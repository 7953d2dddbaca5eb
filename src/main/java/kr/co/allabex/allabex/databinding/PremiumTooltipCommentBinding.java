/*
 * Builds a plain view binding, with no data variables, for the l_premium_tooltip_comment layout.
 * inflate looks up three required child views, keeps two of them, and fails fast with the resource
 * name of the first one that is missing. The two getters give callers other names for the views it
 * keeps.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class PremiumTooltipCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnMyStar;

  @NonNull
  public final TextView txtHeader;

  public PremiumTooltipCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnMyStar,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnMyStar = btnMyStar;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // The search result screen's names for the header text and the my-grade button.
  public TextView getTvContent() { return txtHeader; }
  public TextView getImgClose() { return btnMyStar; }

  @NonNull
  public static PremiumTooltipCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the XML root's layout parameters are not applied, and the
    // caller must attach the view itself.
    View rootView = inflater.inflate(R.layout.l_premium_tooltip_comment, null, false);
    int id;
    // The labeled block lets each lookup break out on failure while id still holds the missing
    // view's id, so one error path serves all three lookups.
    missingId: {
      id = R.id.btn_my_star;
      TextView btnMyStar = ViewBindings.findChildViewById(rootView, id);
      if (btnMyStar == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // txt_title is required in the layout but not kept in the binding
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      // For example, if txt_title is absent, id equals R.id.txt_title and the exception message
      // names that resource.
      if (txtTitle == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PremiumTooltipCommentBinding((RelativeLayout) rootView, btnMyStar, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
