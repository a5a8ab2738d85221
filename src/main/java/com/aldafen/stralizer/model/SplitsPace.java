/*
 * Holds one split's distance, times, elevation and speeds. getPace turns moving time over distance
 * into a pace per km or per mile, using the shared unit setting and the same steps as
 * Activity.getAvgPace.
 */
package com.aldafen.stralizer.model;

public class SplitsPace {
    public int split;
    public float distance;
    public int elapsed_time;
    public int moving_time;
    public float elevation_difference;
    public float average_speed;
    public float average_grade_adjusted_speed;
    public int pace_zone;

    public String getPace() {
        if (moving_time == 0 || distance == 0) {
            return "N/A";
        }

        float avgPace;
        // 300 s over 1000 m gives 300 s/km and shows "5:00". 25 s over 100 m gives 250 s/km and
        // shows "4:10".
        if (Activity.getUnitOfMeasure().equals("km"))
           avgPace = moving_time / (distance / 1000);
        else
            avgPace = moving_time / (distance / 1609);

        int minutesAvg = Math.round(avgPace) % 3600 / 60;
        int secondsAvg = Math.round(avgPace) % 60;

        String avg_pace;
        if (minutesAvg > 0) {
            avg_pace = minutesAvg + ":" + (secondsAvg < 10?"0" + secondsAvg:secondsAvg);
        } else {
            avg_pace = secondsAvg < 10?"0" + secondsAvg:String.valueOf(secondsAvg);
        }

        return avg_pace;
    }

}
