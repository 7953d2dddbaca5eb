/*
 * Wraps the views of the one-button dialog layout in typed fields. Both inflate overloads produce
 * the root view and pass it to bind, which looks up the title, body and OK views in order and
 * throws a NullPointerException naming the first one missing. A caller that already holds an
 * inflated view may call bind directly.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of dialog_blue_right_onebutton.
 */
public final class DialogBlueRightOnebuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final TextView btnOk;

  private DialogBlueRightOnebuttonBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle, @NonNull TextView txtMain, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtMain = txtMain;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlueRightOnebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlueRightOnebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent applies its layout params to the root, but attaching happens separately
    // below, so attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_blue_right_onebutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlueRightOnebuttonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view: without
    // txt_main the block stops there and btn_ok is never searched.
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

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogBlueRightOnebuttonBinding((LinearLayout) rootView, txtTitle, txtMain, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
