/*
 * Defines the two sides of the donation history screen: a presenter asked for one page by token
 * and page number, and a view that receives it.
 */
package com.quabenix.chcapp.ui.more.history;

import com.quabenix.chcapp.others.view.expandablerecyclerview.models.ExpandableGroup;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface DonationHistoryContract {
    interface HistoryView extends MvpView {
        /**
         * totalItems is the server's count of all entries, not the size of this page; the view
         * compares it with what it holds to decide whether more pages exist.
         */
        void loadListHistory(List<ExpandableGroup> histories, int totalItems);

        void loadNoticeHistory(String notice);
    }

    interface HistoryPresenter {
        void getListHistory(String token, int mPage);
    }
}
