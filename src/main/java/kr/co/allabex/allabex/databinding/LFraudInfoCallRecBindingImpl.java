package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.CallAnswer;
import kr.co.allabex.allabex.api.model.CallAnswerInfo;
import kr.co.allabex.allabex.api.model.SearchContent;
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Binds the fraud-call result screen: the view model drives the visibility of four layouts, the
 * empty message and the answer count, and the activity backs the tooltip click.
 */
public final class LFraudInfoCallRecBindingImpl extends LFraudInfoCallRecBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots, indices 0 to 9; slot 4 holds the included empty-log layout, whose binding lands
    // in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(4, 
            new String[] {"layout_empty_fraud_log"},
            new int[] {6},
            new int[] {R.layout.layout_empty_fraud_log});
    // Views that only need lookup by id get slots 7 to 9, after the slots used by bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 7);
    sViewsWithIds.put(R.id.layout_list, 8);
    sViewsWithIds.put(R.id.img_sample, 9);
  }

  public FraudTooltipListener tooltipListener;

  public LFraudInfoCallRecBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The 10 must match the slot count used in the static block, or mapBindings misses the highest
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LFraudInfoCallRecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the slot index the layout assigned to that view.
    super(bindingComponent, root, (LinearLayout) bindings[2]
            , (LayoutEmptyFraudLogBinding) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
    this.container.setTag(null);
    // Registers the included binding as local field 0, which onFieldChange handles in case 0.
    setContainedBinding(this.stringValue);
    this.infoLayout.setTag(null);
    this.callButton.setTag(null);
    this.prepayLayout.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both the 0xa and 0xc masks, so a full invalidate recomputes the activity and
        // view model parts.
        mDirtyFlags = 0x8L;
    }
    // The included binding keeps its own dirty flags, so it must be invalidated separately.
    stringValue.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending rebind in the included binding counts as pending here too.
    if (stringValue.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 and 20 are the ids notified by setActivity and setViewModel; any other id returns false.
    if (19 == variableId) {
      setActivity((SearchResultFraudActivity) variable);
    }
    else if (20 == variableId) {
      setViewModel((SearchResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(@Nullable SearchResultFraudActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public final void setViewModel(@Nullable SearchResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so its observers follow the same lifecycle.
    stringValue.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVisNumberBox((LayoutEmptyFraudLogBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVisNumberBox(LayoutEmptyFraudLogBinding VisNumberBox, int fieldId) {
    // Only field id 0 marks the included binding dirty; other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchResultFraudActivity activity = this.mActivity;
    SearchResultViewModel viewModel = this.mViewModel;
    // 0xa is activity (0x2) plus invalidate all (0x8).
    long activityDirtyFlags = 0xaL & dirtyFlags;
    String viewModelEmptyMessageLayoutFraudCallEmpty = null;
    FraudTooltipListener tooltipListener;
    // One listener is reused across rebinds and only its activity is swapped; a null activity
    // yields a null listener, which removes the click handler.
    if (activityDirtyFlags != 0 && activity != null) {
      tooltipListener = this.tooltipListener;
      if (tooltipListener == null) {
        tooltipListener = new FraudTooltipListener();
        this.tooltipListener = tooltipListener;
      }
      tooltipListener.activity = activity;
    } else {
      tooltipListener = null;
    }
    // 0xc is viewModel (0x4) plus invalidate all (0x8).
    long viewModelDirtyFlags = dirtyFlags & 0xcL;
    int viewModelLayoutFraudCallSampleVisibility;
    int viewModelLayoutFraudCallCaseNumVisibility;
    int viewModelLayoutFraudCallEmptyVisibility;
    String txtfraudCallResultCountJavaLangObjectNullString;
    int viewModelLayoutFraudCallMainVisibility;
    if (viewModelDirtyFlags != 0 && viewModel != null) {
      viewModelLayoutFraudCallSampleVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_call_sample);
      viewModelLayoutFraudCallCaseNumVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_call_case_num);
      viewModelLayoutFraudCallEmptyVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_call_empty);
      viewModelLayoutFraudCallMainVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_call_main);
      viewModelEmptyMessageLayoutFraudCallEmpty = viewModel.getEmptyMessage(R.id.layout_fraud_call_empty);
      // resultData is read once here and not observed, so a new value shows only after
      // setViewModel or invalidateAll. An empty list shows "0", the same as a missing result;
      // three answers show "3".
      SearchContent viewModelResultData = viewModel.getResultData().getValue();
      CallAnswerInfo viewModelResultDataCallAnswerInfo;
      List<CallAnswer> viewModelResultDataCallAnswerInfoCallAnswerList;
      // Shows the number of call answers, or "0" when any part of the result is missing
      if (viewModelResultData == null
              || (viewModelResultDataCallAnswerInfo = viewModelResultData.getCallAnswerInfo()) == null
              || (viewModelResultDataCallAnswerInfoCallAnswerList = viewModelResultDataCallAnswerInfo.getCallAnswerList()) == null
              || (txtfraudCallResultCountJavaLangObjectNullString = Integer.valueOf(viewModelResultDataCallAnswerInfoCallAnswerList.size()).toString()) == null) {
        txtfraudCallResultCountJavaLangObjectNullString = "0";
      }
    } else {
      // Without a view model every layout gets 0, which is View.VISIBLE, and the count text is
      // cleared to null.
      viewModelLayoutFraudCallSampleVisibility = 0;
      viewModelLayoutFraudCallCaseNumVisibility = 0;
      viewModelLayoutFraudCallMainVisibility = 0;
      viewModelLayoutFraudCallEmptyVisibility = 0;
      txtfraudCallResultCountJavaLangObjectNullString = null;
    }
    // Views change only when the view model or a full invalidate is dirty; a change to the
    // included binding alone leaves them as they are.
    if (viewModelDirtyFlags != 0) {
            this.container.setVisibility(viewModelLayoutFraudCallCaseNumVisibility);
            this.stringValue.getRoot().setVisibility(viewModelLayoutFraudCallEmptyVisibility);
            this.stringValue.setText(viewModelEmptyMessageLayoutFraudCallEmpty);
            this.infoLayout.setVisibility(viewModelLayoutFraudCallMainVisibility);
            this.callButton.setVisibility(viewModelLayoutFraudCallSampleVisibility);
            TextViewBindingAdapter.setText(this.emptyText, txtfraudCallResultCountJavaLangObjectNullString);
    }
    if (activityDirtyFlags != 0) {
            this.prepayLayout.setOnClickListener(tooltipListener);
    }
    // Runs the included binding's pending work after this binding's own views are set.
    executeBindingsOn(stringValue);
  }

  /**
   * Attached only while an activity is set, so onClick never runs with a null activity.
   */
  public static final class FraudTooltipListener implements View.OnClickListener {
        public SearchResultFraudActivity activity;

        @Override
        public final void onClick(View arg0) {
            this.activity.showFraudCallTooltip(arg0);
        }
    }
    // 0x1: included layout, 0x2: activity, 0x4: viewModel, 0x8: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
