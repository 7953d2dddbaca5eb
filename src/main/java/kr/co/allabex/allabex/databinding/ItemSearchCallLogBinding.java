/*
 * Finds the two image views and three text views of item_search_call_log and holds them with the
 * LinearLayout root. inflate inflates detached, attaches to the parent only when asked, and then
 * binds. bind looks the ids up in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name.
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
 * View binding of item_search_call_log.
 */
public final class ItemSearchCallLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDateHeader;

  @NonNull
  public final ImageView imgCallType;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtAddInfo;

  @NonNull
  public final ImageView btnSearch;

  private ItemSearchCallLogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDateHeader, @NonNull ImageView imgCallType, @NonNull TextView txtNum, @NonNull TextView txtAddInfo, @NonNull ImageView btnSearch) {
    this.rootView = rootView;
    this.txtDateHeader = txtDateHeader;
    this.imgCallType = imgCallType;
    this.txtNum = txtNum;
    this.txtAddInfo = txtAddInfo;
    this.btnSearch = btnSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the row itself. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCallLogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor while id still holds the
    // view that was not found.
    missingId: {
      // Lookups run in this fixed order: date header, call-type icon, number, extra info, search
      // button. An absent header is reported even when later views are also absent.
      id = R.id.txt_date_header;
      TextView txtDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHeader == null) {
        break missingId;
      }

      id = R.id.img_call_type;
      ImageView imgCallType = ViewBindings.findChildViewById(rootView, id);
      if (imgCallType == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_add_info;
      TextView txtAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAddInfo == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      return new ItemSearchCallLogBinding((LinearLayout) rootView, txtDateHeader, imgCallType, txtNum, txtAddInfo, btnSearch);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
