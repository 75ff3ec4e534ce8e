/*
 * Shows one saved image, chosen by the path in AppUtils.currentPath, and shares it either to a
 * specific app or through the system chooser. onCreate also keeps the launch count and install
 * date in the "RateThisApp" preferences file, and shows the rating dialog when either threshold is
 * met. Sharing goes through shareImage, which wraps the file in a FileProvider content URI. The
 * options menu can close the screen or return to the home screen.
 */
package com.belrevan.villagephotoframe.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.data.AppUtils;

import com.belrevan.villagephotoframe.R;
import com.kobakei.ratethisapp.RateThisApp;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FourShareActivity extends AppCompatActivity {

    public ImageView displayImage;


    public ImageView facebookButton, instagramButton, whatsappButton, moreButton;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sharing_frm);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        instagramButton = (ImageView) findViewById(R.id.iv_instagram);
        whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        this.displayImage = (ImageView) findViewById(R.id.iv_display_imageview);
        int width = AppUtils.getScreenWidth(this);

        // The image view is as wide as the screen and 120 shorter than that width; on a screen
        // 1080 wide it becomes 1080 by 960.
        int dem = width - 120;
        this.displayImage.getLayoutParams().width = width;
        this.displayImage.getLayoutParams().height = dem;

        // Sets the prompt rules: the constructor arguments 3 and 5 are read back below as the day
        // threshold (criteriaInstallDays) and the launch threshold (criteriaLaunchTimes).
        RateThisApp.config = new RateThisApp.Config(3, 5);


        SharedPreferences pref = getSharedPreferences("RateThisApp", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // A stored install date of 0 means none has been recorded yet. The package's first install
        // time is used instead, or the current time if the lookup fails.
        if (pref.getLong("rta_install_date", 0) == 0L) {
            Date now = new Date();
            try {
                now = new Date(getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            editor.putLong("rta_install_date", now.getTime());
        }
        // Each creation of this screen counts as one launch. apply writes to disk in the
        // background but updates the in-memory values at once, so the reads below already see the
        // new count.
        editor.putInt("rta_launch_times", pref.getInt("rta_launch_times", 0) + 1);
        editor.apply();

        RateThisApp.installDate = new Date(pref.getLong("rta_install_date", 0));
        RateThisApp.launchTimes = pref.getInt("rta_launch_times", 0);
        RateThisApp.optOut = pref.getBoolean("rta_opt_out", false);

        // A missing ask-later date reads as 0, the epoch, so that half of the time test passes
        // until a later date is stored.
        long date_firstLaunch = pref.getLong("rta_ask_later_date", 0);
        RateThisApp.askLaterDate = new Date(date_firstLaunch);

        // The stored values are read once more without further use.
        pref = getSharedPreferences("RateThisApp", MODE_PRIVATE);
        String firstLaunch = "Install Date: " + new Date(pref.getLong("rta_install_date", 0));
        pref.getInt("rta_launch_times", 0);
        pref.getBoolean("rta_opt_out", false);

        boolean shouldShow = false;
        // The dialog shows when the user has not opted out and either the launch count reaches 5,
        // or 3 days have passed since both the install date and the ask-later date. For example,
        // the fifth launch shows it, and so does the second launch on day 4 when no later date is
        // stored.
        if (!RateThisApp.optOut) {
            if (RateThisApp.launchTimes >= RateThisApp.config.criteriaLaunchTimes) {
                shouldShow = true;
            } else {
                long threshold = TimeUnit.DAYS.toMillis(RateThisApp.config.criteriaInstallDays);    // msec
                if (new Date().getTime() - RateThisApp.installDate.getTime() >= threshold &&
                        new Date().getTime() - RateThisApp.askLaterDate.getTime() >= threshold) {
                    shouldShow = true;
                }
            }
        }
        if (shouldShow) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The weak reference lets a dialog that is still alive block a second one, without
            // keeping it in memory after it is gone.
            if (RateThisApp.dialogRef == null || RateThisApp.dialogRef.get() == null) {
                // Each text uses the configured resource id, or the app's default string when that
                // id is 0.
                final AlertDialog dialog = builder
                        .setTitle((RateThisApp.config.titleId == 0) ? R.string.rta_dialog_title : RateThisApp.config.titleId)
                        .setMessage((RateThisApp.config.messageId == 0) ? R.string.rta_dialog_message : RateThisApp.config.messageId)
                        .setCancelable(RateThisApp.config.cancelable)
                        .setPositiveButton((RateThisApp.config.yesButtonId == 0) ? R.string.rta_dialog_ok : RateThisApp.config.yesButtonId,
                                new RateThisApp.RateClickListener(this))
                        .setNegativeButton((RateThisApp.config.noButtonId == 0) ? R.string.rta_dialog_no : RateThisApp.config.noButtonId,
                                new RateThisApp.NoThanksClickListener(this))
                        .setNeutralButton((RateThisApp.config.cancelButtonId == 0) ? R.string.rta_dialog_cancel : RateThisApp.config.cancelButtonId,
                                new RateThisApp.LaterClickListener(this))
                        .setOnCancelListener(new RateThisApp.CancelListener(this))
                        .setOnKeyListener(new RateThisApp.KeyListener())
                        .create();
                dialog.show();
                RateThisApp.dialogRef = new WeakReference<AlertDialog>(dialog);
            }
        }


        // decodeFile returns null for a missing or unreadable path, which leaves the image view
        // empty. The whole file is decoded at full size.
        Bitmap myBitmap = BitmapFactory.decodeFile(AppUtils.currentPath);

        this.displayImage.setImageBitmap(myBitmap);


        facebookButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The three app buttons act only when their target package is installed; otherwise
                // a tap does nothing.
                if (isPackageInstalled(FourShareActivity.this, "com.facebook.katana")) {
                    shareImage(FourShareActivity.this, AppUtils.currentPath, "com.facebook.katana");
                    return;
                }
            }

        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPackageInstalled(FourShareActivity.this, "com.instagram.android")) {
                    shareImage(FourShareActivity.this, AppUtils.currentPath, "com.instagram.android");
                    return;
                }
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isPackageInstalled(FourShareActivity.this, "com.whatsapp")) {
                    shareImage(FourShareActivity.this, AppUtils.currentPath, "com.whatsapp");
                    return;
                }
            }
        });


        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null package makes shareImage show the system chooser instead of targeting one
                // app.
                shareImage(FourShareActivity.this, AppUtils.currentPath, null);
            }
        });


    }


    /**
     * Builds an ACTION_SEND intent with a content URI for the file at path. With a package name,
     * the intent goes straight to that app; with null, it is wrapped in a chooser. Only
     * ActivityNotFoundException is caught, so other errors from getUriForFile reach the caller.
     */
    public void shareImage(Context context, String path, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            Uri uri = null;
            // This authority must match the FileProvider declared for the app, and the file must
            // lie under one of that provider's configured paths.
            String AUTHORITY = context.getApplicationContext().getPackageName() + ".fileProvider";
            File shareFile = new File(path);
            uri = FileProvider.getUriForFile(context, AUTHORITY, shareFile);
            // Lets the receiving app read the content URI without its own storage permission.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            if (packageName != null) {
                intent.setPackage(packageName);
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_using)));
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home opens FirstActivity and closes this screen.
        if (item.getItemId() == R.id.menu_home) {
            startActivity(new Intent(FourShareActivity.this, FirstActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true when the package manager knows the package, and false when it throws
     * NameNotFoundException.
     */
    public boolean isPackageInstalled(Context ctx, String packages) {
        try {
            ctx.getPackageManager().getPackageInfo(packages, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

}
