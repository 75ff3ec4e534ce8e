package app.listeners;

import com.android.volley.Response;

import com.belrevan.villagephotoframe.Activity.FirstActivity;

import org.json.JSONObject;

import app.data.AppUtils;

/**
 * JSON response listener bound to FirstActivity; it caches the app list under AppUtils.dataKey
 * and shows it.
 */
public class FirstActivityJsonListener implements Response.Listener<JSONObject> {

    public FirstActivityJsonListener(FirstActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.preferences.edit().putString(AppUtils.dataKey, response.toString()).apply();
        activity.loadAppData();
    }

    public final FirstActivity activity;
}
