/*
 * Wraps the reconnection layout, a LinearLayout that holds a retry button and a message text. The
 * many getters are aliases that each return either the root layout or the button, so screens reach
 * the same two views under their own names. bind checks both children before building the binding.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class ReconnectLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout btnReconnect;

  @NonNull
  public final LinearLayout root;

  public ReconnectLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout btnReconnect) {
    this.root = root;
    this.btnReconnect = btnReconnect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /** The error layer (this layout) and its retry button, under the names screens give them. */
  @NonNull
  public final LinearLayout getLayerErrorMsg() {
    return root;
  }

  /**
   * This getter, getRetryButton, getBtnEmpty, getEmptyButton and getActionButton all return
   * btnReconnect.
   */
  @NonNull
  public final LinearLayout getBtnRetry() {
    return btnReconnect;
  }

  @NonNull
  public final LinearLayout getErrorView() {
    return root;
  }

  @NonNull
  public final LinearLayout getLayoutFailed() {
    return root;
  }

  @NonNull
  public final LinearLayout getRetryButton() {
    return btnReconnect;
  }

  @NonNull
  public final LinearLayout getErrorMask() {
    return root;
  }

  /** The fraud detail screen shows this layer as its empty layout, with btnEmpty to retry. */
  @NonNull
  public final LinearLayout getEmptyLayout() {
    return root;
  }

  @NonNull
  public final LinearLayout getBtnEmpty() {
    return btnReconnect;
  }

  @NonNull
  public final LinearLayout getReconnectView() {
    return root;
  }

  /** The article lists show this layer as their empty view, its button as the empty button. */
  @NonNull
  public final LinearLayout getEmptyView() {
    return root;
  }

  @NonNull
  public final LinearLayout getEmptyButton() {
    return btnReconnect;
  }

  @NonNull
  public final LinearLayout getActionButton() {
    return btnReconnect;
  }

  @NonNull
  public static ReconnectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found,
    // and the exception names it.
    missingId: {
      id = R.id.btnReconnect;
      LinearLayout btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      // The message text is required for the check but is not kept in the binding.
      id = R.id.txt_http_page_reconnection;
      TextView txtHttpPageReconnection = ViewBindings.findChildViewById(rootView, id);
      if (txtHttpPageReconnection == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new ReconnectLayoutBinding((LinearLayout) rootView, btnReconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
