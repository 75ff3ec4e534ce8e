/*
 * Runs the two taps between the start screen and the editor. onItemClick decodes the chosen frame
 * into the shared AppUtils.bitmap, then starts a gallery pick tagged with PICK_IMAGE.
 * onActivityResult stores the picked photo's uri in AppUtils.imageUri and opens
 * ThiredEditingActivity. The frame is stored before the pick returns, so both shared fields are
 * set by the time the editor starts.
 */
package com.belrevan.villagephotoframe.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OnItemClickListener;
import app.adapters.ResizingImageAdapter;
import app.data.AppUtils;

import com.belrevan.villagephotoframe.R;

/**
 * Frame screen opened by Start: a two-column grid of frames. A tap keeps that frame in
 * AppUtils.bitmap and asks the gallery for a photo; the picked photo's uri goes to
 * AppUtils.imageUri and ThiredEditingActivity opens.
 */
public class SecondFrameSelctionActivity extends AppCompatActivity implements OnItemClickListener {

    /**
     * Request code that links the gallery result to the pick started in onItemClick;
     * onActivityResult ignores results that carry any other code.
     */
    public static final int PICK_IMAGE = 1;

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_selection_frm);
        recyclerView = (RecyclerView) findViewById(R.id.frame_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // This activity is both the context and the click listener. The adapter and onItemClick
        // both use AppUtils.frameDrawables, so a tapped position indexes the same frame the grid
        // shows.
        recyclerView.setAdapter(new ResizingImageAdapter(this, AppUtils.frameDrawables, this));
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The frame is decoded at tap time. A cancelled pick leaves this bitmap set but opens
        // nothing.
        AppUtils.bitmap = BitmapFactory.decodeResource(getResources(), AppUtils.frameDrawables[position]);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null data intent keeps the user on the grid, and the editor is not
        // started.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            AppUtils.imageUri = data.getData();
            startActivity(new Intent(this, ThiredEditingActivity.class));
        }
    }
}
