/*
 * View binding for the activity_permission_agree layout. bind looks up nine child views by id and
 * fails on the first one that is missing, and the private constructor stores them. Both inflate
 * overloads inflate the layout, optionally add it to a parent and then call bind, so every path
 * that builds this binding runs the same lookups. There are no variables and no rebinding, so the
 * fields stay fixed once the binding exists.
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
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of activity_permission_agree.
 */
public final class PermissionAgreeBinding implements ViewBinding {
  /**
   * getRoot returns this field as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtPermissionAgree;

  @NonNull
  public final LinearLayout btnPermissionPhone;

  @NonNull
  public final LinearLayout btnPermissionContacts;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView txtAgreeBottom;

  @NonNull
  public final TextView btnAgree;

  /** The certificate section and its arrow; contentLayout and arrowImage name the same two views. */
  @NonNull
  public final LinearLayout layoutPermissionCert;

  @NonNull
  public final android.widget.ImageView imgCommentToggle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView arrowImage;

  /**
   * Takes ten views, the root plus the nine that bind finds, and sets twelve fields.
   */
  private PermissionAgreeBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView scrollView, @NonNull TextView txtPermissionAgree, @NonNull LinearLayout btnPermissionPhone, @NonNull LinearLayout btnPermissionContacts, @NonNull LinearLayout layoutBottom, @NonNull TextView txtAgreeBottom, @NonNull TextView btnAgree, @NonNull LinearLayout layoutPermissionCert, @NonNull android.widget.ImageView imgCommentToggle) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.txtPermissionAgree = txtPermissionAgree;
    this.btnPermissionPhone = btnPermissionPhone;
    this.btnPermissionContacts = btnPermissionContacts;
    this.layoutBottom = layoutBottom;
    this.txtAgreeBottom = txtAgreeBottom;
    this.btnAgree = btnAgree;
    this.layoutPermissionCert = layoutPermissionCert;
    this.imgCommentToggle = imgCommentToggle;
    this.contentLayout = layoutPermissionCert;
    this.arrowImage = imgCommentToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so inflate returns the layout's own root rather
    // than the parent; the parent only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_permission_agree, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionAgreeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported; for example,
      // with neither scroll_view nor btn_agree present, the message names scroll_view.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_permission_agree;
      TextView txtPermissionAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionAgree == null) {
        break missingId;
      }

      id = R.id.btn_permission_phone;
      LinearLayout btnPermissionPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionPhone == null) {
        break missingId;
      }

      id = R.id.btn_permission_contacts;
      LinearLayout btnPermissionContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionContacts == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.txt_agree_bottom;
      TextView txtAgreeBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeBottom == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.layout_permission_cert;
      LinearLayout layoutPermissionCert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionCert == null) {
        break missingId;
      }

      id = R.id.img_comment_toggle;
      android.widget.ImageView imgCommentToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentToggle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PermissionAgreeBinding((RelativeLayout) rootView, scrollView, txtPermissionAgree, btnPermissionPhone, btnPermissionContacts, layoutBottom, txtAgreeBottom, btnAgree, layoutPermissionCert, imgCommentToggle);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
