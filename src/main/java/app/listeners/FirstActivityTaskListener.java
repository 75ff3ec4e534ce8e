package app.listeners;

import b.e.b.a.a.r;

import com.belrevan.villagephotoframe.Activity.FirstActivity;

/**
 * Task callback for FirstActivity; a() is overridden as a no-op.
 */
public class FirstActivityTaskListener extends r.a_2 {

    public FirstActivityTaskListener(FirstActivity activity){
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    public final FirstActivity activity;
}
