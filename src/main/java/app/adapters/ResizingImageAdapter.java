/*
 * Supplies a RecyclerView with square image cells, one for each drawable id in imageIds, each
 * sized to half the screen width and loaded with Glide. Every holder created here gets an
 * ItemClickListener, which reports the clicked view and the holder's current adapter position to
 * clickHandler.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevan.villagephotoframe.R;
import com.bumptech.glide.Glide;
import app.data.AppUtils;

public class ResizingImageAdapter extends RecyclerView.Adapter {
    public int[] imageIds;
    public Context context;
    public OnItemClickListener clickHandler;

    public ResizingImageAdapter(Context context, int[] imageIds, OnItemClickListener clickHandler) {
        this.imageIds = imageIds;
        this.context = context;
        this.clickHandler = clickHandler;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate( R.layout.recycler_view_item_frm, parent, false);

        // Attach a click listener to the view we are configuring
        ResizingHolder viewHolder = new ResizingHolder(view);
        // The listener is tied to the holder rather than to a fixed position, so a click reports
        // the position read at click time, even after items move.
        view.setOnClickListener(new ItemClickListener(this, viewHolder));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        final ResizingHolder holder = (ResizingHolder) viewHolder;

        // Here context must be an Activity, because getScreenWidth casts it to one.
        int screenWidth = AppUtils.getScreenWidth(context);

        // A screen 1080 pixels wide gives a 540 by 540 cell, since the height copies the width.
        holder.imageView.getLayoutParams().width = screenWidth/2;
        holder.imageView.getLayoutParams().height = holder.imageView.getLayoutParams().width;
         Glide.with(context).load(imageIds[index]).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    public static class ResizingHolder extends RecyclerView.ViewHolder  {
         public final ImageView imageView;
        public ResizingHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }

    }
}
