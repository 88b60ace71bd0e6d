/*
 * Declares the view and presenter pair for the member card list. The presenter fetches pages of
 * cards and decides how a tap expands or collapses a row, and the view applies that choice to its
 * list.
 */
package com.quabenix.chcapp.ui.more.withcard;

import com.quabenix.chcapp.data.network.model.MemberCardModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface WithCardContract {

    interface MoreView extends MvpView{
        void loadCards(List<MemberCardModel> mCards, int total);
        void expandView(int position);
        void collapseView(int position);
        void collapseAndExpandView(int position);
    }

    interface MorePresenter{
        void getCards(String token, int page);
        void onViewClickExpand(int position, int lastPosition);
    }
}
