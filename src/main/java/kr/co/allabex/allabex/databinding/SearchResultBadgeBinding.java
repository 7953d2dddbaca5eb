/*
 * Fills a panel of member badges on a search result from SearchResultViewModel, and routes clicks
 * on the badge info area to SearchResultNoneActivity. Each badge gets an on or off icon taken from
 * its flag in the result's badge info, plus a text colour and panel visibility computed by the
 * view model. The setters record changes as bits in mDirtyFlags: 0x1 for the view model, 0x2 for
 * the activity and 0x4 for a full refresh. executeBindings then copies those bits and clears them,
 * and only the view model and full-refresh bits cause views to be rewritten.
 */
package kr.co.allabex.allabex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;

public final class SearchResultBadgeBinding extends kr.co.allabex.allabex.databinding.BadgeInfoBinding implements kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the txt_badge_member id to slot 18, so mapBindings can place that view in the
        // bindings array even though it has no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_badge_member, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView11;
    @NonNull
    public final android.widget.ImageView mboundView13;
    @NonNull
    public final android.widget.ImageView mboundView15;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback mCallback2;

    public SearchResultBadgeBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 19 slots cover indices 0 to 18: the tagged views fill 0 to 17, and the id-mapped view
        // takes 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private SearchResultBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (GridLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // The binding tags are cleared once each view has been captured, because they are only
        // needed to find views during mapBindings.
        this.layoutBadgeInfo.setTag(null);
        this.imgSampleBadgeInfo.setTag(null);
        this.layoutBadgeMain.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtBadgeGift.setTag(null);
        this.txtBadgeIdentify.setTag(null);
        this.txtBadgeJoinPeriod.setTag(null);
        this.txtBadgeProfile.setTag(null);
        this.txtBadgeReviewer.setTag(null);
        this.txtBadgeSmsAuth.setTag(null);
        this.txtBadgeWriter.setTag(null);
        // Links this binding to the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new kr.co.allabex.allabex.generated.callback.ClickCallback(this, 1);
        // Called last so that the first executeBindings sees the full-refresh bit and sets up
        // every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough for a full refresh. Example: 0x4 & 0x5 = 0x4, so the
                // view-model branch runs, and 0x4 & 0x4 is nonzero, so the click listener is
                // attached too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A binding counts as pending while any dirty bit is still set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 20 and 19 are accepted; any other id returns false so the caller knows
        // the value was not taken.
        if (20 == variableId) {
            setViewModel((kr.co.allabex.allabex.ui.search.result.SearchResultViewModel) variable);
        }
        else if (19 == variableId) {
            setActivity((kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable kr.co.allabex.allabex.ui.search.result.SearchResultViewModel ViewModel) {
        // The field is stored before the bit is set, so any rebind that sees 0x1 reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setActivity(@Nullable kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only bit 0x2 is set here, and neither branch of executeBindings tests it. The
            // activity is read when a click happens, so setting it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed-field change is ever reported as needing a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A setter that runs
        // during binding therefore sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.allabex.allabex.ui.search.result.SearchResultViewModel viewModel = mViewModel;
        // 0x5 combines the view-model bit 0x1 with the full-refresh bit 0x4.
        long viewModelFlags = dirtyFlags & 0x5L;
        // The drawable ids are boxed and start as null, so a missing flag can be told apart until
        // safeUnbox turns it into 0.
        java.lang.Integer smsDrawableId = null;
        java.lang.Integer profileDrawableId = null;
        java.lang.Integer identifyDrawableId = null;
        java.lang.Integer giftDrawableId = null;
        java.lang.Integer reviewerDrawableId = null;
        java.lang.Integer writerDrawableId = null;
        int joinDrawableId = 0;
        int writerColor = 0;
        int identifyColor = 0;
        int smsColor = 0;
        int reviewerColor = 0;
        int giftColor = 0;
        int profileColor = 0;
        int mainVisibility = 0;
        int sampleVisibility = 0;
        java.lang.String joinText = null;

        // With a null view model every value keeps its default: 0 for colours, visibilities and
        // drawables, and null text. The views are still written below, and 0 is View.VISIBLE.
        if (viewModelFlags != 0 && viewModel != null) {
            kr.co.allabex.allabex.api.model.SearchContent value;
            kr.co.allabex.allabex.api.model.HoldingBadge member;
            kr.co.allabex.allabex.api.model.BadgeFlags badge;
            Number flag;

            // The result is read again before each chain, and every level (result, holding badge,
            // badge info, flag) is checked for null before use.
            value = viewModel.getResultData().getValue();
            if (value != null && (member = value.getHoldingBadge()) != null && (badge = member.getBadgeInfo()) != null && (flag = badge.getSmsAuth()) != null) {
                // Only a flag value of exactly 1 picks the on icon. Any other non-null value, such
                // as 0 or 2, picks the off icon.
                smsDrawableId = flag.intValue() == 1 ? R.drawable.ic_badge_sms_auth_on : R.drawable.ic_badge_sms_auth_off;
            }
            value = viewModel.getResultData().getValue();
            if (value != null && (member = value.getHoldingBadge()) != null && (badge = member.getBadgeInfo()) != null && (flag = badge.getProfile()) != null) {
                profileDrawableId = flag.intValue() == 1 ? R.drawable.ic_badge_profile_on : R.drawable.ic_badge_profile_off;
            }
            // The view model decides each text colour from the badge's view id.
            writerColor = viewModel.getBadgeColor(R.id.txt_badge_writer);
            mainVisibility = viewModel.getLayoutVisibility(R.id.layout_badge_main);
            identifyColor = viewModel.getBadgeColor(R.id.txt_badge_identify);
            smsColor = viewModel.getBadgeColor(R.id.txt_badge_sms_auth);
            reviewerColor = viewModel.getBadgeColor(R.id.txt_badge_reviewer);
            value = viewModel.getResultData().getValue();
            if (value != null && (member = value.getHoldingBadge()) != null && (badge = member.getBadgeInfo()) != null && (flag = badge.getIdentify()) != null) {
                identifyDrawableId = flag.intValue() == 1 ? R.drawable.ic_badge_identify_on : R.drawable.ic_badge_identify_off;
            }
            value = viewModel.getResultData().getValue();
            if (value != null && (member = value.getHoldingBadge()) != null && (badge = member.getBadgeInfo()) != null && (flag = badge.getGift()) != null) {
                giftDrawableId = flag.intValue() == 1 ? R.drawable.ic_badge_gift_on : R.drawable.ic_badge_gift_off;
            }
            giftColor = viewModel.getBadgeColor(R.id.txt_badge_gift);
            sampleVisibility = viewModel.getLayoutVisibility(R.id.img_sample_badge_info);

            // membership period label; the first flag set wins
            value = viewModel.getResultData().getValue();
            // This default label remains when the badge info is missing or none of the three
            // period flags equals 1.
            joinText = "\uc54c \uc218 \uc5c6\uc74c";
            if (value != null && (member = value.getHoldingBadge()) != null && (badge = member.getBadgeInfo()) != null) {
                java.lang.Integer period = badge.getJoinPeriod8();
                if (period != null && period.intValue() == 1) {
                    joinText = "8\ub144 \uc774\uc0c1";
                } else if ((period = badge.getJoinPeriod7()) != null && period.intValue() == 1) {
                    joinText = "7\ub144 \uc774\ud558";
                } else if ((period = badge.getJoinPeriod3()) != null && period.intValue() == 1) {
                    joinText = "3\ub144 \uc774\ud558";
                }
            }

            value = viewModel.getResultData().getValue();
            // The icon starts as the 3-year drawable, and only the 8 and 7 flags replace it.
            // Example: flags 8 = null, 7 = 0, 3 = 1 take the third text branch and leave the icon
            // at its default.
            joinDrawableId = R.drawable.ic_badge_join_period_3;
            if (value != null && (member = value.getHoldingBadge()) != null && (badge = member.getBadgeInfo()) != null) {
                java.lang.Integer period = badge.getJoinPeriod8();
                if (period != null && period.intValue() == 1) {
                    joinDrawableId = R.drawable.ic_badge_join_period_8;
                } else if ((period = badge.getJoinPeriod7()) != null && period.intValue() == 1) {
                    joinDrawableId = R.drawable.ic_badge_join_period_7;
                }
            }

            value = viewModel.getResultData().getValue();
            if (value != null && (member = value.getHoldingBadge()) != null && (badge = member.getBadgeInfo()) != null && (flag = badge.getReviewer()) != null) {
                reviewerDrawableId = flag.intValue() == 1 ? R.drawable.ic_badge_reviewer_on : R.drawable.ic_badge_reviewer_off;
            }
            value = viewModel.getResultData().getValue();
            if (value != null && (member = value.getHoldingBadge()) != null && (badge = member.getBadgeInfo()) != null && (flag = badge.getWriter()) != null) {
                writerDrawableId = flag.intValue() == 1 ? R.drawable.ic_badge_writer_on : R.drawable.ic_badge_writer_off;
            }
            profileColor = viewModel.getBadgeColor(R.id.txt_badge_profile);
        }
        // The listener is attached only on a full refresh, because the callback object never
        // changes and looks up the activity at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutBadgeInfo.setOnClickListener(mCallback2);
        }
        // The views are written whenever the view-model or full-refresh bit is set, even if the
        // view model is null, so stale badges are overwritten with the defaults.
        if (viewModelFlags != 0) {
            this.imgSampleBadgeInfo.setVisibility(sampleVisibility);
            this.layoutBadgeMain.setVisibility(mainVisibility);
            // safeUnbox turns a null id into 0, so a badge whose flag is missing gets resource 0.
            ViewBindingAdapters.bindImageRes(this.mboundView11, ViewDataBinding.safeUnbox(giftDrawableId));
            ViewBindingAdapters.bindImageRes(this.mboundView13, ViewDataBinding.safeUnbox(writerDrawableId));
            // The join-period drawable is already an int with a non-zero default, so it needs no
            // unboxing.
            ViewBindingAdapters.bindImageRes(this.mboundView15, joinDrawableId);
            ViewBindingAdapters.bindImageRes(this.mboundView3, ViewDataBinding.safeUnbox(identifyDrawableId));
            ViewBindingAdapters.bindImageRes(this.mboundView5, ViewDataBinding.safeUnbox(smsDrawableId));
            ViewBindingAdapters.bindImageRes(this.mboundView7, ViewDataBinding.safeUnbox(profileDrawableId));
            ViewBindingAdapters.bindImageRes(this.mboundView9, ViewDataBinding.safeUnbox(reviewerDrawableId));
            ViewBindingAdapters.bindTextColor(this.txtBadgeGift, giftColor);
            ViewBindingAdapters.bindTextColor(this.txtBadgeIdentify, identifyColor);
            TextViewBindingAdapter.setText(this.txtBadgeJoinPeriod, joinText);
            ViewBindingAdapters.bindTextColor(this.txtBadgeProfile, profileColor);
            ViewBindingAdapters.bindTextColor(this.txtBadgeReviewer, reviewerColor);
            ViewBindingAdapters.bindTextColor(this.txtBadgeSmsAuth, smsColor);
            ViewBindingAdapters.bindTextColor(this.txtBadgeWriter, writerColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity activity = mActivity;

        // The activity is read when the click arrives, so a null activity makes the click do
        // nothing. sourceId is ignored because only one callback exists.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.showTooltip("badge");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
