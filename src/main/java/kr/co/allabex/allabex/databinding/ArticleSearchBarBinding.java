package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

/**
 * View binding for a search bar: a LinearLayout root holding a search button, a close button and a
 * text field.
 */
public final class ArticleSearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSearchClose;

  @NonNull
  public final EditText editSearch;

  public ArticleSearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch,
      @NonNull ImageView btnSearchClose, @NonNull EditText editSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSearchClose = btnSearchClose;
    this.editSearch = editSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. If a view is missing, id still names it when the block is
    // left early.
    missingId: {
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_close;
      ImageView btnSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClose == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root throws ClassCastException.
      return new ArticleSearchBarBinding((LinearLayout) rootView, btnSearch, btnSearchClose, editSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
