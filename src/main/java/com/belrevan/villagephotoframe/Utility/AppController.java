/*
 * Sets the static instance when the application is created. It builds one Volley request queue
 * lazily on the first getRequestQueue call and returns that same queue afterwards.
 */
package com.belrevan.villagephotoframe.Utility;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley request queue, made on first use.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    public static AppController instance;

    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The queue is built on the application context rather than an activity's context.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
}
