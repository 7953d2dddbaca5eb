/*
 * Binds the certificate verify input layout: the root LinearLayout, plus a container, a title
 * text, a Material TextInputLayout and its TextInputEditText. bind looks up the four children in a
 * fixed order and stops at the first one missing, throwing with that view's resource name. Every
 * public field is therefore non-null once a binding exists. inflate only inflates and optionally
 * attaches before handing the root to bind.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kr.co.allabex.allabex.R;

/**
 * View binding of layout_cert_verify_input.
 */
public final class LayoutCertVerifyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextInputEditText editInput;

  private LayoutCertVerifyInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView titleView, @NonNull TextInputLayout textField, @NonNull TextInputEditText editInput) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.textField = textField;
    this.editInput = editInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertVerifyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCertVerifyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root. Attaching is done below by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cert_verify_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCertVerifyInputBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a miss it names the first missing view in the
    // order container, title_view, text_field, edit_input, and later views are not checked. For
    // example, if both text_field and edit_input are absent, the message names text_field.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.text_field;
      // The lookup result is cast to its declared type, so a view with this id of another class
      // throws ClassCastException here.
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.edit_input;
      TextInputEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutCertVerifyInputBinding((LinearLayout) rootView, container, titleView, textField, editInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
