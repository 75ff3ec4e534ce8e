/*
 * Opens the privacy policy web page in whatever app handles ACTION_VIEW for it when clicked. Any
 * exception from the launch, such as having no browser, is printed and otherwise ignored, so the
 * tap then does nothing visible.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrevan.villagephotoframe.Activity.FirstActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    public PrivacyPolicyClickListener(FirstActivity activity){
    this.activity = activity;
}

    @Override
    public void onClick(View view) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html"));
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final FirstActivity activity;
}
