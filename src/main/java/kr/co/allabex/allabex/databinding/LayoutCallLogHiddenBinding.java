/*
 * Inflates or binds the hidden call log layout and exposes its root LinearLayout and the cancel
 * button text view. bind finds the button by id and fails at once if it is absent, so a
 * constructed binding always holds a non-null button.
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
 * View binding of layout_call_log_hidden.
 */
public final class LayoutCallLogHiddenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelHide;

  private LayoutCallLogHiddenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelHide) {
    this.rootView = rootView;
    this.btnCancelHide = btnCancelHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallLogHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallLogHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout params, while
    // bind still receives the layout root itself.
    View root = inflater.inflate(R.layout.layout_call_log_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallLogHiddenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path. Success returns from
    // inside the block, so the code after it runs only when a lookup misses.
    missingId: {
      id = R.id.btn_cancel_hide;
      TextView btnCancelHide = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHide == null) {
        break missingId;
      }

      return new LayoutCallLogHiddenBinding((LinearLayout) rootView, btnCancelHide);
    }
    // id still holds the lookup that failed, so the message carries that resource's full name,
    // ending in "id/btn_cancel_hide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
