/*
 * Reacts to main-screen dialogs closing. Action 0 checks the goout flag and, when it is set, hides
 * the welcome view through TaggedHolder.fadeViews. Any other action runs the reloads requested
 * through MainClickListener while the dialog was open.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.aldafen.stralizer.activity.Main;

import app.util.TaggedHolder;

import prefs.AppUtils;

public final class MainDismissListener implements DialogInterface.OnDismissListener
{
    public final int action;
    public final Main main;

    public MainDismissListener(Main main, int action)
    {
        this.action = action;
        this.main = main;
    }


    @Override
    public final void onDismiss(DialogInterface dialogInterface)
    {
        switch(action)
        {
            case 0:
                if(AppUtils.getBoolean("goout"))
                {
                    TaggedHolder tooltip = new TaggedHolder(main.binding.coordinatorLayout, Long.valueOf(250L));
                    tooltip.fadeViews(View.GONE, new TaggedHolder(main, tooltip, 12), main.binding.welcome);
                }
                break;
            default:
                if(main.reloadActivities)
                {
                    // Each flag is cleared before its load starts, so one request gives one
                    // reload; both can run on the same dismissal, activities first.
                    main.reloadActivities = false;
                    main.loadActivities();
                }
                if(main.reloadPhoto)
                {
                    main.reloadPhoto = false;
                    main.loadProfile(true);
                }
                break;
        }
    }
}
