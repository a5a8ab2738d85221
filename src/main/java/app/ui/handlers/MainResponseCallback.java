/*
 * Handles the Retrofit results of two requests for the Main activity, and the constructor's type
 * chooses which one. Type 0 expects an Athlete and stores its profile value before asking Main to
 * load the photo. Any other type expects a list of activities, which replaces Main's list, is
 * cached as JSON and switches between the picker and the empty-state text. Failures show a toast,
 * except for a cancelled activities call. Error bodies are parsed as Fault so the server's message
 * is shown. For the activities request the refreshing indicator is cleared on every outcome.
 */
package app.ui.handlers;

import android.os.Handler;
import android.view.View;

import app.databinding.MainBindingBase;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Main;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.model.Athlete;
import com.aldafen.stralizer.model.Fault;
import com.google.gson.Gson;

import prefs.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainResponseCallback implements Callback {

    public final int type;
    public final Main main;

    public MainResponseCallback(Main main, int callbackType) {
        this.type = callbackType;
        this.main = main;
    }

    @Override
    public final void onResponse(Call apiCall, Response res) {
        List activities;
        // 0: athlete profile photo request, any other value: activities list request
        switch(this.type) {
            case 0:
                try {
                    if(!res.isSuccessful()) {
                        String s = this.main.getString(R.string.cant_load_photo);
                        // Reading errorBody().string() or parsing it with Gson can throw, and the
                        // catch below then shows the generic photo message instead.
                        this.main.showToast(res.errorBody() != null ?
                            new Gson().fromJson(res.errorBody().string(), Fault.class)
                                .getMessage() : s);
                    } else {
                        final Athlete athlete = (Athlete) res.body();
                        if(athlete != null) {
                            String profile = athlete.profile;
                            if(profile != null) {
                                // The profile is saved under "photo_profile" before
                                // loadProfilePhoto(true) runs, and the return skips the failure
                                // toast below.
                                AppUtils.putString("photo_profile", profile);
                                this.main.loadProfilePhoto(true);
                                return;
                            }
                        }
                        // This point is reached only when the body is null or its profile is null,
                        // and it gets the same message as an error.
                        this.main.showToast(this.main.getString(R.string.cant_load_photo));
                    }
                } catch (Exception e) {
                    String s = this.main.getString(R.string.cant_load_photo);
                    this.main.showToast(s);
                }
                break;
            default:
                try{
                    if(!res.isSuccessful()) {

                        String s = this.main.getString(R.string.cant_read_activities);
                        this.main.showToast(res.errorBody() != null ?
                            new Gson().fromJson(res.errorBody().string(), Fault.class)
                                .getMessage() : s);

                        this.main.setRefreshing(false);
                    } else {
                        activities = (List) res.body();
                        // A null body and an empty list are handled alike: Main's list is emptied
                        // and the nostrava text replaces the picker.
                        if(activities == null
                                || activities.size() < 1) {
                            this.main.showToast(this.main.getString(R.string.empty_activities));
                            this.main.activities.clear();
                            this.main.binding.nostravaText.setVisibility(View.VISIBLE);
                            this.main.binding.picker.setVisibility(View.GONE);
                            this.main.setRefreshing(false);
                        } else {
                            MainBindingBase binding = this.main.binding;
                            List finalActivities;
                            try{
                                finalActivities = this.main.activities;
                                // The picker is switched back only when an earlier empty result
                                // had hidden it.
                                if(binding.picker.getVisibility() == View.GONE) {
                                    this.main.binding.nostravaText.setVisibility(View.GONE);
                                    this.main.binding.picker.setVisibility(View.VISIBLE);
                                }

                                this.main.setRefreshing(false);

                                // Main's existing list object is refilled in place rather than
                                // replaced, so anything holding a reference to it sees the new
                                // items.
                                finalActivities.clear();
                                finalActivities.addAll(activities);

                                // The whole received list is serialized with Gson into the
                                // activities cache on each successful non-empty load.
                                Activity.setActivitiesCache(
                                        new Gson().toJson(activities)
                                );

                                // The scroll to the first item is posted 500 ms later through a
                                // Handler on the calling thread's Looper, after the list has been
                                // refilled.
                                new Handler().postDelayed(() -> this.main.binding.picker.scrollToPosition(0), 500L);

                            }catch (Exception e) {
                                String s = this.main.getString(R.string.cant_read_activities);
                                this.main.showToast(s);
                                this.main.setRefreshing(false);
                            }
                        }
                    }

                } catch (Exception e) {
                        this.main.showToast(this.main.getString(R.string.cant_read_activities));
                        this.main.setRefreshing(false);
                    }
                break;
        }
    }

    @Override
    public final void onFailure(Call apiCall, Throwable throwable) {
        switch(this.type) {
            case 0:
                this.main.showToast(this.main.getString(R.string.cant_load_photo));
                break;
            default:
                // A cancelled activities call ends without a toast, but refreshing is still
                // cleared below.
                if(apiCall.isCanceled()) {
                    Main instance = Main.instance;
                } else {
                    this.main.showToast(this.main.getString(R.string.cant_read_activities));
                }

                this.main.setRefreshing(false);
        }
    }
}
