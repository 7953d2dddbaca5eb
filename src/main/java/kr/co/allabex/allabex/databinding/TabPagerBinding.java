/*
 * Gives typed access to a TabLayout, a Toolbar and a ViewPager2 in the fragment_home_community
 * layout. Static inflate and bind methods build the concrete binding through ViewDataBinding with
 * the default component.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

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
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setFragment();

  @NonNull
  public static TabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The layout id decides which view hierarchy is inflated and therefore which concrete binding
    // the library returns.
    return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_home_community, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back unattached for the caller to
    // attach or return.
    return inflate(inflater, null, false);
  }

  public static TabPagerBinding bind(@NonNull View view) {
    return (TabPagerBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_home_community);
  }
}
