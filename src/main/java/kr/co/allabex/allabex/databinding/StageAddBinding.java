/*
 * Wraps the add-stage layout: bind looks up the stage image and the add text by id under a given
 * root and exposes each view under two field names. The second pair of names are plain aliases of
 * the first.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class StageAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageStage;

  @NonNull
  public final TextView txtAdd;

  /** The sign-up screens' names for the same two views. */
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerText;

  public StageAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageStage,
      @NonNull TextView txtAdd) {
    this.rootView = rootView;
    this.imageStage = imageStage;
    this.txtAdd = txtAdd;
    // These are aliases, not copies: headerImage and imageStage are the same object, as are
    // headerText and txtAdd.
    this.headerImage = imageStage;
    this.headerText = txtAdd;
  }

  @NonNull
  public static StageAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_stage;
      ImageView imageStage = ViewBindings.findChildViewById(rootView, id);
      if (imageStage == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. A missing child
      // instead reaches the NullPointerException below, which names its id.
      return new StageAddBinding((LinearLayout) rootView, imageStage, txtAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
