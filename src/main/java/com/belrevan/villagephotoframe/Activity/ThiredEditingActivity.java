/*
 * Lets the user edit a picked photo inside a square capture area and save the result as an image.
 * The editing tools are a strip of GPU filters, a brightness slider, a horizontal flip, picture
 * and text stickers, frames, overlays and re-picking the photo. A filter tap runs FilterTask: it
 * builds a GPUImageFilter from the filterList entry at the tile's index and renders originalBitmap
 * off-screen through applyFilter into filteredBitmap. On the UI thread it then shows that result
 * and moves the check mark. originalBitmap, filteredBitmap, baseBitmap and currentFilter are
 * shared by the filter task, the flip button and the gallery result, which resets them. Saving
 * locks the sticker view, writes the capture area's drawing cache to public Pictures storage, asks
 * the media scanner to index it and opens the share screen.
 */
package com.belrevan.villagephotoframe.Activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.SwatchClickListener;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.renderer.ColorWheelRendererBuilder;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.listeners.ThiredEditingListener;
import app.listeners.ThiredEditingBannerAdListener;
import app.listeners.StickerAddClickListener;
import app.adapters.FontListAdapter;
import app.adapters.ImageAdapter;
import app.adapters.SimpleImageAdapter;
import app.data.AppUtils;
import app.filters.AmaroFilter;
import app.filters.BlendFilters;
import app.filters.BrannanFilter;
import app.filters.EarlybirdFilter;
import app.filters.Filter1977;
import app.filters.HefeFilter;
import app.filters.HudsonFilter;
import app.filters.InkwellFilter;
import app.filters.LomoFilter;
import app.filters.LordKelvinFilter;
import app.filters.NashvilleFilter;
import app.filters.RiseFilter;
import app.filters.SierraFilter;
import app.filters.SutroFilter;
import app.filters.ToasterFilter;
import app.filters.ValenciaFilter;
import app.filters.WaldenFilter;
import app.filters.XproFilter;
import app.gesture.FilterType;
import app.gesture.GestureHistory;
import app.gesture.MathUtils;
import app.gesture.ModeMap;
import app.gesture.TextHolder;
import app.gesture.TransformTouchListener;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.Rotation;

import com.facebook.ads.NativeBannerAd;
import com.belrevan.villagephotoframe.R;
import com.belrevan.villagephotoframe.view.CollageView;
import com.belrevan.villagephotoframe.view.RoundImageView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles clicks for every tool button registered in onCreate through the single onClick switch
 * below.
 */
public class ThiredEditingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static; set in onCreate to the frame image view and filled there with whatever
     * AppUtils.bitmap holds.
     */
    public static ImageView frameImage;
    /**
     * Static; set in onCreate with an image alpha of 50 out of 255, so anything it shows is drawn
     * at about 20% opacity.
     */
    public static ImageView overlayImage;
    public CollageView collagePhoto;
    public ImageView effectsButton;
    public ImageView flipButton;
    public HorizontalScrollView effectsScroll;
    public ImageView galleryButton;
    /**
     * Source every filter render starts from, so filters never stack: applying Amaro and then
     * Hudson gives Hudson on the untouched photo, not on the Amaro result. Flip and a gallery pick
     * replace it.
     */
    public Bitmap originalBitmap;
    /**
     * Carries the last off-screen render from applyFilter on the background thread to
     * onPostExecute, which shows it when non-null and then clears it.
     */
    public Bitmap filteredBitmap;
    /**
     * Flipped together with originalBitmap by the flip button and reset by a gallery pick.
     */
    public Bitmap baseBitmap;
    public InterstitialAd interstitialAd;
    /**
     * Replaced with a new dialog by every showProgress call; onPostExecute dismisses whichever
     * dialog this field holds at that moment.
     */
    public ProgressDialog progressDialog;
    public ImageView brightnessButton;
    public SeekBar brightnessBar;
    public RelativeLayout captureLayout;
    public ImageView selectButton;
    public ImageView overlayButton;
    public RecyclerView frameRecycler;
    public RecyclerView overlayRecycler;
    public LinearLayout bottomLayout;
    public RecyclerView stickerRecycler;
    public ImageView stickerButton;
    public ImageView abcStickerButton;
    public StickerView stickerView;
    public LinearLayout imagesLayout;
    public EditText textEdit;
    public RecyclerView textRecycler;
    public ImageView colorPicker;
    public Dialog textDialog;
    /**
     * Last filter that applyFilter rendered; while it holds one, a new filter of the same class is
     * not rendered. A gallery pick clears it.
     */
    public GPUImageFilter currentFilter;
    /**
     * Name string for each filter tile, index-aligned with filterIconIds: both hold 18 entries,
     * and entry i labels tile i built in onCreate.
     */
    public int[] filterNameIds =
            new int[] { R.string.text_filter_normal,
                          R.string.text_filter_in1977,R.string.text_filter_amaro,R.string.text_filter_brannan,R.string.text_filter_early_bird,R.string.text_filter_hefe,R.string.text_filter_hudson,
                          R.string.text_filter_inkwell,R.string.text_filter_lomofi,R.string.text_filter_lord_kelvin,R.string.text_filter_nashville,R.string.text_filter_rise,R.string.text_filter_sierra,
                          R.string.text_filter_sutro,R.string.text_filter_toaster,R.string.text_filter_valencia,R.string.text_filter_walden,R.string.text_filter_xproii};

    /**
     * Filled by the effects button; FilterTask reads filters.get(i) for tile index i, with names
     * kept in step at the same positions.
     */
    public GestureHistory filterList=new GestureHistory();

    /**
     * Tile icons in the same order and of the same length as filterNameIds.
     */
    public int[] filterIconIds =
            new int[] { R.drawable.filter_normal,
                          R.drawable.filter_in1977,R.drawable.filter_amaro,R.drawable.filter_brannan,R.drawable.filter_early_bird,R.drawable.filter_hefe,R.drawable.filter_hudson,
                          R.drawable.filter_inkwell, R.drawable.filter_lomofi, R.drawable.filter_lord_kelvin, R.drawable.filter_nashville, R.drawable.filter_rise, R.drawable.filter_sierra,
                          R.drawable.filter_sutro, R.drawable.filter_toaster, R.drawable.filter_valencia, R.drawable.filter_walden, R.drawable.filter_xproii };

    /**
     * One check view per tile, added in tile order in onCreate, so position i belongs to tile i.
     */
    public List<ImageView> filterCheckViews = new ArrayList<>();
    public TextSticker textSticker;
    public Typeface textTypeface;
    public ArrayList<TextHolder> textItems;
    public FontListAdapter textAdapter;
    /**
     * Text color as hex digits without a leading '#', which textstick prepends before
     * Color.parseColor; six digits (RRGGBB) or eight (AARRGGBB) are accepted there.
     */
    public String textColor;
    /**
     * Empty until teststicker fills it with the dialog's font asset names; setFontByIndex indexes
     * into it.
     */
    public String[] fontFiles = new String[] {};

    /**
     * Builds and renders one filter off the UI thread. onPreExecute shows the progress dialog,
     * doInBackground fills filteredBitmap through applyFilter, and onPostExecute shows the result
     * and updates the check marks.
     */
    public class FilterTask extends AsyncTask<Void, Void, Void> {
        /**
         * Tile index chosen by the user; 0 selects the plain pass-through filter, and any other
         * value indexes filterList.filters.
         */
        public int filterIndex = 0;

        public FilterTask(int i, ThiredEditingListener listener) {
            this.filterIndex = i;
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            int i = this.filterIndex;
            // Index 0 never touches filterList, so the first tile works even before the effects
            // button has filled the list, and the list's own first entry is not read here.
            if (i == 0) {
                ThiredEditingActivity.applyFilter(ThiredEditingActivity.this, new GPUImageFilter());
            } else {
                ThiredEditingActivity activity = ThiredEditingActivity.this;
                // For i from 1 to 17 this is the type added at the same position by the effects
                // button handler; for example, tile 2 reads I_AMARO.
                FilterType filterType = activity.filterList.filters.get(i);
                GPUImageFilter gPUImageFilter;
                // Cases that build their filter directly leave this labeled block with break
                // create and skip the blend-class step at its end. Cases 24 to 47 only pick a
                // class and use a plain break, which exits the switch and falls through to that
                // step.
                create: {
                    Class filterClass;
                    // The switch value is the entry that ModeMap.caseIndices holds for the type's
                    // ordinal, not the ordinal itself.
                    switch (ModeMap.caseIndices[filterType.ordinal()]) {
                        case 1:
                            gPUImageFilter = new GPUImageContrastFilter(2.0F);
                            break create;
                        case 2:
                            gPUImageFilter = new GPUImageGammaFilter(2.0F);
                            break create;
                        case 3:
                            gPUImageFilter = new GPUImageColorInvertFilter();
                            break create;
                        case 4:
                            gPUImageFilter = new GPUImagePixelationFilter();
                            break create;
                        case 5:
                            gPUImageFilter = new GPUImageHueFilter(90.0F);
                            break create;
                        case 6:
                            gPUImageFilter = new GPUImageBrightnessFilter(1.5F);
                            break create;
                        case 7:
                            gPUImageFilter = new GPUImageGrayscaleFilter();
                            break create;
                        case 8:
                            gPUImageFilter = new GPUImageSepiaFilter();
                            break create;
                        case 9: {
                            GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                            gPUImageFilter = sharpenFilter;
                            sharpenFilter.setSharpness(2.0F);
                            break create;
                        }
                        case 10:
                            gPUImageFilter = new GPUImageSobelEdgeDetection();
                            break create;
                        case 11: {
                            GPUImage3x3ConvolutionFilter convolutionFilter = new GPUImage3x3ConvolutionFilter();
                            gPUImageFilter = convolutionFilter;
                            // Rows -1 0 1, -2 0 2, -1 0 1 form the horizontal Sobel kernel. Each
                            // row sums to zero, so flat areas come out as zero and left-to-right
                            // brightness changes stand out.
                            float[] kernel =
                                    new float[]{-1.0F, 0.0F, 1.0F, -2.0F, 0.0F, 2.0F, -1.0F, 0.0F, 1.0F};
                            convolutionFilter.setConvolutionKernel(kernel);
                            break create;
                        }
                        case 12:
                            gPUImageFilter = new GPUImageEmbossFilter();
                            break create;
                        case 13:
                            gPUImageFilter = new GPUImagePosterizeFilter();
                            break create;
                        case 14: {
                            // Three stages run in list order: contrast first, then directional
                            // edge detection on its output, then grayscale on that.
                            LinkedList<GPUImageFilter> filters = new LinkedList<>();
                            filters.add(new GPUImageContrastFilter());
                            filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                            filters.add(new GPUImageGrayscaleFilter());
                            gPUImageFilter = new GPUImageFilterGroup(filters);
                            break create;
                        }
                        case 15:
                            gPUImageFilter = new GPUImageSaturationFilter(1.0F);
                            break create;
                        case 16:
                            gPUImageFilter = new GPUImageExposureFilter(0.0F);
                            break create;
                        case 17:
                            gPUImageFilter = new GPUImageHighlightShadowFilter(0.0F, 1.0F);
                            break create;
                        case 18:
                            gPUImageFilter = new GPUImageMonochromeFilter(1.0F, new float[]{0.6F, 0.45F, 0.3F, 1.0F});
                            break create;
                        case 19:
                            gPUImageFilter = new GPUImageOpacityFilter(1.0F);
                            break create;
                        case 20:
                            gPUImageFilter = new GPUImageRGBFilter(1.0F, 1.0F, 1.0F);
                            break create;
                        case 21:
                            gPUImageFilter = new GPUImageWhiteBalanceFilter(5000.0F, 0.0F);
                            break create;
                        case 22: {
                            PointF center = new PointF();
                            center.x = 0.5F;
                            center.y = 0.5F;
                            // Center (0.5, 0.5) is the middle of the image in normalized
                            // coordinates. Darkening toward the black color starts at 0.3 and is
                            // full at 0.75 of the distance from that center.
                            gPUImageFilter = new GPUImageVignetteFilter(center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F);
                            break create;
                        }
                        case 23: {
                            GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
                            gPUImageFilter = toneCurveFilter;
                            InputStream stream = activity.getResources().openRawResource(R.raw.tone_cuver_sample);
                            // The raw resource is read entirely as shorts: one header value,
                            // the number of curves, then for each curve a point count followed
                            // by that many pairs. Within a pair, y is read before x.
                            // Stored values are on a 0 to 255 scale. 0.003921569 is
                            // 1/255, so 255 maps to 1.0 and 128 maps to about 0.502.
                            // The file must hold at least four curves, in the order composite,
                            // red, green, blue. Fewer curves make the read throw
                            // IndexOutOfBoundsException. On IOException the filter keeps the
                            // control points it was constructed with.
                            toneCurveFilter.setFromCurveFileInputStream(stream);
                            break create;
                        }
                        case 24:
                            // Blend cases only record a class here; the instance is created by
                            // BlendFilters.create after the switch.
                            filterClass = GPUImageDifferenceBlendFilter.class;
                            break;
                        case 25:
                            filterClass = GPUImageSourceOverBlendFilter.class;
                            break;
                        case 26:
                            filterClass = GPUImageColorBurnBlendFilter.class;
                            break;
                        case 27:
                            filterClass = GPUImageColorDodgeBlendFilter.class;
                            break;
                        case 28:
                            filterClass = GPUImageDarkenBlendFilter.class;
                            break;
                        case 29:
                            filterClass = GPUImageDissolveBlendFilter.class;
                            break;
                        case 30:
                            filterClass = GPUImageExclusionBlendFilter.class;
                            break;
                        case 31:
                            filterClass = GPUImageHardLightBlendFilter.class;
                            break;
                        case 32:
                            filterClass = GPUImageLightenBlendFilter.class;
                            break;
                        case 33:
                            filterClass = GPUImageAddBlendFilter.class;
                            break;
                        case 34:
                            filterClass = GPUImageDivideBlendFilter.class;
                            break;
                        case 35:
                            filterClass = GPUImageMultiplyBlendFilter.class;
                            break;
                        case 36:
                            filterClass = GPUImageOverlayBlendFilter.class;
                            break;
                        case 37:
                            filterClass = GPUImageScreenBlendFilter.class;
                            break;
                        case 38:
                            filterClass = GPUImageAlphaBlendFilter.class;
                            break;
                        case 39:
                            filterClass = GPUImageColorBlendFilter.class;
                            break;
                        case 40:
                            filterClass = GPUImageHueBlendFilter.class;
                            break;
                        case 41:
                            filterClass = GPUImageSaturationBlendFilter.class;
                            break;
                        case 42:
                            filterClass = GPUImageLuminosityBlendFilter.class;
                            break;
                        case 43:
                            filterClass = GPUImageLinearBurnBlendFilter.class;
                            break;
                        case 44:
                            filterClass = GPUImageSoftLightBlendFilter.class;
                            break;
                        case 45:
                            filterClass = GPUImageSubtractBlendFilter.class;
                            break;
                        case 46:
                            filterClass = GPUImageChromaKeyBlendFilter.class;
                            break;
                        case 47:
                            filterClass = GPUImageNormalBlendFilter.class;
                            break;
                        case 48: {
                            GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                            gPUImageFilter = lookupFilter;
                            // Colors are remapped through the lookup_amatorka drawable, which is
                            // decoded again on the background thread on every run of this case.
                            lookupFilter.setBitmap(BitmapFactory.decodeResource(activity.getResources(),
                                    R.drawable.lookup_amatorka));
                            break create;
                        }
                        case 49:
                            // Each named filter from case 49 to case 65 receives the activity when
                            // it is constructed.
                            gPUImageFilter = new Filter1977(activity);
                            break create;
                        case 50:
                            gPUImageFilter = new AmaroFilter(activity);
                            break create;
                        case 51:
                            gPUImageFilter = new BrannanFilter(activity);
                            break create;
                        case 52:
                            gPUImageFilter = new EarlybirdFilter(activity);
                            break create;
                        case 53:
                            gPUImageFilter = new HefeFilter(activity);
                            break create;
                        case 54:
                            gPUImageFilter = new HudsonFilter(activity);
                            break create;
                        case 55:
                            gPUImageFilter = new InkwellFilter(activity);
                            break create;
                        case 56:
                            gPUImageFilter = new LomoFilter(activity);
                            break create;
                        case 57:
                            gPUImageFilter = new LordKelvinFilter(activity);
                            break create;
                        case 58:
                            gPUImageFilter = new NashvilleFilter(activity);
                            break create;
                        case 59:
                            gPUImageFilter = new RiseFilter(activity);
                            break create;
                        case 60:
                            gPUImageFilter = new SierraFilter(activity);
                            break create;
                        case 61:
                            gPUImageFilter = new SutroFilter(activity);
                            break create;
                        case 62:
                            gPUImageFilter = new ToasterFilter(activity);
                            break create;
                        case 63:
                            gPUImageFilter = new ValenciaFilter(activity);
                            break create;
                        case 64:
                            gPUImageFilter = new WaldenFilter(activity);
                            break create;
                        case 65:
                            gPUImageFilter = new XproFilter(activity);
                            break create;
                        default:
                            // Reached when caseIndices yields a value outside 1 to 65; nothing in
                            // this task catches the exception.
                            throw new IllegalStateException("No filter of that type!");
                    }
                    // blend filters are built from their class
                    gPUImageFilter = BlendFilters.create(activity, filterClass);
                }
                // Reached for every non-zero index. applyFilter can still skip rendering when the
                // class matches currentFilter, which leaves filteredBitmap null.
                ThiredEditingActivity.applyFilter(activity, gPUImageFilter);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Only the tile at filterIndex gets a visible check. All others become INVISIBLE,
            // which keeps their space in the tile layout.
            for (int i = 0; i < filterCheckViews.size(); i++) {
                if (i == this.filterIndex) {
                    ThiredEditingActivity.this.filterCheckViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    ThiredEditingActivity.this.filterCheckViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
            // Null when applyFilter skipped the render; in that case the photo on screen stays as
            // it was.
            if (ThiredEditingActivity.this.filteredBitmap != null) {
                ThiredEditingActivity.this.collagePhoto.setImageBitmap(ThiredEditingActivity.this.filteredBitmap);
            }
            // Cleared so that a later skipped render cannot show this bitmap again.
            ThiredEditingActivity.this.filteredBitmap = null;
            // Dismisses the dialog currently in the field, which is the one showProgress made for
            // this task unless another task has started since.
            if (ThiredEditingActivity.this.progressDialog != null && ThiredEditingActivity.this.progressDialog.isShowing()) {
                ThiredEditingActivity.this.progressDialog.dismiss();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts.
            showProgress(ThiredEditingActivity.this);
        }
    }

    /**
     * One listener per tile, holding the tile's index; every tap starts a new FilterTask.
     */
    public class FilterClickListener implements View.OnClickListener {
        public int position;

        public FilterClickListener(int i) {
            this.position = i;
        }

        @Override
        public void onClick(View view) {
            new FilterTask(this.position, null).execute(new Void[0]);
        }
    }

    /**
     * Shifts the red, green and blue channels of the displayed photo by the same amount through a
     * color filter on the view; none of the bitmaps are changed.
     */
    public class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Starts from the identity matrix on every change, so offsets never add up across
            // slider moves.
            final ColorMatrix cm = new ColorMatrix();

            // When the clamped value is zero the identity is kept, which also clears any earlier
            // tint.
            if (MathUtils.clamp(progress, 100.0F) != 0) {
                // ColorMatrix reads values row by row as 4x5. The fifth value of each of the red,
                // green and blue rows is added to that channel on a 0 to 255 scale, and the alpha
                // row stays 0 0 0 1 0. An offset of 40 turns a red of 100 into 140, and results
                // clip at 255.
                ColorMatrix matrix = new ColorMatrix(new float[]
                        {1, 0, 0, 0, MathUtils.clamp(progress, 100.0F), 0, 1, 0, 0, MathUtils.clamp(progress, 100.0F),
                                0, 0, 1, 0, MathUtils.clamp(progress, 100.0F), 0, 0, 0, 1, 0, 0, 0, 0, 0, 1});

                // Concatenating onto the identity leaves cm equal to this matrix.
                cm.postConcat(matrix);
            }
            // Set on the view, not on a bitmap. It stays over whatever image the view shows later,
            // including filter results, and the saved capture includes it.
            collagePhoto.setColorFilter(new ColorMatrixColorFilter(cm));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Feeds the sticker strip from an array of drawable ids, shown in array order.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
        public Context context;
        public int[] stickerIds;
        public ThiredEditingActivity activity = ThiredEditingActivity.this;


        public class StickerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView image;

            public StickerHolder(View view) {
                super(view);
                // The item view's own click body is empty; sticker taps reach the listener that
                // onBindViewHolder sets on the image.
                view.setOnClickListener(this);
                this.image = (ImageView) view.findViewById(R.id.imageView);
            }

            @Override
            public void onClick(View view) {
            }
        }

        public StickerAdapter(Context context, int[] iArr) {
            this.stickerIds = iArr;
            this.context = context;
        }

        @Override
        public StickerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new StickerHolder(LayoutInflater.from(this.context).inflate(R.layout.recycler_view_item1_frm, viewGroup, false));
        }


        @Override
        public void onBindViewHolder(StickerHolder stickerHolder, final int i) {
            // Glide loads the drawable resource id into the cell's image view.
            Glide.with(this.context).load(this.stickerIds[i]).into(stickerHolder.image);
            // A new listener carrying this adapter and the position is set on each bind, so a
            // recycled cell reports its current position.
            stickerHolder.image.setOnClickListener(new StickerAddClickListener(this,i));

        }

        @Override
        public int getItemCount() {
            // One cell per id; an empty array gives an empty strip.
            return this.stickerIds.length;
        }

    }

    /**
     * Creates a fresh dialog on each call and stores it on the activity. Tapping outside does not
     * close it, so it stays until onPostExecute dismisses it.
     */
    public static void showProgress(ThiredEditingActivity activity) {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setMessage("Applying Filter...");
        activity.progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Each press closes only the first visible panel, checked in this order: sticker bottom
        // bar, brightness bar, filter strip, frame list. The activity goes back only when none of
        // them is showing.
        if (this.bottomLayout.getVisibility() == View.VISIBLE) {
            this.bottomLayout.setVisibility(View.GONE);
        } else if (this.brightnessBar.getVisibility() == View.VISIBLE) {
            this.brightnessBar.setVisibility(View.GONE);
        } else if (this.effectsScroll.getVisibility() == View.VISIBLE) {
            this.effectsScroll.setVisibility(View.GONE);
        } else if (this.frameRecycler.getVisibility() == View.VISIBLE) {
            this.frameRecycler.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    // Renders the original bitmap off-screen through the given filter and stores the result in filteredBitmap.
    public static void applyFilter(ThiredEditingActivity activity, GPUImageFilter gPUImageFilter) {
        Bitmap result = null;
        // Cleared first, so a skipped render reports no result.
        activity.filteredBitmap = null;
        GPUImageFilter lastFilter = activity.currentFilter;
        // Renders only when currentFilter is null, or when the new filter is non-null and of a
        // different class. Tapping Amaro twice renders once, while normal after Amaro renders
        // because GPUImageFilter and AmaroFilter differ. Two blend filters of the same class count
        // as the same.
        if (lastFilter == null || gPUImageFilter != null && !lastFilter.getClass().equals(gPUImageFilter.getClass())) {
            // Recorded before rendering, so the next call compares against this filter's class.
            activity.currentFilter = gPUImageFilter;
            GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;
            // reqGlEsVersion keeps the major version in the upper 16 bits and the minor version in
            // the lower 16. 131072 is 0x20000, which is version 2.0, the minimum accepted here.
            if (((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion
                    < 131072) {
                throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
            }
            GPUImageFilter emptyFilter = new GPUImageFilter();
            // This renderer does not draw. The flip flags it reports after the image is set are
            // copied to the rendering renderer below.
            GPUImageRenderer previewRenderer = new GPUImageRenderer(emptyFilter);
            Bitmap source = activity.originalBitmap;
            previewRenderer.setImageBitmap(source, false);
            previewRenderer.setFilter(gPUImageFilter);
            // The renderer that actually draws, using the chosen filter and center-crop scaling.
            GPUImageRenderer renderer = new GPUImageRenderer(gPUImageFilter);
            Rotation rotation = Rotation.NORMAL;
            boolean flipHorizontal = previewRenderer.isFlippedHorizontally();
            boolean flipVertical = previewRenderer.isFlippedVertically();
            renderer.setRotation(rotation, flipHorizontal, flipVertical);
            renderer.setScaleType(scaleType);
            // Off-screen GL surface the same size as the source, so a 1200x900 photo gives a
            // 1200x900 result. With matching aspect ratios, center-crop removes nothing.
            PixelBuffer buffer = new PixelBuffer(source.getWidth(), source.getHeight());
            buffer.setRenderer(renderer);
            renderer.setImageBitmap(source, false);
            // Draws one frame through the renderer and reads the pixels back as a new bitmap.
            result = buffer.getBitmap();
            // Releases the filter's GL resources, the image texture and the surface. currentFilter
            // keeps the filter object only for its class in the next comparison.
            gPUImageFilter.destroy();
            renderer.deleteImage();
            buffer.destroy();
            previewRenderer.setFilter(gPUImageFilter);
            previewRenderer.setImageBitmap(source, false);
            // Handed to onPostExecute through the field.
            activity.filteredBitmap = result;
        }
    }


    @Override
    public void onClick(View view) {
        // Most cases first hide the other tool panels and then show their own.
        switch (view.getId()) {
            case R.id.ivBraightness:
                this.bottomLayout.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);
                this.effectsScroll.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                // Both branches show the bar, so this button opens it but never hides it; the back
                // key or another tool closes it.
                if (this.brightnessBar.getVisibility() == View.INVISIBLE) {
                    this.brightnessBar.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.brightnessBar.setVisibility(View.VISIBLE);
                    return;
                }
            case R.id.ivEffeccts:
            {
                bottomLayout.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);

                brightnessBar.setVisibility(View.GONE);
                effectsScroll.setVisibility(View.VISIBLE);

                // Entries are appended on every press, so repeated presses make the lists longer.
                // Earlier entries keep their positions, so tile index i keeps resolving to the
                // same type.
                FilterType filterType = FilterType.I_NASHVILLE;
                FilterType filterType2 = FilterType.I_1977;
                // Entry 0 pairs the name "default" with I_1977, but FilterTask handles index 0
                // itself and does not read this entry.
                filterList.names.add("default");
                filterList.filters.add(filterType2);
                filterList.names.add("1977");
                filterList.filters.add(filterType2);
                filterList.names.add("Amaro");
                filterList.filters.add(FilterType.I_AMARO);
                filterList.names.add("Brannan");
                filterList.filters.add(FilterType.I_BRANNAN);
                filterList.names.add("Earlybird");
                filterList.filters.add(FilterType.I_EARLYBIRD);
                filterList.names.add("Hefe");
                filterList.filters.add(FilterType.I_HEFE);
                filterList.names.add("Hudson");
                filterList.filters.add(FilterType.I_HUDSON);
                filterList.names.add("Inkwell");
                filterList.filters.add(FilterType.I_INKWELL);
                filterList.names.add("Lomo");
                filterList.filters.add(FilterType.I_LOMO);
                filterList.names.add("LordKelvin");
                filterList.filters.add(FilterType.I_LORDKELVIN);
                filterList.names.add("Nashville");
                filterList.filters.add(filterType);
                filterList.names.add("Rise");
                filterList.filters.add(FilterType.I_RISE);
                filterList.names.add("Sierra");
                filterList.filters.add(FilterType.I_SIERRA);
                filterList.names.add("sutro");
                filterList.filters.add(FilterType.I_SUTRO);
                filterList.names.add("Toaster");
                filterList.filters.add(FilterType.I_TOASTER);
                filterList.names.add("Valencia");
                filterList.filters.add(FilterType.I_VALENCIA);
                filterList.names.add("Walden");
                filterList.filters.add(FilterType.I_WALDEN);
                filterList.names.add("Xproll");
                filterList.filters.add(FilterType.I_XPROII);
                // Entries 18 to 23 lie beyond the 18 tiles built in onCreate, so no tile index
                // reaches them.
                filterList.names.add("Contrast");
                filterList.filters.add(FilterType.CONTRAST);
                filterList.names.add("Brightness");
                filterList.filters.add(FilterType.BRIGHTNESS);
                filterList.names.add("Sepia");
                filterList.filters.add(FilterType.SEPIA);
                filterList.names.add("Vignette");
                filterList.filters.add(FilterType.VIGNETTE);
                filterList.names.add("ToneCurve");
                filterList.filters.add(FilterType.TONE_CURVE);
                filterList.names.add("Lookup (Amatorka)");
                filterList.filters.add(FilterType.LOOKUP_AMATORKA);


                break;
            }
            case R.id.ivFlip:
                bottomLayout.setVisibility(View.GONE);
                effectsScroll.setVisibility(View.GONE);
                brightnessBar.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                // The bitmap currently on screen, possibly already filtered, is what gets mirrored
                // for display.
                Bitmap bitmap = ((BitmapDrawable) collagePhoto.getDrawable()).getBitmap();

                // Type 2 mirrors left to right. The source bitmaps are mirrored too, so a later
                // filter renders from the mirrored photo and matches what is shown.
                baseBitmap = flipBitmap(baseBitmap, 2);
                originalBitmap = flipBitmap(originalBitmap, 2);

                collagePhoto.setImageBitmap(flipBitmap(bitmap, 2));
                // filteredBitmap now holds the displayed mirror image; onPostExecute clears it
                // again after the next filter.
                filteredBitmap = ((BitmapDrawable) collagePhoto.getDrawable()).getBitmap();
                break;
            case R.id.ivSticker:
                // A new adapter is set on every press. This one lists AppUtils.stickerDrawables,
                // while iv_abcSticker fills the same recycler with textStickerDrawables.
                StickerAdapter stickerAdapter = new StickerAdapter(this, AppUtils.stickerDrawables);
                stickerRecycler.setAdapter(stickerAdapter);
                stickerButton.setVisibility(View.VISIBLE);
                brightnessBar.setVisibility(View.GONE);
                effectsScroll.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);

                bottomLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.iv_Gallary:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // Request code 3 is the one onActivityResult handles; the chooser lets the user
                // pick which app supplies the image.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 3);
                return;
            case R.id.iv_Select:
                bottomLayout.setVisibility(View.GONE);
                effectsScroll.setVisibility(View.GONE);
                brightnessBar.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);

                // Both branches show the frame list, so this button opens it but never hides it.
                if (this.frameRecycler.getVisibility() == View.GONE) {
                    this.frameRecycler.setVisibility(View.VISIBLE);
                    return;
                } else {

                    this.frameRecycler.setVisibility(View.VISIBLE);
                    return;
                }
            case R.id.iv_abcSticker:

                StickerAdapter stickerAdapter2 = new StickerAdapter(this, AppUtils.textStickerDrawables);
                stickerRecycler.setAdapter(stickerAdapter2);
                stickerButton.setVisibility(View.VISIBLE);
                brightnessBar.setVisibility(View.GONE);
                overlayRecycler.setVisibility(View.GONE);
                effectsScroll.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                return;

            case R.id.ivoverlay:
                this.bottomLayout.setVisibility(View.GONE);
                this.effectsScroll.setVisibility(View.GONE);
                brightnessBar.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                // Both branches show the overlay list, so this button opens it but never hides it.
                if (this.overlayRecycler.getVisibility() == View.GONE) {
                    this.overlayRecycler.setVisibility(View.VISIBLE);
                    return;
                } else {

                    this.overlayRecycler.setVisibility(View.VISIBLE);
                    return;
                }
            default:
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.change_mainactivity_frm);

        // A native banner ad is requested with the unit id from resources; its listener receives
        // both the activity and the ad.
        String face_native_banner = getResources().getString(R.string.face_native_banner);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, face_native_banner);
        nativeBannerAd.setAdListener(new ThiredEditingBannerAdListener(this,nativeBannerAd));
        nativeBannerAd.loadAd();

        // The interstitial starts loading now, so onOptionsItemSelected can show it at save time
        // if loading has finished by then.
        InterstitialAd interstitialAd2 = new InterstitialAd(this);
        this.interstitialAd = interstitialAd2;
        interstitialAd2.setAdUnitId(getResources().getString(R.string.google_interestial));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());

        this.interstitialAd.setAdListener(new ThiredEditingListener(this));
        // Shows the up arrow, which onOptionsItemSelected handles with finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.captureLayout = (RelativeLayout) findViewById(R.id.capture_Main);
        // Every touch event delivered here flips the sticker view's lock. Returning false lets the
        // layout's normal touch handling continue.
        this.captureLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                StickerView stickerView = ThiredEditingActivity.this.stickerView;
                stickerView.locked = !stickerView.locked;
                stickerView.invalidate();
                return false;
            }
        });

        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerView.configDefaultIcons();

        stickerView.onStickerOperationListener = new StickerView.OnStickerOperationListener() {

        };
        stickerView.setBackgroundColor(Color.WHITE);
        // Starts unlocked and constrained; textstick later sets constrained to false.
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();


        this.galleryButton = (ImageView) findViewById(R.id.iv_Gallary);
        this.selectButton = (ImageView) findViewById(R.id.iv_Select);
        this.overlayButton = (ImageView) findViewById(R.id.ivoverlay);
        frameImage = (ImageView) findViewById(R.id.ivFrame);
        overlayImage = (ImageView) findViewById(R.id.ivOver);
        overlayImage.setImageAlpha(50);
        this.collagePhoto = (CollageView) findViewById(R.id.main_collegePhtoo);
        this.effectsButton = (ImageView) findViewById(R.id.ivEffeccts);
        this.brightnessButton = (ImageView) findViewById(R.id.ivBraightness);
        flipButton=(ImageView)findViewById(R.id.ivFlip);
        this.brightnessBar = (SeekBar) findViewById(R.id.seekbar_bright);
        this.bottomLayout = (LinearLayout) findViewById(R.id.ll_bottomview);
        this.stickerRecycler = (RecyclerView) findViewById(R.id.recyleview_sticker);
        this.abcStickerButton = (ImageView) findViewById(R.id.iv_abcSticker);
        this.stickerButton = (ImageView) findViewById(R.id.ivSticker);
        this.effectsScroll = (HorizontalScrollView) findViewById(R.id.scrollEffects);
        // Width and height are both set to the screen width in pixels, which makes the capture
        // area square: on a 1080-pixel-wide screen it is 1080x1080.
        ViewGroup.LayoutParams layoutParams = this.captureLayout.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams.height = displayMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams2 = this.captureLayout.getLayoutParams();
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        layoutParams2.width = displayMetrics2.widthPixels;
        frameImage.setImageBitmap(AppUtils.bitmap);

        // The photo is read through the content resolver, as a pick from any provider may have no
        // file path. The drawable read back below must be a BitmapDrawable, so this decode has to
        // succeed.
        Bitmap bitmap = null;
        try (InputStream stream = getContentResolver().openInputStream(AppUtils.imageUri)) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // All three bitmap fields below are read back from this drawable, so they start out as the
        // same bitmap object.
        this.collagePhoto.setImageBitmap(bitmap);
        // Touches on the photo go to TransformTouchListener.
        this.collagePhoto.setOnTouchListener(new TransformTouchListener());

        this.frameRecycler = (RecyclerView) findViewById(R.id.frame_recycleview);
        this.overlayRecycler = (RecyclerView) findViewById(R.id.overlay_recycleview);
        // This listener never consumes a touch itself.
        frameImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // These three lists scroll horizontally.
        this.stickerRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.frameRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.overlayRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // Frame choices come from AppUtils.frameDrawables and overlay choices from
        // AppUtils.overlayDrawables; both adapters receive this activity.
        ImageAdapter imageAdapter = new ImageAdapter(this, AppUtils.frameDrawables);
        this.frameRecycler.setAdapter(imageAdapter);
        SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(this, AppUtils.overlayDrawables);
        this.overlayRecycler.setAdapter(simpleImageAdapter);
        // The frame list starts hidden; iv_Select shows it.
        this.frameRecycler.setVisibility(View.GONE);
        this.brightnessBar.setOnSeekBarChangeListener(new BrightnessListener());
        // Flip and a gallery pick later replace these with new bitmaps.
        this.originalBitmap = ((BitmapDrawable) collagePhoto.getDrawable()).getBitmap();
        this.filteredBitmap = ((BitmapDrawable) collagePhoto.getDrawable()).getBitmap();

        this.baseBitmap = ((BitmapDrawable) collagePhoto.getDrawable()).getBitmap();


        this.galleryButton.setOnClickListener(this);
        this.selectButton.setOnClickListener(this);
        this.overlayButton.setOnClickListener(this);
        this.brightnessButton.setOnClickListener(this);
        this.effectsButton.setOnClickListener(this);
        this.stickerButton.setOnClickListener(this);
        this.abcStickerButton.setOnClickListener(this);
        this.flipButton.setOnClickListener(this);
        this.imagesLayout = (LinearLayout) findViewById(R.id.images_layout);
        DisplayMetrics displayMetrics3 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics3);
        // Cleared first so the strip holds exactly one tile per icon.
        this.imagesLayout.removeAllViews();
        // Builds 18 tiles; tile i gets icon i, name i, check view i and a FilterClickListener
        // carrying i.
        for (int i = 0; i < this.filterIconIds.length; i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.new_item_image_frm, null);
            ImageView imageView = (RoundImageView) inflate.findViewById(R.id.image_iv);
            TextView textView = (TextView) inflate.findViewById(R.id.image_tv);
            // Added in the same order as the tiles, so onPostExecute can match a filter index to
            // its check view.
            this.filterCheckViews.add((ImageView) inflate.findViewById(R.id.filter_select));
            imageView.setImageDrawable(getResources().getDrawable(this.filterIconIds[i]));
            textView.setText(getResources().getString(this.filterNameIds[i]));
            inflate.setOnClickListener(new FilterClickListener(i));
            this.imagesLayout.addView(inflate);
        }
    }
    


    /**
     * Opens the text dialog. It sets up a font grid from 19 asset names, the edit field in Roboto
     * and the default text color. It also wires a color button whose picker dialog is put together
     * step by step below.
     */
    public void teststicker(View view) {
        this.textDialog = new Dialog(this);
        this.textDialog.setTitle("Enter Text");
        this.textDialog.setContentView(R.layout.text_dialog_frm);
        this.textDialog.setCancelable(true);
        // Asset file names; name i becomes TextHolder i and is the file that setFontByIndex(i)
        // loads.
        String[] strArr = new String[]{"Text.ttf", "Text2.ttf", "Text3.ttf", "Text4.ttf", "Text5.otf", "Text6.ttf", "Text7.ttf", "Text8.otf", "Text9.otf", "Text10.ttf", "Text11.ttf", "Text12.ttf", "Text13.ttf", "Text14.ttf", "Text15.ttf", "Text16.ttf", "Text17.otf", "Text18.ttf", "Text19.ttf"};
        String[] strArr2 = new String[]{"#000000", "#F44336", "#E91E63", "#9C27B0", "#2196F3", "#4CAF50", "#FFEB3B", "#FF5722", "#795548", "#ffffff", "#607D8B"};
        this.colorPicker = (ImageView) this.textDialog.findViewById(R.id.colorpic);
        this.textRecycler = (RecyclerView) this.textDialog.findViewById(R.id.custtxtrecycler);
        this.textEdit = (EditText) this.textDialog.findViewById(R.id.textstickeredit);
        this.textTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        this.textEdit.setTypeface(this.textTypeface);
        // fontFiles is replaced each time the dialog opens.
        this.fontFiles = strArr;
        this.textItems = new ArrayList();
        int i = 0;
        while (true) {
            String[] strArr3 = this.fontFiles;
            if (i >= strArr3.length) {
                break;
            }
            this.textItems.add(new TextHolder(strArr3[i]));
            i++;
        }
        // Fonts are shown in a three-column vertical grid.
        this.textAdapter = new FontListAdapter(this.textItems, this, null, 0.0f);
        this.textRecycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        this.textRecycler.setAdapter(this.textAdapter);
        int[] textcolors = new int[strArr2.length];
        for (int i2 = 0; i2 < strArr2.length; i2++) {
            textcolors[i2] = Color.parseColor(strArr2[i2]);
        }
        // For a color with nonzero alpha, toHexString gives eight AARRGGBB digits without '#';
        // opaque black, for example, becomes FF000000.
        String upperCase = Integer.toHexString(getResources().getColor(R.color.black)).toUpperCase();
        this.textColor = upperCase;

        colorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThiredEditingActivity activity = ThiredEditingActivity.this;
                // Each tap builds a fresh picker dialog. The steps after the button listeners
                // assemble the picker view, and, according to the builder's flags, optional
                // sliders, a hex field and a swatch row.
                ColorPickerDialogBuilder pickerBuilder = new ColorPickerDialogBuilder(activity);
                pickerBuilder.builder.setTitle("Choose Text Color");
                Integer[] initialColor = pickerBuilder.initialColor;
                Integer white = -1;
                int index = 0;
                // -1 as an ARGB int is 0xFFFFFFFF, opaque white, used as the first initial color.
                initialColor[0] = white;
                ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.CIRCLE);
                pickerBuilder.colorPickerView.setRenderer(renderer);
                pickerBuilder.colorPickerView.setDensity(12);
                OnColorSelectedListener selectedListener = new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {}
                };
                pickerBuilder.colorPickerView.listeners.add(selectedListener);
                ColorPickerClickListener clickListener = new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int lastSelectedColor, Integer[] allColors) {
                        // The picked color becomes the text color, as hex digits without the '#'.
                        ThiredEditingActivity.this.textColor = Utils.getHexString(lastSelectedColor, true).substring(1);
                    }
                };
                AlertDialog.Builder dialogBuilder = pickerBuilder.builder;
                // The OK button wraps clickListener, which receives the last selected color.
                ColorPickerDialogBuilder.PositiveButtonListener positiveListener = new ColorPickerDialogBuilder.PositiveButtonListener(pickerBuilder, clickListener);
                dialogBuilder.setPositiveButton("ok", positiveListener);
                // Cancel re-applies the edit field's current color and leaves textColor unchanged.
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        EditText text = ThiredEditingActivity.this.textEdit;
                        if (text != null) {
                            text.setTextColor(text.getCurrentTextColor());
                        }
                    }
                };
                pickerBuilder.builder.setNegativeButton("cancel", cancelListener);
                Context context = pickerBuilder.builder.getContext();
                ColorPickerView pickerView = pickerBuilder.colorPickerView;
                Integer[] colors = pickerBuilder.initialColor;
                // Index of the initial color to start on. The picker shows colors[startOffset], or
                // white when that slot is null.
                int startOffset = pickerBuilder.getStartOffset(colors);
                pickerView.initialColors = colors;
                pickerView.colorSelection = startOffset;
                Integer startColor = colors[startOffset];
                pickerView.setColor(startColor == null ? -1 : startColor, true);
                // Each optional part is added to pickerContainer only when its flag is set on the
                // builder, in this order: lightness slider, alpha slider, hex field, swatch row.
                if (pickerBuilder.isLightnessSliderEnabled) {
                    // -1 is MATCH_PARENT for the width; the height is the library's default slider
                    // height converted to pixels.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                            ColorPickerDialogBuilder.getDimensionAsPx(context, com.flask.colorpicker.R.dimen.default_slider_height));
                    pickerBuilder.lightnessSlider = new LightnessSlider(context);
                    pickerBuilder.lightnessSlider.setLayoutParams(params);
                    pickerBuilder.pickerContainer.addView(pickerBuilder.lightnessSlider);
                    pickerBuilder.colorPickerView.setLightnessSlider(pickerBuilder.lightnessSlider);
                    pickerBuilder.lightnessSlider.setColor(pickerBuilder.getStartColor(pickerBuilder.initialColor));
                }
                if (pickerBuilder.isAlphaSliderEnabled) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                            ColorPickerDialogBuilder.getDimensionAsPx(context, com.flask.colorpicker.R.dimen.default_slider_height));
                    pickerBuilder.alphaSlider = new AlphaSlider(context);
                    pickerBuilder.alphaSlider.setLayoutParams(params);
                    pickerBuilder.pickerContainer.addView(pickerBuilder.alphaSlider);
                    pickerBuilder.colorPickerView.setAlphaSlider(pickerBuilder.alphaSlider);
                    pickerBuilder.alphaSlider.setColor(pickerBuilder.getStartColor(pickerBuilder.initialColor));
                }
                if (pickerBuilder.isColorEditEnabled) {
                    // -2 is WRAP_CONTENT in both directions.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    pickerBuilder.colorEdit = (EditText) View.inflate(context, com.flask.colorpicker.R.layout.picker_edit, null);
                    pickerBuilder.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    pickerBuilder.colorEdit.setSingleLine();
                    pickerBuilder.colorEdit.setVisibility(View.GONE);
                    // With alpha the text is '#AARRGGBB', 9 characters; without alpha it is
                    // '#RRGGBB', 7 characters.
                    int maxLength = pickerBuilder.isAlphaSliderEnabled ? 9 : 7;
                    pickerBuilder.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                    pickerBuilder.pickerContainer.addView(pickerBuilder.colorEdit, params);
                    pickerBuilder.colorEdit.setText(Utils.getHexString(pickerBuilder.getStartColor(pickerBuilder.initialColor), pickerBuilder.isAlphaSliderEnabled));
                    pickerBuilder.colorPickerView.setColorEdit(pickerBuilder.colorEdit);
                }
                if (pickerBuilder.isPreviewEnabled) {
                    pickerBuilder.colorPreview = (LinearLayout) View.inflate(context, com.flask.colorpicker.R.layout.color_preview, null);
                    pickerBuilder.colorPreview.setVisibility(View.GONE);
                    pickerBuilder.pickerContainer.addView(pickerBuilder.colorPreview);
                    if (pickerBuilder.initialColor.length != 0) {
                        // Adds one swatch per initial color and stops at the first null slot or
                        // after pickerCount swatches, whichever comes first.
                        for (int colorIndex = 0; colorIndex < pickerBuilder.initialColor.length
                                && colorIndex < pickerBuilder.pickerCount
                                && pickerBuilder.initialColor[colorIndex] != null; colorIndex++) {
                            LinearLayout layout = (LinearLayout) View.inflate(context, com.flask.colorpicker.R.layout.color_selector, null);
                            ((ImageView) layout.findViewById(com.flask.colorpicker.R.id.image_preview))
                                    .setImageDrawable(new ColorDrawable(pickerBuilder.initialColor[colorIndex].intValue()));
                            pickerBuilder.colorPreview.addView(layout);
                        }
                    } else {
                        ((ImageView) View.inflate(context, com.flask.colorpicker.R.layout.color_selector, null)).setImageDrawable(new ColorDrawable(-1));
                    }
                    pickerBuilder.colorPreview.setVisibility(View.VISIBLE);
                    ColorPickerView previewPickerView = pickerBuilder.colorPickerView;
                    LinearLayout colorPreview = pickerBuilder.colorPreview;
                    Integer selectedColor = pickerBuilder.getStartOffset(pickerBuilder.initialColor);
                    if (colorPreview != null) {
                        previewPickerView.colorPreview = colorPreview;
                        // A missing offset falls back to swatch 0.
                        if (selectedColor == null) {
                            selectedColor = 0;
                        }
                        int childCount = colorPreview.getChildCount();
                        // Swatches are wired only when the row has children and is visible.
                        if (childCount != 0 && colorPreview.getVisibility() == View.VISIBLE) {
                            for (; index < childCount; index++) {
                                View childAt = colorPreview.getChildAt(index);
                                if (childAt instanceof LinearLayout) {
                                    LinearLayout layout = (LinearLayout) childAt;
                                    // The selected swatch's layout gets a white background (-1).
                                    if (index == selectedColor.intValue()) {
                                        layout.setBackgroundColor(-1);
                                    }
                                    ImageView previewImage = (ImageView) layout.findViewById(com.flask.colorpicker.R.id.image_preview);
                                    previewImage.setClickable(true);
                                    // Each swatch's index is stored as its view tag, and every
                                    // swatch gets a listener bound to the picker view.
                                    previewImage.setTag(Integer.valueOf(index));
                                    previewImage.setOnClickListener(new SwatchClickListener(previewPickerView));
                                }
                            }
                        }
                    }
                }
                // Shows the assembled picker on top of the text dialog.
                pickerBuilder.builder.create().show();
            }
        });
        this.textDialog.show();
    }

    /**
     * Turns the dialog's text into a sticker. teststicker must have run first, because textEdit,
     * textDialog and textColor are set there.
     */
    public void textstick(View view) {
        this.textSticker = new TextSticker(this);
        String textData = this.textEdit.getText().toString();
        // Empty input gives the placeholder "Text"; any other input gets a trailing newline.
        if (textData.isEmpty()) {
            this.textSticker.text = "Text";
        } else {
            this.textSticker.text = textData + "\n";
        }
        this.textSticker.textPaint.setTypeface(this.textTypeface);
        // textColor holds hex digits only, so '#' is added here; an eight-digit value keeps its
        // alpha.
        this.textSticker.textPaint.setColor(Color.parseColor("#" + this.textColor));
        this.textSticker.resizeText();
        this.textSticker.resizeText();

        TextSticker sticker = this.textSticker;
        // Whatever size the two resizes produced is replaced by convertSpToPx(25), and that size
        // is also recorded as the maximum.
        sticker.textPaint.setTextSize(sticker.convertSpToPx(25.0f));
        sticker.maxTextSizePixels = sticker.textPaint.getTextSize();

        StickerView stickerView = this.stickerView;
        TextSticker item = this.textSticker;
        // A laid-out view takes the sticker now; otherwise the sticker is added from a runnable
        // posted to the view's queue.
        if (ViewCompat.isLaidOut(stickerView)) {
            stickerView.addStickerImmediately(item, 1);
        } else {
            stickerView.post(new StickerView.AddStickerRunnable(stickerView, item, 1));
        }
        // Sets constrained to false once a text sticker has been added.
        this.stickerView.constrained = false;
        this.stickerView.postInvalidate();
        this.stickerView.invalidate();

        // Closes the text dialog; the next teststicker call builds a new one.
        this.textDialog.dismiss();
    }

    /**
     * Loads the font at index i of fontFiles for the edit field and the next sticker. i must fall
     * within the 19 names that teststicker stores.
     */
    public void setFontByIndex(int i) {
        this.textTypeface = Typeface.createFromAsset(getAssets(), this.fontFiles[i]);
        this.textEdit.setTypeface(this.textTypeface);
    }


    /**
     * Hides the tool panels and locks the sticker view before the capture, writes the capture to a
     * file and then opens the share screen.
     */
    public void saveImage() {

        this.effectsScroll.setVisibility(View.GONE);
        frameRecycler.setVisibility(View.GONE);
        overlayRecycler.setVisibility(View.GONE);
        brightnessBar.setVisibility(View.GONE);
        this.stickerView.locked = true;
        this.stickerView.invalidate();
        // The drawing cache must be enabled before getDrawingCache returns the layout's pixels; it
        // is disabled again after a successful write.
        this.captureLayout.setDrawingCacheEnabled(true);


        Bitmap drawingCache = this.captureLayout.getDrawingCache();


        // Files go in a folder named after the app inside the public Pictures directory; mkdirs
        // changes nothing if the folder already exists.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getResources().getString(R.string.app_name));
        file.mkdirs();
        // The name is "Frame" followed by System.currentTimeMillis() and ".jpg".
        File file2 = new File(file, "Frame" + System.currentTimeMillis() + ".jpg");
        // Stored before writing, so the scan below uses the same path.
        AppUtils.currentPath = file2.getPath();
        // A file of the same name is deleted and then recreated empty before the write.
        if (file2.exists()) {
            file2.delete();
        }
        try {
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                    // Try-with-resources closes the stream even if compress throws.
                    drawingCache.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
                }
                this.captureLayout.setDrawingCacheEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was written, so nothing is scanned or shared and the editor stays open.
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan broadcast asks the media scanner to index the new file so that gallery apps
        // list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(AppUtils.currentPath)));
        sendBroadcast(intent);


        // Opens the share screen and finishes this editor, so going back from the share screen
        // does not return here.
        startActivity(new Intent(this, FourShareActivity.class));
        finish();


    }

    /**
     * Returns a mirrored copy of source: type 1 flips top to bottom, type 2 flips left to right,
     * and any other type returns null without using source.
     */
    public static Bitmap flipBitmap(Bitmap source, int type) {

        Matrix matrix = new Matrix();
        switch (type) {
            case 1:
                // Scale -1 on y: a pixel in row 0 of a 100-row bitmap ends up in row 99.
                matrix.preScale(1.0f, -1.0f);
                break;
            case 2:
                // Scale -1 on x: a pixel in column 0 of a 100-column bitmap ends up in column 99.
                matrix.preScale(-1.0f, 1.0f);
                break;
            default:

                return null;
        }
        // createBitmap applies the matrix over the whole source; passing true smooths the
        // sampling.
        Bitmap output = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        return output;
    }

    /**
     * Reads the _data column of the first matching row. It returns null when the query gives no
     * cursor or no rows, and the cursor is closed on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        String[] strArr2 = new String[]{"_data"};
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, strArr2, str, strArr, null);
            if (query != null && query.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the result has no _data
                // column.
                return query.getString(query.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return null;
    }

    /**
     * Turns a content, file or media-document URI into a file path, or null when none of the
     * branches applies.
     */
    public static String getFilePath(Context context, Uri uri) {
        boolean z;
        // z is true from API level 19 on.
        if (Build.VERSION.SDK_INT >= 19) {
            z = true;
        } else {
            z = false;
        }
        Log.i("URI", uri + "");
        // For a URI outside the media-document branch, a content URI uses the _data column, a file
        // URI uses its own path, and any other scheme gives null.
        if (!z || !(uri + "").contains("media.documents")) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        } else {
            // document ids look like "image%3A<id>"
            String[] parts = (uri + "").split("/");
            // Splitting on the encoded colon %3A gives type and id: a last segment of image%3A42
            // yields split[0] "image" and split[1] "42".
            String[] split = parts[parts.length - 1].split("%3A");
            String str = split[1];
            String str2 = split[0];
            Uri uri2 = null;
            // The image type selects the external Images content URI, and the id is matched
            // against _id.
            if ("image".equals(str2)) {
                uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (!"video".equals(str2)) {
                "audio".equals(str2);
            }
            return getDataColumn(context, uri2, "_id=?", new String[]{split[1]});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the photo unchanged.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap;
            // Only request code 3, the gallery pick started from onClick, is handled.
            switch (requestCode) {
                case 3:

                    // The returned data is read through the content resolver, so a provider whose
                    // rows have no file path works too. An unreadable pick keeps the photo.
                    try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    } catch (IOException e) {
                        return;
                    }

                    this.collagePhoto.setImageBitmap(bitmap);
                    // All three fields are reset to the new photo. currentFilter is cleared, so
                    // picking the same filter class as last time renders the new photo.
                    this.currentFilter = null;
                    this.originalBitmap = ((BitmapDrawable) this.collagePhoto.getDrawable()).getBitmap();
                    this.filteredBitmap = ((BitmapDrawable) this.collagePhoto.getDrawable()).getBitmap();
                    this.baseBitmap = ((BitmapDrawable) this.collagePhoto.getDrawable()).getBitmap();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save action from the save_file menu.
        getMenuInflater().inflate(R.menu.save_file, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes the editor.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        if (menuItem.getItemId() == R.id.menu_save) {
            // With a loaded interstitial, this method only shows the ad and does not call
            // saveImage; without one, the image is saved at once.
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            } else {
                saveImage();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
