/*
 * Declares the binding contract for a contact row of five views, two images and three texts. A
 * subclass passes them to the constructor, and they stay fixed as final fields. The row declares
 * no bindable variables, so it exposes only its views.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of item_search_contacts: a contact row with its search button, profile image,
 * name, number and profile text.
 */
public abstract class ContactItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView clickArea;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView initialText;

  protected ContactItemBinding(Object _bindingComponent, View _root, ImageView clickArea,
      ImageView profileImage, TextView nameText, TextView numberText, TextView initialText) {
    // Zero observed fields and no variables, so nothing in this binding ever triggers a rebind of
    // the row.
    super(_bindingComponent, _root, 0);
    this.clickArea = clickArea;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.numberText = numberText;
    this.initialText = initialText;
  }
}
