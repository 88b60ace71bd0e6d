/*
 * Parses a JSON array of countries from a stream and hands the list to the attached view. The
 * stream is decoded as UTF-8 and read line by line into one string. Gson then maps that string to
 * a List of CountryModel, using a TypeToken for the generic type. The reader is closed in the
 * finally block whenever it was created.
 */
package com.quabenix.chcapp.ui.dialogcountry;

import com.quabenix.chcapp.data.local.CountryModel;
import com.quabenix.chcapp.data.network.api.MusicApi;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class DialogCountryPresenterImp extends BasePresenter<DialogCountryContract.DialogOptionView> implements DialogCountryContract.DialogOptionPresenter {
    private MusicApi musicApi;

    @Inject
    public DialogCountryPresenterImp(MusicApi musicApi) {
        this.musicApi = musicApi;
    }

    @Override
    public void getCountries(InputStream is) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader( new InputStreamReader(is, "UTF-8"));

            // read the whole file into one string
            StringBuilder sb = new StringBuilder();
            // readLine drops line terminators, which leaves the JSON meaning unchanged because
            // whitespace between tokens does not matter.
            String mLine = reader.readLine();
            while (mLine != null) {
                sb.append(mLine);
                mLine = reader.readLine();
            }
            Gson gson = new Gson();
            // The anonymous subclass keeps List<CountryModel> at runtime, which List.class alone
            // could not express.
            Type listType = new TypeToken<List<CountryModel>>() {}.getType();
            List<CountryModel> list = gson.fromJson(sb.toString(), listType);
            // Runs on the caller's thread and needs a view attached through onAttach first.
            getView().loadCountries(list);
        } catch (IOException e) {
            // read failures are ignored
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // close failures are ignored
                }
            }
        }
    }
}
