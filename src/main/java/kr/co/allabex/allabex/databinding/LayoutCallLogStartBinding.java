/*
 * Inflates or binds the call log start layout and holds its root LinearLayout and the text view
 * with id btn_load_call_logs. The button is required: if the id is not found, bind throws instead
 * of returning a binding with a null field.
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
 * View binding of layout_call_log_start.
 */
public final class LayoutCallLogStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoadCallLogs;

  private LayoutCallLogStartBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLoadCallLogs) {
    this.rootView = rootView;
    this.btnLoadCallLogs = btnLoadCallLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallLogStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallLogStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps root as the inflated layout rather than the parent. The
    // manual addView does the attaching, and a null parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.layout_call_log_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallLogStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_load_call_logs;
      // The result is typed by the variable it is assigned to, so a view with this id that is not
      // a TextView throws ClassCastException rather than the missing-id error.
      TextView btnLoadCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadCallLogs == null) {
        break missingId;
      }

      return new LayoutCallLogStartBinding((LinearLayout) rootView, btnLoadCallLogs);
    }
    // Turns the failed id into its resource name, so the error shows a readable name instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
