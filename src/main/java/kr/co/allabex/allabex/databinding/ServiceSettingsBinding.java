/*
 * Base binding for the service settings screen. It keeps final references to eight switches, the
 * toolbar and the title, plus a bindable activity reference that a concrete subclass sets through
 * setActivity. The inflate overloads load activity_service_settings with the default binding
 * component, and bind wraps a view already inflated from that layout. Each path returns the
 * binding cast to this type, so callers reach the views and the activity through the fields and
 * getActivity.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity;

public abstract class ServiceSettingsBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below and, being final, fixed from then on.
     */
    public static final int DEFAULT_VALUE;

    @Bindable
    public ServiceSettingsActivity mActivity;

    @NonNull
    public final SwitchCompat switchPush;
    @NonNull
    public final SwitchCompat switchSound;
    @NonNull
    public final SwitchCompat switchVibrate;
    @NonNull
    public final SwitchCompat switchLocation;
    @NonNull
    public final SwitchCompat switchContacts;
    @NonNull
    public final SwitchCompat switchAlarm;
    @NonNull
    public final SwitchCompat switchMarketing;
    @NonNull
    public final SwitchCompat switchBackground;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setActivity(@Nullable ServiceSettingsActivity activity);
    public abstract void setViewModel();

    public ServiceSettingsBinding(Object _bindingComponent, View _root,
                                SwitchCompat switchPush,
                                SwitchCompat switchSound,
                                SwitchCompat switchVibrate,
                                SwitchCompat switchLocation,
                                SwitchCompat switchContacts,
                                SwitchCompat switchAlarm,
                                SwitchCompat switchMarketing,
                                SwitchCompat switchBackground,
                                Toolbar toolbar,
                                TextView titleText) {
        // Passing 0 tells the base class that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.switchPush = switchPush;
        this.switchSound = switchSound;
        this.switchVibrate = switchVibrate;
        this.switchLocation = switchLocation;
        this.switchContacts = switchContacts;
        this.switchAlarm = switchAlarm;
        this.switchMarketing = switchMarketing;
        this.switchBackground = switchBackground;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

  @NonNull
  public static ServiceSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ServiceSettingsBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_service_settings, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static ServiceSettingsBinding bind(@NonNull View view) {
    // Looks up the binding registered for activity_service_settings and wraps the given view with
    // it; the cast relies on that binding extending this class.
    return (ServiceSettingsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_service_settings);
  }

  @Nullable
  public ServiceSettingsActivity getActivity() {
    return mActivity;
  }
}
