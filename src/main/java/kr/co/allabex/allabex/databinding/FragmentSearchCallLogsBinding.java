/*
 * Binds an already inflated call-log search layout without data binding. bind looks up the
 * recycler view and three included blocks by id under the given root, wraps each included block in
 * its own binding, and hands all of them to the private constructor together with the root. The
 * lookups run in a fixed order and stop at the first id that is not found, which is then reported
 * by its resource name. The root passed to bind must be the layout's FrameLayout, since bind casts
 * it without checking.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

/**
 * View binding of fragment_search_call_logs: the call-log list and the start, hidden and empty
 * blocks it includes.
 */
public final class FragmentSearchCallLogsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutCallLogStartBinding layoutStart;

  @NonNull
  public final LayoutCallLogHiddenBinding layoutHidden;

  @NonNull
  public final LayoutCallLogEmptyBinding layoutEmpty;

  private FragmentSearchCallLogsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutCallLogStartBinding layoutStart,
      @NonNull LayoutCallLogHiddenBinding layoutHidden,
      @NonNull LayoutCallLogEmptyBinding layoutEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.layoutStart = layoutStart;
    this.layoutHidden = layoutHidden;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCallLogsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this labeled block, skips the constructor call and falls through to the
    // exception below it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_start;
      View layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layout_hidden;
      View layoutHidden = ViewBindings.findChildViewById(rootView, id);
      if (layoutHidden == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout; the included bind
      // calls check their own children the same way.
      return new FragmentSearchCallLogsBinding((FrameLayout) rootView, recyclerView,
          LayoutCallLogStartBinding.bind(layoutStart), LayoutCallLogHiddenBinding.bind(layoutHidden),
          LayoutCallLogEmptyBinding.bind(layoutEmpty));
    }
    // For example, if layout_hidden is absent, id still equals R.id.layout_hidden, and
    // getResourceName returns its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
