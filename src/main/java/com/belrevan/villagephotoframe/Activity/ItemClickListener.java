package com.belrevan.villagephotoframe.Activity;

import android.view.View;

import java.util.List;

import app.adapters.ImageListAdapter;

/**
 * Image list callbacks bound to the gallery activity; keeps its no-image text in step with the
 * list.
 */
public class ItemClickListener implements ImageListAdapter.ImageListListener {

    public FiveAlbumActivity activity;

    public ItemClickListener(FiveAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the no-image text when the list is empty and hides it otherwise.
     */
    public void setNodataTextVisibility(List<String> list) {
        activity.noImageText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
