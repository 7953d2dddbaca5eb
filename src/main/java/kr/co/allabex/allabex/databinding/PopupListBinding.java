/*
 * Binds the activity_normal_spinner layout, a LinearLayout container that holds a ListView and an
 * emptyText view. Instances come from inflate or bind. refreshData is the only abstract method,
 * and a concrete subclass provides its body.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupListBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView emptyText;

    public PopupListBinding(Object _bindingComponent, View _root
        , LinearLayout container, ListView listView
        , android.widget.TextView emptyText
        ) {
        // The 0 matches LOCAL_FIELD_COUNT, so no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.listView = listView;
        this.emptyText = emptyText;
    }
    /**
     * Takes no arguments, and the class declares no bindable variables or setters, so whatever
     * refreshData uses must come from the subclass's own state.
     */
    public abstract void refreshData();

  @NonNull
  public static PopupListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PopupListBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_normal_spinner, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and attachToRoot false, the returned view is detached, and the caller must
    // add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  public static PopupListBinding bind(@NonNull View view) {
    return (PopupListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_normal_spinner);
  }
}
