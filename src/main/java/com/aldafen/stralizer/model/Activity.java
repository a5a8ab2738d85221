/*
 * Models one activity's fields and turns them into display strings with their unit labels. A value
 * counts as missing when a boxed number is null or an int field is zero, and then the getters show
 * N/A. The stored unit setting is read through getUnitOfMeasure, which defaults to km, and it
 * picks metric or imperial conversions. isPaceActivity picks doubled cadence and the spm label for
 * run, virtualrun and walk. Static helpers keep raw activity and activity-list strings in
 * AppUtils, the list with a one-hour expiry, and fill a layout with a route drawing or a NO MAP
 * label.
 */
package com.aldafen.stralizer.model;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Main;
import com.aldafen.stralizer.utils.BaseApp;

import prefs.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import event.MessageEvent;

import app.model.RouteView;

public class Activity {
    public long id;
    public String start_date_local;
    public String name;
    public String type;
    /**
     * Distance is in metres: getDistance divides it by 1000 for km and by 1609 for miles.
     */
    public Float distance;
    /**
     * moving_time and elapsed_time are counts of seconds, and the time and pace getters treat zero
     * as no value.
     */
    public int moving_time;
    public int elapsed_time;
    public Float total_elevation_gain;
    public Float calories;
    public Float kilojoules;
    /**
     * average_speed and max_speed are in metres per second; they are multiplied by 3.6 for km/h or
     * by 2.23694 for mi/h.
     */
    public Float average_speed;
    public Float max_speed;
    public Float average_heartrate;
    public Float average_cadence;
    public Float average_watts;
    /**
     * For max_watts, weighted_average_watts, max_heartrate and average_temp, zero means no value
     * and gives N/A, so a real reading of zero shows as N/A too.
     */
    public int max_watts;
    public int weighted_average_watts;
    public int max_heartrate;
    public int average_temp;
    public List<SplitsPace> splits_metric;
    public List<SplitsPace> splits_standard;
    /**
     * The streams are assigned through setStreams, and getMaxCadence scans their cadence array.
     */
    public Streams streams;
    public PolylineMap map;
    public Photos photos;
    public Gear gear;
    public boolean device_watts;
    public String device_name;

    /**
     * A null map, a null summary or an empty summary gives a bold NO MAP label; otherwise a
     * RouteView draws the summary polyline. removeAllViews runs first in both cases, so repeated
     * calls on the same layout leave exactly one child.
     */
    public static void mapView(LinearLayoutCompat map, PolylineMap polyMap) {
        if (polyMap == null || polyMap.summary_polyline == null || polyMap.summary_polyline.equals("")) {
            TextView noMapText = new TextView(BaseApp.getAppContext());
            noMapText.setText("NO MAP");
            noMapText.setTypeface(noMapText.getTypeface(), Typeface.BOLD);
            noMapText.setTextColor(ContextCompat.getColor(BaseApp.getAppContext(), R.color.main_activity_list_text_info));
            map.removeAllViews();
            map.addView(noMapText);
        }
        else {
            RouteView mapRoute = new RouteView(BaseApp.getAppContext(), polyMap.summary_polyline);
            map.removeAllViews();
            map.addView(mapRoute);
        }
    }

    public void setStreams(Streams streams) {
        this.streams = streams;
    }

    /**
     * The single-activity string sits under the key activity with no expiry, and each call to
     * setActivityCache overwrites it.
     */
    public static String getActivityCache() {
        return AppUtils.getString("activity");
    }

    public static void setActivityCache(String value) {
        AppUtils.putString("activity", value);
    }

    public static String getActivitiesCache() {
        // The expiry is stored in epoch seconds. Once the current second reaches it, the method
        // returns null, so callers must fetch the list again.
        long expirationTimestamp = AppUtils.getLong("activities_exp");
        if (expirationTimestamp <= (System.currentTimeMillis()/1000)) {
            return null;
        } else {
            return AppUtils.getString("activities");
        }
    }

    public static void setActivitiesCache(String value) {
        AppUtils.putString("activities", value);
        // The expiry is the current epoch second plus 3600, so a saved list stays valid for one
        // hour, and each save starts the hour again.
        AppUtils.putLong("activities_exp", (System.currentTimeMillis()/1000)+(60*60));
    }

    public String getWeightedAvgWatt() {
        if (weighted_average_watts == 0) {
            return "N/A";
        } else {
            return String.valueOf(weighted_average_watts);
        }
    }

    public String getDeviceName() {
        // A missing device name shows as N/A; getDeviceWatt turns the flag into yes or no.
        if (device_name==null) return "N/A"; else return device_name;
    }

    public String getDeviceWatt() {
        return device_watts?"yes":"no";
    }

    public String getTemperature() {
        if (average_temp == 0) {
            return "N/A";
        } else {
            return String.valueOf(average_temp);
        }
    }

    public String getMaxWatt() {
        if (max_watts == 0) {
            return "N/A";
        } else {
            return String.valueOf(max_watts);
        }
    }

    public String getAverageWatt() {
        if (average_watts == null) {
            return "N/A";
        } else {
            // Math.round of the boxed float gives the nearest whole watt, for example 212.6
            // becomes "213".
            return String.valueOf(Math.round(average_watts));
        }
    }

    public String getMaxCadence() {
        // The cadence field only gates this method; the maximum comes from the streams cadence
        // array. max starts at 0, so an array of all zeros, or one with no positive value, gives
        // N/A.
        if (average_cadence == null) {
            return "N/A";
        } else {
            int max = 0;
            int[] data = streams.cadence.data;
            for (int value : data) {
                max = Math.max(max, value);
            }
            if (max == 0)
                return "N/A";
            else
                return String.valueOf(isPaceActivity()?max*2:max);
        }
    }

    public String getAverageCadence() {
        if (average_cadence == null) {
            return "N/A";
        } else {
            // The value is doubled before rounding: 85.4 becomes 170.8 and shows as "171". Other
            // activity types would show "85".
            return String.valueOf(Math.round((isPaceActivity())?average_cadence*2:average_cadence));
        }
    }

    public String getMaxHeartrate() {
        if (max_heartrate == 0) {
            return "N/A";
        } else {
            return String.valueOf(max_heartrate);
        }
    }

    public String getAverageHeartrate() {
        if (average_heartrate == null) {
            return "N/A";
        } else {
            return String.valueOf(Math.round(average_heartrate));
        }
    }

    public String getKilojoules() {
        if (kilojoules == null) {
            return "N/A";
        } else {
            return String.valueOf(Math.round(kilojoules));
        }
    }

    public String getCalories() {
        if (calories == null) {
            return "N/A";
        } else {
            return String.valueOf(Math.round(calories));
        }
    }

    public String getTotalElevationGain() {
        if (total_elevation_gain == null) {
            return "N/A";
        } else {
            // The %.00f pattern prints no decimals. For 100 m of gain, metric shows "100", and any
            // other unit multiplies by 3.28084 to show "328" feet.
            if (getUnitOfMeasure().equals("km")) {
                return String.format(Locale.US, "%.00f", total_elevation_gain);
            } else {
                return String.format(Locale.US, "%.00f", total_elevation_gain * 3.28084);
            }
        }
    }

    public String getGearName() {
        if (gear == null || gear.name == null) {
            return "N/A";
        } else {
            return gear.name;
        }
    }

    public String getDistance() {
        if (distance == null) {
            return "N/A";
        } else {
            // Two decimals are kept: 5000 m shows as "5.00" km, or as 5000 / 1609 = 3.1075, which
            // prints "3.11" miles.
            if (getUnitOfMeasure().equals("km")) {
                return String.format(Locale.US, "%.02f", (distance / 1000));
            } else {
                return String.format(Locale.US, "%.02f", (distance / 1609));
            }
        }
    }

    public String getElapsedTime() {
        if (elapsed_time == 0) {
            return "N/A";
        }
        else {
            // 3725 s splits into 1 h, 2 min and 5 s and gives "01:02:05". 125 s gives "02:05", and
            // 45 s gives "45".
            int hours = elapsed_time / 3600;
            int minutes = (elapsed_time % 3600) / 60;
            int seconds = elapsed_time % 60;

            if (hours > 0) {
                return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
            } else if (minutes > 0) {
                return String.format(Locale.US, "%02d:%02d", minutes, seconds);
            } else {
                return String.format(Locale.US, "%02d", seconds);
            }
        }
    }

    public String getElapsedTimeFormated() {
        if (elapsed_time == 0) {
            return "N/A";
        }
        else {
            int hours = elapsed_time / 3600;
            int minutes = (elapsed_time % 3600) / 60;
            int seconds = elapsed_time % 60;

            // When there are whole hours, the seconds are dropped: 3725 s gives "01h02m", while
            // 125 s gives "02m05s".
            if (hours > 0) {
                return String.format(Locale.US, "%02dh%02dm", hours, minutes);
            } else if (minutes > 0) {
                return String.format(Locale.US, "%02dm%02ds", minutes, seconds);
            } else {
                return String.format(Locale.US, "%02ds", seconds);
            }
        }
    }

    public String getMovingTimeFormated() {
        if (moving_time == 0) {
            return "N/A";
        }
        else {
            int hours = moving_time / 3600;
            int minutes = (moving_time % 3600) / 60;
            int seconds = moving_time % 60;

            // Works the same way as getElapsedTimeFormated, but uses moving time, so pauses are
            // left out of the result.
            if (hours > 0) {
                return String.format(Locale.US, "%02dh%02dm", hours, minutes);
            } else if (minutes > 0) {
                return String.format(Locale.US, "%02dm%02ds", minutes, seconds);
            } else {
                return String.format(Locale.US, "%02ds", seconds);
            }
        }
    }

    /**
     * A missing or zero distance gives "N/A". Pace is in seconds per unit: 1500 s over
     * 5000 m is 300 s/km, so minutes are 5 and seconds are 0. The % 3600 drops whole hours from
     * slower paces.
     */
    public String getAvgPace() {
        if (moving_time == 0 || distance == null || distance == 0) {
            return "N/A";
        }

        float avgPace;
        if (getUnitOfMeasure().equals("km"))
           avgPace = moving_time / (distance / 1000);
        else
            avgPace = moving_time / (distance / 1609);

        int minutesAvg = Math.round(avgPace) % 3600 / 60;
        int secondsAvg = Math.round(avgPace) % 60;

        String avg_pace;
        if (minutesAvg > 0) {
            // Seconds below 10 get a leading zero, so 307 s/km reads "5:07" and not "5:7".
            avg_pace = minutesAvg + ":" + (secondsAvg < 10?"0" + secondsAvg:secondsAvg);
        } else {
            avg_pace = secondsAvg < 10?"0" + secondsAvg:String.valueOf(secondsAvg);
        }

        return avg_pace;
    }

    public String getMaxPace() {
        return "N/A";
    }

    public String getAverageSpeed() {
        if (average_speed == null) {
            return "N/A";
        } else {
            // 2.5 m/s shows as "9.00" km/h, or as "5.59" mi/h for any unit other than km.
            if (getUnitOfMeasure().equals("km"))
                return String.format(Locale.US, "%.02f", (average_speed * 3.6));
            else
                return String.format(Locale.US, "%.02f", (average_speed * 2.23694));
        }
    }

    public String getMaxSpeed() {
        if (max_speed == null) {
            return "N/A";
        } else {
            if (getUnitOfMeasure().equals("km"))
                return String.format(Locale.US, "%.02f", (max_speed * 3.6));
            else
                return String.format(Locale.US, "%.02f", (max_speed * 2.23694));
        }
    }

    public String getType() {
        // Lowercasing lets mixed-case values such as Run or VirtualRun match the comparisons in
        // isPaceActivity.
        return type.toLowerCase();
    }

    public boolean isPaceActivity() {
        // Only these three types count as pace activities; every other type gets rpm and no
        // cadence doubling.
        return (getType().equals("virtualrun") || getType().equals("run") || getType().equals("walk"));
    }

    public String getPaceUnit() {
        // Imperial labels appear only when the stored unit is exactly feet. Any other value,
        // including the km default, gives metric labels.
        if (getUnitOfMeasure().equals("feet"))
            return "/mi";
        else
            return "/km";
    }

    public String getDistanceUnit() {
        if (getUnitOfMeasure().equals("feet"))
            return "mi";
        else
            return "km";
    }

    public String getHeartrateUnit() {
        return "bpm";
    }

    public String getElevationUnit() {
        if (getUnitOfMeasure().equals("feet"))
            return "ft";
        else
            return "m";
    }

    public String getSpeedUnit() {
        if (getUnitOfMeasure().equals("feet"))
            return "mi/h";
        else
            return "km/h";
    }

    public String getCadenceUnit() {
        if (isPaceActivity())
            return "spm";
        else
            return "rpm";
    }

    public String getKilojoulesUnit() {
        return "kj";
    }

    //kcal
    public String getCaloriesUnit() {
        return "kcal";
    }

    public String getTemperatureUnit() {
        return "c";
    }

    public String getWeightedWattUnit() {
        return "w";
    }

    public String getWattUnit() {
        return "w";
    }

    public String getStartDateLocalFull() {
        if (start_date_local==null) {
            return "---";
        } else {
            // The T is replaced by a space and the Z is removed, so the string fits the yyyy-MM-dd
            // HH:mm:ss pattern. Parsing and formatting both use the default time zone, so the
            // clock time is kept. A null start date gives "---", and a parse failure gives the
            // minus string resource.
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(start_date_local.replace("T", " ").replace("Z", ""));
                return new SimpleDateFormat("EEE, MMMM dd, yyyy 'at' HH:mm", Locale.US).format(date);
            } catch (Exception ignored) { return BaseApp.getAppContext().getString(R.string.minus); }
        }
    }

    public String getStartDateLocalShort() {
        if (start_date_local==null) {
            return "---";
        } else {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(start_date_local.replace("T", " ").replace("Z", ""));
                return new SimpleDateFormat("dd/MM/yy", Locale.US).format(date);
            } catch (Exception ignored) { return BaseApp.getAppContext().getString(R.string.minus); }
        }
    }

    public String getStartDateLocalSuperShort() {
        if (start_date_local==null) {
            return "---";
        } else {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(start_date_local.replace("T", " ").replace("Z", ""));
                return new SimpleDateFormat("MM/dd HH:mm", Locale.US).format(date);
            } catch (Exception ignored) { return BaseApp.getAppContext().getString(R.string.minus); }
        }
    }

    public String getStartDateLocalSimple() {
        if (start_date_local==null) {
            return "---";
        } else {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(start_date_local.replace("T", " ").replace("Z", ""));
                return new SimpleDateFormat("d.M.yy H:mm", Locale.US).format(date);
            } catch (Exception ignored) { return BaseApp.getAppContext().getString(R.string.minus); }
        }
    }

    public void onClickStartDesigning(View view, Activity activity) {
        // While Main reports a refresh in progress, only a message is posted on EventBus and the
        // dialog stays closed.
        Main mainInstance = Main.instance;
        if (mainInstance.refreshing) {
            EventBus.getDefault().post(new MessageEvent(BaseApp.getAppContext().getString(R.string.refresh_activities_is_in_progress)));
        }
        else {
            // The activity id is stored under id_activity before the design dialog is shown.
            AppUtils.putLong("id_activity", activity.id);
            mainInstance.designDialog.show();
        }
    }

    public static String getStringUnitOfMeasure() {
        // A missing unit and km both give the metric label; any other stored value gives the
        // imperial label.
        String unitOfMeasure = AppUtils.getString("unit");
        if (unitOfMeasure == null || unitOfMeasure.equals("km"))
            return BaseApp.getAppContext().getString(R.string.metric);
        else
            return BaseApp.getAppContext().getString(R.string.imperial);
    }

    public static String getUnitOfMeasure() {
        // When no unit is stored, the result is km, so every conversion above falls back to
        // metric.
        String unitOfMeasure = AppUtils.getString("unit");
        if (unitOfMeasure == null)
            return "km";
        else
            return unitOfMeasure;
    }
}
