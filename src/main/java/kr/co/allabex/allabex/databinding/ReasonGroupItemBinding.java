/*
 * View binding for the item_re_release_group layout: a list group row with a reason selector, a
 * selected-reason area and three texts. bind resolves five child views by id in a fixed order and
 * throws on the first one that is missing, naming it. The inflate overloads inflate the row
 * detached, optionally add it to the parent, and then call bind.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of item_re_release_group.
 */
public final class ReasonGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSelectReason;

  @NonNull
  public final RelativeLayout layoutSelectedReason;

  @NonNull
  public final TextView txtHeaderReason;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final TextView txtQuestion;

  /** The group header text, which the group list names thumbnail. */
  @NonNull
  public TextView getThumbnail() {
    return txtHeaderReason;
  }

  /**
   * Public, so a caller can build the binding from views it already holds and skip bind and its id
   * checks; nothing here checks the arguments for null.
   */
  public ReasonGroupItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnSelectReason, @NonNull RelativeLayout layoutSelectedReason, @NonNull TextView txtHeaderReason, @NonNull TextView txtMain, @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.btnSelectReason = btnSelectReason;
    this.layoutSelectedReason = layoutSelectedReason;
    this.txtHeaderReason = txtHeaderReason;
    this.txtMain = txtMain;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the row itself rather than the parent; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_re_release_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonGroupItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the block it holds the id of the first view
    // not found.
    int id;
    missingId: {
      // Checks run in this order: btn_select_reason, layout_selected_reason, txt_header_reason,
      // txt_main, txt_question; only the first missing view is reported.
      id = R.id.btn_select_reason;
      RelativeLayout btnSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectReason == null) {
        break missingId;
      }

      id = R.id.layout_selected_reason;
      RelativeLayout layoutSelectedReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedReason == null) {
        break missingId;
      }

      id = R.id.txt_header_reason;
      TextView txtHeaderReason = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderReason == null) {
        break missingId;
      }

      id = R.id.txt_main;
      TextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // All five views were found; the root cast throws ClassCastException if the row root is not
      // a LinearLayout.
      return new ReasonGroupItemBinding((LinearLayout) rootView, btnSelectReason, layoutSelectedReason, txtHeaderReason, txtMain, txtQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
