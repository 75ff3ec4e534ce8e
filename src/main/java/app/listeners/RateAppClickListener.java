package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrevan.villagephotoframe.Activity.FirstActivity;

public class RateAppClickListener implements View.OnClickListener {

    public RateAppClickListener(FirstActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Context context = activity;
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // No back stack entry for the store screen, and a separate task on each launch.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        intent.addFlags(flags);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // The web fallback has none of the flags above and opens in an ordinary browser task,
            // with the same package name in the query.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public final FirstActivity activity;
}
