/*
 * Lists fonts for the editing screen. Each row shows a font's display name drawn in that font, and
 * a tap passes the row position to ThiredEditingActivity.setFontByIndex. Each TextHolder's text is
 * the asset path of a font file, and the typeface is loaded from the activity's assets on every
 * bind rather than cached.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevan.villagephotoframe.Activity.ThiredEditingActivity;
import com.belrevan.villagephotoframe.R;

import java.util.ArrayList;

import app.gesture.TextHolder;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {

    public FontListAdapter(ArrayList<TextHolder> arrayList, Activity activity, Bitmap bitmap, float f) {
        // Every holder of this adapter uses its activity.
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_itemtext_frm, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder fontViewHolder, int i) {
        TextView textView = fontViewHolder.text;
        textView.setTextColor(Color.parseColor("#FF034053"));
        // text is an asset path; a file that is missing or not a valid font fails here on
        // every bind.
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), arrayList.get(i).text));
        String str = arrayList.get(i).text;
        // The display name drops the last four characters, taken as the extension, and turns
        // hyphens into spaces: "My-Font.ttf" (11 characters) is cut to "My-Font" and shown as "My
        // Font". A text shorter than four characters throws here.
        textView.setText(str.substring(0, str.length() - 4).replaceAll("-", " "));
    }

    public Activity activity;
    public ArrayList<TextHolder> arrayList;

    /**
     * The click listener is attached once per inflated row, not on each bind.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FontViewHolder(@NonNull View view) {
            super(view);
            text = view.findViewById(R.id.cuttxt);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity activity = FontListAdapter.this.activity;
                    // The position is read at click time, so it matches the row's current place in
                    // the list. It can be NO_POSITION (-1) while the list is being updated, and
                    // that value is passed on unchanged. A click does nothing when the activity is
                    // of any other type.
                    if (activity instanceof ThiredEditingActivity) {
                        ((ThiredEditingActivity) activity).setFontByIndex(getAdapterPosition());
                    }
                }
            });
        }
    }
}
