/*
 * Binds AppInfo entries to RecyclerView rows, each showing the app name and a logo that Glide
 * fetches from its URL. A tap on a row's card opens the app link through AppLinkClickListener. The
 * row count is the itemCount given to the constructor, not the list size, so the list must hold at
 * least itemCount entries or binding a row past its end throws.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevan.villagephotoframe.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;

import app.data.AppInfo;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    public AppListAdapter(Context c, List<AppInfo> aplist, int itemCount) {
        this.apps = aplist;
        this.context = c;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_data_list_row_frm, viewGroup, false);
        return new AppViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        AppInfo app = this.apps.get(position);

        holder.nameView.setText(app.getApp_name());

        // Load the logo into the icon view
        RequestManager requestManager = Glide.with(this.context);
        String logoUrl = app.getApp_logo();
        RequestBuilder<Drawable> request = requestManager.asDrawable();
        request = request.load(logoUrl);
        // Glide ties the request to the target view, so when a recycled icon view starts a new
        // load its earlier load is dropped.
        request.into(holder.iconView);

        // A new listener is set on every bind, so a recycled holder opens the link of the entry it
        // now shows.
        holder.cardView.setOnClickListener(new AppLinkClickListener(this, app));
    }

    public List<AppInfo> apps;
    public Context context;
    public int itemCount;

    /**
     * Looks up the name, logo and card views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cardView;
        public ImageView iconView;
        public TextView nameView;

        public AppViewHolder(@NonNull View view) {
            super(view);
            this.nameView = view.findViewById(R.id.txt_appname);
            this.iconView = view.findViewById(R.id.img_logo);
            this.cardView = view.findViewById(R.id.main_card);
        }
    }



}
