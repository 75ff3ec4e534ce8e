package com.belrevan.villagephotoframe.Activity;

import app.adapters.ImageListAdapter;

/**
 * Holds the gallery activity for image list callbacks; it declares no behaviour of its own.
 */
public class ItemClickListener implements ImageListAdapter.ImageListListener {

    public FiveAlbumActivity activity;


}
