// Small replacement for the rate prompt library (see README).
package com.kobakei.ratethisapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * The rate prompt's state, its rules and the listeners of its dialog. The answers are stored in
 * the "RateThisApp" preferences: rate and no-thanks opt out for good, later and cancel ask again
 * once the rules are met anew.
 */
public class RateThisApp {

    public static Date installDate;
    public static int launchTimes;
    public static boolean optOut;
    public static Date askLaterDate;
    public static Config config;
    public static WeakReference<AlertDialog> dialogRef;

    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
    }

    /**
     * When the prompt shows: days since install (and since "later"), or launches. The ids are
     * string resources for the dialog; 0 means the default text.
     */
    public static class Config {

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }

        public int criteriaInstallDays;
        public int criteriaLaunchTimes;
        public int titleId;
        public int messageId;
        public int yesButtonId;
        public int noButtonId;
        public int cancelButtonId;
        public boolean cancelable = true;
    }

    /**
     * "No, thanks": opts out for good.
     */
    public static class NoThanksClickListener implements DialogInterface.OnClickListener {

        public NoThanksClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            optOut = true;
            edit(context).putBoolean("rta_opt_out", true).apply();
        }

        public final Context context;
    }

    /**
     * "Rate": opens the app's store page (the web page if no store app is there), then opts out
     * like "no, thanks".
     */
    public static class RateClickListener extends NoThanksClickListener {

        public RateClickListener(Context context) {
            super(context);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            String packageName = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            super.onClick(dialog, which);
        }
    }

    /**
     * "Later": restarts the count, so the prompt shows again once the rules are met anew.
     */
    public static class LaterClickListener implements DialogInterface.OnClickListener {

        public LaterClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            askLaterDate = new Date();
            launchTimes = 0;
            edit(context).putLong("rta_ask_later_date", askLaterDate.getTime()).putInt("rta_launch_times", 0).apply();
        }

        public final Context context;
    }

    /**
     * A cancelled dialog counts as "later".
     */
    public static class CancelListener extends LaterClickListener implements DialogInterface.OnCancelListener {

        public CancelListener(Context context) {
            super(context);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        }
    }

    /**
     * Leaves every key to the dialog: back cancels it when it is cancelable.
     */
    public static class KeyListener implements DialogInterface.OnKeyListener {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return false;
        }
    }
}
