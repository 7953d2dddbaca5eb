package com.zenrovel.sdk.cashbutton.core.widget.adboard;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.zenrovel.sdk.cashbutton.core.widget.ticker.TickerView;
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.item.MainMenuListItem;

/**
 * The single view field is cast according to caseId, so the view passed in must match: 0 needs a
 * RandomRewardPopupView, 1 a TickerView, and any other value an ImageView. A mismatch throws
 * ClassCastException on the first animation frame.
 */
public final class AdBoardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int caseId;
    public final View view;

    public AdBoardAnimatorUpdateListener(View view, int i) {
        this.caseId = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.caseId;
        View view = this.view;
        switch (i) {
            case 0:
                RandomRewardPopupView.onRewardAnimationUpdate((RandomRewardPopupView) view, valueAnimator);
                return;
            case 1:
                TickerView.onTickerAnimationUpdate((TickerView) view, valueAnimator);
                return;
            default:
                MainMenuListItem.onMenuIconAnimationUpdate((ImageView) view, valueAnimator);
                return;
        }
    }
}
