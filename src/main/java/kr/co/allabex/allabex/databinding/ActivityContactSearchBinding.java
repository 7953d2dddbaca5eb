/*
 * Holds the views of the contact-search screen and builds itself from the activity_contact_search
 * layout. It can inflate that layout or bind a view that already exists. Both inflate overloads
 * and bind pass the default binding component, so a component set through DataBindingUtil applies
 * here too. The activity and view model are set through abstract setters that a subclass fills in,
 * and getActivity reads back the public field.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import kr.co.allabex.allabex.ui.search.contact.ContactSearchActivity;
import kr.co.allabex.allabex.ui.search.contact.ContactSearchViewModel;

public abstract class ActivityContactSearchBinding extends ViewDataBinding {
  public static final int NONE;

  @Bindable
  public ContactSearchActivity mActivity;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerText;

  static {
    NONE = 0;
  }

  public ActivityContactSearchBinding(Object _bindingComponent, View _root, TextView firstText,
      MaterialCheckBox checkBox, LinearLayout container, ScrollView scrollView, RecyclerView recyclerView,
      Toolbar toolbar, TextView footerText) {
    // A local field count of 0 means nothing in this layout is observed for field changes.
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.checkBox = checkBox;
    this.container = container;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  public abstract void setActivity(@Nullable ContactSearchActivity activity);

  public abstract void setViewModel(@Nullable ContactSearchViewModel viewModel);

  @NonNull
  public static ActivityContactSearchBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityContactSearchBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_contact_search, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from activity_contact_search, because the base class builds the binding
   * from the given view using that layout id.
   */
  public static ActivityContactSearchBinding bind(@NonNull View view) {
    return (ActivityContactSearchBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_contact_search);
  }

  @Nullable
  public ContactSearchActivity getActivity() {
    return mActivity;
  }
}
