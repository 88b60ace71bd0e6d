/*
 * Pairs the country picker's roles: the presenter reads countries from an input stream and passes
 * the parsed list back through the view's loadCountries.
 */
package com.quabenix.chcapp.ui.dialogcountry;

import com.quabenix.chcapp.data.local.CountryModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.io.InputStream;
import java.util.List;

public interface DialogCountryContract {
    interface DialogOptionView extends MvpView {
        void loadCountries(List<CountryModel> list);
    }
    interface DialogOptionPresenter {
        void getCountries(InputStream inputStream);
    }
}
