/*
 * An OkHttp interceptor that adds a bearer Authorization header to each request, first refreshing
 * the token when its stored expiry is near. Login state and the key, name, exp and token values
 * are read from and written to AppUtils. A refresh calls AuthService.refreshToken with the stored
 * token, then decodes the returned JWT payload and saves its fields. Problems are posted as
 * MessageEvent on the default EventBus. Every path still calls chain.proceed, and the header is
 * added only when a key is available.
 */
package app.model;

import android.content.SharedPreferences;
import android.util.Base64;

import service.AuthService;
import app.database.TokenResult;
import event.MessageEvent;
import network.ApiClient;
import prefs.AppUtils;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.utils.BaseApp;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Interceptor that refreshes the login token when it expires within the next 5 minutes
 * and adds the Authorization header to the request.
 */
public final class AuthInterceptor implements Interceptor {

  /** Refreshes the JWT if its expiry is within 5 minutes, then proceeds with the request. */
  @Override
  public final Response intercept(Chain chain) throws IOException {
    // When AppUtils is not initialized, the user counts as logged out, so a login prompt is posted
    // and the request goes out without a header.
    boolean logged;
    if (AppUtils.isInitialized()) {
      logged = AppUtils.prefs.getBoolean("logged", false);
    } else {
      logged = false;
    }
    Request request = chain.request();
    if (!logged) {
      EventBus.getDefault().post(new MessageEvent(BaseApp.getAppContext().getString(R.string.login_first)));
    } else {
      String key = AppUtils.getString("key");
      // exp is in seconds, because it is compared with milliseconds divided by 1000. The token is
      // refreshed when 300 s or less remain: exp 1000 at now 750 refreshes, since 1000 <= 1050.
      if (AppUtils.getLong("exp") <= System.currentTimeMillis() / 1000 + 300) {
        TokenResult result;
        try {
          // ApiClient.init runs before ApiClient.retrofit is used to build the service.
          ApiClient.init();
          String token = AppUtils.getString("token");
          if (token == null) {
            result = new TokenResult((String) null, false);
          } else {
            // execute() runs the refresh synchronously on the interceptor's thread, so the
            // original request waits for it.
            retrofit2.Response<ResponseBody> response = ApiClient.retrofit.create(AuthService.class).refreshToken("Bearer " + token).execute();
            if (!response.isSuccessful()) {
              String error = null;
              ResponseBody errorBody = response.errorBody();
              if (errorBody != null) {
                error = errorBody.string();
              }
              result = new TokenResult(error, false);
            } else if (response.body() != null) {
              // The response body is a JSON string, which Gson unwraps into the raw JWT text.
              String jwt = new Gson().fromJson(response.body().string(), String.class);
              String[] split = jwt.split("\\.");
              // split[1] is the JWT payload segment, and flag 8 is Base64.URL_SAFE. A token
              // without a second segment throws here and is handled by the catch below.
              JSONObject payload = new JSONObject(new String(Base64.decode(split[1], 8)));
              AppUtils.putString("key", payload.getString("id"));
              AppUtils.putString("name", payload.getString("name"));
              AppUtils.putLong("exp", payload.getLong("exp"));
              AppUtils.putString("token", jwt);
              if (AppUtils.isInitialized()) {
                SharedPreferences.Editor editor = AppUtils.prefs.edit();
                editor.putBoolean("logged", true);
                editor.apply();
              }
              result = new TokenResult(payload.getString("id"), true);
            } else {
              result = new TokenResult((String) null, false);
            }
          }
        } catch (Exception e) {
          // Any exception, whether network, JSON or a missing segment, becomes a failed result
          // that carries its message.
          result = new TokenResult(e.getLocalizedMessage(), false);
        }
        boolean success = result.success;
        key = result.value;
        // On failure the error text is posted if there is one, or a generic logout prompt
        // otherwise. The original request then proceeds without Authorization.
        if (!success) {
          EventBus bus = EventBus.getDefault();
          if (key == null) {
            bus.post(new MessageEvent(BaseApp.getAppContext().getString(R.string.please_logout_first)));
            return chain.proceed(request);
          }
          bus.post(new MessageEvent(key));
          return chain.proceed(request);
        }
      }
      // key is either the stored key or the id just taken from the refreshed token.
      if (key != null) {
        Request.Builder builder = request.newBuilder();
        String header = "Bearer " + key;
        builder.header("Authorization", header);
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
      }
      // Reached when the user is logged in but no key is stored.
      EventBus.getDefault().post(new MessageEvent(BaseApp.getAppContext().getString(R.string.please_logout_first)));
    }
    return chain.proceed(request);
  }
}
