/*
 * Fetches the city radio feed. Both calls hit the same path; only the query map and the response
 * type distinguish a detail lookup from the list.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.model.ResRadioDetailModel;
import com.quabenix.chcapp.data.network.model.ResRadioModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * getListRadios sends no query, while getRadioDetail adds every map entry as a query parameter.
 */
public interface RadioApi {
    /*
     * get list radio
     * */
    @GET("feeds/cityradio/")
    Observable<ResRadioModel> getListRadios();

    /*
     * get radio detail
     * */
    @GET("feeds/cityradio/")
    Observable<ResRadioDetailModel> getRadioDetail(@QueryMap Map<String, String> map);
}
