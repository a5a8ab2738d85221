/*
 * Handles two buttons on the login screen. Action 0 sends the user to an OAuth authorization page
 * in a browser or another app that handles it, and any other action opens the system page that
 * controls which links this app opens by default.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.aldafen.stralizer.activity.Login;

public final class LoginClickListener implements View.OnClickListener
{
    public final Login login;
    public final int action;

    public LoginClickListener(Login login, int action)
    {
        this.action = action;
        this.login = login;
    }

    @Override
    public final void onClick(View v)
    {
        switch(action)
        {
            case 0:
            {
                // Opens the Strava authorization page
                Uri uri = Uri.parse("https://www.strava.com/oauth/mobile/authorize").buildUpon()
                        .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
                        .appendQueryParameter("redirect_uri", "https://api.company.example/v1/")
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("approval_prompt", "auto")
                        .appendQueryParameter("scope", "activity:read_all").build();
                // With response_type set to code, the page answers by redirecting to redirect_uri
                // with an authorization code, which this listener does not handle.
                login.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            }
            default:
                // The package: URI points that settings page at this app's own entry.
                login.startActivity(new Intent("android.settings.APP_OPEN_BY_DEFAULT_SETTINGS",
                        Uri.parse("package:" + login.getPackageName())));
        }
    }
}
