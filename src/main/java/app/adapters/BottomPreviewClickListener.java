/*
 * Sets the editing screen's overlay image when clicked, decoding the resource at a fixed index of
 * a SimpleImageAdapter's id array into a bitmap on each click.
 */
package app.adapters;

import android.graphics.BitmapFactory;
import android.view.View;

import com.belrevan.villagephotoframe.Activity.ThiredEditingActivity;

public class BottomPreviewClickListener implements View.OnClickListener {

    public BottomPreviewClickListener(SimpleImageAdapter adapter, int index){
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        ThiredEditingActivity.overlayImage.setImageBitmap(BitmapFactory.decodeResource(adapter.context.getResources(), adapter.imageIds[index]));
    }

    public final SimpleImageAdapter adapter;
    public final int index;
}
