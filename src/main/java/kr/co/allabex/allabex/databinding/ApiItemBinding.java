/*
 * Declares the data-binding contract for the item_article_header layout. It holds the title text
 * and the two divider views handed in by a concrete subclass, and exposes abstract setters for an
 * ArticleItem model and a count. Callers get an instance through inflate or bind, which let the
 * data-binding library build the subclass registered for that layout. They then set variables so
 * the subclass can rebind.
 */
package kr.co.allabex.allabex.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.api.model.ArticleItem;

public abstract class ApiItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  static {
    DEFAULT_VALUE = 0;
  }

  public ApiItemBinding(Object _bindingComponent, View _root,
      TextView titleText, View dividerTop, View dividerBottom) {
    // The third argument is the count of observed fields. Zero means this binding registers no
    // LiveData or Observable listeners of its own.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setModel(@Nullable ArticleItem model);

  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static ApiItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ApiItemBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.item_article_header, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApiItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  public static ApiItemBinding bind(@NonNull View view) {
    return (ApiItemBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.item_article_header);
  }

  /**
   * Read by getCount. It stays null until a subclass assigns it, so getCount can return null.
   */
  @Bindable
  protected Integer mCount;

  @Nullable
  public Integer getCount() {
    return mCount;
  }
}
