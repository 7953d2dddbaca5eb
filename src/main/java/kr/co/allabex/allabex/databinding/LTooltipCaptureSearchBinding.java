/*
 * Wraps l_tooltip_capture_search as a plain view binding that holds only the btn_settings text
 * view. inflate never lets the inflater attach; it adds the root to parent itself when asked and
 * passes the root to bind, which throws if the child is absent.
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
 * View binding of l_tooltip_capture_search.
 */
public final class LTooltipCaptureSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSettings;

  private LTooltipCaptureSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSettings) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LTooltipCaptureSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LTooltipCaptureSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.l_tooltip_capture_search, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LTooltipCaptureSearchBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error path.
    missingId: {
      id = R.id.btn_settings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      return new LTooltipCaptureSearchBinding((LinearLayout) rootView, btnSettings);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
