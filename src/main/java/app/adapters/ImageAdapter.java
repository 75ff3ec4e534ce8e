/*
 * Shows an int array of drawable resource ids as image rows and loads each one with Glide. A tap
 * on a row's image makes that resource the editing screen's frame through TopPreviewClickListener.
 * The row count is the array length.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevan.villagephotoframe.R;
import com.bumptech.glide.Glide;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public Context context;
    public int[] images;

    public ImageAdapter(Context context, int[] images) {
        this.images = images;
        this.context = context;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_item1_frm, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder viewHolder, int position) {
        // Glide loads the resource id directly and drops any earlier load on the same view, so a
        // recycled row shows only its new image.
        Glide.with(context).load(images[position]).into(viewHolder.imageView);
        // The listener keeps the bound position and is replaced on every bind, so a recycled view
        // points at the resource it now shows.
        viewHolder.imageView.setOnClickListener(new TopPreviewClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

}
