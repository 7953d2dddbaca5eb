package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for a header image, an included search-bar binding, and tabs over a `ViewPager2`.
 */
public abstract class ActivityHomeSearchNewPageBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final SearchBarBinding headerLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /** The header search bar, under the name the search tabs screen gives it. */
    public SearchBarBinding getLayoutInput() {
        return headerLayout;
    }

    public ActivityHomeSearchNewPageBinding(final Object o, final View view, final ImageView headerImage, final SearchBarBinding headerLayout, final TabLayout tabLayout, final ViewPager2 viewPager) {
        // `defaultId` is passed as the local field count, so the included `headerLayout` is not
        // registered as an observed field here.
        super(o, view, defaultId);
        this.headerImage = headerImage;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

  @NonNull
  public static ActivityHomeSearchNewPageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityHomeSearchNewPageBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_home_search_new_page, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeSearchNewPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeSearchNewPageBinding bind(@NonNull View view) {
    return (ActivityHomeSearchNewPageBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_home_search_new_page);
  }
}
