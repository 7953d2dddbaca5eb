/*
 * Abstract data binding for the layout_empty_fraud_log layout, exposing one bindable text value.
 * The static inflate and bind methods pass layout inflation, or an existing view, to the data
 * binding runtime with the default component, which builds the concrete subclass. Callers then
 * push text through setText, and getText reads the field back.
 */
package kr.co.allabex.allabex.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type with one bindable text and no view fields. Subclasses implement setText.
 */
public abstract class LayoutEmptyFraudLogBinding extends ViewDataBinding {

    /**
     * Holds the value given to setText, assigned by the subclass; getText returns it as is.
     */
    @Bindable
    public java.lang.String mText;

    public abstract void setText(@Nullable java.lang.String text);

    public LayoutEmptyFraudLogBinding(Object _bindingComponent, View _root) {
        // 0 means no fields are observed.
        super(_bindingComponent, _root, 0);
    }

  @NonNull
  public static LayoutEmptyFraudLogBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutEmptyFraudLogBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.layout_empty_fraud_log, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyFraudLogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyFraudLogBinding bind(@NonNull View view) {
    return (LayoutEmptyFraudLogBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.layout_empty_fraud_log);
  }

  @Nullable
  public java.lang.String getText() {
    return mText;
  }
}
