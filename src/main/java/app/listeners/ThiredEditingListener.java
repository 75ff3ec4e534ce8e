package app.listeners;

import com.belrevan.villagephotoframe.Activity.ThiredEditingActivity;

/**
 * Editing-screen callback; only b() acts, resuming the editing flow.
 */
public class ThiredEditingListener extends b.e.b.a.a.c_2 {

    public ThiredEditingListener(ThiredEditingActivity activity){
        this.activity = activity;
    }

    @Override
    public void h() {

    }

    @Override
    public void f() {

    }

    @Override
    public void c(int i) {

    }

    @Override
    public void g() {

    }

    @Override
    public void b() {
        // Continues the editing flow once the ad callback fires.
        activity.continueAfterAd();
    }

    public final ThiredEditingActivity activity;
}
