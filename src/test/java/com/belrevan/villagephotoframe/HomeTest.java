/*
 * Covers the home screen's app grid under three data sources: a live list from a local HTTP
 * server, a copy cached in the "Apps" shared preferences, or neither. The server runs once for the
 * whole class. Each test sets the network state and cache it needs before home() builds the
 * activity, because the grid is filled when the screen starts. Tiles, the rate button, the policy
 * text and the back key are then checked through the intents they start or the toast they show.
 */
package com.belrevan.villagephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevan.villagephotoframe.Activity.ExitActivity;
import com.belrevan.villagephotoframe.Activity.FirstActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.data.AppUtils;
import appserver.AppListServer;

/** Home screen: the app grid from the server or the cache, its links, rate, policy and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * All eight app names in list order; the home grid is expected to show the first six, the exit
     * screen all of them.
     */
    static final List<String> NAMES = Arrays.asList("Photo Collage", "Beauty Camera", "Sticker Maker",
            "Text On Photo", "Love Frames", "Garden Frames", "Mirror Effect", "Name Art");

    /**
     * Shared by every test; started before the first and stopped after the last.
     */
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppListServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("Apps", Context.MODE_PRIVATE);
    }

    static void cacheList() throws Exception {
        // Copies the server's apps.json into the preferences under AppUtils.dataKey, so the cache
        // holds the eight-entry list the offline and exit tests expect.
        prefs().edit().putString(AppUtils.dataKey,
                new String(Files.readAllBytes(new File(AppListServer.dataDir, "apps.json").toPath()))).commit();
    }

    static void network(NetworkInfo info) {
        // A null info stands for no active network at all; a DISCONNECTED info stands for a
        // network that is present but down.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    static FirstActivity home() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class,
                new Intent(context(), FirstActivity.class)).setup().get();
        // Running queued main-thread work and then clearing recorded intents leaves only those
        // started by the test's own taps.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Reads only the grid's attached child views, in their order.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txt_appname)).getText().toString());
        }
        return names;
    }

    @Test
    public void onlineShowsFirstSixCachesListAndTileOpensLink() throws Exception {
        FirstActivity home = home();
        // The online list arrives asynchronously: poll up to 200 times, 50 ms apart (about 10 s),
        // idling the main looper so the result can be posted and the adapter set.
        for (int i = 0; i < 200 && home.dataRecyclerView.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(NAMES.subList(0, 6), names(home.dataRecyclerView));
        // The fetch also caches the full list of eight apps, although only six tiles show.
        assertEquals(8, new JSONObject(prefs().getString(AppUtils.dataKey, "")).getJSONArray("Apps").length());
        home.dataRecyclerView.getChildAt(1).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://apps.example/app/2", link.getDataString());
        // no app for the link: told so, and no crash
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric makes startActivity throw for an intent nothing
        // resolves, so this second tap exercises the no-handler path.
        home.dataRecyclerView.getChildAt(1).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsCachedListAndTileSaysNoConnection() throws Exception {
        cacheList();
        // Wi-Fi that is present but disconnected, so the screen must fall back to the cached list.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        FirstActivity home = home();
        assertEquals(NAMES.subList(0, 6), names(home.dataRecyclerView));
        home.dataRecyclerView.getChildAt(0).performClick();
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        // Offline, the tap shows a toast instead of starting anything.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateAndPrivacyOpenTheirPages() {
        network(null);
        FirstActivity home = home();
        home.rateButton.performClick();
        // Rating goes to this package's store page through the market scheme.
        assertEquals("market://details?id=com.belrevan.villagephotoframe",
                shadowOf(home).getNextStartedActivity().getDataString());
        home.privacyPolicyText.performClick();
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy-policy.html", policy.getDataString());
    }

    @Test
    public void backOpensExitThatShowsAllCachedAppsAndCancelCloses() throws Exception {
        cacheList();
        network(null);
        FirstActivity home = home();
        home.onBackPressed();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit screen lists all eight cached apps, not just the six shown on home.
        assertEquals(NAMES, names(exit.recyclerView));
        exit.cancel.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noNetworkAndNothingCachedLeavesGridsWithoutAdapter() {
        network(null);
        // Robolectric gives each test fresh preferences, so with no cacheList call and no network
        // neither screen has data to show.
        assertNull(home().dataRecyclerView.getAdapter());
        assertNull(Robolectric.buildActivity(ExitActivity.class).setup().get().recyclerView.getAdapter());
    }
}
