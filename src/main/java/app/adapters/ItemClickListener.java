package app.adapters;

import android.view.View;

/**
 * Forwards a click on an item view to the adapter's handler together with the holder's position.
 */
public class ItemClickListener implements View.OnClickListener {

    public final ResizingImageAdapter owner;
    public final ResizingImageAdapter.ResizingHolder holder;

    /**
     * Created once per holder, so the click reads the holder's state at click time rather than at
     * creation.
     */
    public ItemClickListener(ResizingImageAdapter owner, ResizingImageAdapter.ResizingHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Throws if the owner's clickHandler is null when the click arrives.
        owner.clickHandler.onItemClick(view,holder.getAdapterPosition());
    }
}
