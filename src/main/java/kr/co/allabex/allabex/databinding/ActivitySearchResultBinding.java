/*
 * Abstract binding for the activity_search_result layout with no bound views or variables besides
 * the root. The static helpers either inflate the layout or wrap an already inflated view, using
 * the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchResultBinding  extends ViewDataBinding {

    public ActivitySearchResultBinding(Object bindingComponent, View root
   ) {
        // Zero local field ids: nothing in this binding is observed for changes.
        super(bindingComponent, root, 0 );
    }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The layout id decides which concrete binding the library creates; attachToRoot decides
    // whether the inflated view is added to root.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_search_result, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and its root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_search_result.
    return (ActivitySearchResultBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_search_result);
  }
}
