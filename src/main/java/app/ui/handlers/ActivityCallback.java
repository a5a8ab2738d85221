/*
 * Handles a Retrofit response for one of two screens chosen by kind: 0 serves an activity-loading
 * screen, and any other value serves the login screen, with host cast to the matching activity
 * type. For kind 0, a successful activity starts a second request for its streams, handled by
 * StreamsCallback, which then takes over hiding the loading indicator. For the login kind, the
 * body holds a dotted token whose middle part is decoded to fill the stored user fields before the
 * main screen opens.
 */
package app.ui.handlers;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;
import com.aldafen.stralizer.activity.Login;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.model.Fault;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import network.ApiClient;

import org.json.JSONObject;

import prefs.AppUtils;

import api.ApiService;

public final class ActivityCallback implements Callback
{
    /**
     * 0 selects the activity-loading branch and every other value selects the login branch, so
     * host must be of the matching type or the casts throw.
     */
    public final int kind;
    public final AppCompatActivity host;

    public ActivityCallback(AppCompatActivity host, int kind)
    {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        switch(kind)
        {
            case 0:
                try
                {
                    // For an error response the server's Fault message replaces the default text;
                    // a body that Gson cannot turn into a Fault throws into the catch below, which
                    // shows the default text instead.
                    if(!response.isSuccessful())
                    {
                        String msg = ((Designit) host).getString(R.string.cant_read_activity);
                        ResponseBody body = response.errorBody();
                        if(body != null)
                        {
                            Gson gson = new Gson();
                            Fault fault = gson.fromJson(
                                    body.string(), Fault.class
                            );
                            msg = fault.getMessage();
                        }
                        ((Designit) host).showToast(msg);
                    } else
                    {
                        Activity activity = (Activity) response.body();
                        if(activity != null)
                        {
                            ApiService service = ApiClient.getInstance().create(ApiService.class);
                            // Requests the distance, altitude and cadence streams for the same
                            // activity id, and passes the loaded Activity inside the callback so
                            // the streams can be attached to it.
                            service.getStreams(((Designit) host).activityId, "distance,altitude,cadence", "true")
                                    .enqueue(new StreamsCallback(this, 0, activity));
                            // Returning here skips hiding the loading indicator, which stays
                            // visible until the streams callback finishes.
                            return;
                        }
                        ((Designit) host).showToast(((Designit) host).getString(R.string.cant_read_activity));
                    }
                    ((Designit) host).binding.loading.setVisibility(View.GONE);
                }catch(Exception ex)
                {
                    ((Designit) host).showToast(((Designit) host).getString(R.string.cant_read_activity));
                    ((Designit) host).binding.loading.setVisibility(View.GONE);
                }
                break;
            default:
                try
                {
                    if(!response.isSuccessful())
                    {
                        ResponseBody body = response.errorBody();
                        String msg = ((Login) host).getString(R.string.login_error);
                        if(body != null)
                        {
                            // On the login path the raw error body text is shown as it is, without
                            // parsing.
                            msg = body.string();
                        }
                        ((Login) host).showToast(msg);
                    } else
                    {
                        ResponseBody body = (ResponseBody) response.body();
                        if(body != null)
                        {
                            Gson gson = new Gson();
                            // The body is a JSON string literal, so Gson strips the quotes and
                            // escapes and leaves the bare token.
                            String token = gson.fromJson(body.string(), String.class);
                            // The payload is the second, URL-safe Base64 part of the token
                            String[] parts = token.split("\\.");
                            // Splitting on literal dots, a token "a.b.c" gives parts[1] = "b". A
                            // token with no dot makes parts[1] throw, which lands in the catch and
                            // shows the error together with the exception text.
                            JSONObject payload = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE)));

                            // The payload must carry id, name and exp. A missing key makes
                            // JSONObject throw, so the fields after it are not stored and the main
                            // screen is not opened.
                            AppUtils.putString("key", payload.getString("id"));
                            AppUtils.putString("name", payload.getString("name"));
                            AppUtils.putLong("exp", payload.getLong("exp"));
                            AppUtils.putString("token", token);
                            // The logged flag is written only after the token and its fields are
                            // stored, and only when AppUtils.isLoggedIn returns true at that
                            // point.
                            if(AppUtils.isLoggedIn())
                            {
                                SharedPreferences.Editor editor = AppUtils.prefs.edit();
                                editor.putBoolean("logged", true);
                                editor.apply();
                            }
                            ((Login) host).openMainWithTransition();
                            return;
                        }
                        ((Login) host).showToast(((Login) host).getString(R.string.login_error));
                        ((Login) host).showToast(((Login) host).getString(R.string.login_body_null));
                    }
                    ((Login) host).setLoading(false);
                }catch(Exception ex)
                {
                    ((Login) host).showToast(((Login) host).getString(R.string.login_error));
                    ((Login) host).showToast(ex.getLocalizedMessage());
                    ((Login) host).setLoading(false);
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error)
    {
        // Failures take the same paths as the error branches of onResponse; the login branch also
        // shows the Throwable's message.
        switch(kind)
        {
            case 0:
                ((Designit) host).showToast(((Designit) host).getString(R.string.cant_read_activity));
                ((Designit) host).binding.loading.setVisibility(View.GONE);
                break;
            default: //LoginCallback
                ((Login) host).showToast(((Login) host).getString(R.string.login_error));
                ((Login) host).showToast(error.getLocalizedMessage());
                ((Login) host).setLoading(false);

        }
    }
}
