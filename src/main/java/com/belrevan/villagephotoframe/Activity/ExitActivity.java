/*
 * Shows an exit screen with a four-column grid of apps read from cached JSON in the "Apps"
 * preferences file, plus exit and cancel buttons. onCreate wires the views and builds the adapter
 * once, and onClick either ends the whole process or closes only this screen. FirstActivity opens
 * this screen from its back button.
 */
package com.belrevan.villagephotoframe.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AppListAdapter;
import app.data.AppInfo;
import app.data.AppUtils;

import com.belrevan.villagephotoframe.R;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExitActivity extends Activity implements View.OnClickListener {

    public List<AppInfo> apps;
    public RecyclerView recyclerView;


    public LinearLayout exit, cancel;

    public SharedPreferences preferences;

    public AppListAdapter appData;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit_activity_frm);

        // The same preferences file and key that FirstActivity reads its cached app list from.
        preferences = getSharedPreferences("Apps", MODE_PRIVATE);

        // Any failure while finding views or parsing the stored JSON is printed, and the screen is
        // left partly set up with no grid adapter.
        try {
            this.exit = (LinearLayout) findViewById(R.id.exit);
            this.cancel = (LinearLayout) findViewById(R.id.cancel);
            this.recyclerView = (RecyclerView) findViewById(R.id.exit_recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
            this.exit.setOnClickListener(this);
            this.cancel.setOnClickListener(this);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            Gson gson=new Gson();

            String value = this.preferences.getString(AppUtils.dataKey, "");
            // An empty or missing value skips the grid. Otherwise the stored object must hold an
            // "Apps" array, which Gson maps onto AppInfo[].
            if (!value.equals("")) {
                JSONArray json = new JSONObject(value).getJSONArray("Apps");
                AppInfo[] appInfos=gson.fromJson(json.toString(),AppInfo[].class);
                apps= Arrays.asList(appInfos);
                // Passes the full list size here, where FirstActivity passes a fixed 6.
                appData=new AppListAdapter(this, apps,apps.size());
                recyclerView.setAdapter(appData);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exit) {
            // Sends the task to the background and then ends the app's own process, rather than
            // finishing activities one by one.
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
        if (view.getId() == R.id.cancel) {
            // Falls through to the default back handling, which finishes only this screen and
            // returns to the one below it.
            onBackPressed();
        }
    }

}
