package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel;

/**
 * Declares a binding with no views of its own, holding a bindable position and a
 * FeedbackListViewModel that subclasses set.
 */
public abstract class FeedbackListBinding3 extends ViewDataBinding {
    @Bindable
    public Integer position;

    @Bindable
    public FeedbackListViewModel feedbackViewModel;

    public FeedbackListBinding3(Object _bindingComponent, View _root) {
        // Passes 0 because no observable fields are tracked here.
        super(_bindingComponent, _root, 0);
    }
    public abstract void setViewModel(@Nullable FeedbackListViewModel viewModel);

    public abstract void setPosition(@Nullable Integer position);

}
