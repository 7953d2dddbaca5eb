package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the toolbar and declares no bindable variables or setters.
 */
public abstract class ToolbarBinding3 extends ViewDataBinding {

	@NonNull
	public final Toolbar toolbar;

	public ToolbarBinding3(Object bindingComponent, View root, Toolbar tool) {
		super(bindingComponent, root, 0);
		this.toolbar = tool;
	}

	public static final int layoutVersion = 0;
	
}
