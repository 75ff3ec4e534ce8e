package app.listeners;

import b.a.b.q;

import com.belrevan.villagephotoframe.Activity.FirstActivity;

/**
 * Listener bound to one FirstActivity; it overrides nothing, so it adds no behavior of its own.
 */
public class FirstActivityCallback implements q.a_2 {

    public FirstActivityCallback(FirstActivity activity){
        this.activity = activity;
    }

    public final FirstActivity activity;
}
