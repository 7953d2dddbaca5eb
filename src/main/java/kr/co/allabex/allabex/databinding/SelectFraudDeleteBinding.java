/*
 * Binds the activity_select_fraud_delete layout, made up of a toolbar, a title text and a confirm
 * text, to a SelectFraudDeleteViewModel and its SelectFraudDeleteActivity. An activity inflates or
 * binds it, then calls setViewModel and setActivity, whose bodies live in a concrete subclass, so
 * layout expressions can reach both objects. getViewModel and getActivity read back mViewModel and
 * mActivity.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity;
import kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteViewModel;

public abstract class SelectFraudDeleteBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmText;
    // variables
    @Bindable
    public SelectFraudDeleteViewModel mViewModel;
    /**
     * Holding the activity here keeps it reachable for as long as the binding itself is
     * referenced.
     */
    @Bindable
    public SelectFraudDeleteActivity mActivity;

    public SelectFraudDeleteBinding(Object _bindingComponent, View _root
        , Toolbar toolbar, android.widget.TextView titleText, android.widget.TextView confirmText
        ) {
        // The 0 matches LOCAL_FIELD_COUNT: no observable local fields are registered.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }
    public abstract void setViewModel(@Nullable kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteViewModel ViewModel);
    public abstract void setActivity(@Nullable kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity Activity);

  @NonNull
  public static SelectFraudDeleteBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The root stays unattached unless root is non-null and attachToRoot is true, so an activity
    // must still hand getRoot() to setContentView.
    return ViewDataBinding.<SelectFraudDeleteBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_select_fraud_delete, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectFraudDeleteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectFraudDeleteBinding bind(@NonNull View view) {
    return (SelectFraudDeleteBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_select_fraud_delete);
  }

  @Nullable
  public kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteViewModel getViewModel() {
    // Returns mViewModel, which is null until a view model has been assigned.
    return mViewModel;
  }

  @Nullable
  public kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity getActivity() {
    // Returns mActivity, which is null until an activity has been assigned.
    return mActivity;
  }
}
