/*
 * Pairs the radio list screen with its presenter: getListRadio fetches the radios and answers
 * through loadListRadio with the radios and their ids.
 */
package com.quabenix.chcapp.ui.radio;

import com.quabenix.chcapp.data.network.model.RadioModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;

public interface RadioContract {
    interface RadioView extends MvpView {
        void loadListRadio(ArrayList<RadioModel> mRadioList, ArrayList<Integer> idList);
    }

    interface RadioPresenter {
        void getListRadio();
    }
}
