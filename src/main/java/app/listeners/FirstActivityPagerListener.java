package app.listeners;

import com.belrevan.villagephotoframe.Activity.FirstActivity;

/**
 * Pager callback for FirstActivity; c(int) is overridden as a no-op.
 */
public class FirstActivityPagerListener  extends b.e.b.a.a.c_2 {

    public FirstActivityPagerListener(FirstActivity activity){
        this.activity = activity;
    }

    @Override
    public void c(int i) {

    }

    public final FirstActivity activity;
}
