/*
 * Declares the Retrofit calls that get a token and renew it. Bodies come back as raw ResponseBody,
 * so the caller parses the JSON. Secret, code and scope travel in the query string; refresh sends
 * the current credential in the Authorization header.
 */
package service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's token calls (auth client, no interceptor). Each body is a JSON string holding a JWT
 * with the claims id, name and exp.
 */
public interface AuthService {

    @GET("token")
    Call<ResponseBody> getToken(@Query("secret") String secret, @Query("code") String code, @Query("scope") String scope);

    @POST("token/refresh")
    Call<ResponseBody> refreshToken(@Header("Authorization") String authorization);
}
