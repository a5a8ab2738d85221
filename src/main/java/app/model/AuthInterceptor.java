package app.model;

import a8.t0_2;

import android.util.Base64;

import app.api.AuthService;
import app.database.TokenResult;
import app.event.MessageEvent;
import app.network.ApiClient;
import app.util.AppUtils;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.utils.BaseApp;

import java.io.IOException;

import n7.e0_2;
import n7.j0_2;
import n7.m0_2;
import n7.v_2;

import org.json.JSONObject;

/**
 * Interceptor that refreshes the login token when it expires within the next 5 minutes
 * and adds the Authorization header to the request.
 */
public final class AuthInterceptor implements v_2 {

  /** Refreshes the JWT if its expiry is within 5 minutes, then proceeds with the request. */
  @Override
  public final j0_2 a(r7.f_2 chain) throws IOException {
    // Counts as logged out until AppUtils is initialized.
    boolean logged;
    if (AppUtils.isInitialized()) {
      logged = AppUtils.prefs.getBoolean("logged", false);
    } else {
      logged = false;
    }
    e0_2 request = chain.e;
    if (!logged) {
      // Logged out: the request is sent without an Authorization header.
      z7.d_2.b().e(new MessageEvent(BaseApp.getAppContext().getString(R.string.login_first)));
    } else {
      String key = AppUtils.getString("key");
      // exp is in seconds. With now = 1000 and exp = 1250, the token is refreshed.
      if (AppUtils.getLong("exp") <= System.currentTimeMillis() / 1000 + 300) {
        TokenResult result;
        try {
          ApiClient.init();
          String token = AppUtils.getString("token");
          // No stored token yields a failure with no message, which posts please_logout_first.
          if (token == null) {
            result = new TokenResult((String) null, false);
          } else {
            t0_2 response = ((AuthService) ApiClient.retrofit.d(AuthService.class)).refreshToken("Bearer " + token).o();
            if (!response.a()) {
              String error = null;
              m0_2 errorBody = response.c;
              if (errorBody != null) {
                error = errorBody.m();
              }
              result = new TokenResult(error, false);
            } else if (response.b != null) {
              // The body is a JSON string holding the JWT. Its second segment is URL-safe Base64
              // JSON. A malformed token throws and is caught below.
              String jwt = (String) new com.google.gson.i_2().b(String.class, ((m0_2) response.b).m());
              String[] split = jwt.split("\\.");
              JSONObject payload = new JSONObject(new String(Base64.decode(split[1], 8)));
              AppUtils.putString("key", payload.getString("id"));
              AppUtils.putString("name", payload.getString("name"));
              AppUtils.putLong("exp", payload.getLong("exp"));
              AppUtils.putString("token", jwt);
              if (AppUtils.isInitialized()) {
                l1.a_2 editor = (l1.a_2) AppUtils.prefs.edit();
                editor.putBoolean("logged", true);
                editor.apply();
              }
              // The new id becomes the key used in the header.
              result = new TokenResult(payload.getString("id"), true);
            } else {
              result = new TokenResult((String) null, false);
            }
          }
        } catch (Exception e) {
          // Any exception becomes a failure whose message is posted to the user.
          result = new TokenResult(e.getLocalizedMessage(), false);
        }
        boolean success = result.success;
        key = result.value;
        // On failure the request still goes out, unauthenticated.
        if (!success) {
          z7.d_2 bus = z7.d_2.b();
          if (key == null) {
            bus.e(new MessageEvent(BaseApp.getAppContext().getString(R.string.please_logout_first)));
            return chain.a(request);
          }
          bus.e(new MessageEvent(key));
          return chain.a(request);
        }
      }
      if (key != null) {
        l.c_2 builder = new l.c_2(request);
        // The header carries the stored id ("key"), not the token.
        String header = "Bearer " + key;
        ((w0.d_2) builder.c).f("Authorization", header);
        builder.c(request.b, request.d);
        return chain.a(builder.b());
      }
      // Logged in but with no key: warn and send the request without auth.
      z7.d_2.b().e(new MessageEvent(BaseApp.getAppContext().getString(R.string.please_logout_first)));
    }
    return chain.a(request);
  }
}
