/*
 * Binds the fragment_fraud_re_release_1 layout, which has a header, a text input, a container, a
 * nested ImageStageBinding bar, a recycler list, a counter text and a submit text. A
 * ReleaseScriptViewModel is supplied as a layout variable through setViewModel. setFragment takes
 * no argument, so no fragment object is passed into the binding. Instances come from the inflate
 * overloads or from bind, each using the default binding component.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel;

public abstract class ReleaseScriptContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * A nested binding object for an included layout rather than a plain view; reach its views
     * through its own fields.
     */
    @NonNull
    public final ImageStageBinding includedBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView submitText;

    /**
     * Stays null until setViewModel is called, so layout expressions reading it see null before
     * then.
     */
    @Bindable
    public ReleaseScriptViewModel viewModel;

    public ReleaseScriptContentBinding(Object _bindingComponent, View _root
        , TextView headerText
        , EditText inputEdit
        , RelativeLayout containerLayout
        , ImageStageBinding includedBar
        , RecyclerView recyclerView
        , TextView counterText
        , TextView submitText
        ) {
        // The trailing 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
        this.inputEdit = inputEdit;
        this.containerLayout = containerLayout;
        this.includedBar = includedBar;
        this.recyclerView = recyclerView;
        this.counterText = counterText;
        this.submitText = submitText;
    }

    /**
     * Declared without a parameter, so implementations cannot receive a fragment instance through
     * this call.
     */
    public abstract void setFragment();

    public abstract void setViewModel(@Nullable ReleaseScriptViewModel viewModel);

  @NonNull
  public static ReleaseScriptContentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The resource id here must match the one in bind, or the cast there fails on views from this
    // inflate.
    return ViewDataBinding.<ReleaseScriptContentBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_1, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReleaseScriptContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the view to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ReleaseScriptContentBinding bind(@NonNull View view) {
    return (ReleaseScriptContentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_1);
  }
}
