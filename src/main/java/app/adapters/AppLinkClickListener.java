/*
 * Opens an app entry's link when its card is tapped. It checks connectivity through AppUtils
 * first, then fires an ACTION_VIEW intent for the entry's link. A short toast is shown instead
 * when there is no connection or when no activity can handle the link.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.data.AppInfo;
import app.data.AppUtils;

public class AppLinkClickListener implements View.OnClickListener {

    public AppLinkClickListener(AppListAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isNetworkConnected(adapter.context)) {
            Context context = adapter.context;
            // Uri.parse does not check the link, so a link that no app resolves is only caught
            // when startActivity runs below.
            Uri uri = Uri.parse(app.getApp_link());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the opened screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task on each tap.
            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
            intent.addFlags(flags);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
        }
        else
            Toast.makeText(adapter.context, "No Internet Conection Available", Toast.LENGTH_SHORT).show();
    }

    public final AppListAdapter adapter;
    public final AppInfo app;
}
