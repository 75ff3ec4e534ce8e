/*
 * Forwards a tap on an image-list row to the adapter's item click listener. It passes the holder's
 * position at click time, not a position fixed when the listener was created.
 */
package app.adapters;

import android.view.View;

public class AdapterItemClickListener implements View.OnClickListener {
    public AdapterItemClickListener(ImageListAdapter adapter, ImageListAdapter.FileImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(view, holder.getAdapterPosition());
    }

    public final ImageListAdapter adapter;
    public final ImageListAdapter.FileImageViewHolder holder;
}
