/*
 * Abstract binding for the delete-request writing layout, activity_del_req_write. It holds the
 * layout's content field, image container, recycler view and toolbar, plus a bindable activity.
 * Instances come from the static inflate or bind methods, which let the library choose the
 * concrete subclass registered for that layout; that subclass implements both setters.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteViewModel;
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReqWriteActivity;

public abstract class DeleteReqWriteBinding extends ViewDataBinding {

	@NonNull
	public final EditText contentEdit;
	@NonNull
	public final FrameLayout imageContainer;

	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final Toolbar toolbar;

	@Bindable
	public DeleteReqWriteActivity activity;

	/**
	 * The views arrive already located and are kept as final fields, so they cannot be replaced
	 * after construction.
	 */
	public DeleteReqWriteBinding(Object bindingComponent, View root,
								 EditText contentEdit,
								 FrameLayout imageContainer,
								 RecyclerView recycler,
								 Toolbar tool) {
		// The 0 declares that no local fields are observed.
		super(bindingComponent, root, 0);
		this.contentEdit = contentEdit;
		this.imageContainer = imageContainer;
		this.recyclerView = recycler;
		this.toolbar = tool;
	}

	public static final int layoutVersion = 0;
	
	public abstract void setViewModel(@Nullable ArticleWriteViewModel vm);

	public abstract void setActivity(@Nullable DeleteReqWriteActivity act);
	

  @NonNull
  public static DeleteReqWriteBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; the concrete class comes
    // from the library's mapping for the layout.
    return ViewDataBinding.<DeleteReqWriteBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_del_req_write, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteReqWriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent, the returned root is detached, and the caller must add it itself.
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from activity_del_req_write; the cast relies on the library returning
   * this layout's binding.
   */
  public static DeleteReqWriteBinding bind(@NonNull View view) {
    return (DeleteReqWriteBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_del_req_write);
  }
}
