/*
 * Static holder shared across the app. imageUri, bitmap and currentPath hold process-wide state
 * that any class can read or replace, and the int arrays list drawable resource ids in display
 * order. Two helpers read the screen width and the network state from a Context. Nothing here
 * synchronises access, so each static field holds whatever its last writer stored.
 */
package app.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.belrevan.villagephotoframe.R;

public class AppUtils {
    public static Uri imageUri;
    public static Bitmap bitmap;

    public static String currentPath;

    /**
     * Holds 25 frame ids, dp_1 to dp_25 in order, so index 0 is dp_1.
     */
    public static int[] frameDrawables = new int[]{R.drawable.dp_1, R.drawable.dp_2, R.drawable.dp_3, R.drawable.dp_4, R.drawable.dp_5,
            R.drawable.dp_6, R.drawable.dp_7, R.drawable.dp_8, R.drawable.dp_9, R.drawable.dp_10,
            R.drawable.dp_11, R.drawable.dp_12, R.drawable.dp_13, R.drawable.dp_14, R.drawable.dp_15,
            R.drawable.dp_16, R.drawable.dp_17, R.drawable.dp_18, R.drawable.dp_19, R.drawable.dp_20,
            R.drawable.dp_21, R.drawable.dp_22, R.drawable.dp_23, R.drawable.dp_24, R.drawable.dp_25,
    };
    /**
     * Holds 15 overlay ids, over1 to over15 in order.
     */
    public static int[] overlayDrawables = new int[]{R.drawable.over1, R.drawable.over2, R.drawable.over3, R.drawable.over4, R.drawable.over5,
            R.drawable.over6, R.drawable.over7, R.drawable.over8, R.drawable.over9, R.drawable.over10,
            R.drawable.over11, R.drawable.over12, R.drawable.over13, R.drawable.over14, R.drawable.over15,
            };

    /**
     * Holds 49 sticker ids. sti_7 is not in the list, so from index 6 on each entry's number is
     * one higher than its index plus one: index 6 holds sti_8.
     */
    public static int[] stickerDrawables = new int[]{R.drawable.sti_1,R.drawable.sti_2,R.drawable.sti_3,R.drawable.sti_4, R.drawable.sti_5,R.drawable.sti_6,R.drawable.sti_8,R.drawable.sti_9,R.drawable.sti_10,R.drawable.sti_11,
            R.drawable.sti_12, R.drawable.sti_13,R.drawable.sti_14, R.drawable.sti_15,R.drawable.sti_16,R.drawable.sti_17,R.drawable.sti_18,R.drawable.sti_19,R.drawable.sti_20,R.drawable.sti_21,
            R.drawable.sti_22,R.drawable.sti_23,R.drawable.sti_24,R.drawable.sti_25,R.drawable.sti_26,R.drawable.sti_27,R.drawable.sti_28,R.drawable.sti_29,R.drawable.sti_30,R.drawable.sti_31,
            R.drawable.sti_32, R.drawable.sti_33,R.drawable.sti_34,R.drawable.sti_35,R.drawable.sti_36,R.drawable.sti_37,R.drawable.sti_38,R.drawable.sti_39,R.drawable.sti_40,R.drawable.sti_41,
           R.drawable.sti_42, R.drawable.sti_43, R.drawable.sti_44, R.drawable.sti_45, R.drawable.sti_46, R.drawable.sti_47,
            R.drawable.sti_48, R.drawable.sti_49, R.drawable.sti_50

    };


    /**
     * Holds 25 text sticker ids, text_sti_1 to text_sti_25 in order.
     */
    public static int[] textStickerDrawables = new int[]{R.drawable.text_sti_1,R.drawable.text_sti_2, R.drawable.text_sti_3, R.drawable.text_sti_4, R.drawable.text_sti_5,
            R.drawable.text_sti_6, R.drawable.text_sti_7, R.drawable.text_sti_8, R.drawable.text_sti_9, R.drawable.text_sti_10,R.drawable.text_sti_11, R.drawable.text_sti_12,
            R.drawable.text_sti_13, R.drawable.text_sti_14, R.drawable.text_sti_15,R.drawable.text_sti_16,R.drawable.text_sti_17,R.drawable.text_sti_18,
            R.drawable.text_sti_19,R.drawable.text_sti_20,R.drawable.text_sti_21,R.drawable.text_sti_22,R.drawable.text_sti_23,R.drawable.text_sti_24,R.drawable.text_sti_25,

                  };

    public static String dataKey = "DataKey";

    /**
     * Casts context to Activity, so an application or service context throws ClassCastException.
     * Returns the width of the default display in pixels.
     */
    public static int getScreenWidth(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }


    //check is network connected...
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network gives null, which counts as not connected; otherwise the result is
        // that network's own connected state.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }
}
