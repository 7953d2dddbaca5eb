/*
 * Gives typed access to the layout_article_info_list_hit layout: three text views plus three
 * bindable strings that a concrete subclass writes into them. Obtain it with inflate or bind, then
 * set each string through its setter.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InfoTextsBinding extends ViewDataBinding {
    @Bindable
    public String firstText;
    @NonNull
    public final TextView firstLabel;
    @Bindable
    public String secondText;
    @NonNull
    public final TextView secondLabel;
    @Bindable
    public String thirdText;
    @NonNull
    public final TextView thirdLabel;

    /**
     * Zero observed local fields: the strings are plain variables, so nothing observable is
     * watched.
     */
    public InfoTextsBinding(final Object o, final View view, final TextView firstLabel, final TextView secondLabel, final TextView thirdLabel) {
        super(o, view, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setFirstText(@Nullable final String p0);

    public abstract void setSecondText(@Nullable final String p0);

    public abstract void setThirdText(@Nullable final String p0);

  @NonNull
  public static InfoTextsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The runtime creates the layout's concrete binding; with attachToRoot false the root only
    // supplies layout parameters.
    return ViewDataBinding.<InfoTextsBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.layout_article_info_list_hit, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoTextsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast holds only for a view inflated from layout_article_info_list_hit.
   */
  public static InfoTextsBinding bind(@NonNull View view) {
    return (InfoTextsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.layout_article_info_list_hit);
  }
}
