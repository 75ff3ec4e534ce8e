/*
 * Tests ThiredEditingActivity under Robolectric. Each test sets the shared frame bitmap and photo
 * uri, builds the activity and drives its buttons, lists, dialogs and touch events. Helpers write
 * a photo with a red half and a blue half, idle the main looper, open the screen, tap list rows
 * and find views by text or by the resource a bitmap came from. The effect tests call
 * FilterTask.doInBackground directly through runTask, so they check which filter is built without
 * rendering. Rows is a content provider that the path test and AlbumTest both register.
 */
package com.belrevan.villagephotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevan.villagephotoframe.Activity.ThiredEditingActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.adapters.FontListAdapter;
import app.data.AppUtils;
import app.filters.*;
import app.gesture.FilterType;
import app.gesture.ModeMap;
import app.gesture.TextHolder;
import jp.co.cyberagent.android.gpuimage.*;

/**
 * The editing screen: frame, overlay, brightness, flip, stickers, text, gallery, back, effects,
 * photo gestures, and the rules under them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditingTest {

    /** Writes a JPEG, left half red and right half blue. */
    static File photo() throws Exception {
        // The picture is 40x20, red on the left and blue from x=20, so sampling one side shows
        // whether a horizontal flip happened.
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) for (int y = 0; y < 20; y++) b.setPixel(x, y, Color.BLUE);
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 100 keeps both halves near pure red and blue after JPEG compression; the
            // flip test still allows some drift.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f;
    }

    static void idle() {
        // Runs everything due on the main looper, so posted work finishes before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ThiredEditingActivity open() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Sets the same two shared fields that the frame screen sets: frame 0, and a file uri to a
        // freshly written photo.
        AppUtils.bitmap = BitmapFactory.decodeResource(c.getResources(), AppUtils.frameDrawables[0]);
        AppUtils.imageUri = Uri.fromFile(photo());
        ThiredEditingActivity a = Robolectric.buildActivity(ThiredEditingActivity.class,
                new Intent(c, ThiredEditingActivity.class)).setup().get();
        // Idling lets work posted during setup, such as loading the photo, finish before the
        // caller looks at views.
        idle();
        return a;
    }

    static void tapItem(ThiredEditingActivity a, int buttonId, RecyclerView list, int position) {
        a.findViewById(buttonId).performClick();
        idle();
        // getChildAt counts laid-out rows, so the position is a visible row; the click goes to the
        // row's imageView, not the row itself.
        list.getChildAt(position).findViewById(R.id.imageView).performClick();
        idle();
    }

    static int resId(ImageView v) {
        // Reads the drawable resource id that the displayed bitmap was decoded from, through
        // Robolectric's shadow bitmap.
        return shadowOf(((BitmapDrawable) v.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /**
     * Depth-first search for the first TextView whose text equals this string exactly; returns
     * null when none matches.
     */
    static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void framesOverlaysBrightnessGalleryAndBack() throws Exception {
        ThiredEditingActivity a = open();
        tapItem(a, R.id.iv_Select, a.frameRecycler, 1);
        assertEquals(AppUtils.frameDrawables[1], resId(a.findViewById(R.id.ivFrame)));
        tapItem(a, R.id.ivoverlay, a.overlayRecycler, 2);
        assertEquals(AppUtils.overlayDrawables[2], resId(a.findViewById(R.id.ivOver)));

        a.findViewById(R.id.ivBraightness).performClick();
        a.brightnessBar.setProgress(40);
        ColorMatrix cm = new ColorMatrix();
        ((ColorMatrixColorFilter) a.collagePhoto.getColorFilter()).getColorMatrix(cm);
        float[] m = cm.getArray();
        // In the 4x5 ColorMatrix array, m[4], m[9] and m[14] are the offsets of the red, green and
        // blue rows, so progress 40 adds 40 to each channel.
        assertEquals(Arrays.asList(40f, 40f, 40f), Arrays.asList(m[4], m[9], m[14]));

        // a pick from a provider whose rows have no file path
        Uri picked = Uri.parse("content://photos.example/picked/1");
        // The content uri has no file path behind it, so the photo reaches the activity only
        // through this registered stream.
        shadowOf(a.getContentResolver()).registerInputStream(picked, new FileInputStream(photo()));
        Bitmap before = a.originalBitmap;
        a.findViewById(R.id.iv_Gallary).performClick();
        // The gallery button starts a chooser for a result; the real pick intent is carried in the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK + " image/*", pick.getAction() + " " + pick.getType());
        // Delivers the result as if the user had chosen the content uri.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Bitmap shown = ((BitmapDrawable) a.collagePhoto.getDrawable()).getBitmap();
        assertEquals(Arrays.asList(40, 20), Arrays.asList(shown.getWidth(), shown.getHeight()));
        // The picked bitmap replaces both the shown image and originalBitmap, so later edits start
        // from the new photo.
        assertNotSame(before, shown);
        assertSame(shown, a.originalBitmap);

        // The first back press only hides the open brightness bar; the second finishes the
        // activity.
        a.onBackPressed();
        assertEquals(View.GONE, a.brightnessBar.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void flipMirrorsThePhoto() throws Exception {
        ThiredEditingActivity a = open();
        a.findViewById(R.id.ivFlip).performClick();
        // Both the shown bitmap and originalBitmap are checked, so the flip also applies to the
        // source that later edits use.
        for (Bitmap b : new Bitmap[] {((BitmapDrawable) a.collagePhoto.getDrawable()).getBitmap(), a.originalBitmap}) {
            int left = b.getPixel(5, 10);
            // Pixel (5,10) was red before the flip; after a horizontal mirror it comes from the
            // blue half. The thresholds allow for JPEG colour drift.
            assertTrue(Color.blue(left) > 200 && Color.red(left) < 60);
        }
    }

    @Test
    public void stickersAndText() throws Exception {
        ThiredEditingActivity a = open();
        // Both buttons fill the same recycler, one with stickers and one with text stickers, and
        // each tap adds one sticker to stickerView in tap order.
        tapItem(a, R.id.ivSticker, a.stickerRecycler, 0);
        tapItem(a, R.id.iv_abcSticker, a.stickerRecycler, 3);
        assertEquals(2, a.stickerView.getStickers().size());
        assertEquals(AppUtils.stickerDrawables[0],
                shadowOf(((DrawableSticker) a.stickerView.getStickers().get(0)).drawable).getCreatedFromResId());
        assertEquals(AppUtils.textStickerDrawables[3],
                shadowOf(((DrawableSticker) a.stickerView.getStickers().get(1)).drawable).getCreatedFromResId());

        View textButton = byText(a.getWindow().getDecorView(), "Text");
        ((ViewGroup) textButton.getParent()).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        // The third font row selects the Text3.ttf family.
        a.textRecycler.getChildAt(2).performClick();
        assertEquals("Text3.ttf", shadowOf(a.textTypeface).getFontDescription().getFamilyName());
        int typed = a.textEdit.getCurrentTextColor();
        // Cancelling the colour picker must leave the typed text colour unchanged.
        dialog.findViewById(R.id.colorpic).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(typed, a.textEdit.getCurrentTextColor());
        dialog.findViewById(R.id.colorpic).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Add creates a TextSticker that carries the dialog's text, the chosen typeface and the
        // colour, and it closes the dialog.
        byText(dialog.getWindow().getDecorView(), "Add").performClick();
        idle();
        TextSticker text = (TextSticker) a.stickerView.getStickers().get(2);
        assertEquals("Text", text.text);
        assertSame(a.textTypeface, text.textPaint.getTypeface());
        assertEquals(Color.WHITE, text.textPaint.getColor());
        assertFalse(dialog.isShowing());

        // no colour chosen: black text
        a.teststicker(null);
        a.textEdit.setText("Hi");
        a.textstick(null);
        idle();
        text = (TextSticker) a.stickerView.getStickers().get(3);
        // With no colour chosen, the sticker text comes back as "Hi" followed by a newline, and
        // the paint is black.
        assertEquals("Hi\n " + Color.BLACK, text.text + " " + text.textPaint.getColor());
    }

    /**
     * Ordered like the effects row: position 0 is the plain GPUImageFilter for Normal, then one
     * filter class per named row.
     */
    static final Class<?>[] EFFECTS = {GPUImageFilter.class, Filter1977.class, AmaroFilter.class,
            BrannanFilter.class, EarlybirdFilter.class, HefeFilter.class, HudsonFilter.class, InkwellFilter.class,
            LomoFilter.class, LordKelvinFilter.class, NashvilleFilter.class, RiseFilter.class, SierraFilter.class,
            SutroFilter.class, ToasterFilter.class, ValenciaFilter.class, WaldenFilter.class, XproFilter.class};

    /** Makes the same-class skip hold for cls, then runs the task, which would throw on a GL render. */
    static void runTask(ThiredEditingActivity a, int i, Class<?> cls) throws Exception {
        // Library filters are built with no arguments; the app's own filters take a Context.
        a.currentFilter = (GPUImageFilter) (cls.getName().contains("gpuimage")
                ? cls.getConstructor().newInstance() : cls.getConstructor(Context.class).newInstance(a));
        // doInBackground is called on the test thread instead of running the task, so no other
        // thread is involved.
        a.new FilterTask(i, null).doInBackground();
    }

    @Test
    public void effectsRowBuildsTheNamedFilters() throws Exception {
        ThiredEditingActivity a = open();
        a.findViewById(R.id.ivEffeccts).performClick();
        String[] names = "Normal,1977,Amaro,Brannan,Earlybird,Hefe,Hudson,Inkwell,Lomo-fi,Lord Kelvin,Nashville,Rise,Sierra,Sutro,Toaster,Valencia,Walden,X-Pro II".split(",");
        // There are eighteen rows, one for each name and for each EFFECTS entry at the same index.
        assertEquals(18, a.imagesLayout.getChildCount());
        for (int i = 0; i < 18; i++) {
            assertEquals(names[i], ((TextView) a.imagesLayout.getChildAt(i).findViewById(R.id.image_tv)).getText().toString());
            runTask(a, i, EFFECTS[i]);
        }
        // Rise is already the current filter, so tapping row 11 takes the same-class path and only
        // moves the check mark.
        a.currentFilter = new RiseFilter(a);
        a.imagesLayout.getChildAt(11).performClick();
        // Polls up to 50 times at 20 ms intervals, because the check mark is set after the task
        // posts back to the main looper.
        for (int i = 0; i < 50 && a.filterCheckViews.get(11).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.VISIBLE, a.filterCheckViews.get(11).getVisibility());
        // Only the tapped row shows its check, so its neighbour at row 10 stays invisible.
        assertEquals(View.INVISIBLE, a.filterCheckViews.get(10).getVisibility());
    }

    static MotionEvent touch(int action, float... xy) {
        // One pointer for each x,y pair: ids 0, 1 and so on, each with pressure 1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
            c[i].pressure = 1;
        }
        // Down and event times are 0, meta and button states are 0, the precisions are 1, and the
        // device, edge flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void photoGestures() throws Exception {
        View photo = open().collagePhoto;
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 90));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 90));
        // A one-finger drag from (100,100) to (130,90) moves the photo by the same (30,-10).
        assertEquals(Arrays.asList(30f, -10f), Arrays.asList(photo.getTranslationX(), photo.getTranslationY()));

        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // POINTER_DOWN with index 1 in the pointer-index bits (1 << 8) adds a second finger at
        // (200,100); the span is (100,0).
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 100, 200, 100));
        // The span becomes (0,200): its length doubles from 100 to 200, giving scale 2, and it
        // turns from +x to +y, giving 90 degrees.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        assertEquals(Arrays.asList(2f, 90f), Arrays.asList(photo.getScaleX(), photo.getRotation()));
        // A span of 3000 against the starting 100 would mean 30x; the scale is held at an upper
        // bound of 10.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 3100));
        assertEquals(10f, photo.getScaleX(), 0);
        // A span of 1 against 100 would mean 0.01x; the scale is held at a lower bound of 0.5.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 101));
        assertEquals(0.5f, photo.getScaleY(), 0);
    }

    @Test
    public void modeMapTakesEveryFilterTypeToItsCase() throws Exception {
        // caseIndices must be a permutation of 1..n: once sorted, each entry equals its position
        // plus one.
        int[] cases = ModeMap.caseIndices.clone();
        Arrays.sort(cases);
        for (int i = 0; i < cases.length; i++) assertEquals(i + 1, cases[i]);

        ThiredEditingActivity a = open();
        a.filterList.filters = new ArrayList<>(Arrays.asList(FilterType.values()));
        // The null at index 0 shifts every type one place, so FilterType ordinal k sits at
        // position k+1, the index runTask receives.
        a.filterList.filters.add(0, null);
        for (FilterType t : FilterType.values()) {
            String name = t.name();
            if (name.startsWith("BLEND_")) {
                StringBuilder camel = new StringBuilder();
                // Turns the part after BLEND_ into a class name; a name such as BLEND_SOFT_LIGHT
                // would become GPUImageSoftLightBlendFilter.
                for (String w : name.substring(6).split("_")) camel.append(w.charAt(0)).append(w.substring(1).toLowerCase());
                runTask(a, t.ordinal() + 1, Class.forName("jp.co.cyberagent.android.gpuimage.GPUImage" + camel + "BlendFilter"));
            }
        }
        // A sample of non-blend types, each paired with the class it should produce.
        Object[][] some = {{FilterType.CONTRAST, GPUImageContrastFilter.class}, {FilterType.GRAYSCALE, GPUImageGrayscaleFilter.class},
                {FilterType.SHARPEN, GPUImageSharpenFilter.class}, {FilterType.FILTER_GROUP, GPUImageFilterGroup.class},
                {FilterType.TONE_CURVE, GPUImageToneCurveFilter.class}, {FilterType.LOOKUP_AMATORKA, GPUImageLookupFilter.class},
                {FilterType.I_WALDEN, WaldenFilter.class}};
        for (Object[] s : some) runTask(a, ((FilterType) s[0]).ordinal() + 1, (Class<?>) s[1]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void flipBitmapTypes() {
        Bitmap b = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        b.setPixel(1, 0, Color.RED);
        b.setPixel(0, 1, Color.BLUE);
        // Type 1 mirrors vertically: (0,0) takes the blue from (0,1).
        assertEquals(Color.BLUE, ThiredEditingActivity.flipBitmap(b, 1).getPixel(0, 0));
        // Type 2 mirrors horizontally: (0,0) takes the red from (1,0).
        assertEquals(Color.RED, ThiredEditingActivity.flipBitmap(b, 2).getPixel(0, 0));
        // Types outside 1 and 2 give null rather than a copy.
        assertNull(ThiredEditingActivity.flipBitmap(b, 0));
        assertNull(ThiredEditingActivity.flipBitmap(b, 3));
    }

    /** Answers every query with one row whose _data tells the authority, selection and argument. */
    public static class Rows extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(p);
            // The single cell holds the authority, plus the selection and first argument when
            // arguments are given, so a test can read back how the query was made.
            c.addRow(new Object[] {u.getAuthority() + (args == null ? "" : " " + s + " " + args[0])});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        /**
         * Always reports zero deleted rows, which AlbumTest relies on.
         */
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void getFilePathBranches() {
        Context c = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Rows.class, "rows");
        Robolectric.setupContentProvider(Rows.class, "media");
        // A file uri gives its path directly, without a query.
        assertEquals("/sdcard/a.jpg", ThiredEditingActivity.getFilePath(c, Uri.parse("file:///sdcard/a.jpg")));
        // A plain content uri is queried with no selection, so the row holds just the authority.
        assertEquals("rows", ThiredEditingActivity.getFilePath(c, Uri.parse("content://rows/images/7")));
        // A media-documents id of image%3A42 (image:42) becomes a query to the media authority
        // with _id=? and the argument 42.
        assertEquals("media _id=? 42", ThiredEditingActivity.getFilePath(c,
                Uri.parse("content://com.android.providers.media.documents/document/image%3A42")));
        // Any other scheme gives null.
        assertNull(ThiredEditingActivity.getFilePath(c, Uri.parse("http://example.com/a.jpg")));
    }

    @Test
    public void fontRowsShowNameWithoutExtension() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // One font name with a hyphen and a .ttf extension, and one with an .otf extension.
        FontListAdapter adapter = new FontListAdapter(new ArrayList<>(Arrays.asList(
                new TextHolder("Roboto-Regular.ttf"), new TextHolder("Text5.otf"))), a, null, 0);
        FrameLayout parent = new FrameLayout(a);
        String shown = "";
        for (int i = 0; i < 2; i++) {
            FontListAdapter.FontViewHolder h = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(h, i);
            shown += h.text.getText() + ",";
        }
        // Each extension is dropped, and the hyphen is shown as a space.
        assertEquals("Roboto Regular,Text5,", shown);
    }
}
