/*
 * Each method returns a Retrofit Call, which sends nothing until it is executed or enqueued. Paths
 * are relative to the client's base URL.
 */
package api;

import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.model.Athlete;
import com.aldafen.stralizer.model.Streams;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The fitness data served by the backend to the API client (ApiClient.getInstance()).
 */
public interface ApiService {

    /**
     * page chooses which page of activities the server returns.
     */
    @GET("athlete/activities")
    Call<List<Activity>> getActivities(@Query("page") int page);

    @GET("athlete")
    Call<Athlete> getProfile();

    @GET("activities/{id}")
    Call<Activity> getActivity(@Path("id") long id);

    /**
     * Retrofit leaves a null query value out of the request.
     */
    @GET("activities/{id}/streams")
    Call<Streams> getStreams(@Path("id") long id, @Query("keys") String keys, @Query("key_by_type") String keyByType);
}
