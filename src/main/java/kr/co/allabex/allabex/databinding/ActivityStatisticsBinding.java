/*
 * Declares the data binding base for the statistics screen: it keeps the toolbar view and a
 * StatisticsActivity variable, and a subclass implements setActivity and the binding pass. The
 * static inflate and bind methods resolve the activity_statistics layout through ViewDataBinding
 * with the default binding component and hand back an instance typed as this class.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity;

public abstract class ActivityStatisticsBinding  extends ViewDataBinding {

	/**
	 * Assigned in the static block, so it is not a compile-time constant and cannot be used as a
	 * switch case label.
	 */
	public static final int FLAG_NONE;

	/**
	 * getActivity returns this field as it is, so it stays null until something assigns it.
	 */
	@Bindable
	public StatisticsActivity mActivity;

	@NonNull public final Toolbar toolbar;

	static {
		FLAG_NONE = 0;
	}

public ActivityStatisticsBinding(Object _bindingComponent, View _root,
		Toolbar toolbar
) {
	// 0 observable local fields, so no field changes are tracked here.
	super(_bindingComponent, _root, 0
            );
	this.toolbar = toolbar;
	}
	public abstract void setActivity(@Nullable StatisticsActivity Activity);

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityStatisticsBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_statistics, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment, so the root is not given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityStatisticsBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_statistics, the layout id passed to
    // the lookup.
    return (ActivityStatisticsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_statistics);
  }

  @Nullable
  public StatisticsActivity getActivity() {
    return mActivity;
  }
}
