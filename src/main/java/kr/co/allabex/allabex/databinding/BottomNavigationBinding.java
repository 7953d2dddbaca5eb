/*
 * Holds the two views of a bottom navigation layout, a RelativeLayout root and the
 * BottomNavigationView inside it. getRoot returns the root for ViewBinding users.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public BottomNavigationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
