package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base holding a TabLayout, a toolbar and a ViewPager2. It declares no bindable
 * variables, only refresh.
 */
public abstract class TabPagerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  public TabPagerBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
    // 0 local fields, so no field observers are registered.
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void refresh();
}
