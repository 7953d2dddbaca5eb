package kr.co.allabex.allabex.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.generated.callback.ClickCallback;
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity;
import kr.co.allabex.allabex.ui.help.guide.CheatGuideActivity;

/**
 * Binds the guide screen: twelve guide items and three menu entries, each routed through its own
 * click callback to the bound CheatGuideActivity.
 */
public final class ActivityCheatGuideBindingImpl extends ActivityCheatGuideBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Views found by id rather than by tag, keyed to their slot in the array mapBindings returns.
     * Slots 0–15 hold the root, items and menus, so these start at 16, and the array size of 20
     * must cover slot 19.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.toolbar, 16);
        sViewIds.put(R.id.nestedScrollView, 17);
        sViewIds.put(R.id.img_menu_guide_list, 18);
        sViewIds.put(R.id.img_menu_faq, 19);
    }
    // views
    @NonNull
    public final android.widget.TextView guideItem1;
    @NonNull
    public final android.widget.TextView guideItem10;
    @NonNull
    public final android.widget.TextView guideItem11;
    @NonNull
    public final android.widget.TextView guideItem12;
    @NonNull
    public final android.widget.TextView guideItem2;
    @NonNull
    public final android.widget.TextView guideItem3;
    @NonNull
    public final android.widget.TextView guideItem4;
    @NonNull
    public final android.widget.TextView guideItem5;
    @NonNull
    public final android.widget.TextView guideItem6;
    @NonNull
    public final android.widget.TextView guideItem7;
    @NonNull
    public final android.widget.TextView guideItem8;
    @NonNull
    public final android.widget.TextView guideItem9;
    @NonNull
    public final android.widget.RelativeLayout guideMenu;
    @NonNull
    public final android.widget.RelativeLayout faqMenu;
    @NonNull
    public final android.widget.TextView suggestionMenu;
    // listeners
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback faqMenuListener;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback suggestionMenuListener;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem12Listener;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideMenuListener;

    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem10Listener;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem11Listener;

    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem6Listener;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem8Listener;


    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem7Listener;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem9Listener;


    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem4Listener;

    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem5Listener;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem2Listener;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem3Listener;
    @Nullable
    public final kr.co.allabex.allabex.generated.callback.ClickCallback guideItem1Listener;

    public ActivityCheatGuideBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 20 is the slot count. It must be larger than every index used in the constructor and in
        // sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewIds));
    }
    private ActivityCheatGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the id-mapped slots, only the toolbar is kept. Slots 17–19 are located but not
        // stored.
        super(bindingComponent, root, (Toolbar) bindings[16]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.guideItem1 = (TextView) bindings[1];
        this.guideItem1.setTag(null);
        this.guideItem10 = (TextView) bindings[10];
        this.guideItem10.setTag(null);
        this.guideItem11 = (TextView) bindings[11];
        this.guideItem11.setTag(null);
        this.guideItem12 = (TextView) bindings[12];
        this.guideItem12.setTag(null);
        this.guideMenu = (RelativeLayout) bindings[13];
        this.guideMenu.setTag(null);
        this.faqMenu = (RelativeLayout) bindings[14];
        this.faqMenu.setTag(null);
        this.suggestionMenu = (TextView) bindings[15];
        this.suggestionMenu.setTag(null);
        this.guideItem2 = (TextView) bindings[2];
        this.guideItem2.setTag(null);
        this.guideItem3 = (TextView) bindings[3];
        this.guideItem3.setTag(null);
        this.guideItem4 = (TextView) bindings[4];
        this.guideItem4.setTag(null);
        this.guideItem5 = (TextView) bindings[5];
        this.guideItem5.setTag(null);
        this.guideItem6 = (TextView) bindings[6];
        this.guideItem6.setTag(null);
        this.guideItem7 = (TextView) bindings[7];
        this.guideItem7.setTag(null);
        this.guideItem8 = (TextView) bindings[8];
        this.guideItem8.setTag(null);
        this.guideItem9 = (TextView) bindings[9];
        this.guideItem9.setTag(null);
        setRootTag(root);
        // The number given to each callback is the sourceId switched on in
        // _internalCallbackOnClick. For guide items it is also the page passed to openArticleByType, so
        // keep both in step when adding an item.
        faqMenuListener = new ClickCallback(this, 14);
        suggestionMenuListener = new ClickCallback(this, 15);
        guideItem12Listener = new ClickCallback(this, 12);
        guideMenuListener = new ClickCallback(this, 13);
        guideItem10Listener = new ClickCallback(this, 10);
        guideItem11Listener = new ClickCallback(this, 11);
        guideItem6Listener = new ClickCallback(this, 6);
        guideItem8Listener = new ClickCallback(this, 8);
        guideItem7Listener = new ClickCallback(this, 7);
        guideItem9Listener = new ClickCallback(this, 9);
        guideItem4Listener = new ClickCallback(this, 4);
        guideItem5Listener = new ClickCallback(this, 5);
        guideItem2Listener = new ClickCallback(this, 2);
        guideItem3Listener = new ClickCallback(this, 3);
        guideItem1Listener = new ClickCallback(this, 1);
        // Sets flag 0x2 so the first executeBindings installs the listeners.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        // Flags are read and cleared under the lock. A change arriving during this pass sets new
        // bits and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. Changing the activity sets 0x1, which
        // is not tested here. The listeners need no reattaching because each click reads mActivity
        // when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
            this.guideItem1.setOnClickListener(guideItem1Listener);
            this.guideItem10.setOnClickListener(guideItem10Listener);
            this.guideItem11.setOnClickListener(guideItem11Listener);
            this.guideItem12.setOnClickListener(guideItem12Listener);
            this.guideMenu.setOnClickListener(guideMenuListener);
            this.faqMenu.setOnClickListener(faqMenuListener);
            this.suggestionMenu.setOnClickListener(suggestionMenuListener);
            this.guideItem2.setOnClickListener(guideItem2Listener);
            this.guideItem3.setOnClickListener(guideItem3Listener);
            this.guideItem4.setOnClickListener(guideItem4Listener);
            this.guideItem5.setOnClickListener(guideItem5Listener);
            this.guideItem6.setOnClickListener(guideItem6Listener);
            this.guideItem7.setOnClickListener(guideItem7Listener);
            this.guideItem8.setOnClickListener(guideItem8Listener);
            this.guideItem9.setOnClickListener(guideItem9Listener);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setActivity or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, so a pending 0x1 is dropped.
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the activity variable, the same id notified in setActivity. Any other id returns
        // false so the caller can report an unknown variable.
        if (19 == variableId) {
            setActivity((kr.co.allabex.allabex.ui.help.guide.CheatGuideActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final void setActivity(@Nullable kr.co.allabex.allabex.ui.help.guide.CheatGuideActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding see the new activity under id 19.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change needs re-evaluation.
        return false;
    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CheatGuideActivity activity = this.mActivity;

        // Example: a tap on guideItem7 arrives as sourceId 7 and calls openArticleByType(7). Ids 13–15
        // open ArticleListActivity with a "bbsid" extra choosing the board. While no activity is
        // bound, every tap is ignored, and unknown ids fall to default and do nothing.
        switch(sourceId) {
            // faqMenu opens the cheat_faq board.
            case 14: {
                if (activity != null) {
                    Intent intent = new Intent(activity, ArticleListActivity.class);
                    intent.putExtra("bbsid", "cheat_faq");
                    activity.startActivity(intent);
                }
                break;
            }
            // suggestionMenu opens the suggestion board.
            case 15: {
                if (activity != null) {
                    Intent intent = new Intent(activity, ArticleListActivity.class);
                    intent.putExtra("bbsid", "suggestion");
                    activity.startActivity(intent);
                }
                break;
            }
            case 12: {
                if (activity != null) {
                    activity.openArticleByType(12);
                }
                break;
            }
            // guideMenu opens the cheat_guide board, not an openArticleByType page.
            case 13: {
                if (activity != null) {
                    Intent intent = new Intent(activity, ArticleListActivity.class);
                    intent.putExtra("bbsid", "cheat_guide");
                    activity.startActivity(intent);
                }
                break;
            }
            case 10: {
                if (activity != null) {
                    activity.openArticleByType(10);
                }
                break;
            }
            case 11: {
                if (activity != null) {
                    activity.openArticleByType(11);
                }
                break;
            }
            case 6: {
                if (activity != null) {
                    activity.openArticleByType(6);
                }
                break;
            }
            case 8: {
                if (activity != null) {
                    activity.openArticleByType(8);
                }
                break;
            }
            case 7: {
                if (activity != null) {
                    activity.openArticleByType(7);
                }
                break;
            }
            case 9: {
                if (activity != null) {
                    activity.openArticleByType(9);
                }
                break;
            }
            case 4: {
                if (activity != null) {
                    activity.openArticleByType(4);
                }
                break;
            }
            case 5: {
                if (activity != null) {
                    activity.openArticleByType(5);
                }
                break;
            }
            case 2: {
                if (activity != null) {
                    activity.openArticleByType(2);
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.openArticleByType(3);
                }
                break;
            }
            case 1: {
                if (activity != null) {
                    activity.openArticleByType(1);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
