/*
 * Shows image files, given as path strings, as square rows that each have a delete button. A tap
 * on a row goes through AdapterItemClickListener to the OnItemClickListener given to the
 * constructor. The delete button goes through DeleteImageClickListener, which calls
 * deleteImageFile and edits this adapter's paths list. deleteImageFile removes the file's media
 * store row and then the file itself.
 */
package app.adapters;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevan.villagephotoframe.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.data.AppUtils;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.FileImageViewHolder> {
    /**
     * Holds the path of the row bound most recently, not of a selected row, so it changes as rows
     * scroll into view.
     */
    public String currentPath;

    /**
     * The raw ArrayList is stored by reference as paths, so it must hold only strings. The adapter
     * and the delete listener change this same list, not a copy.
     */
    public ImageListAdapter(Context context, ArrayList paths, OnItemClickListener itemClickListener) {
        this.paths = paths;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public static class FileImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView deleteButton;

        public FileImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_myImage);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Has no methods. DeleteImageClickListener casts the listener field of this type to
     * ItemClickListener.
     */
    public interface ImageListListener {
    }

    public ImageListListener listener;
    public OnItemClickListener itemClickListener;
    public ArrayList<String> paths;
    public Context context;

    @NonNull
    @Override
    public FileImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shar_mainactivity_frm, parent, false);
        FileImageViewHolder viewHolder = new FileImageViewHolder(convertView);
        // The click listener is attached once per inflated view and reads the position through the
        // holder at click time.
        convertView.setOnClickListener(new AdapterItemClickListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FileImageViewHolder holder, int position) {
        int width = AppUtils.getScreenWidth(context);
        currentPath = paths.get(position);
        String imagePath = currentPath;
        // Each image is half the screen width, using integer division, and as tall as it is wide:
        // a 1080-pixel-wide screen gives 540 by 540.
        holder.image.getLayoutParams().width = width / 2;
        holder.image.getLayoutParams().height = holder.image.getLayoutParams().width;
        // Load the image file into the square view
        RequestManager requestManager = Glide.with(context);
        File imageFile = new File(imagePath);
        RequestBuilder<Drawable> request = requestManager.asDrawable();
        request = request.load(imageFile);
        request.into(holder.image);
        // The delete listener keeps the bind-time position, and a new one replaces it on every
        // bind.
        holder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, position));
    }

    /**
     * Deletes the media store row whose _data matches the file, and the file itself when no row
     * removed it.
     */
    public void deleteImageFile(ContentResolver contentResolver, File file) {
        String canonicalPath = getCanonicalPath(file);
        // The external Files collection is queried, so the row is matched by its _data path alone.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // Fall back to the absolute path when nothing matched the canonical one
        if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
            String absolutePath = file.getAbsolutePath();
            // The second delete runs only when the two paths differ, for example when the file's
            // path goes through a symbolic link. With equal paths it would only repeat a query
            // that already matched nothing.
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
        // A file that no media store row removed is deleted directly.
        if (file.exists()) {
            // A failed delete returns false instead of throwing, and the method returns normally
            // either way.
            file.delete();
        }
    }

    /**
     * Resolves . and .. segments and symbolic links. It falls back to the absolute path when
     * resolving throws an IOException, so the result is never null.
     */
    public String getCanonicalPath(File file) {
        String path = null;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }
        return path;
    }
}
