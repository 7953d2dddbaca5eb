/*
 * Holds the views of a list screen: the root LinearLayout, a RecyclerView, and three nested
 * bindings kept as header, info and footer. Instances come from the constructor with every part
 * supplied ready-made, and getRoot returns the LinearLayout for the caller to display.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutBinding headerBinding;

  @NonNull
  public final TextItemBinding infoBinding;

  @NonNull
  public final EmptyFraudLogBinding footerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutBinding headerBinding, @NonNull TextItemBinding infoBinding,
      @NonNull EmptyFraudLogBinding footerBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.infoBinding = infoBinding;
    this.footerBinding = footerBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
