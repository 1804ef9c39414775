/*
 * Robolectric tests of the editor flow. Before each test, a 40×20 photo is written to a temporary
 * PNG, picked through First_Activity and opened in Editor_Activity. Each test then drives the
 * editor with clicks, list picks, touch events and slider changes, and checks the views, bitmaps
 * and started intents that result. The action helpers at the end let the main looper run for a
 * simulated second afterwards, so posted work has happened before any assertion. Most checks read
 * the editor's static views through the static import.
 */
package com.garneren.studio.photo.collage.MirrorPhotoEditor;

import static com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.First_Activity;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Share_Activity;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Text_Activity;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Views.TouchImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * 40 by 20, so the last column is 39 and the last row 19, which are the constants
     * assertFlipped mirrors about.
     */
    private final Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    private Editor_Activity editor;

    /** The launcher picks a photo and opens the editor with it. */
    @Before
    public void openPhoto() throws Exception {
        // Each pixel gets its own colour: red is x × 6, green is y × 12 and blue is 100. Any flip
        // or shift therefore changes some pixel comparison; for example, (39, 19) is rgb(234, 228,
        // 100).
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, Color.rgb(x * 6, y * 12, 100));
            }
        }
        // PNG at quality 100 is lossless, so decoding gives back exactly these pixels, which the
        // sameAs checks depend on.
        File file = new File(System.getProperty("java.io.tmpdir"), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        First_Activity first = Robolectric.setupActivity(First_Activity.class);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(first).getLastRequestedPermission().requestedPermissions);
        first.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker is skipped: its result is handed back directly as a file URI, which
        // First_Activity opens through the content resolver.
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The editor is built from the very intent First_Activity started, as it would be in the
        // app.
        editor = Robolectric.buildActivity(Editor_Activity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        // Lets work posted during setup run before any test looks at the views.
        idle();
    }

    @Test
    public void openedPhotoIsShownBesideItsMirror() {
        assertTrue(photo.sameAs(bitmap(img1)));
        // img2 must hold the left–right mirror, with the photo's pixel (x, y) found at (39 − x,
        // y).
        assertFlipped(bitmap(img2), true, false);
    }

    @Test
    public void panningOrZoomingOneHalfMirrorsTheOther() {
        // Horizontal scale of img1 after its initial fit, used as the baseline for the zoom.
        float fitted = scale(img1);
        img1.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 50));
        // A second finger goes down at x = 200; its pointer index 1 is packed into the action
        // bits.
        img1.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 50, 200, 50));
        // Each step moves the fingers 80 px further apart (−40 and +40 per finger), so the span
        // grows from 200 to 600 px: a pinch that zooms in.
        for (int step = 1; step <= 5; step++) {
            img1.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, -40 * step, 50, 200 + 40 * step, 50));
        }
        // Lifting the second finger at its last position leaves a one-finger drag.
        img1.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -200, 50, 400, 50));
        img1.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, -200, 50));
        // A drag of −30 px in x and −10 px in y; the check below expects it to leave img1's scroll
        // x above the middle value 0.5.
        img1.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, -230, 40));
        assertTrue(scale(img1) > fitted);
        assertTrue(img1.getScrollPosition().x > 0.5f);
        // img2 must follow: for example, a scroll x of 0.7 on img1 means 0.3 on img2.
        assertMirrored(img1, img2);
        // Dragging img2 must drive img1 the same way, so mirroring works in both directions.
        img2.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 50));
        img2.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60, 50));
        assertMirrored(img2, img1);
    }

    @Test
    public void mirrorItemsArrangeTheMirroredCopies() {
        click(R.id.mirror);
        // Item 2 is arrangement 2 % 6 = 2: the photo over its vertical flip, which leaves img2 and
        // img4 gone and the second row visible.
        pick(editor.mirrorRecyclerView, 2);
        assertEquals(View.GONE, img2.getVisibility());
        assertEquals(View.VISIBLE, llImg2.getVisibility());
        assertEquals(View.GONE, img4.getVisibility());
        assertTrue(photo.sameAs(bitmap(img1)));
        assertFlipped(bitmap(img3), false, true);
        // Item 4 is the four-way arrangement; img4 holds the mirror flipped again vertically, so
        // it is flipped on both axes.
        pick(editor.mirrorRecyclerView, 4);
        assertEquals(View.VISIBLE, img4.getVisibility());
        assertFlipped(bitmap(img2), true, false);
        assertFlipped(bitmap(img3), false, true);
        assertFlipped(bitmap(img4), true, true);
    }

    @Test
    public void frameIsShownOverThePhotoAndNoneHidesIt() {
        click(R.id.frame);
        click(R.id.frame_none_img);
        assertEquals(View.GONE, frameImageView.getVisibility());
        // Positions are zero-based, so item 2 is frame3.
        pick(editor.frameRecyclerView, 2);
        assertShows(frameImageView, R.drawable.frame3);
        click(R.id.frame_none_img);
        assertEquals(View.GONE, frameImageView.getVisibility());
    }

    @Test
    public void shapeFilterAndOverlayItemsAreShownOverThePhoto() {
        click(R.id.shape);
        pick(editor.shapeRecyclerView, 1);
        assertShows(shapeImageView, R.drawable.shape_1_1);
        click(R.id.filter);
        pick(editor.effectRecyclerView, 1);
        assertShows(filterImageView, R.drawable.image2);
        click(R.id.adjust);
        // The overlay list belongs to the adjust panel, which is why adjust is clicked first.
        pick(editor.overlayRecyclerView, 1);
        assertShows(overlayImageView, R.drawable.os3);
        click(R.id.overlay_none_img);
        assertEquals(View.GONE, overlayImageView.getVisibility());
    }

    @Test
    public void ratioSetsTheFrameAspect() {
        click(R.id.ratio);
        pick(editor.ratioRecyclerView, 1);
        // Ratio item 1 must make the frame exactly twice as wide as it is high; for example, 1080
        // wide means 540 high.
        assertEquals(frameLayout.getWidth(), 2 * frameLayout.getHeight());
    }

    @Test
    public void stickerItemIsAddedOverThePhoto() {
        click(R.id.emoji);
        pick(editor.emojiRecyclerView, 0);
        Bitmap drawn = drawn(stickerView);
        // A transparent centre pixel would mean nothing was drawn over the middle of the sticker
        // view.
        assertNotEquals(0, Color.alpha(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)));
    }

    @Test
    public void textStickerTakesFontColourAndEditedText() {
        click(R.id.text);
        // Opening the text panel must create a sticker with the default text.
        assertEquals("Welcome", editor.stickerText);
        Bitmap welcome = drawn(textStickerView);
        // Compared against an all-transparent bitmap of the same size, so any drawn text passes.
        assertFalse(welcome.sameAs(Bitmap.createBitmap(welcome.getWidth(), welcome.getHeight(), Bitmap.Config.ARGB_8888)));
        View font = editor.fontRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        // A real tap 5 px inside the item's corner, sent through the list's touch handling rather
        // than performClick.
        tap(editor.fontRecyclerView, font.getLeft() + 5, font.getTop() + 5, 1);
        // The chosen font position is expected at index 0 of fontPositions.
        assertEquals(1, (int) editor.fontPositions.get(0));
        assertNotNull(editor.textTypeface);
        assertFalse(drawn(textStickerView).sameAs(welcome));
        click(R.id.iv_color);
        View red = editor.colorRecyclerView.findViewHolderForAdapterPosition(2).itemView;
        // Colour item 2 is expected to be pure red.
        tap(editor.colorRecyclerView, red.getLeft() + 5, red.getTop() + 5, 1);
        assertEquals(Color.RED, editor.textColor);
        // Two down/up pairs in quick succession form a double tap, which StickerActionListener
        // turns into starting Text_Activity with request code 1.
        tap(textStickerView, textStickerView.getWidth() / 2f, textStickerView.getHeight() / 2f, 2);
        Intent edit = shadowOf(editor).getNextStartedActivityForResult().intent;
        Text_Activity text = Robolectric.buildActivity(Text_Activity.class, edit).setup().get();
        text.editText.setText("Hello");
        text.findViewById(R.id.btnDone).performClick();
        // Text_Activity's result is handed back to the editor by hand, under the request code it
        // was started with.
        shadowOf(editor).receiveResult(edit, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals("Hello", editor.stickerText);
    }

    @Test
    public void adjustSlidersChangeThePicture() {
        click(R.id.adjust);
        // Colour of img1's drawn centre pixel before any slider moves.
        int before = centre(img1);
        click(R.id.iv_britness);
        // 200 is the top of the brightness range, so red and blue must both rise.
        editor.brightnessSeekBar.setProgress(200);
        int brighter = centre(img1);
        assertTrue(Color.red(brighter) > Color.red(before) && Color.blue(brighter) > Color.blue(before));
        click(R.id.iv_contrast);
        editor.contrastSeekBar.setProgress(200);
        assertNotEquals(before, centre(img1));
        click(R.id.iv_color_adjust);
        // The check below expects 360 to turn the hue by half a circle, within 10 degrees; for
        // example, a hue of 350 becomes 170.
        editor.colorSeekBar.setProgress(360);
        float[] hsvBefore = new float[3];
        float[] hsvAfter = new float[3];
        Color.colorToHSV(before, hsvBefore);
        Color.colorToHSV(centre(img1), hsvAfter);
        assertEquals((hsvBefore[0] + 180) % 360, hsvAfter[0], 10f);
        click(R.id.iv_contrast);
        editor.saturationSeekBar.setProgress(0);
        // Read from img1's bitmap at (30, 5) rather than from the drawn view; with saturation at
        // 0, red, green and blue must be equal.
        int grey = bitmap(img1).getPixel(30, 5);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
    }

    @Test
    public void saveWritesTheFrameAndShareSendsIt() throws Exception {
        click(R.id.btnSave);
        // The save starts off the UI thread. This loop polls up to 200 times, sleeping 10 ms and
        // idling the looper each time, until a started activity appears.
        for (int i = 0; i < 200 && shadowOf(editor).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
        File saved = new File(savedImagePath);
        // The file must sit in the "Mirror Photo Editor" folder at the root of external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Mirror Photo Editor"), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved));
        // The width must match the frame on screen, and the height must match finalBitmap.
        assertEquals(frameLayout.getWidth(), jpeg.getWidth());
        assertEquals(finalBitmap.getHeight(), jpeg.getHeight());
        Share_Activity shareActivity = Robolectric.buildActivity(Share_Activity.class, share).setup().get();
        shareActivity.findViewById(R.id.btnShare).performClick();
        // The chooser wraps the real send intent, which is carried in EXTRA_INTENT.
        Intent send = shadowOf(shareActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading back through the content URI must give the same width, showing that the provider
        // serves the saved file.
        assertEquals(jpeg.getWidth(), BitmapFactory.decodeStream(shareActivity.getContentResolver().openInputStream(stream)).getWidth());
    }

    @Test
    public void backReturnsToTheFirstScreenAndTheBannerHidesWithoutAds() {
        // Here loadAd only reports an error on the main thread, and after that the banner is
        // expected to stay gone.
        assertEquals(View.GONE, editor.bannerBottom.getVisibility());
        click(R.id.btnBack);
        assertEquals(First_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
        // A second editor, built without a picked photo, checks that the system back key also
        // returns to First_Activity and finishes.
        Editor_Activity other = Robolectric.buildActivity(Editor_Activity.class).setup().get();
        other.onBackPressed();
        assertEquals(First_Activity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /**
     * The click reaches ImageAdapter's listener, which passes the holder's adapter position to
     * onImageClick.
     */
    private static void pick(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Each round is a down and an up at the same point; two rounds make a double tap.
     */
    private static void tap(View view, float x, float y, int times) {
        for (int i = 0; i < times; i++) {
            view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
            view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
        }
        idle();
    }

    private void assertShows(ImageView view, int drawable) {
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(bitmap(view).getPixel(0, 0), ((BitmapDrawable) editor.getDrawable(drawable)).getBitmap().getPixel(0, 0));
    }

    /**
     * Draws the whole view, so colour filters set on the view show in the pixel, unlike with
     * bitmap().
     */
    private static int centre(View view) {
        return drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Mirrored means the other view's x is 1 − x, with the same y and scale, each within 1e-4.
     */
    private static void assertMirrored(TouchImageView moved, TouchImageView other) {
        assertEquals(1.0f - moved.getScrollPosition().x, other.getScrollPosition().x, 1e-4f);
        assertEquals(moved.getScrollPosition().y, other.getScrollPosition().y, 1e-4f);
        assertEquals(scale(moved), scale(other), 1e-4f);
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * xy is a flat list of pairs, such as x0, y0, x1, y1, so count is its length halved, and
     * pointer ids match their indices.
     */
    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; meta state, button state, device, edge flags,
        // source and flags are 0, and both precisions are 1.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void idle() {
        // Runs everything that falls due on the paused main looper within one simulated second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Checks every pixel: horizontal maps x to 39 − x and vertical maps y to 19 − y; with both
     * false, the bitmaps must be identical.
     */
    private void assertFlipped(Bitmap actual, boolean horizontal, boolean vertical) {
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                assertEquals(photo.getPixel(x, y), actual.getPixel(horizontal ? 39 - x : x, vertical ? 19 - y : y));
            }
        }
    }
}
