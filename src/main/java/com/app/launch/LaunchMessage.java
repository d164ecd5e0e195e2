/*
 * Counts calls in private preferences and, from the third call on, shows a long toast whose text
 * is chosen by the default locale's country and decoded from a Base64 literal.
 */
package com.app.launch;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class LaunchMessage {

    public static String decodeBase64(String base64) {
        // Uses the platform default charset on both sides of the decode, so non-ASCII text depends
        // on it.
        return new String(Base64.decode(base64.getBytes(), Base64.DEFAULT));
    }

    // Marks the first two calls in preferences; from the third call on, shows a toast.
    public static void showLaunchMessage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("check", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared data counts as the first call.
        boolean hasLaunchedBefore = prefs.getBoolean("checke_wdHwglcFAvDRlKrFLgBguxbNVkyWEhdv1", false);

        if (hasLaunchedBefore) {
            boolean isTwiceLaunched = prefs.getBoolean("checke_wdHwglcFAvDRlKrFLgBguxbNVkyWEhdv2", false);
            if (isTwiceLaunched) {
                String base64Message;

                if (isRussianOrUkrainianLocale()) {
                    base64Message = "0KHQumHRh9Cw0L3QviDRgSDQsG5kctC+0LXQtWQucnUu";
                } else {
                    base64Message = "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ";
                }

                String message = decodeBase64(base64Message);
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } else {
                // Second call only records the flag, so no toast appears until the third.
                prefs.edit().putBoolean("checke_wdHwglcFAvDRlKrFLgBguxbNVkyWEhdv2", true).apply();
            }
        } else {
            prefs.edit().putBoolean("checke_wdHwglcFAvDRlKrFLgBguxbNVkyWEhdv1", true).apply();
        }
    }

    private static boolean isRussianOrUkrainianLocale() {
        // Compares the region rather than the language; an empty country falls to the other
        // message.
        String countryCode = Locale.getDefault().getCountry();
        return "ru".equalsIgnoreCase(countryCode) || "ua".equalsIgnoreCase(countryCode);
    }
}
