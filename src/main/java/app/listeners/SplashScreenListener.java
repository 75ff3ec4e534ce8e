package app.listeners;

import com.belrevan.villagephotoframe.Activity.SplashScreen;

/**
 * Splash callback; b() moves on to FirstActivity.
 */
public class SplashScreenListener extends b.e.b.a.a.c_2 {

    public SplashScreenListener(SplashScreen activity){
        this.activity = activity;
    }

    @Override
    public void c(int i) {

    }

    @Override
    public void b() {
        SplashScreen.openFirstActivity(activity);
    }

    @Override
    public void g() {

    }

    public final SplashScreen activity;
}
