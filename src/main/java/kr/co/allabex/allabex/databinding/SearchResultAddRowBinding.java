package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

/**
 * View binding for a row with a detail button and two text views. Each view is resolved by id
 * once, in bind.
 */
public final class SearchResultAddRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goDetailButton;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final TextView mainText;

  public SearchResultAddRowBinding(@NonNull LinearLayout rootView, @NonNull TextView goDetailButton,
      @NonNull TextView additionalText, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.goDetailButton = goDetailButton;
    this.additionalText = additionalText;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The root layout, under the name the search result screen gives it. */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SearchResultAddRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id set to the first
    // missing view, for the error message.
    missingId: {
      id = R.id.btn_go_detail;
      TextView goDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (goDetailButton == null) {
        break missingId;
      }

      id = R.id.txt_additional;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.txt_main;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new SearchResultAddRowBinding((LinearLayout) rootView, goDetailButton, additionalText,
          mainText);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
