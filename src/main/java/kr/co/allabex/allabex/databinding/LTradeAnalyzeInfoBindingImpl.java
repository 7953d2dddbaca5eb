/*
 * Fills a trade analysis card from the transaction analysis in the view model's search result, and
 * turns clicks on two layouts into tooltip requests on the activity. Setters store their variable,
 * mark a bit in mDirtyFlags and schedule a rebind. executeBindings later takes and clears those
 * bits under the object lock, then updates only the views whose bits it saw. The activity is never
 * bound to a view. The two ClickCallback objects send clicks to _internalCallbackOnClick, which
 * reads the activity only at click time.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.SearchContent;
import kr.co.allabex.allabex.api.model.SmartRateArray;
import kr.co.allabex.allabex.api.model.TransactionAnalysis;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

import timber.log.Timber;

/**
 * Routes clicks from both ClickCallback objects to _internalCallbackOnClick by source id.
 */
public final class LTradeAnalyzeInfoBindingImpl extends LTradeAnalyzeInfoBinding implements ClickCallback.ClickCallbackListener {
  @Nullable
  public final ClickCallback mCallback3;
  @Nullable
  public final ClickCallback mCallback2;

  public LTradeAnalyzeInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // No includes and no id-only views, so both lookup tables are null; slots run 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
  }
  private LTradeAnalyzeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the parent constructor's parameter order. For example, slot 6 becomes
    // contentLayout and slot 1 becomes container. A wrong index either throws ClassCastException
    // or quietly swaps two views of the same type.
    super(bindingComponent, root, (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
    // Each mapped view has its tag cleared once mapBindings has found it, and setRootTag then
    // links the root view to this binding.
    this.contentLayout.setTag(null);
    this.buttonLayout.setTag(null);
    this.statusIcon.setTag(null);
    this.iconFirst.setTag(null);
    this.iconSecond.setTag(null);
    this.iconThird.setTag(null);
    this.container.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // Source ids 2 and 1 must match the cases in _internalCallbackOnClick.
    mCallback3 = new ClickCallback(this, 2);
    mCallback2 = new ClickCallback(this, 1);
    // invalidateAll comes after both callbacks are built, because the pass it schedules installs
    // them as click listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit that sets the click listeners. The activity bit 0x2 is in no mask,
        // and clicks read this.activity when they happen.
        mDirtyFlags = 0x4L;
    }
    // requestRebind only schedules executeBindings for a later frame; it does not run it here.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      setViewModel((SearchResultViewModel) variable);
    }
    else if (19 == variableId) {
      setActivity((SearchResultNoneActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable SearchResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public final void setActivity(@Nullable SearchResultNoneActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read into a local once, so every section of this pass works on the same view
    // model even if setViewModel runs meanwhile.
    SearchResultViewModel viewModel = this.mViewModel;
    // 0x5 is viewModel (0x1) plus invalidate all (0x4).
    long viewModelDirtyFlags = 0x5L & dirtyFlags;
    // Starts at 0 because the outer else branch never assigns it.
    int aiRateIcon = 0;
    String smartbayMsgBottom;
    String percent;
    int rateIcon;
    int viewModelLayoutTransactionAnalyzeVisibility;
    int viewModelImgSampleTransactionAnalyzeVisibility;
    int gradeIcon;
    if (viewModelDirtyFlags != 0) {
      Integer rateIconValue;
      Integer gradeIconValue;
      Integer aiRateIconValue;
      if (viewModel != null) {
        // Both visibility values come from the view model, keyed by layout id, and are passed
        // unchanged to container and iconFirst further down.
        viewModelLayoutTransactionAnalyzeVisibility = viewModel.getLayoutVisibility(R.id.layout_main_trade_analyze);
        viewModelImgSampleTransactionAnalyzeVisibility = viewModel.getLayoutVisibility(R.id.img_sample_trade_analyze);

        // resultLiveData is read with getValue and not observed, so only setViewModel or
        // invalidateAll refreshes these views.
        SearchContent resultLiveDataValue = viewModel.resultLiveData.getValue();
        TransactionAnalysis resultLiveDataTransactionAnalysis;
        SmartRateArray resultLiveDataTransactionAnalysisSmartRateArray;
        // The assignments inside the condition run only while each earlier step is non-null. A
        // null at any level skips the remaining getters and falls into the empty-string branch.
        if (resultLiveDataValue == null
                || (resultLiveDataTransactionAnalysis = resultLiveDataValue.getTransactionAnalysis()) == null
                || (resultLiveDataTransactionAnalysisSmartRateArray = resultLiveDataTransactionAnalysis.getSmartRateArray()) == null
                || (smartbayMsgBottom = resultLiveDataTransactionAnalysisSmartRateArray.getSmartbayMsgBottom()) == null) {
          // A missing bottom message shows as empty text, not null.
          smartbayMsgBottom = "";
        }

        // Percent icon picked by the smart rate in steps of 20
        SearchContent rateValue = viewModel.resultLiveData.getValue();
        // Buckets use int division after intValue truncation. For example, 45 gives 45/20+1 = 3,
        // 39.9 gives 39 and then 2, 80 to 119 reach rate_5, and 120 or more gives null. Java
        // truncates toward zero, so -5 still gives case 1, while -20 gives 0 and then null.
        if (rateValue != null) {
          TransactionAnalysis rateAnalysis = rateValue.getTransactionAnalysis();
          if (rateAnalysis != null) {
            SmartRateArray rateArray = rateAnalysis.getSmartRateArray();
            if (rateArray != null) {
              Number smartRate = rateArray.getSmartRate();
              if (smartRate != null) {
                int smartRateInt = smartRate.intValue();
                // Logs the already truncated rate, so 39.9 is logged as 39, the same value the
                // bucket uses.
                Timber.d(androidx.activity.result.LogText.labelAndNumber("smartRate : ", smartRateInt));
                try {
                  switch (smartRateInt / 20 + 1) {
                    case 1:
                      rateIconValue = R.drawable.ic_percent_rate_1;
                      break;
                    case 2:
                      rateIconValue = R.drawable.ic_percent_rate_2;
                      break;
                    case 3:
                      rateIconValue = R.drawable.ic_percent_rate_3;
                      break;
                    case 4:
                      rateIconValue = R.drawable.ic_percent_rate_4;
                      break;
                    case 5:
                    case 6:
                      rateIconValue = R.drawable.ic_percent_rate_5;
                      break;
                    default:
                      rateIconValue = null;
                      break;
                  }
                } catch (Exception exception) {
                  Timber.e(exception);
                  rateIconValue = null;
                }
              } else {
                rateIconValue = null;
              }
            } else {
              rateIconValue = null;
            }
          } else {
            rateIconValue = null;
          }
        } else {
          rateIconValue = null;
        }

        // Each section reads the LiveData value again instead of sharing one result, so the same
        // null chain is repeated for every derived value.
        SearchContent percentValue = viewModel.resultLiveData.getValue();
        Object smartRateOrUnknown;
        TransactionAnalysis percentAnalysis;
        SmartRateArray percentArray;
        if (percentValue == null
                || (percentAnalysis = percentValue.getTransactionAnalysis()) == null
                || (percentArray = percentAnalysis.getSmartRateArray()) == null
                || (smartRateOrUnknown = percentArray.getSmartRate()) == null) {
          // A missing rate shows as "??%". Otherwise the number's own text is used, so 45 gives
          // "45%" and 45.5 gives "45.5%".
          smartRateOrUnknown = "??";
        }
        // If the Number is a Double, a whole value keeps its decimal part, so 45.0 gives "45.0%".
        percent = smartRateOrUnknown + "%";

        // Face icon picked by the smart grade
        SearchContent gradeValue = viewModel.resultLiveData.getValue();
        if (gradeValue != null) {
          TransactionAnalysis gradeAnalysis = gradeValue.getTransactionAnalysis();
          if (gradeAnalysis != null) {
            SmartRateArray gradeArray = gradeAnalysis.getSmartRateArray();
            if (gradeArray != null) {
              Number smartGrade = gradeArray.getSmartGrade();
              if (smartGrade != null) {
                // intValue truncates the grade before the switch, so 2.7 becomes 2 and selects
                // ic_face_rate_5.
                int smartGradeInt = smartGrade.intValue();
                Timber.d(androidx.activity.result.LogText.labelAndNumber("smartGrade : ", smartGradeInt));
                try {
                  // Higher grades get lower face numbers, and 5 to 9 share face_2. Any other
                  // value, including 0, negatives and 10 or more, falls to face_1, so a present
                  // grade always gets an icon, unlike the rate switches.
                  switch (smartGradeInt) {
                    case 1:
                      gradeIconValue = R.drawable.ic_face_rate_6;
                      break;
                    case 2:
                      gradeIconValue = R.drawable.ic_face_rate_5;
                      break;
                    case 3:
                      gradeIconValue = R.drawable.ic_face_rate_4;
                      break;
                    case 4:
                      gradeIconValue = R.drawable.ic_face_rate_3;
                      break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                      gradeIconValue = R.drawable.ic_face_rate_2;
                      break;
                    default:
                      gradeIconValue = R.drawable.ic_face_rate_1;
                      break;
                  }
                } catch (Exception exception) {
                  Timber.e(exception);
                  gradeIconValue = null;
                }
              } else {
                gradeIconValue = null;
              }
            } else {
              gradeIconValue = null;
            }
          } else {
            gradeIconValue = null;
          }
        } else {
          gradeIconValue = null;
        }

        // AI icon picked by the smart rate in steps of 20
        SearchContent aiRateValue = viewModel.resultLiveData.getValue();
        if (aiRateValue != null) {
          TransactionAnalysis aiRateAnalysis = aiRateValue.getTransactionAnalysis();
          if (aiRateAnalysis != null) {
            SmartRateArray aiRateArray = aiRateAnalysis.getSmartRateArray();
            if (aiRateArray != null) {
              Number smartRate = aiRateArray.getSmartRate();
              if (smartRate != null) {
                int smartRateInt = smartRate.intValue();
                Timber.d(androidx.activity.result.LogText.labelAndNumber("smartRate : ", smartRateInt));
                try {
                  switch (smartRateInt / 20 + 1) {
                    case 1:
                      aiRateIconValue = R.drawable.ic_ai_rate_1;
                      break;
                    case 2:
                      aiRateIconValue = R.drawable.ic_ai_rate_2;
                      break;
                    case 3:
                      aiRateIconValue = R.drawable.ic_ai_rate_3;
                      break;
                    case 4:
                      aiRateIconValue = R.drawable.ic_ai_rate_4;
                      break;
                    case 5:
                    case 6:
                      aiRateIconValue = R.drawable.ic_ai_rate_5;
                      break;
                    default:
                      aiRateIconValue = null;
                      break;
                  }
                } catch (Exception exception) {
                  Timber.e(exception);
                  aiRateIconValue = null;
                }
              } else {
                aiRateIconValue = null;
              }
            } else {
              aiRateIconValue = null;
            }
          } else {
            aiRateIconValue = null;
          }
        } else {
          aiRateIconValue = null;
        }
      } else {
        // Without a view model all icons and texts are cleared, and both layouts get 0, which is
        // View.VISIBLE.
        rateIconValue = null;
        smartbayMsgBottom = null;
        percent = null;
        gradeIconValue = null;
        viewModelLayoutTransactionAnalyzeVisibility = 0;
        viewModelImgSampleTransactionAnalyzeVisibility = 0;
        aiRateIconValue = null;
      }
      // safeUnbox turns null into 0, so bindImageRes receives 0 for any missing or out-of-range
      // icon.
      rateIcon = ViewDataBinding.safeUnbox(rateIconValue);
      gradeIcon = ViewDataBinding.safeUnbox(gradeIconValue);
      aiRateIcon = ViewDataBinding.safeUnbox(aiRateIconValue);
    } else {
      // These values are never applied, because the views update only when viewModelDirtyFlags is
      // set.
      smartbayMsgBottom = null;
      percent = null;
      rateIcon = 0;
      viewModelLayoutTransactionAnalyzeVisibility = 0;
      viewModelImgSampleTransactionAnalyzeVisibility = 0;
      gradeIcon = 0;
    }
    // The callbacks are fixed objects, so they need setting only on a full invalidate.
    if ((dirtyFlags & 0x4L) != 0) {
            // contentLayout is tied to source id 2, the successRate tooltip, and buttonLayout to
            // source id 1, the tradeFreq tooltip.
            this.contentLayout.setOnClickListener(mCallback3);
            this.buttonLayout.setOnClickListener(mCallback2);
    }
    if (viewModelDirtyFlags != 0) {
            // statusIcon shows the AI icon, iconSecond the grade face and iconThird the rate
            // percent. iconFirst and container take their visibilities, titleText the bottom
            // message and messageText the percent text.
            ViewBindingAdapters.bindImageRes(this.statusIcon, aiRateIcon);
            this.iconFirst.setVisibility(viewModelImgSampleTransactionAnalyzeVisibility);
            ViewBindingAdapters.bindImageRes(this.iconSecond, gradeIcon);
            ViewBindingAdapters.bindImageRes(this.iconThird, rateIcon);
            this.container.setVisibility(viewModelLayoutTransactionAnalyzeVisibility);
            TextViewBindingAdapter.setText(this.titleText, smartbayMsgBottom);
            TextViewBindingAdapter.setText(this.messageText, percent);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

    switch(sourceId) {
      case 2: {
        final SearchResultNoneActivity activity = this.mActivity;
        final boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.showTooltip("successRate");
        }
        break;
      }
      case 1: {
        final SearchResultNoneActivity activity = this.mActivity;
        final boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.showTooltip("tradeFreq");
        }
        break;
      }
    }
  }

  // 0x1: viewModel, 0x2: activity, 0x4: invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
