/*
 * Gives the message detail layout a typed handle over seven views: the image, message input, input
 * area, progress bar, list, toolbar and status text. A concrete subclass hands each of them in
 * once. Instances come from inflate or bind, which call the data binding runtime with the
 * activity_msg_detail layout and the default component. The activity and view model are held in
 * public fields that the abstract setActivity and setViewModel setters fill. This class never
 * reads those fields itself.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.message.detail.MsgDetailActivity;
import kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel;

/**
 * Binding for the message detail layout. Concrete subclasses implement the setters and the binding
 * logic.
 */
public abstract class ActivityMsgDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EditText messageEditText;

    @NonNull
    public final RelativeLayout inputLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView statusText;

    /**
     * activity and viewModel are the layout variables. They should be set through the setters so
     * the binding learns of the change.
     */
    @Bindable
    public MsgDetailActivity activity;

    @Bindable
    public MsgDetailViewModel viewModel;

    public ActivityMsgDetailBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , EditText messageEditText
        , RelativeLayout inputLayout
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView statusText
        ) {
        // 0 means this layout tracks no observable fields, so no field-change callbacks are
        // registered.
        super(_bindingComponent, _root, 0);
        // Each view is stored as passed. The @NonNull marks are not checked at run time, so a null
        // handed in by the subclass stays null.
        this.imageView = imageView;
        this.messageEditText = messageEditText;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }

    /**
     * Implemented by the concrete binding, which decides whether a new value sets dirty flags and
     * sends a property change.
     */
    public abstract void setActivity(@Nullable MsgDetailActivity activity);

    public abstract void setViewModel(@Nullable MsgDetailViewModel viewModel);

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_msg_detail, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, so the view is inflated with no parent.
    return inflate(inflater, null, false);
  }

  public static ActivityMsgDetailBinding bind(@NonNull View view) {
    // Resolves the binding for the view by the activity_msg_detail layout id. The cast narrows the
    // runtime's general result to this type.
    return (ActivityMsgDetailBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_msg_detail);
  }
}
