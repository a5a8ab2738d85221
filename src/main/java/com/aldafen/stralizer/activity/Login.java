/*
 * Starts sign-in and completes it when the app is reopened by an ACTION_VIEW intent carrying
 * error, scope and code query parameters. onCreate wires the connect button and, on Android 12 and
 * later, a second button. onResume then handles, in order, a pending "goout" logout flag, a
 * redirect intent, or a delayed check that opens Main when already signed in. A valid code is
 * exchanged for a token through AuthService with an ActivityCallback. setLoading swaps the connect
 * button and loading bar, and EventBus messages show as toasts while started.
 */
package com.aldafen.stralizer.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.aldafen.stralizer.R;

import app.databinding.SplashBindingBase;
import event.MessageEvent;
import app.ui.handlers.ActivityCallback;
import app.ui.handlers.LoginClickListener;
import network.ApiClient;
import service.AuthService;
import prefs.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Login extends AppCompatActivity {

    /**
     * Self reference used when building the transition and the Intent for Main.
     */
    public Login context;

    public SplashBindingBase binding;
    public static final int defaultState = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);

        binding.connectButton.setOnClickListener(new LoginClickListener(this, 0));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This button is shown only on Android 12 (S) and later; older versions hide it.
            binding.cekOpenDefaultButton.setOnClickListener(new LoginClickListener(this, 1));
        } else {
            binding.cekOpenDefaultButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onNewIntent(Intent i) {
        // Replacing the stored intent lets onResume read the newest redirect rather than the
        // launch intent.
        setIntent(i);
        super.onNewIntent(i);
    }

    @Override
    public final void onResume() {

        // The flag is cleared first so the logout runs once per set.
        if (AppUtils.getBoolean("goout")) {
            AppUtils.putBoolean("goout", false);

            if (AppUtils.isLoggedIn()) {
                // Remove user data.
                SharedPreferences.Editor editor = AppUtils.prefs.edit();
                // clear removes every key in AppUtils.prefs, not just the login data.
                editor.clear();
                editor.apply();
            }
            setLoading(false);
        } else {
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri uri = intent.getData();

            if (Intent.ACTION_VIEW.equals(action) && uri != null) {
                // The redirect's one-time code is handled once; a later resume finds no data.
                intent.setData(null);
                // Any of these may be null when the parameter is absent; each missing one gets its
                // own toast below.
                String error = uri.getQueryParameter("error");
                uri.getQueryParameter("state");
                String scope = uri.getQueryParameter("scope");
                String code = uri.getQueryParameter("code");

                if (error != null || scope == null || code == null) {
                    showToast(getString(R.string.login_error));
                    if (error != null)
                        showToast(error);
                    if (scope == null)
                        showToast(getString(R.string.login_scope_null));
                    if (code == null)
                        showToast(getString(R.string.login_code_null));
                } else {
                    // Only these two exact strings pass. For example, "read" alone, a third scope
                    // or added spaces fall to the not-fully-granted toast.
                    if (scope.equals("read,activity:read_all") || scope.equals("activity:read_all,read")) {
                        setLoading(true);
                        ApiClient client = ApiClient.getAuthClient();
                        AuthService authService = client.create(AuthService.class);
                        authService.getToken("", code, "read,activity:read_all")
                                .enqueue(new ActivityCallback(this, 1));
                    } else {
                        showToast(getString(R.string.permissions_not_fully_granted));
                    }
                }
            } else {
                // After a 500 ms delay on this thread's looper, a signed-in user goes to Main and
                // anyone else sees the connect button.
                new Handler().postDelayed(() -> { if (AppUtils.isLoggedIn()) openMainWithTransition(); else setLoading(false); }, 500);
            }
        }

        super.onResume();
    }

    public final void openMainWithTransition() {
        // The shared-element pairs animate the logo and app name into views with the transition
        // names "logo" and "app_name" in Main.
        ActivityOptions activityOptions =
                ActivityOptions.makeSceneTransitionAnimation(context,
                                Pair.create(binding.logo, "logo"),
                                Pair.create(binding.appName, "app_name"));

        // Start the new activity with the transition animation
        Intent i = new Intent(context, Main.class);
        i.putExtra("INTENT_ACTIVITIES", (String) null);
        startActivity(i, activityOptions.toBundle());
    }

    public final void setLoading(boolean isLoading) {
        View loading, normal;
        // true hides the connect button and shows the loading bar; false does the reverse.
        if (isLoading) {
            normal = binding.connectButton;
            loading = binding.loadingBar;
        } else {
            normal = binding.loadingBar;
            loading = binding.connectButton;
        }
        normal.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Messages from EventBus appear as toasts only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        showToast(event.message);
    }
}
