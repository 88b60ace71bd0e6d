/*
 * Retrofit declarations for event content: listing event types, listing or filtering one type with
 * arbitrary query options, searching across all types, fetching a single event's detail and
 * fetching a type's featured slides. None of these calls send an Authorization header.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.data.network.model.ResEventModel;
import com.quabenix.chcapp.data.network.model.ResEventTypeModel;
import com.quabenix.chcapp.data.network.model.ResSlideEventModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface EventApi {
    @GET("content/chc/events/types")
    Observable<ResEventTypeModel> getListEventTypeModel();

    /**
     * Each entry in options becomes a query parameter, and the path id selects the event type.
     */
    @GET("content/chc/events/{eventType_id}")
    Observable<ResEventModel> getListEventModel(@Path("eventType_id") String eventTypeId,
                                                @QueryMap Map<String, Object> options);

    /**
     * Differs from getListEventModel only by the trailing slash, which the server receives as a
     * different path.
     */
    @GET("content/chc/events/{eventType_id}/")
    Observable<ResEventModel> getListEventFilter(@Path("eventType_id") String eventTypeId,
                                                 @QueryMap Map<String, Object> options);

    /**
     * Searches the all collection; Retrofit omits the query parameter entirely when query is null.
     */
    @GET("content/chc/events/all/")
    Observable<ResEventModel> getEventsSearch(@Query("query") String query);

    @GET("content/chc/events/{eventType_id}/{event_id}")
    Observable<EventModel> getEventDetail(@Path("eventType_id") String eventTypeId,
                                          @Path("event_id") String eventId);

    /**
     * Featured slides for one event type, parsed as a slide-specific response type.
     */
    @GET("content/chc/events/{eventType_id}/featured")
    Observable<ResSlideEventModel> getEventSlide(@Path("eventType_id") String eventTypeId);
}
