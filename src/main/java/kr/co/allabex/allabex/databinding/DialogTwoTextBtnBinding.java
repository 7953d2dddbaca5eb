/*
 * Inflates the two-button dialog layout and wraps its root LinearLayout and two TextView children
 * in a holder whose fields cannot be reassigned; inflate throws if either child ID is missing from
 * the inflated tree.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class DialogTwoTextBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final TextView btnTop;

  public DialogTwoTextBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBottom,
      @NonNull TextView btnTop) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnTop = btnTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoTextBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and the layout params from its XML are
    // not applied.
    View view = inflater.inflate(R.layout.dialog_two_text_btn, null, false);
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed and the
    // exception names exactly that view.
    missingId: {
      id = R.id.btn_bottom;
      TextView btnBottom = ViewBindings.findChildViewById(view, id);
      if (btnBottom == null) {
        break missingId;
      }
      id = R.id.btn_top;
      TextView btnTop = ViewBindings.findChildViewById(view, id);
      if (btnTop == null) {
        break missingId;
      }
      return new DialogTwoTextBtnBinding((LinearLayout) view, btnBottom, btnTop);
    }
    String missingIdName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

}
