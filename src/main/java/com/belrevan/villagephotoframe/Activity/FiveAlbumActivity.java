/*
 * Lists saved .jpg images from a folder under the public Pictures directory in a two-column grid,
 * loads a native banner ad, and opens FourShareActivity for a tapped image. The scan fills a local
 * list that also becomes the static imagePaths. The click handler indexes that static list by
 * adapter position, so it must stay the same list the adapter shows. The no-image text is shown
 * when the scan finds nothing.
 */
package com.belrevan.villagephotoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageListAdapter;
import app.adapters.OnItemClickListener;
import app.data.AppUtils;
import app.listeners.FiveAlbumBannerAdListener;

import com.facebook.ads.NativeBannerAd;
import com.belrevan.villagephotoframe.R;

import java.io.File;
import java.util.ArrayList;

public class FiveAlbumActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    public TextView noImageText;

    public ImageListAdapter adapter;

    /**
     * Static, so it is shared by every instance of this screen and replaced on each onCreate.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.creation_activity_frm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.face_native_banner));
        nativeBannerAd.setAdListener(new FiveAlbumBannerAdListener(this, nativeBannerAd));
        nativeBannerAd.loadAd();

        recyclerView = (RecyclerView) findViewById(R.id.gridview_creation);

        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        noImageText = (TextView) findViewById(R.id.noimage);
        imagePaths.clear();
        // The folder is named after the app_name string resource, as Pictures/<app name>.
        String FILE_PATH = this.getResources().getString(R.string.app_name);
        ArrayList<String> imageList = new ArrayList<>();
        imageList.clear();

        // Collects saved .jpg images larger than 1 KB from the app's picture folder.
        File[] listFile;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/" + FILE_PATH);
        // listFiles returns null when the folder does not exist or cannot be read, which leads to
        // an empty list and the no-image text. The order of the returned files is not guaranteed.
        listFile = file.listFiles();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isFile()) {
                    System.out.println("File " + listFile[i].getName());
                    // contains matches ".jpg" anywhere in the name, not only as the extension.
                    if (listFile[i].getName().contains(".jpg")) {

                        File f = new File(listFile[i].getPath().toString());
                        // Files of 1024 bytes or less are skipped; for example, a 1025-byte file
                        // is kept and a 1024-byte one is not.
                        if (f.length() > 1024) {
                            imageList.add(listFile[i].getPath());

                        }
                    }
                } else if (listFile[i].isDirectory()) {
                    System.out.println("Directory " + listFile[i].getName());

                }
            }
        }

        imagePaths = imageList;
        adapter = new ImageListAdapter(this, imageList, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), FourShareActivity.class);

                // The chosen path is passed through the shared AppUtils.currentPath, not through
                // intent extras.
                AppUtils.currentPath = imagePaths.get(position);
                // An existing share screen is reused and
                // anything above it is closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        // Binds the adapter's listener to this activity, so its setNodataTextVisibility can toggle
        // noImageText.
        adapter.listener = new ItemClickListener(this);

        recyclerView.setAdapter(adapter);
        // The visibility is set once here from the scan result.
        if (imagePaths.size() == 0) {
            noImageText.setVisibility(View.VISIBLE);
            return;
        }
        noImageText.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow behaves like back, which finishes this screen.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
