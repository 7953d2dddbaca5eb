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
  public final ImageView btnSearch;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtProfile;

  protected ContactItemBinding(Object _bindingComponent, View _root, ImageView btnSearch,
      ImageView imgProfile, TextView txtName, TextView txtNum, TextView txtProfile) {
    super(_bindingComponent, _root, 0);
    this.btnSearch = btnSearch;
    this.imgProfile = imgProfile;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtProfile = txtProfile;
  }
}
