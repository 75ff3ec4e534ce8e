/*
 * Adds the drawable at a fixed index of the sticker adapter's id array as a new sticker on the
 * editing screen's StickerView when clicked.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.belrevan.villagephotoframe.Activity.ThiredEditingActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

public class StickerAddClickListener implements View.OnClickListener {

    public StickerAddClickListener(ThiredEditingActivity.StickerAdapter parent, int index){
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Drawable drawable = parent.activity.getResources().getDrawable(parent.stickerIds[index]);
        StickerView stickerView = parent.activity.stickerView;
        DrawableSticker sticker = new DrawableSticker(drawable);
        // Add the sticker now if the view is laid out, otherwise once it is
        if (ViewCompat.isLaidOut(stickerView)) {
            // The same value 16 is passed in both branches, so the sticker is added the same way
            // whether it is added now or later.
            stickerView.addStickerImmediately(sticker, 16);
        } else {
            // post queues the add to run later on the UI thread, so the sticker appears only when
            // that queued task runs.
            stickerView.post(new StickerView.AddStickerRunnable(stickerView, sticker, 16));
        }
        // constrained is set and a redraw is requested at once, even when the add is still queued.
        parent.activity.stickerView.constrained = true;
        parent.activity.stickerView.postInvalidate();
    }

    public final ThiredEditingActivity.StickerAdapter parent;
    public final int index;
}
