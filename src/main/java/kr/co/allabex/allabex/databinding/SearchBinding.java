/*
 * Declares the binding for the fragment_home_search layout: a root layout, an included search
 * header, a result list, a bindable SearchFragment and a SearchViewModel kept in mVm. Subclasses
 * supply refreshView and setFragment. The static helpers inflate or attach the binding through the
 * default DataBindingComponent.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.search.main.SearchFragment;
import kr.co.allabex.allabex.ui.search.main.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {
    @Bindable
    public SearchFragment fragment;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final HeaderHomeSearchBinding searchBar;
    @NonNull
    public final RecyclerView resultList;

    public SearchBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, HeaderHomeSearchBinding searchBar, RecyclerView resultList) {
        // Passes 1, so one observable field slot is reserved for this layout.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.resultList = resultList;
    }

    public abstract void refreshView();
    public abstract void setFragment(@Nullable SearchFragment fragment);

    @Bindable
    protected SearchViewModel mVm;

    public void setVm(@Nullable SearchViewModel vm) {
        // Only stores the view model. It neither notifies a change nor requests a rebind, so views
        // are not refreshed by this call alone.
        mVm = vm;
    }

    @Nullable
    public SearchViewModel getVm() {
        return mVm;
    }

    /** The included search header, under the name the banner observers give it. */
    @NonNull
    public HeaderHomeSearchBinding getLayoutHeader() {
        return searchBar;
    }

  @NonNull
  public static SearchBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal uses the layout id to choose the binding for fragment_home_search.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_home_search, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  public static SearchBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_home_search.
    return (SearchBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_home_search);
  }
}
