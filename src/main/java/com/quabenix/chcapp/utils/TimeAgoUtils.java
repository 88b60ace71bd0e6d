/*
 * Turns a past timestamp in epoch milliseconds into a short English phrase such as "5 minutes ago"
 * by subtracting it from the current time and choosing a fixed range.
 */
package com.quabenix.chcapp.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeAgoUtils {
    public static String timeAgo(long createdDate) {
        long now = Calendar.getInstance().getTimeInMillis();
        // A timestamp in the future gives a negative diff, which falls under diff < 1_000 and
        // returns "Just now".
        long diff = now - createdDate;
        Calendar r = Calendar.getInstance();
        r.clear();
        r.setTimeInMillis(diff);
        // Reading the difference in UTC splits it into hour-of-day and minute fields. For example,
        // 3h25m apart gives hd 3 and min 25. These fields are only used in ranges below one hour
        // or one day, where they equal the totals.
        r.setTimeZone(TimeZone.getTimeZone("UTC"));
        int hd = r.get(Calendar.HOUR_OF_DAY);
        int min = r.get(Calendar.MINUTE);
        String hrDiff = String.valueOf(hd);
        String minDiff = String.valueOf(min);
        if (diff < 1_000) {
            return "Just now";
        } else if (diff < 60_000) {
            if ((diff / 1_000) == 1) {
                return (diff / 1_000) + " second ago";
            } else {
                return (diff / 1_000) + " seconds ago";
            }
        } else if (diff >= 60_000 && diff < 120_000) {
            return "1 minute ago";
        } else if (diff >= 120_000 && diff < 3_600_000) {
            return minDiff + " minutes ago";
        } else if (diff >= 3_600_000 && diff < 7_200_000) {
            return "1 hour ago";
        } else if (diff >= 7_200_000 && diff < 86_400_000) {
            return hrDiff + " hours ago";
        } else if (diff >= 86_400_000 && diff < 172_800_000) {
            return "1 day ago";
        } else if (diff >= 172_800_000 && diff < 2_592_000_000L) {
            return (diff / 86_400_000) + " days ago";
        } else if (diff >= 2_592_000_000L && diff < 5_259_492_000L) {
            return "1 month ago";
        } else if (diff >= 5_259_492_000L && diff < 31_556_952_000L) {
            return (diff / 2_592_000_000L) + " months ago";
        } else if (diff >= 31_556_952_000L && diff < 63_113_904_000L) {
            return "1 year ago";
        } else {
            return (diff / 31_556_952_000L) + " years ago";
        }
    }
}
