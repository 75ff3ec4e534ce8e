/*
 * Runs the app's home screen: it asks for storage and camera permissions, loads a native ad, and
 * fills a three-column app grid either from a network request or from the list cached in
 * preferences. When online, the Volley request's response and error go to
 * FirstActivityJsonListener and FirstActivityCallback, both given this activity. When offline,
 * loadAppData reads the cached JSON straight away. Each button gets a listener bound to this
 * activity, back opens ExitActivity, and loadGoogleNativeAd is a static helper that takes this
 * activity.
 */
package com.belrevan.villagephotoframe.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AppListAdapter;
import app.data.AppInfo;
import app.data.AppUtils;
import app.listeners.FirstActivityAdListener;
import app.listeners.FirstActivityCallback;
import app.listeners.FirstActivityJsonListener;
import app.listeners.FirstActivityAdLoaderListener;
import app.frame.core.listener.GoogleNativeAdListener;
import app.listeners.OpenFiveAlbumClickListener;
import app.listeners.OpenSecondFrameClickListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.RateAppClickListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.NativeAd;
import com.belrevan.villagephotoframe.R;
import com.belrevan.villagephotoframe.Utility.AppController;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstActivity extends Activity {

    public List<AppInfo> apps;
    public RecyclerView dataRecyclerView;

    public ImageView startButton, creationButton, rateButton;
    public TextView privacyPolicyText;
    public AppListAdapter appAdapter;
    public SharedPreferences preferences;

    public NativeAd nativeAd;
    public UnifiedNativeAd adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.leststart_activity_frm);

        // Runtime permissions start at API 23, so older devices skip the request entirely;
        // addPermission also checks the level itself.
        if (Build.VERSION.SDK_INT > 22) {
            List<String> permissionsNeeded = new ArrayList<String>();
            List<String> permissionsList = new ArrayList<String>();
            // Each missing permission is appended to permissionsList. The request code 123
            // identifies this request in the permission result.
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Camera");
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Camera");
            if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                permissionsNeeded.add("RECORD  AUDIO");
            // Only missing permissions are requested, and nothing is asked when all three are
            // already granted.
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 123);
            }
        }

        // The ad unit id comes from a string resource. Loading is asynchronous, and its outcome is
        // reported to FirstActivityAdListener.
        nativeAd = new NativeAd(this, getResources().getString(R.string.face_native));
        nativeAd.setAdListener(new FirstActivityAdListener(this));

        nativeAd.loadAd();

        preferences = getSharedPreferences("Apps", MODE_PRIVATE);

        privacyPolicyText = (TextView) findViewById(R.id.privacypolicy);
        dataRecyclerView = (RecyclerView) findViewById(R.id.data_recyclerView);
        dataRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        startButton = (ImageView) findViewById(R.id.start);
        creationButton = (ImageView) findViewById(R.id.creation);
        rateButton = (ImageView) findViewById(R.id.rate);

        // Fetches the app list when online, otherwise shows the cached list.
        if (AppUtils.isNetworkConnected(this)) {
            // A POST with no request body; both the response and error listeners receive this
            // activity.
            Request<JSONObject> JsonReq = new JsonObjectRequest(Request.Method.POST,
                    "http://apps.example/appsserv/applist.php",
                    null,
                    new FirstActivityJsonListener(this),
                    new FirstActivityCallback(this));
            AppController controller = AppController.getInstance();
            // The literal is never empty, so the tag is always "json_obj_req"; Volley can cancel
            // every request with that tag together.
            JsonReq.setTag(TextUtils.isEmpty("json_obj_req") ? AppController.TAG : "json_obj_req");
            controller.getRequestQueue().add(JsonReq);
        } else {
            loadAppData();
        }

        startButton.setOnClickListener(new OpenSecondFrameClickListener(this));
        creationButton.setOnClickListener(new OpenFiveAlbumClickListener(this));
        rateButton.setOnClickListener(new RateAppClickListener(this));
        privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    /**
     * Adds the permission to the list when it is not yet granted. Returns false only when it was
     * missing and the platform says no rationale is needed; a granted permission, or a device
     * below API 23, returns true.
     */
    public final boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    /**
     * Reads the cached JSON object, takes its "Apps" array and maps it with Gson onto AppInfo. An
     * empty stored value leaves the grid without an adapter, and a malformed one is printed and
     * ignored.
     */
    public final void loadAppData() {
        dataRecyclerView.setItemAnimator(new DefaultItemAnimator());
        Gson gson = new Gson();

        String value = preferences.getString(AppUtils.dataKey, "");
        if (!value.equals("")) {
            try {
                JSONArray json = new JSONObject(value).getJSONArray("Apps");
                AppInfo[] appInfos = gson.fromJson(json.toString(), AppInfo[].class);
                // Arrays.asList gives a fixed-size list backed by the parsed array, so items
                // cannot be added or removed later.
                apps = Arrays.asList(appInfos);

                // The adapter gets 6 here, while ExitActivity passes the full list size.
                int count=6;

                appAdapter = new AppListAdapter(this, apps, count);
                dataRecyclerView.setAdapter(appAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is not assigned in this class, so destroy runs only if other code has stored an
        // ad in it.
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish, so back from the home screen opens the exit screen instead
        // of leaving.
        startActivity(new Intent(FirstActivity.this, ExitActivity.class));
    }

    // Builds a loader for the Google native ad unit and requests an ad.
    public static void loadGoogleNativeAd(final FirstActivity context) {
        // The builder chain attaches the unified native ad callback, the video options and the
        // load listener before build. loadAd then starts the request with a default AdRequest.
        String myAd_Id = context.getResources().getString(R.string.google_native_id);

        Objects.requireNonNull(context, "context cannot be null");

        AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, myAd_Id);
        GoogleNativeAdListener nativeAdListener = new GoogleNativeAdListener(context);
        loaderBuilder.forUnifiedNativeAd(nativeAdListener);

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Turns off start-muted in the video options before they are passed to the native ad options.
        VideoOptions videoOptions = videoOptionsBuilder.setStartMuted(false).build();

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        loaderBuilder.withNativeAdOptions(nativeAdOptions);

        FirstActivityAdLoaderListener adListener = new FirstActivityAdLoaderListener(context);
        loaderBuilder.withAdListener(adListener);
        AdLoader adLoader = loaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
