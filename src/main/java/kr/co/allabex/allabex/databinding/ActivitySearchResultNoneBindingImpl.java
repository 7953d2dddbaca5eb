package kr.co.allabex.allabex.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.NoticeInfo;
import kr.co.allabex.allabex.api.model.SearchContent;
import kr.co.allabex.allabex.api.model.NormalInfo;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity;
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel;

/**
 * Screen shown when a search finds nothing. Slots 0–6 are found by tag, 7–12 and 19–29 by id, and
 * 13–18 hold the layouts included under slot 6. The 30 passed to mapBindings must exceed the
 * highest slot, 29.
 */
public final class ActivitySearchResultNoneBindingImpl extends ActivitySearchResultNoneBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(30);
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    // dirty flags: 0x1 market rank, 0x2 two number, 0x4 grade comment, 0x8 prepay phone,
    // 0x10 trade analysis, 0x20 badge, 0x40 view model, 0x80 activity, 0x100 listeners
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickCallback mCallback3;
    @Nullable
    public final ClickCallback mCallback4;

    static {
        // The names, slot numbers and layout ids are parallel arrays: entry n of each describes
        // the same include, so edit all three together.
        INCLUDED_LAYOUTS.setIncludes(6,
                new String[]{"l_trade_analyze_info", "l_fraud_info_prepay_phone", "l_fraud_info_twonum",
                "l_premium_info_grade_comment", "l_premium_info_market_rank", "l_badge_info"},
                new int[]{13, 14, 15, 16, 17, 18},
                new int[]{R.layout.l_trade_analyze_info, R.layout.l_fraud_info_prepay_phone,
                R.layout.l_fraud_info_twonum, R.layout.l_premium_info_grade_comment,
                R.layout.l_premium_info_market_rank, R.layout.l_badge_info});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_add_theotherparty, 7);
        VIEW_IDS.put(R.id.layout_add_capture_search, 8);
        VIEW_IDS.put(R.id.layout_add_feedback, 9);
        VIEW_IDS.put(R.id.layout_add_report, 10);
        VIEW_IDS.put(R.id.layout_add_account, 11);
        VIEW_IDS.put(R.id.layout_add_address, 12);
        VIEW_IDS.put(R.id.main_content, 19);
        VIEW_IDS.put(R.id.appbar, 20);
        VIEW_IDS.put(R.id.collapsing_toolbar, 21);
        VIEW_IDS.put(R.id.toolbar, 22);
        VIEW_IDS.put(R.id.scrollView, 23);
        VIEW_IDS.put(R.id.layout_premium_normal_info, 24);
        VIEW_IDS.put(R.id.btn_period_3, 25);
        VIEW_IDS.put(R.id.btn_period_6, 26);
        VIEW_IDS.put(R.id.txt_result_period, 27);
        VIEW_IDS.put(R.id.layout_header_premium, 28);
        VIEW_IDS.put(R.id.layout_scroll_tooltip, 29);
    }

    public ActivitySearchResultNoneBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ActivitySearchResultNoneBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout_add slots are bound only when that view exists in the inflated layout, so
        // those fields may be null. Every other cast assumes the view is present.
        super(bindingComponent, root,
                (RelativeLayout) bindings[5],
                (TextView) bindings[25],
                (TextView) bindings[26],
                (CollapsingToolbarLayout) bindings[21],
                bindings[11] != null ? SearchResultAddRowBinding.bind((View) bindings[11]) : null,
                bindings[12] != null ? SearchResultAddRowBinding.bind((View) bindings[12]) : null,
                bindings[8] != null ? SearchResultAddRowBinding.bind((View) bindings[8]) : null,
                bindings[9] != null ? SearchResultAddRowBinding.bind((View) bindings[9]) : null,
                bindings[10] != null ? SearchResultAddRowBinding.bind((View) bindings[10]) : null,
                bindings[7] != null ? SearchResultAddRowBinding.bind((View) bindings[7]) : null,
                (BadgeInfoBinding) bindings[18],
                (LayoutGradeCommentInfoBinding) bindings[16],
                (LinearLayout) bindings[28],
                (LPremiumInfoMarketRankBinding) bindings[17],
                (LinearLayout) bindings[6],
                (LayoutPrepayPhoneInfoBinding) bindings[14],
                (RelativeLayout) bindings[29],
                (LTradeAnalyzeInfoBinding) bindings[13],
                (LayoutTwoNumberInfoBinding) bindings[15],
                (Toolbar) bindings[22],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        // id-bound views that are not kept as fields
        AppBarLayout appBar = (AppBarLayout) bindings[20];
        LinearLayout premiumNormalInfoLayout = (LinearLayout) bindings[24];
        CoordinatorLayout mainContent = (CoordinatorLayout) bindings[19];
        NestedScrollView scrollView = (NestedScrollView) bindings[23];
        TextView resultPeriodText = (TextView) bindings[27];
        // mapBindings located these views through their tags. Clearing the tags leaves them free
        // for other use.
        addFraudButton.setTag(null);
        setContainedBinding(layoutBadgeInfo);
        setContainedBinding(layoutGradeCommentInfo);
        setContainedBinding(layoutMarketRankInfo);
        layoutContent.setTag(null);
        setContainedBinding(layoutPrepayPhoneInfo);
        setContainedBinding(layoutTradeAnalyzeInfo);
        setContainedBinding(layoutTwoNumberInfo);
        ((RelativeLayout) bindings[0]).setTag(null);
        txtKeyword.setTag(null);
        txtKeywordDetail.setTag(null);
        txtHeader.setTag(null);
        txtServerMsg.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because its first pass (0x100) attaches
        // them as listeners.
        this.mCallback3 = new ClickCallback(this, 2);
        this.mCallback4 = new ClickCallback(this, 1);
        // This replaces the initial -1 with 0x100 alone. View-model values are still applied on
        // the first pass, because 0x100 is inside the 0x140 mask.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 1 comes from mCallback4 on txtHeader, and id 2 from mCallback3 on addFraudButton.
        // The activity is read at click time, so while it is null a click does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                Context context = mActivity;
                if (context != null) {
                    context.startActivity(new Intent(context, SelectFraudRegActivity.class));
                }
            }
        } else {
            SearchResultNoneActivity activity = mActivity;
            if (activity != null) {
                activity.showTooltip("safety");
            }
        }
    }

    @Override
    public final void setActivity(@Nullable SearchResultNoneActivity activity) {
        this.mActivity = activity;
        // 0x80 lies outside the 0x140 mask, so this only schedules a pass. Click handlers see the
        // new activity the next time they fire.
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // 19 and 20 are the only variable ids setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable SearchResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * fieldId 0 is the whole-object change. Changes to single fields are not tracked and return
     * false; the same holds for the other onChange methods.
     */
    public final boolean onChangeBadgeInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeGradeCommentInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps any flag raised during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchResultViewModel viewModel = mViewModel;
        // The view-model values are recomputed for a new view model (0x40) or a full invalidate
        // (0x100). The include flags 0x1–0x20 never feed this mask.
        long viewModelFlags = 0x140L & dirtyFlags;
        String noticeMessage;
        int serverMessageVisibility;
        int tradeAnalysisVisibility;
        int keywordDetailVisibility;
        int badgeVisibility;
        String title;
        int prepayPhoneVisibility;
        int gradeCommentVisibility;
        int marketRankVisibility;
        String keywordDetail;
        int twoNumberVisibility;
        // If the mask is set but there is no view model, every visibility becomes 0 (View.VISIBLE)
        // and the texts become null. All sections then show with empty text.
        if (viewModelFlags != 0L && viewModel != null) {
            SearchContent result = viewModel.getResultData().getValue();
            NormalInfo data;
            NoticeInfo notice;
            // A null at any step (result, data, notice or message) falls back to the fixed notice
            // text.
            if (result == null || (data = result.getNormalInfo()) == null || (notice = data.getNoticeInfo()) == null || (noticeMessage = notice.getMsgTooltipTitle()) == null) {
                noticeMessage = "\u203b \ud574\ub2f9 \uc815\ubcf4\uac00 \uac70\ub798\uc758 \uc548\uc804\uc131\uc744 \ubcf4\uc7a5\ud574 \uc8fc\uc9c0\ub294 \uc54a\uc2b5\ub2c8\ub2e4.";
            }
            serverMessageVisibility = viewModel.getViewVisibility(R.id.txt_server_msg);
            tradeAnalysisVisibility = viewModel.getLayoutVisibility(R.id.layout_trade_analyze_info);
            keywordDetailVisibility = viewModel.getViewVisibility(R.id.txt_keyword_detail);
            badgeVisibility = viewModel.getLayoutVisibility(R.id.layout_badge_info);
            title = viewModel.getMaskedName();
            prepayPhoneVisibility = viewModel.getLayoutVisibility(R.id.layout_prepay_phone_info);
            gradeCommentVisibility = viewModel.getLayoutVisibility(R.id.layout_grade_comment_info);
            marketRankVisibility = viewModel.getLayoutVisibility(R.id.layout_market_rank_info);
            SearchContent result1 = viewModel.getResultData().getValue();
            NormalInfo data1;
            // A missing keyword detail becomes "". The text is null only when no view model is
            // set.
            if (result1 == null || (data1 = result1.getNormalInfo()) == null || (keywordDetail = data1.getKeywordDetail()) == null) {
                keywordDetail = "";
            }
            twoNumberVisibility = viewModel.getLayoutVisibility(R.id.layout_two_number_info);
        } else {
            noticeMessage = null;
            serverMessageVisibility = 0;
            keywordDetail = null;
            title = null;
            twoNumberVisibility = 0;
            tradeAnalysisVisibility = 0;
            keywordDetailVisibility = 0;
            badgeVisibility = 0;
            prepayPhoneVisibility = 0;
            gradeCommentVisibility = 0;
            marketRankVisibility = 0;
        }
        // Listeners are attached only on a full invalidate, not when the view model changes.
        if ((dirtyFlags & 0x100L) != 0L) {
            addFraudButton.setOnClickListener(mCallback3);
            txtHeader.setOnClickListener(mCallback4);
        }
        if (viewModelFlags != 0L) {
            layoutBadgeInfo.getRoot().setVisibility(badgeVisibility);
            layoutGradeCommentInfo.getRoot().setVisibility(gradeCommentVisibility);
            layoutMarketRankInfo.getRoot().setVisibility(marketRankVisibility);
            layoutPrepayPhoneInfo.getRoot().setVisibility(prepayPhoneVisibility);
            layoutTradeAnalyzeInfo.getRoot().setVisibility(tradeAnalysisVisibility);
            layoutTwoNumberInfo.getRoot().setVisibility(twoNumberVisibility);
            TextViewBindingAdapter.setText(txtKeyword, title);
            TextViewBindingAdapter.setText(txtKeywordDetail, keywordDetail);
            txtKeywordDetail.setVisibility(keywordDetailVisibility);
            TextViewBindingAdapter.setText(txtHeader, noticeMessage);
            txtServerMsg.setVisibility(serverMessageVisibility);
        }
        // Included bindings run on every pass whatever flags are set. Their own dirty state
        // decides what they redo.
        ViewDataBinding.executeBindingsOn(layoutTradeAnalyzeInfo);
        ViewDataBinding.executeBindingsOn(layoutPrepayPhoneInfo);
        ViewDataBinding.executeBindingsOn(layoutTwoNumberInfo);
        ViewDataBinding.executeBindingsOn(layoutGradeCommentInfo);
        ViewDataBinding.executeBindingsOn(layoutMarketRankInfo);
        ViewDataBinding.executeBindingsOn(layoutBadgeInfo);
    }

    public final boolean onChangePrepayPhoneInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTradeAnalysisInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTwoNumberInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true if this binding or any include has pending work, stopping at the first one
        // found.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (layoutTradeAnalyzeInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutPrepayPhoneInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutTwoNumberInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutGradeCommentInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutMarketRankInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutBadgeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so other flags are dropped; 0x100 still triggers the
            // view-model pass. The includes are invalidated before the single rebind request.
            mDirtyFlags = 0x100L;
        }
        layoutTradeAnalyzeInfo.invalidateAll();
        layoutPrepayPhoneInfo.invalidateAll();
        layoutTwoNumberInfo.invalidateAll();
        layoutGradeCommentInfo.invalidateAll();
        layoutMarketRankInfo.invalidateAll();
        layoutBadgeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n sets flag 1<<n. For example, 0 sets 0x1 (market rank), 1 sets 0x2 (two
        // number) and 5 sets 0x20 (badge).
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeTwoNumberInfo(fieldId);
            case 2:
                return onChangeGradeCommentInfo(fieldId);
            case 3:
                return onChangePrepayPhoneInfo(fieldId);
            case 4:
                return onChangeTradeAnalysisInfo(fieldId);
            case 5:
                return onChangeBadgeInfo(fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The includes get the same owner, so their observers follow this binding's lifecycle.
        super.setLifecycleOwner(owner);
        layoutTradeAnalyzeInfo.setLifecycleOwner(owner);
        layoutPrepayPhoneInfo.setLifecycleOwner(owner);
        layoutTwoNumberInfo.setLifecycleOwner(owner);
        layoutGradeCommentInfo.setLifecycleOwner(owner);
        layoutMarketRankInfo.setLifecycleOwner(owner);
        layoutBadgeInfo.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException.
        if (20 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        } else {
            if (19 != variableId) {
                return false;
            }
            setActivity((SearchResultNoneActivity) variable);
        }
        return true;
    }
}
