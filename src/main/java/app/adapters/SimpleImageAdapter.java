/*
 * Binds each drawable id in imageIds into a RecyclerView cell's ImageView with Glide, without
 * resizing. Taps on the image go to a BottomPreviewClickListener built at bind time from the
 * adapter and the bound position. Taps elsewhere in the cell reach SimpleHolder.onClick, which
 * does nothing.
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

public class SimpleImageAdapter extends RecyclerView.Adapter {
    public int[] imageIds;
    public Context context;

    public SimpleImageAdapter(Context context, int[] imageIds) {
        this.imageIds = imageIds;
        this.context = context;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Inflates with the stored context rather than the parent's, so the layout takes that
        // context's theme.
        View view = LayoutInflater.from(context)
                .inflate( R.layout.recycler_view_item1_frm, parent, false);
        return new SimpleHolder( view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new BottomPreviewClickListener is set on every bind, so a recycled holder reports the
        // position it was last bound to.
        final SimpleHolder theHolder = (SimpleHolder) holder;

        Glide.with(context).load(imageIds[position]).into(theHolder.imageView);

        ((SimpleHolder) holder).imageView.setOnClickListener(new BottomPreviewClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    public class SimpleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public SimpleHolder(View view) {
            // pass the view to View Holder's constructor
            super(view);
            view.setOnClickListener(this);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }

        /**
         * Left empty, so taps on the cell outside the ImageView are consumed and ignored.
         */
        @Override
        public void onClick(View view) {

        }
    }

}
