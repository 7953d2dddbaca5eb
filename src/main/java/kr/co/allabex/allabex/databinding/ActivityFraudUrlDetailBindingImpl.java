package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.BoardContent;
import kr.co.allabex.allabex.api.model.FraudUrlInfo;
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudUrlDetailActivity;
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudUrlDetailViewModel;
import kr.co.allabex.allabex.utils.DateFormatUtils;

/**
 * Binds the fraud URL detail screen: seven included item rows, the info, notice and domain texts,
 * and the row headers. Dirty bits 0x1–0x40 belong to the included rows, 0x80 to the view model and
 * 0x200 to invalidateAll.
 */
public final class ActivityFraudUrlDetailBindingImpl extends ActivityFraudUrlDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen binding slots, 0 through 17. Slot 4, the LinearLayout, hosts seven copies of
        // item_fraud_url_detail in slots 8 to 14. Moving a slot here means changing the
        // constructor casts as well.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(4,
                new String[]{"item_fraud_url_detail", "item_fraud_url_detail", "item_fraud_url_detail",
                "item_fraud_url_detail", "item_fraud_url_detail", "item_fraud_url_detail", "item_fraud_url_detail"},
                new int[]{8, 9, 10, 11, 12, 13, 14},
                new int[]{R.layout.item_fraud_url_detail, R.layout.item_fraud_url_detail,
                R.layout.item_fraud_url_detail, R.layout.item_fraud_url_detail, R.layout.item_fraud_url_detail,
                R.layout.item_fraud_url_detail, R.layout.item_fraud_url_detail});
        // These views are found by id rather than by tag. Their slot numbers must stay clear of
        // the include slots 8 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.http_page_loading_layout, 6);
        sViewsWithIds.put(R.id.http_page_reconnection_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 16);
        sViewsWithIds.put(R.id.layout_content, 17);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x200 before any
     * binding pass runs.
     */
    public long dirtyFlags = -1L;

    public ActivityFraudUrlDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size passed to mapBindings must match the 18 slots declared in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityFraudUrlDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 may be absent from the layout, so their bindings become null instead of
        // calling bind on a missing view. Arguments follow the base constructor's parameter order,
        // not slot order.
        super(bindingComponent, root
            , bindings[6] != null ? SimpleLinearBinding.bind((View) bindings[6]) : null
            , bindings[7] != null ? ReconnectLayoutBinding.bind((View) bindings[7]) : null
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[17]
            , (ArticleInfoBinding) bindings[13]
            , (ArticleInfoBinding) bindings[8]
            , (ArticleInfoBinding) bindings[14]
            , (ArticleInfoBinding) bindings[10]
            , (ArticleInfoBinding) bindings[9]
            , (ArticleInfoBinding) bindings[11]
            , (ArticleInfoBinding) bindings[12]
            , (SwipeRefreshLayout) bindings[16]
            , (Toolbar) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
        );
        initializeViewsFromTags(root, bindings);
    }

    /**
     * Clears the tags used to locate views during mapping and registers the seven included rows as
     * child bindings. It then marks everything dirty so the first pass fills every view.
     */
    private void initializeViewsFromTags(View root, Object[] bindings) {
        coordinator.setTag(null);
        setContainedBinding(itemOne);
        setContainedBinding(itemTwo);
        setContainedBinding(itemThree);
        setContainedBinding(itemFour);
        setContainedBinding(itemFive);
        setContainedBinding(itemSix);
        setContainedBinding(itemSeven);
        ((RelativeLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        subtitleText.setTag(null);
        statusText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void onBindViews() {}

    @Override
    public final void setViewModel(@Nullable FraudUrlDetailViewModel viewModel) {
        // The field is written before the flag is set, so the pass that the flag schedules reads
        // the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // 20 is the same id that setVariable routes to this method.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 marks the row dirty. Any other field id is reported as unhandled.
     */
    public final boolean onChangeLayoutCreationDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock. Changes arriving during this pass set fresh
        // bits and schedule another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FraudUrlDetailViewModel viewModel = this.mViewModel;
        // Content is recomputed only when the view model changed (0x80) or everything was
        // invalidated (0x200). The row-only bits 0x1–0x40 never reach this block.
        long viewModelDirty = 0x280L & dirtyFlags;
        int creationDateVisibility = 0;
        int mainVisibility;
        int nameserver2Visibility;
        int nameserver1Visibility;
        String notice;
        String creationDate;
        int domainVisibility;
        int noticeVisibility;
        String infoText;
        int expireDateVisibility;
        int ipVisibility;
        String domain;
        String expireDate;
        String nameserver1;
        String ip;
        String nameserver2;
        // If a dirty bit is set but the view model is null, the else branch runs. Every row then
        // gets visibility 0 (View.VISIBLE) and null content.
        if (viewModelDirty != 0L && viewModel != null) {
            expireDateVisibility = viewModel.getRowVisibility(R.id.layout_expire_date);
            ipVisibility = viewModel.getRowVisibility(R.id.layout_ip);
            BoardContent detail = viewModel.getArticleLive().getValue();
            FraudUrlInfo info;
            // Domain falls back to an empty string when the detail, its fraud URL info or the
            // domain is null. So titleText and the domain row never receive null from this branch.
            if (detail == null || (info = detail.getFraudUrlInfo()) == null || (domain = info.getDomain()) == null) {
                domain = "";
            }
            mainVisibility = viewModel.getRowVisibility(R.id.layout_main);
            noticeVisibility = viewModel.getRowVisibility(R.id.txt_notice);
            nameserver2Visibility = viewModel.getRowVisibility(R.id.layout_nameserver2);
            // Slot 0 holds the formatted registration date and slot 1 the view count. Either value
            // comes from a null detail when the LiveData has no value.
            Object[] formatArgs = new Object[2];
            SimpleDateFormat dateFormat = DateFormatUtils.dateFormat;
            LiveData detailData = viewModel.getArticleLive();
            BoardContent dateDetail = (BoardContent) detailData.getValue();
            formatArgs[0] = DateFormatUtils.formatDate(dateDetail != null ? dateDetail.getRegDate() : null);
            BoardContent viewCountDetail = (BoardContent) detailData.getValue();
            formatArgs[1] = viewCountDetail != null ? viewCountDetail.getViewCount() : null;
            infoText = String.format("DATE : %1$s | VIEW : %2$d", formatArgs);
            expireDate = viewModel.getExpireDate();
            ip = viewModel.getIp();
            nameserver2 = viewModel.getNameServer2();
            nameserver1Visibility = viewModel.getRowVisibility(R.id.layout_nameserver1);
            nameserver1 = viewModel.getNameServer1();
            creationDateVisibility = viewModel.getRowVisibility(R.id.layout_creation_date);
            domainVisibility = viewModel.getRowVisibility(R.id.layout_domain);
            creationDate = viewModel.getCreationDate();
            BoardContent noticeDetail = viewModel.getArticleLive().getValue();
            FraudUrlInfo noticeInfo;
            // Notice gets the same empty-string fallback as the domain.
            if (noticeDetail == null || (noticeInfo = noticeDetail.getFraudUrlInfo()) == null || (notice = noticeInfo.getNotice()) == null) {
                notice = "";
            }
        } else {
            infoText = null;
            expireDateVisibility = 0;
            mainVisibility = 0;
            nameserver2Visibility = 0;
            nameserver1Visibility = 0;
            noticeVisibility = 0;
            creationDate = null;
            notice = null;
            domainVisibility = 0;
            ipVisibility = 0;
            domain = null;
            expireDate = null;
            nameserver1 = null;
            ip = null;
            nameserver2 = null;
        }
        // Views are touched only on view model or full invalidation passes; otherwise the previous
        // texts and visibilities stay.
        if (viewModelDirty != 0L) {
            itemOne.getRoot().setVisibility(creationDateVisibility);
            itemOne.setMessage(creationDate);
            itemTwo.getRoot().setVisibility(domainVisibility);
            itemTwo.setMessage(domain);
            itemThree.getRoot().setVisibility(expireDateVisibility);
            itemThree.setMessage(expireDate);
            itemFour.getRoot().setVisibility(ipVisibility);
            itemFour.setMessage(ip);
            // The main row gets a visibility only; its content is never set from here.
            itemFive.getRoot().setVisibility(mainVisibility);
            itemSix.getRoot().setVisibility(nameserver1Visibility);
            itemSix.setMessage(nameserver1);
            itemSeven.getRoot().setVisibility(nameserver2Visibility);
            itemSeven.setMessage(nameserver2);
            TextViewBindingAdapter.setText(subtitleText, infoText);
            TextViewBindingAdapter.setText(statusText, notice);
            statusText.setVisibility(noticeVisibility);
            // The same domain value feeds both itemTwo and titleText.
            TextViewBindingAdapter.setText(titleText, domain);
        }
        // Headers come from string resources and are set only on a full invalidation, not when the
        // view model is swapped.
        if ((dirtyFlags & 0x200L) != 0L) {
            itemOne.setTitle(getRoot().getResources().getString(R.string.header_fraud_url_creation_date));
            itemTwo.setTitle(getRoot().getResources().getString(R.string.header_fraud_url_domain));
            itemThree.setTitle(getRoot().getResources().getString(R.string.header_fraud_url_expire_date));
            itemFour.setTitle(getRoot().getResources().getString(R.string.header_fraud_url_ip));
            itemFive.setTitle(getRoot().getResources().getString(R.string.header_fraud_url_main));
            itemSix.setTitle(getRoot().getResources().getString(R.string.header_fraud_url_nameserver1));
            itemSeven.setTitle(getRoot().getResources().getString(R.string.header_fraud_url_nameserver2));
        }
        // Children run after their content and headers are set above, so the new values reach
        // their views in this same pass.
        ViewDataBinding.executeBindingsOn(itemTwo);
        ViewDataBinding.executeBindingsOn(itemFive);
        ViewDataBinding.executeBindingsOn(itemFour);
        ViewDataBinding.executeBindingsOn(itemSix);
        ViewDataBinding.executeBindingsOn(itemSeven);
        ViewDataBinding.executeBindingsOn(itemOne);
        ViewDataBinding.executeBindingsOn(itemThree);
    }

    public final boolean onChangeLayoutMain(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLayoutNameserver2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLayoutExpireDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemSeven.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeLayoutIp(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        itemTwo.invalidateAll();
        itemFive.invalidateAll();
        itemFour.invalidateAll();
        itemSix.invalidateAll();
        itemSeven.invalidateAll();
        itemOne.invalidateAll();
        itemThree.invalidateAll();
        requestRebind();
    }

    public final boolean onChangeLayoutNameserver1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 each map to one included row and set that row's own bit, from 0x1
        // up to 0x40. Only fieldId 0 counts as a change.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                {
                    ArticleInfoBinding binding = (ArticleInfoBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 1L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 1:
                {
                    ArticleInfoBinding binding = (ArticleInfoBinding) object;
                    return onChangeLayoutMain(fieldId);
                }
            case 2:
                {
                    ArticleInfoBinding binding = (ArticleInfoBinding) object;
                    return onChangeLayoutIp(fieldId);
                }
            case 3:
                {
                    ArticleInfoBinding binding = (ArticleInfoBinding) object;
                    return onChangeLayoutNameserver1(fieldId);
                }
            case 4:
                {
                    ArticleInfoBinding binding = (ArticleInfoBinding) object;
                    return onChangeLayoutNameserver2(fieldId);
                }
            case 5:
                {
                    ArticleInfoBinding binding = (ArticleInfoBinding) object;
                    return onChangeLayoutCreationDate(fieldId);
                }
            case 6:
                {
                    ArticleInfoBinding binding = (ArticleInfoBinding) object;
                    return onChangeLayoutExpireDate(fieldId);
                }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Included rows get the same owner, so their LiveData observations follow this screen's
        // lifecycle.
        super.setLifecycleOwner(owner);
        itemTwo.setLifecycleOwner(owner);
        itemFive.setLifecycleOwner(owner);
        itemFour.setLifecycleOwner(owner);
        itemSix.setLifecycleOwner(owner);
        itemSeven.setLifecycleOwner(owner);
        itemOne.setLifecycleOwner(owner);
        itemThree.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 sets the view model. Id 19 is accepted and reported as set, but nothing is kept.
        // Any other id returns false.
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((FraudUrlDetailViewModel) variable);
        }
        else if (19 == variableId) {
            FraudUrlDetailActivity activity = (FraudUrlDetailActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
