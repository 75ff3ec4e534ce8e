/*
 * Sets the editing screen's frame image when clicked, decoding the drawable resource at a fixed
 * index of an ImageAdapter's id array into a bitmap on each click.
 */
package app.adapters;

import android.graphics.BitmapFactory;
import android.view.View;

import com.belrevan.villagephotoframe.Activity.ThiredEditingActivity;

public class TopPreviewClickListener implements View.OnClickListener {

    public TopPreviewClickListener(ImageAdapter adapter, int index){
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        ThiredEditingActivity.frameImage.setImageBitmap(
                BitmapFactory.decodeResource(adapter.context.getResources(), adapter.images[index]));
    }

    public final ImageAdapter adapter;
    public final int index;
}
