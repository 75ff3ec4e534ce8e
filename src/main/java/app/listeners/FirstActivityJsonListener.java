package app.listeners;

import b.a.b.q;

import com.belrevan.villagephotoframe.Activity.FirstActivity;

import org.json.JSONObject;

/**
 * JSON response listener bound to FirstActivity; it overrides nothing itself.
 */
public class FirstActivityJsonListener implements q.b_2<JSONObject> {

    public FirstActivityJsonListener(FirstActivity activity){
        this.activity = activity;
    }

    public final FirstActivity activity;
}
