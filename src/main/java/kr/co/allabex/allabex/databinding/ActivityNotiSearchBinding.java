/*
 * Holds typed references to the root, toolbar, header text and recycler view of the
 * activity_noti_search layout. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child by id and builds the holder, or throws an exception naming
 * the first id it could not find.
 */
package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.allabex.allabex.R;

/**
 * View binding of activity_noti_search.
 */
public final class ActivityNotiSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHeaderNotiSearch;

  @NonNull
  public final RecyclerView recyclerviewContactSearch;

  private ActivityNotiSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView txtHeaderNotiSearch, @NonNull RecyclerView recyclerviewContactSearch) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtHeaderNotiSearch = txtHeaderNotiSearch;
    this.recyclerviewContactSearch = recyclerviewContactSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only supplies layout params and the
    // add is done below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_noti_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotiSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first missing view. The views are checked in the order toolbar, header, recycler view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_header_noti_search;
      TextView txtHeaderNotiSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderNotiSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview_contact_search;
      RecyclerView recyclerviewContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContactSearch == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException.
      return new ActivityNotiSearchBinding((CoordinatorLayout) rootView, toolbar, txtHeaderNotiSearch, recyclerviewContactSearch);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
