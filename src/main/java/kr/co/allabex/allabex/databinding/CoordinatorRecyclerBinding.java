/*
 * Gives a screen built on a CoordinatorLayout typed, non-null access to its RecyclerView, Toolbar
 * and title TextView. All of them are set once in the constructor and never reassigned, and
 * getRoot returns the coordinator layout.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorRecyclerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views exactly as passed, with no lookup or null check, so the caller supplies views
   * from the root's own hierarchy.
   */
  public CoordinatorRecyclerBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final RecyclerView recyclerView,
      @NonNull final Toolbar toolbar, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
