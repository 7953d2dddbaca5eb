/*
 * Wraps an already inflated search bar whose root is a RelativeLayout, giving typed access to a
 * search icon, a text input and a close icon. bind looks up each child by id in order and stops at
 * the first one missing, throwing with its resource name. The root itself is reused as the
 * container, so rootView and container are the same object. The accessor methods expose these few
 * views under the names different screens use, so several getters share one view.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imageStage;
    @NonNull
    public final EditText txtAdd;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView imageStage2;

    /**
     * bind passes the root itself as container.
     */
    public SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageStage,
            @NonNull EditText txtAdd, @NonNull RelativeLayout container,
            @NonNull ImageView imageStage2) {
        this.rootView = rootView;
        this.imageStage = imageStage;
        this.txtAdd = txtAdd;
        this.container = container;
        this.imageStage2 = imageStage2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object as container.
        return rootView;
    }

    /** The search container, input and icon under the names the search screen gives them. */
    @NonNull
    public RelativeLayout getSearchContainer() {
        return container;
    }

    @NonNull
    public EditText getSearchInput() {
        return txtAdd;
    }

    @NonNull
    public ImageView getSearchIcon() {
        return imageStage;
    }

    // The search tabs screen's names: the input, the clear button and the search (submit) icon.
    public EditText getEditMainSearch() { return txtAdd; }
    public EditText getEtHeaderInput() { return txtAdd; }
    public EditText getEditTextInput() { return txtAdd; }
    /**
     * The clear button is the search_close view.
     */
    public ImageView getBtnClear() { return imageStage2; }
    /**
     * getBtnBack and getImgHeaderSearch return the same btn_fraud_search view, so a click listener
     * set through either getter replaces one set through the other.
     */
    public ImageView getBtnBack() { return imageStage; }
    public ImageView getImgHeaderSearch() { return imageStage; }

    /**
     * There is no inflate here; the view must already come from a layout that holds
     * btn_fraud_search, edit_main_search and search_close.
     */
    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_fraud_search;
            ImageView imageStage = ViewBindings.findChildViewById(rootView, id);
            if (imageStage == null) {
                break missingId;
            }

            id = R.id.edit_main_search;
            EditText txtAdd = ViewBindings.findChildViewById(rootView, id);
            if (txtAdd == null) {
                break missingId;
            }

            // No lookup is needed for the container because it is the root; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.search_close;
            ImageView imageStage2 = ViewBindings.findChildViewById(rootView, id);
            if (imageStage2 == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as container.
            return new SearchBarBinding((RelativeLayout) rootView, imageStage, txtAdd, container,
                    imageStage2);
        }
        // id still holds the last id looked up, which is the one found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
