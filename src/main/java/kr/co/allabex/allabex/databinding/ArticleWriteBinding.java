/*
 * Holds typed references to the views of the article writing layout, activity_article_write, plus
 * two bindable variables: the view model and the activity. A concrete subclass implements their
 * setters. Callers get an instance through the static inflate or bind methods, which go through
 * ViewDataBinding with the default DataBindingUtil component. The constructor is handed views that
 * were already located, so every view field is final and set once.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteActivity;
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteViewModel;

public abstract class ArticleWriteBinding extends ViewDataBinding {

	@NonNull
	public final TextView counterText;
	@NonNull
	public final EditText titleEdit;
	@NonNull
	public final TextInputEditText titleInput;
	@NonNull
	public final EditText contentEdit;
	@NonNull
	public final TextInputEditText contentInput;
	@NonNull
	public final FrameLayout imageContainer;
	@NonNull
	public final LinearLayout toolbarLayout;
	@NonNull
	public final LinearLayout bottomLayout;
	@NonNull
	public final TextInputLayout inputLayout;

	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final Toolbar toolbar;

	@Bindable
	public ArticleWriteViewModel viewModel;
	@Bindable
	public ArticleWriteActivity activity;

	/**
	 * Stores each view exactly as it is passed in. Several parameters share a type (two EditText,
	 * two TextInputEditText, two LinearLayout), so passing them in the wrong order would still
	 * compile but would wire the wrong views.
	 */
	public ArticleWriteBinding(Object bindingComponent, View root,
							   TextView counter,
							   EditText titleEdit,
							   TextInputEditText titleInput,
							   EditText contentEdit,
							   TextInputEditText contentInput,
							   FrameLayout imageContainer,
							   LinearLayout toolbarLayout,
							   LinearLayout bottomLayout,
							   TextInputLayout inputLayout,
							   RecyclerView recycler,
							   Toolbar tool) {
		// The third argument, 0, tells ViewDataBinding that this layout observes no local
		// observable fields.
		super(bindingComponent, root, 0);
		this.counterText = counter;
		this.titleEdit = titleEdit;
		this.titleInput = titleInput;
		this.contentEdit = contentEdit;
		this.contentInput = contentInput;
		this.imageContainer = imageContainer;
		this.toolbarLayout = toolbarLayout;
		this.bottomLayout = bottomLayout;
		this.inputLayout = inputLayout;
		this.recyclerView = recycler;
		this.toolbar = tool;
	}

	public static final int layoutVersion = 0;
	
	public abstract void setViewModel(@Nullable ArticleWriteViewModel vm);

	public abstract void setActivity(@Nullable ArticleWriteActivity act);
	

  @NonNull
  public static ArticleWriteBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates activity_article_write and lets the library build the concrete binding registered
    // for that layout; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ArticleWriteBinding>inflateInternal(inflater, kr.co.allabex.allabex.R.layout.activity_article_write, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleWriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere, and the caller must add it
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view that was already inflated from activity_article_write; the cast relies on the
   * library returning this layout's binding type.
   */
  public static ArticleWriteBinding bind(@NonNull View view) {
    return (ArticleWriteBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
        view, kr.co.allabex.allabex.R.layout.activity_article_write);
  }
}
