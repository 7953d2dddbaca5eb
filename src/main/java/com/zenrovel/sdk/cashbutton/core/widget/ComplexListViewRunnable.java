package com.zenrovel.sdk.cashbutton.core.widget;

/**
 * Posted task whose caseId selects the action: 0 refreshes the status views, and any other value
 * enables the retry button.
 */
public final class ComplexListViewRunnable implements Runnable {
    public final int caseId;
    public final ComplexListView listView;

    public ComplexListViewRunnable(ComplexListView complexListView, int i) {
        this.caseId = i;
        this.listView = complexListView;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        ComplexListView complexListView = this.listView;
        switch (i) {
            case 0:
                ComplexListView.refreshStatusViews(complexListView);
                return;
            default:
                ComplexListView.enableRetryButton(complexListView);
                return;
        }
    }
}
