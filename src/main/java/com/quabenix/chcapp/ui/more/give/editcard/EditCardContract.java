/*
 * Contract between the edit-card screen and its presenter: the presenter edits or deletes a card
 * and reports the outcome through editSuccess or deleteSuccess on the view.
 */
package com.quabenix.chcapp.ui.more.give.editcard;

import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.ui.base.MvpView;

public interface EditCardContract {

    interface MoreView extends MvpView {
        void editSuccess(boolean isEdit);
        void deleteSuccess(boolean b);
    }

    interface MorePresenter{
        void editCard(String token, CardNumberModel mCard, boolean isDefaultChanged);
        void deleteCard(String token, String id);
    }

}
