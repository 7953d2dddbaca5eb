package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

/**
 * View binding for a layout whose root is a RelativeLayout holding one switch.
 */
public final class HeaderCallLogSwitchBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SwitchCompat hideSwitch;

    public HeaderCallLogSwitchBinding(@NonNull RelativeLayout rootLayout, @NonNull SwitchCompat hideSwitch) {
        this.rootLayout = rootLayout;
        this.hideSwitch = hideSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderCallLogSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hideSwitch;
            SwitchCompat hideSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hideSwitch == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout. A root of any other type throws
            // ClassCastException.
            return new HeaderCallLogSwitchBinding((RelativeLayout) rootView, hideSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the missing id, not its number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
