/*
 * Dispatches clicks on the main screen by action code across three dialogs (main menu, settings,
 * refresh) and a few direct actions. Several codes only set state that is acted on later: code 0
 * writes the goout preference and codes 6 and 7 set reload flags, and MainDismissListener reads
 * these when the dialogs close. Opening any of the three dialogs is skipped while main.refreshing
 * is true, and the settings toggles write their preference first and then redraw the visible text.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Main;
import com.aldafen.stralizer.model.Activity;

import prefs.AppUtils;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Locale;

public final class MainClickListener implements View.OnClickListener
{
    public final int action;
    public final Main main;

    public MainClickListener(Main main, int action)
    {
        this.action = action;
        this.main = main;
    }

    @Override
    public final void onClick(View v)
    {
        int yesText = R.string.yes;
        switch(action)
        {
            case 0:
                // The logged flag is removed only when isLoggedIn reports true, while goout is set
                // in every case and is read by MainDismissListener once the dialog closes.
                if(AppUtils.isLoggedIn())
                {
                    SharedPreferences.Editor editor = AppUtils.prefs.edit();
                    editor.remove("logged");
                    editor.apply();
                }
                AppUtils.putBoolean("goout", true);
                main.mainMenuDialog.dismiss();
                break;
            case 1:
                main.mainMenuDialog.dismiss();
                break;
            case 2:
                if(!main.refreshing)
                {
                    // The name stored at login is copied into the menu each time it opens.
                    main.mainMenuBinding.nameText.setText(AppUtils.getString("name"));
                    main.mainMenuDialog.show();
                }
                break;
            case 3:
                main.binding.picker.scrollToPosition(0);
                break;
            case 4:
                main.settingsMenuDialog.dismiss();
                break;
            case 5:
                if(!main.refreshing)
                {
                    main.settingsMenuBinding.appVersionView.setText("2.11.06");
                    // A false memory_save reads as no, and a true one as yes.
                    main.settingsMenuBinding.memorySaveInfoView.setText(!AppUtils.getBoolean("memory_save") ? R.string.no : yesText);
                    main.settingsMenuBinding.unitInfoView.setText(Activity.getStringUnitOfMeasure());
                    main.settingsMenuDialog.show();
                }
                break;
            case 6:
                // Only a flag is set here; MainDismissListener's default action does the reload
                // when a dialog is dismissed, and likewise for activities below.
                main.reloadPhoto = true;
                main.refreshMenuDialog.dismiss();
                break;
            case 7:
                main.reloadActivities = true;
                main.refreshMenuDialog.dismiss();
                break;
            case 8:
                main.refreshMenuDialog.dismiss();
                break;
            case 9:
                if(!main.refreshing)
                {
                    TextView expirationView = main.refreshMenuBinding.cacheInfoText;
                    long expiration = AppUtils.getLong("activities_exp");
                    // stored in seconds
                    Calendar calendar = Calendar.getInstance(Locale.US);
                    // For example, a stored 1,000 seconds becomes 1,000,000 ms. The Calendar uses
                    // the device time zone, and Locale.US only fixes the calendar system.
                    calendar.setTimeInMillis(expiration * 1000L);
                    // dd/MM HH:mm prints day, month and 24-hour time, with no year.
                    expirationView.setText(DateFormat.format("dd/MM HH:mm", calendar).toString());
                    main.refreshMenuDialog.show();
                }
                break;
            case 10:
            {
                Uri uri = Uri.parse("https://company.example/app/").buildUpon().build();
                main.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            }
            case 11:
            {
                // Inverts the stored flag, so false becomes true and true becomes false, and the
                // label then shows the new state.
                boolean enabled = !AppUtils.getBoolean("memory_save");
                AppUtils.putBoolean("memory_save", enabled);
                main.settingsMenuBinding.memorySaveInfoView.setText(!enabled ? R.string.no : yesText);
                break;
            }
            case 12:
                // Toggles the unit: km switches to feet, and any other stored unit switches to km.
                AppUtils.putString("unit", Activity.getUnitOfMeasure().equals("km") ? "feet" : "km");
                main.settingsMenuBinding.unitInfoView.setText(Activity.getStringUnitOfMeasure());
                break;
            default:
                // Any code above 12 cancels the pending activities request.
                main.activitiesCall.cancel();
        }
    }
}
