/*
 * Wraps an inflated item_fraud_call_record tree and exposes its root LinearLayout and five
 * children as final fields. Both inflate overloads end in bind, which finds the five children by
 * id in a fixed order and builds the binding only when all five are present. The first missing
 * child stops the lookup with a NullPointerException that names its id.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of item_fraud_call_record.
 */
public final class ItemFraudCallRecordBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imgCallType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMain;

  /**
   * Typed as plain View, so the bottom line can be any view class in the layout.
   */
  @NonNull
  public final View lineBottom;

  private ItemFraudCallRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull ImageView imgCallType, @NonNull TextView txtDate, @NonNull TextView txtMain, @NonNull View lineBottom) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imgCallType = imgCallType;
    this.txtDate = txtDate;
    this.txtMain = txtMain;
    this.lineBottom = lineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFraudCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFraudCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false takes layout parameters from parent without adding the
    // view; addView then runs only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fraud_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFraudCallRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. For
    // example, if txt_date is absent, the error names txt_date and txt_main and line_bottom are
    // never searched.
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.img_call_type;
      ImageView imgCallType = ViewBindings.findChildViewById(rootView, id);
      if (imgCallType == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_main;
      TextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFraudCallRecordBinding((LinearLayout) rootView, linearLayout, imgCallType, txtDate, txtMain, lineBottom);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
