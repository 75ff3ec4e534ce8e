package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.belrevan.villagephotoframe.Activity.FirstActivity;

/**
 * Error listener bound to one FirstActivity; its onErrorResponse is empty, so it adds no behavior
 * of its own.
 */
public class FirstActivityCallback implements Response.ErrorListener {

    public FirstActivityCallback(FirstActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    public final FirstActivity activity;
}
