/*
 * Runs the mirror photo editing screen. It shows the picked bitmap beside a mirrored copy in two
 * linked zoomable views inside an aspect-ratio layout, with frame, shape, overlay, filter and
 * sticker views stacked over them, and it swaps bottom tool panels on each tap. onCreate reads the
 * source bitmap from First_Activity, may load a banner ad, queues LoadTask and then binds every
 * view in initViews; onClick shows one panel, hides the rest and rebuilds that tool's list
 * adapter. Many views and bitmaps sit in public static fields, reachable from other classes
 * without an instance. Saving locks both sticker layers, shows a progress dialog and starts a
 * thread running SaveRunnable; saveCacheImage then draws the layout to a bitmap, trims transparent
 * edges, writes a JPEG and opens Share_Activity on success.
 */
package com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.R;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Views.TouchImageView;
import com.takwolf.android.aspectratio.AspectRatioLayout;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import androidx.core.content.ContextCompat;
import com.xiaopo.flying.sticker.FlipIconEvent;
import com.xiaopo.flying.sticker.ScaleIconEvent;
import unnamed.ColorAdapter;
import unnamed.FilterAdapter;
import unnamed.StickerAdapter;
import unnamed.FontAdapter;
import unnamed.FrameAdapter;
import unnamed.BaseActivity;
import unnamed.DelayedLayoutRunnable;
import unnamed.RatioSelectListener;
import unnamed.StickerActionListener;
import unnamed.FontClickListener;
import unnamed.BannerAdListener;
import unnamed.FirstImageTouchListener;
import unnamed.SecondImageTouchListener;
import unnamed.BrightnessSeekListener;
import unnamed.MirrorAdapter;
import unnamed.ContrastSeekListener;
import unnamed.SaturationSeekListener;
import unnamed.OverlayAdapter;
import unnamed.ColorSeekListener;
import unnamed.SaveRunnable;
import unnamed.RatioAdapter;
import unnamed.ColorItemClickListener;
import unnamed.GlobalLayoutListener;
import unnamed.ShapeAdapter;
import unnamed.TapGestureListener;
import unnamed.ColorItem;
import unnamed.RecyclerClickCallback;
import unnamed.UiThreadRunnable;
import unnamed.BitmapUtils;

/**
 * The lint suppression covers the raw visibility ints used throughout: 0 is View.VISIBLE and 8 is
 * View.GONE.
 */
@SuppressLint("WrongConstant")
public class Editor_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Last capture of frameLayout after transparent edges are trimmed, assigned in saveCacheImage
     * just before the JPEG is written; it is null when the capture had no pixel with alpha above
     * zero.
     */
    public static Bitmap finalBitmap;
    public static ImageView frameImageView;
    /**
     * The container whose drawn content becomes the saved image; the text tool replaces its layout
     * params with full width, wrapped height and centred gravity.
     */
    public static AspectRatioLayout frameLayout;
    /**
     * Absolute path of the newest JPEG, assigned in saveImageInCache before the write is
     * attempted, so it holds the name even when writing then fails.
     */
    public static String savedImagePath;
    /**
     * Only img1 and img2 receive bitmaps, zoom links and touch listeners in this class; img3 and
     * img4 are only looked up in initViews.
     */
    public static TouchImageView img1;
    public static TouchImageView img2;
    public static TouchImageView img3;
    public static TouchImageView img4;
    public static LinearLayout llImg1;
    public static LinearLayout llImg2;
    public static ImageView overlayImageView;
    public static ImageView ratioImageView;
    public static ImageView shapeImageView;
    /**
     * Two sticker layers: text stickers go on textStickerView, and both layers are locked while a
     * save runs and unlocked again in onResume.
     */
    public static StickerView stickerView;
    public static StickerView textStickerView;
    /**
     * Reset to -1 in every onCreate and handed to setupTextSticker by setIcon.
     */
    public static int selectedColor;
    /**
     * The unfiltered picked image. updateSaturation always starts from this bitmap, so repeated
     * saturation changes replace each other instead of stacking.
     */
    public static Bitmap sourceBitmap;
    public static ImageView blurImageView;
    /**
     * Rebuilt from the colour resource array on every tap of the text colour button, with every
     * entry unselected.
     */
    public static ArrayList<ColorItem> colorItems;
    public static ImageView filterImageView;
    public RecyclerView frameRecyclerView;
    public ImageView frameNoneImage;
    public int currentPosition;
    public ImageView ivBlur;
    public ImageView ivBrightness;
    public ImageView ivColorAdjust;
    public ImageView ivContrast;
    public ImageView ivOverlay;
    public LinearLayout llBottom;
    public LinearLayout llFrame;
    public LinearLayout llMirror;
    public LinearLayout llShape;
    public LinearLayout llSticker;
    public LinearLayout lyBlurSeekbar;
    public LinearLayout lyBrightnessSeekbar;
    /**
     * Text for the current text sticker: "Welcome" by default, replaced by the returned value in
     * onActivityResult.
     */
    public String stickerText;
    public LinearLayout lyColor;
    public SeekBar saturationSeekBar;
    public LinearLayout lyColorList;
    public ImageView ivAdjust;
    public LinearLayout lyColorSeekbar;
    public LinearLayout adjustLayout;
    public LinearLayout lyContrastSeekbar;
    public SeekBar blurSeekBar;
    public LinearLayout lyEffect;
    public LinearLayout lyFontList;
    public float blurLevel;
    public LinearLayout lyFontStyle;
    public ImageView iv_back;
    public LinearLayout lyOverlayList;
    public ImageView iv_save;
    public LinearLayout lyRatioList;
    public ColorMatrixColorFilter colorMatrixFilter;
    public ImageView ivMirror;
    public MirrorAdapter mirrorAdapter;
    public Paint paint;
    public ImageView ivColor;
    public RecyclerView mirrorRecyclerView;
    public OverlayAdapter overlayAdapter;
    public ColorAdapter colorAdapter;
    /**
     * Created in initViews as a default (identity) matrix; its filter is attached to paint, so
     * paint starts out leaving colours unchanged.
     */
    public ColorMatrix colorMatrix;
    public RecyclerView overlayRecyclerView;
    public SeekBar colorSeekBar;
    public ImageView overlayNoneImage;
    public RecyclerView colorRecyclerView;
    public ProgressDialog progressDialog;
    public float contrastLevel;
    public ImageView ivRatio;
    public SeekBar contrastSeekBar;
    public RatioAdapter ratioAdapter;
    public FilterAdapter filterAdapter;
    public RecyclerView ratioRecyclerView;
    public RecyclerView effectRecyclerView;
    public SeekBar brightnessSeekBar;
    public ImageView ivEmoji;
    public ImageView ivShape;
    public StickerAdapter stickerAdapter;
    public ShapeAdapter shapeAdapter;
    public RecyclerView emojiRecyclerView;
    public RecyclerView shapeRecyclerView;
    public ImageView ivFilter;
    public TextSticker textSticker;
    public ImageView ivText;
    /**
     * Starts empty in initTextOptions and is shared with FontAdapter, which receives this same
     * list.
     */
    public ArrayList<Integer> fontPositions;
    public LinearLayout textLayout;
    /**
     * Names listed under the "font" asset folder, filled in initTextOptions before setIcon gives
     * them to FontAdapter.
     */
    public ArrayList<String> fontNames;
    public LinearLayout textStyleLayout;
    public ImageView ivFontStyle;
    public TextView toolbarTitle;
    public FontAdapter fontAdapter;
    /**
     * 0 means no colour chosen, and both setupTextSticker and onActivityResult then paint the text
     * white; a chosen colour whose int value is 0 (fully transparent black) is treated the same
     * way.
     */
    public int textColor;
    public RecyclerView fontRecyclerView;
    public TextSticker initialTextSticker;
    public ImageView ivFrame;
    public Typeface textTypeface;
    public FrameAdapter frameAdapter;
    public LinearLayout bannerBottom;
    public AdView adView;
    public boolean isTextEditing = false;
    public float textScale = 3.0f;
    public Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
    /**
     * Drawable ids for the sticker tab, handed whole to a new StickerAdapter each time that tab is
     * opened.
     */
    public int[] stickerImages = {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5, R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18, R.drawable.s19, R.drawable.s20, R.drawable.s21, R.drawable.s22, R.drawable.s23, R.drawable.s24, R.drawable.s25, R.drawable.s26, R.drawable.s27, R.drawable.s28, R.drawable.s28, R.drawable.s29, R.drawable.s30, R.drawable.s31, R.drawable.s32,
            R.drawable.s33, R.drawable.s34, R.drawable.s35, R.drawable.s36, R.drawable.s37,
            R.drawable.s38, R.drawable.s39, R.drawable.s40, R.drawable.s41,
            R.drawable.s42, R.drawable.s43, R.drawable.s44, R.drawable.s45, R.drawable.s46,
            R.drawable.s47, R.drawable.s48, R.drawable.s49, R.drawable.s50};
    /**
     * Resource lists for the filter, frame, mirror and overlay tabs, each passed to its adapter
     * when the tab is tapped.
     */
    public int[] filterImages = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image16, R.drawable.image111, R.drawable.image222};
    public int[] frameImages = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame16, R.drawable.frame17, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20, R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24, R.drawable.frame25, R.drawable.frame26, R.drawable.frame27, R.drawable.frame28, R.drawable.frame29};
    public boolean isEdited = false;
    public int[] mirrorImages = {R.drawable.mirror_1, R.drawable.mirror_2, R.drawable.mirror_3, R.drawable.mirror_4, R.drawable.mirror_5, R.drawable.mirror_6, R.drawable.mirror_7, R.drawable.mirror_8, R.drawable.mirror_9, R.drawable.mirror_10, R.drawable.mirror_11};
    public int[] overlayImages = {R.drawable.os2, R.drawable.os3, R.drawable.os4, R.drawable.os5, R.drawable.os5, R.drawable.os6, R.drawable.os7, R.drawable.os7, R.drawable.os8, R.drawable.os9, R.drawable.os10, R.drawable.os11, R.drawable.os13, R.drawable.os15, R.drawable.os16, R.drawable.os17, R.drawable.os18, R.drawable.os19, R.drawable.os20, R.drawable.os21, R.drawable.os1};
    /**
     * Width:height labels handed to RatioAdapter by setupRatioList.
     */
    public String[] ratios = {"1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "5:7"};
    /**
     * Shape drawables for the shape tab, passed to a fresh ShapeAdapter on each tap.
     */
    public int[] shapeImages = {R.drawable.shape_1, R.drawable.shape_1_1, R.drawable.shape_2, R.drawable.shape_2_2, R.drawable.shape_3, R.drawable.shape_3_3, R.drawable.shape_4, R.drawable.shape_4_4, R.drawable.shape_5, R.drawable.shape_5_5, R.drawable.shape_6, R.drawable.shape_6_6, R.drawable.shape_7, R.drawable.shape_7_7, R.drawable.shape_8, R.drawable.shape_8_8, R.drawable.shape_9, R.drawable.shape_9_9, R.drawable.shape_10, R.drawable.shape_10_10, R.drawable.shape_11, R.drawable.shape_11_11, R.drawable.shape_12, R.drawable.shape_12_12, R.drawable.shape_13, R.drawable.shape_13_13, R.drawable.shape_14, R.drawable.shape_14_14};

    /**
     * Static accessors and pass-throughs that let code holding only an Editor_Activity reference
     * reach private-style state and instance methods.
     */
    public static LinearLayout getFontListLayout(Editor_Activity editor_Activity) {
        return editor_Activity.lyFontList;
    }

    public static LinearLayout getColorListLayout(Editor_Activity editor_Activity) {
        return editor_Activity.lyColorList;
    }

    public static LinearLayout getTextStyleLayout(Editor_Activity editor_Activity) {
        return editor_Activity.textStyleLayout;
    }

    public static void applySaturation(Editor_Activity editor_Activity) {
        editor_Activity.updateSaturation();
    }

    /**
     * Runs saveCacheImage on whatever thread calls it; that method dismisses the dialog, shows
     * toasts and starts an activity.
     */
    public static void saveImage(Editor_Activity editor_Activity) {
        editor_Activity.saveCacheImage();
    }

    public static TextSticker getTextSticker(Editor_Activity editor_Activity) {
        return editor_Activity.textSticker;
    }

    /**
     * Static route to setIcon, which adds a new default text sticker each time it runs.
     */
    public static void setupIcons(Editor_Activity editor_Activity) {
        editor_Activity.setIcon();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the sticker layers unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.stickerText = data.getStringExtra("editTextValue");
            // Same colour rule as setupTextSticker: a textColor of 0 falls back to white.
            if (this.textColor == 0) {
                this.textSticker.setTextColor(Color.WHITE);
                textStickerView.invalidate();
            } else {
                this.textSticker.setTextColor(this.textColor);
                textStickerView.invalidate();
            }
            this.textSticker.setText(this.stickerText);
            this.textSticker.setTypeface(this.textTypeface);
            this.textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            // Called after text, typeface and alignment are set, so the size is computed for the
            // new content.
            this.textSticker.resizeText();
            textStickerView.addSticker(this.textSticker);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, First_Activity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The adjust panel opens with the overlay list as its visible row and the overlay
            // adapter rebuilt.
            case R.id.adjust:
                this.toolbarTitle.setText("Adjust");
                this.toolbarTitle.setTypeface(getTypeface());
                this.adjustLayout.setVisibility(0);
                this.llMirror.setVisibility(8);
                this.llSticker.setVisibility(8);
                this.llFrame.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.llShape.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.textStyleLayout.setVisibility(8);
                this.lyColorList.setVisibility(8);
                this.lyFontList.setVisibility(8);
                this.lyEffect.setVisibility(8);
                this.lyRatioList.setVisibility(8);
                this.lyOverlayList.setVisibility(0);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                this.overlayRecyclerView.setHasFixedSize(true);
                this.overlayRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.overlayAdapter = new OverlayAdapter(this, this.overlayImages);
                this.overlayRecyclerView.setAdapter(this.overlayAdapter);
                return;
            case R.id.btnBack:
                startActivity(new Intent(this, First_Activity.class));
                finish();
                return;
            // Shows a spinner dialog that saveCacheImage later dismisses; both sticker layers are
            // locked before the save thread starts, and onResume unlocks them when the user
            // returns.
            case R.id.btnSave:
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setMessage("Loading...");
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progressDialog.show();
                textStickerView.setLocked(true);
                stickerView.setLocked(true);
                new Thread(new SaveRunnable(this)).start();
                return;
            // Stickers are laid out in a horizontal grid of two rows.
            case R.id.emoji:
                this.toolbarTitle.setText("Sticker");
                this.toolbarTitle.setTypeface(getTypeface());
                this.llSticker.setVisibility(0);
                this.llMirror.setVisibility(8);
                this.llFrame.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.llShape.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.textStyleLayout.setVisibility(8);
                this.lyColorList.setVisibility(8);
                this.lyFontList.setVisibility(8);
                this.lyEffect.setVisibility(8);
                this.lyRatioList.setVisibility(8);
                this.adjustLayout.setVisibility(8);
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                this.emojiRecyclerView.setHasFixedSize(true);
                this.stickerAdapter = new StickerAdapter(this, this.stickerImages);
                this.emojiRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
                this.emojiRecyclerView.setAdapter(this.stickerAdapter);
                return;
            case R.id.filter:
                this.toolbarTitle.setText("Filter");
                this.toolbarTitle.setTypeface(getTypeface());
                this.llMirror.setVisibility(8);
                this.llFrame.setVisibility(8);
                this.llSticker.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.llShape.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.textStyleLayout.setVisibility(8);
                this.lyColorList.setVisibility(8);
                this.lyFontList.setVisibility(8);
                this.lyEffect.setVisibility(0);
                this.lyRatioList.setVisibility(8);
                this.adjustLayout.setVisibility(8);
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                this.effectRecyclerView.setHasFixedSize(true);
                this.filterAdapter = new FilterAdapter(this, this.filterImages);
                this.effectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.effectRecyclerView.setAdapter(this.filterAdapter);
                return;
            case R.id.frame:
                this.toolbarTitle.setText("Frame");
                this.toolbarTitle.setTypeface(getTypeface());
                this.llFrame.setVisibility(0);
                this.llMirror.setVisibility(8);
                this.llSticker.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.llShape.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.textStyleLayout.setVisibility(8);
                this.lyColorList.setVisibility(8);
                this.lyFontList.setVisibility(8);
                this.lyEffect.setVisibility(8);
                this.lyRatioList.setVisibility(8);
                this.adjustLayout.setVisibility(8);
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                this.frameRecyclerView.setHasFixedSize(true);
                this.frameAdapter = new FrameAdapter(this, this.frameImages);
                this.frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.frameRecyclerView.setAdapter(this.frameAdapter);
                return;
            // The "none" frame choice only hides the frame image view; the last frame drawable
            // stays set on it.
            case R.id.frame_none_img:
                frameImageView.setVisibility(8);
                return;
            // The five adjust buttons (blur, brightness, colour, contrast, overlay) each show
            // their own row and hide the other four.
            case R.id.iv_blur:
                this.lyBrightnessSeekbar.setVisibility(8);
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(0);
                this.lyColorSeekbar.setVisibility(8);
                return;
            case R.id.iv_britness:
                this.lyBrightnessSeekbar.setVisibility(0);
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                return;
            // Opens the text colour palette inside the text panel and hides the font list and
            // style layout.
            case R.id.iv_color:
                this.textLayout.setVisibility(0);
                this.lyColorList.setVisibility(0);
                this.lyFontList.setVisibility(8);
                this.textStyleLayout.setVisibility(8);
                this.lyFontList.setVisibility(8);
                // Each int in R.array.colorNumberList becomes one unselected ColorItem, in array
                // order.
                int[] colors = getResources().getIntArray(R.array.colorNumberList);
                colorItems = new ArrayList<>();
                for (int color : colors) {
                    ColorItem colorItem = new ColorItem();
                    colorItem.setColor(color);
                    colorItem.setSelected(false);
                    colorItems.add(colorItem);
                }
                // The adapter is rebuilt on every tap with the fresh list and textStickerView, and
                // taps on its items reach ColorItemClickListener through RecyclerTouchListener.
                this.colorAdapter = null;
                if (this.colorAdapter == null) {
                    this.colorAdapter = new ColorAdapter(this, colorItems, textStickerView);
                    this.colorRecyclerView.setAdapter(this.colorAdapter);
                    this.colorRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, this.colorRecyclerView, new ColorItemClickListener(this)));
                    return;
                }
                this.colorAdapter.notifyDataSetChanged();
                return;
            case R.id.iv_color_adjust:
                this.lyBrightnessSeekbar.setVisibility(8);
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(0);
                return;
            case R.id.iv_contrast:
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(0);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyBrightnessSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                return;
            case R.id.iv_overlay:
                this.lyBrightnessSeekbar.setVisibility(8);
                this.lyOverlayList.setVisibility(0);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.overlayRecyclerView.setHasFixedSize(true);
                this.overlayRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.overlayAdapter = new OverlayAdapter(this, this.overlayImages);
                this.overlayRecyclerView.setAdapter(this.overlayAdapter);
                return;
            // Besides showing the mirror panel, this re-shows the shape image view when it has
            // been bound.
            case R.id.mirror:
                this.toolbarTitle.setText("Mirror");
                this.toolbarTitle.setTypeface(getTypeface());
                if (shapeImageView != null) {
                    shapeImageView.setVisibility(0);
                }
                this.llMirror.setVisibility(0);
                this.llSticker.setVisibility(8);
                this.llFrame.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.llShape.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.textStyleLayout.setVisibility(8);
                this.lyColorList.setVisibility(8);
                this.lyFontList.setVisibility(8);
                this.lyEffect.setVisibility(8);
                this.lyRatioList.setVisibility(8);
                this.adjustLayout.setVisibility(8);
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                this.mirrorRecyclerView.setHasFixedSize(true);
                this.mirrorAdapter = new MirrorAdapter(this, this.mirrorImages);
                this.mirrorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.mirrorRecyclerView.setAdapter(this.mirrorAdapter);
                return;
            // The "none" overlay choice only hides the overlay image view.
            case R.id.overlay_none_img:
                overlayImageView.setVisibility(8);
                return;
            // The ratio list adapter and its selection listener are rebuilt by setupRatioList.
            case R.id.ratio:
                this.toolbarTitle.setText("Ratio");
                this.toolbarTitle.setTypeface(getTypeface());
                this.llMirror.setVisibility(8);
                this.llSticker.setVisibility(8);
                this.llFrame.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.llShape.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.textStyleLayout.setVisibility(8);
                this.lyColorList.setVisibility(8);
                this.lyFontList.setVisibility(8);
                this.lyEffect.setVisibility(8);
                this.lyRatioList.setVisibility(0);
                this.adjustLayout.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyOverlayList.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                setupRatioList();
                return;
            case R.id.shape:
                this.toolbarTitle.setText("Shape");
                this.toolbarTitle.setTypeface(getTypeface());
                this.llShape.setVisibility(0);
                this.llMirror.setVisibility(8);
                this.llSticker.setVisibility(8);
                this.llFrame.setVisibility(8);
                this.textLayout.setVisibility(8);
                this.adjustLayout.setVisibility(8);
                this.textStyleLayout.setVisibility(8);
                this.lyColorList.setVisibility(8);
                this.lyFontList.setVisibility(8);
                this.lyEffect.setVisibility(8);
                this.lyRatioList.setVisibility(8);
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                this.shapeRecyclerView.setHasFixedSize(true);
                this.shapeAdapter = new ShapeAdapter(this, this.shapeImages);
                this.shapeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.shapeRecyclerView.setAdapter(this.shapeAdapter);
                return;
            case R.id.text:
                this.toolbarTitle.setText("Text");
                this.toolbarTitle.setTypeface(getTypeface());
                this.llMirror.setVisibility(8);
                this.llSticker.setVisibility(8);
                this.llFrame.setVisibility(8);
                this.llShape.setVisibility(8);
                this.textStyleLayout.setVisibility(8);
                this.lyColorList.setVisibility(8);
                this.textLayout.setVisibility(0);
                this.lyFontList.setVisibility(0);
                this.lyEffect.setVisibility(8);
                this.lyRatioList.setVisibility(8);
                this.adjustLayout.setVisibility(8);
                this.lyOverlayList.setVisibility(8);
                this.lyContrastSeekbar.setVisibility(8);
                this.lyBlurSeekbar.setVisibility(8);
                this.lyColorSeekbar.setVisibility(8);
                // Registers a global layout listener on frameLayout's tree, re-lays frameLayout at
                // full width with wrapped height, and posts DelayedLayoutRunnable 500 ms later on
                // the main thread's looper, since onClick runs there and Handler() binds to the
                // current looper.
                frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                frameLayout.setLayoutParams(layoutParams);
                new Handler().postDelayed(new DelayedLayoutRunnable(this), 500);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        this.bannerBottom = findViewById(R.id.baannnerbottom);
        // The banner is loaded only when a network is active or connecting; otherwise its
        // container is removed from layout.
        if (isNetworkAvailable()) {
            loadBannerAd();
            this.bannerBottom.setVisibility(View.VISIBLE);
        } else {
            this.bannerBottom.setVisibility(View.GONE);
        }
        this.initialTextSticker = new TextSticker(this);
        // Requires First_Activity.selectedBitmap to be set before this activity starts, since
        // initViews and updateSaturation read sourceBitmap directly.
        sourceBitmap = First_Activity.selectedBitmap;
        selectedColor = -1;
        this.stickerText = "Welcome";
        // getStringExtra returns null when "Defaults" is absent; setupTextSticker later sets
        // stickerText back to "Welcome" in any case.
        if (getIntent() != null) {
            this.stickerText = getIntent().getStringExtra("Defaults");
        }
        // LoadTask's background thread posts its work back to the UI thread, which is still busy
        // in onCreate, so that work runs only after initViews has bound the views.
        new LoadTask().execute();
        initViews();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        stickerView.setLocked(false);
        textStickerView.setLocked(false);
    }

    /**
     * Capture, write, and navigate: Share_Activity opens only when saveImageInCache returns true.
     */
    public final void saveCacheImage() {
        Log.v("Tag", "Save Image In Cache is Called");
        finalBitmap = capturView(frameLayout);
        if (saveImageInCache(finalBitmap)) {
            startActivity(new Intent(this, Share_Activity.class));
        }
        // Dismissed on success and failure alike; requires progressDialog to have been created by
        // the save button first.
        this.progressDialog.dismiss();
    }

    /**
     * Binds every view by id, links the two mirror halves, registers click and seek listeners,
     * then calls initTextOptions, which relies on toolbarTitle and iv_save found above.
     */
    public final void initViews() {
        this.iv_back = (ImageView) findViewById(R.id.btnBack);
        this.toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        this.iv_save = (ImageView) findViewById(R.id.btnSave);
        frameLayout = (AspectRatioLayout) findViewById(R.id.frameLayout);
        img1 = (TouchImageView) findViewById(R.id.img1);
        img2 = (TouchImageView) findViewById(R.id.img2);
        img3 = (TouchImageView) findViewById(R.id.img3);
        img4 = (TouchImageView) findViewById(R.id.img4);
        llImg1 = (LinearLayout) findViewById(R.id.ll_img1);
        llImg2 = (LinearLayout) findViewById(R.id.ll_img2);
        llImg2.setVisibility(View.GONE);
        img2.setVisibility(View.VISIBLE);
        // img1 shows the source as is and img2 a mirrored copy from BitmapUtils.mirror.
        img1.setImageBitmap(sourceBitmap);
        img2.setImageBitmap(BitmapUtils.mirror(sourceBitmap));
        img2.setImageBitmap(BitmapUtils.mirror(sourceBitmap));
        // Keep both halves zoomed together, with the second one scrolled as a horizontal mirror
        img2.setZoom(img1);
        // The x position is used as a fraction of the width, so a focus at 0.25 on img1 becomes
        // 0.75 on img2; the second pair repeats the link the other way so both views agree.
        img2.setScrollPosition(1.0f - img1.getScrollPosition().x, img1.getScrollPosition().y);
        img1.setZoom(img2);
        img1.setScrollPosition(1.0f - img2.getScrollPosition().x, img2.getScrollPosition().y);
        // Separate touch listeners for each half let either view drive the other.
        img1.setOnTouchImageViewListener(new FirstImageTouchListener(this));
        img2.setOnTouchImageViewListener(new SecondImageTouchListener(this));
        frameImageView = (ImageView) findViewById(R.id.frameImgView);
        shapeImageView = (ImageView) findViewById(R.id.shapeImgView);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        textStickerView = (StickerView) findViewById(R.id.sticker_view1);
        filterImageView = (ImageView) findViewById(R.id.filterImageView);
        overlayImageView = (ImageView) findViewById(R.id.overlayImgView);
        this.llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        this.ivMirror = (ImageView) findViewById(R.id.mirror);
        this.ivShape = (ImageView) findViewById(R.id.shape);
        this.ivFrame = (ImageView) findViewById(R.id.frame);
        this.ivEmoji = (ImageView) findViewById(R.id.emoji);
        this.ivFilter = (ImageView) findViewById(R.id.filter);
        this.ivText = (ImageView) findViewById(R.id.text);
        this.ivAdjust = (ImageView) findViewById(R.id.adjust);
        this.ivRatio = (ImageView) findViewById(R.id.ratio);
        this.llMirror = (LinearLayout) findViewById(R.id.llmirror);
        this.mirrorRecyclerView = (RecyclerView) findViewById(R.id.mirror_view);
        this.llFrame = (LinearLayout) findViewById(R.id.llframe);
        this.frameNoneImage = (ImageView) findViewById(R.id.frame_none_img);
        this.frameRecyclerView = (RecyclerView) findViewById(R.id.frame_view);
        this.llSticker = (LinearLayout) findViewById(R.id.llstiker);
        this.emojiRecyclerView = (RecyclerView) findViewById(R.id.emoji_view);
        this.textLayout = (LinearLayout) findViewById(R.id.textLayout);
        this.lyFontStyle = (LinearLayout) findViewById(R.id.lyfontstyle);
        this.lyColor = (LinearLayout) findViewById(R.id.lycolor);
        this.lyColorList = (LinearLayout) findViewById(R.id.lycolorlist);
        this.colorRecyclerView = (RecyclerView) findViewById(R.id.colorView);
        this.textStyleLayout = (LinearLayout) findViewById(R.id.textStyle);
        this.ivFontStyle = (ImageView) findViewById(R.id.iv_fontstyle);
        this.lyFontList = (LinearLayout) findViewById(R.id.lyfontlist);
        this.fontRecyclerView = (RecyclerView) findViewById(R.id.fontRecyclearView);
        this.llShape = (LinearLayout) findViewById(R.id.llshape);
        this.shapeRecyclerView = (RecyclerView) findViewById(R.id.shape_view);
        this.ivColor = (ImageView) findViewById(R.id.iv_color);
        this.lyEffect = (LinearLayout) findViewById(R.id.lyeffect);
        this.effectRecyclerView = (RecyclerView) findViewById(R.id.effectRecyclearView);
        this.lyRatioList = (LinearLayout) findViewById(R.id.lyratiolist);
        this.ratioRecyclerView = (RecyclerView) findViewById(R.id.ratioView);
        ratioImageView = (ImageView) findViewById(R.id.ratioImgView);
        this.adjustLayout = (LinearLayout) findViewById(R.id.adjustLayout);
        this.ivOverlay = (ImageView) findViewById(R.id.iv_overlay);
        this.ivBrightness = (ImageView) findViewById(R.id.iv_britness);
        this.ivContrast = (ImageView) findViewById(R.id.iv_contrast);
        this.ivBrightness = (ImageView) findViewById(R.id.iv_britness);
        this.ivBlur = (ImageView) findViewById(R.id.iv_blur);
        this.ivColorAdjust = (ImageView) findViewById(R.id.iv_color_adjust);
        this.overlayRecyclerView = (RecyclerView) findViewById(R.id.overlayView);
        this.overlayNoneImage = (ImageView) findViewById(R.id.overlay_none_img);
        this.lyOverlayList = (LinearLayout) findViewById(R.id.lyoverlaylist);
        this.lyBrightnessSeekbar = (LinearLayout) findViewById(R.id.lybritnesseekbar);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.seekbar);
        this.lyContrastSeekbar = (LinearLayout) findViewById(R.id.lycontrastseekbar);
        this.contrastSeekBar = (SeekBar) findViewById(R.id.ContrastSeekbar);
        this.saturationSeekBar = (SeekBar) findViewById(R.id.SaturationSeekbar);
        this.blurSeekBar = (SeekBar) findViewById(R.id.blurSeekbar);
        this.lyBlurSeekbar = (LinearLayout) findViewById(R.id.lyblurseekbar);
        this.colorSeekBar = (SeekBar) findViewById(R.id.colorSeekbar);
        this.lyColorSeekbar = (LinearLayout) findViewById(R.id.lycolorseekbar);
        blurImageView = (ImageView) findViewById(R.id.blurImgView);
        // Tool tabs, adjust buttons, the none choices, back and save all route into onClick; the
        // font style button has its own listener.
        this.ivMirror.setOnClickListener(this);
        this.ivShape.setOnClickListener(this);
        this.ivFrame.setOnClickListener(this);
        this.ivEmoji.setOnClickListener(this);
        this.ivFilter.setOnClickListener(this);
        this.ivText.setOnClickListener(this);
        this.ivAdjust.setOnClickListener(this);
        this.ivRatio.setOnClickListener(this);
        this.lyRatioList.setOnClickListener(this);
        this.iv_back.setOnClickListener(this);
        this.iv_save.setOnClickListener(this);
        this.frameNoneImage.setOnClickListener(this);
        this.ivFontStyle.setOnClickListener(new FontStyleClickListener(this));
        this.lyFontStyle.setOnClickListener(this);
        this.lyColor.setOnClickListener(this);
        this.ivColor.setOnClickListener(this);
        this.ivOverlay.setOnClickListener(this);
        this.overlayNoneImage.setOnClickListener(this);
        this.ivBrightness.setOnClickListener(this);
        this.ivContrast.setOnClickListener(this);
        this.ivBrightness.setOnClickListener(this);
        this.ivBlur.setOnClickListener(this);
        this.ivColorAdjust.setOnClickListener(this);
        // Each seek bar gets its own listener class; the saturation one is set after paint is
        // built.
        this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        this.contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener(this));
        this.colorMatrix = new ColorMatrix();
        this.colorMatrixFilter = new ColorMatrixColorFilter(this.colorMatrix);
        this.paint = new Paint();
        this.paint.setColorFilter(this.colorMatrixFilter);
        this.saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekListener(this));
        this.colorSeekBar.setOnSeekBarChangeListener(new ColorSeekListener(this));
        initTextOptions();
    }

    /**
     * Sets the default toolbar state and prepares the font and colour lists as horizontal two-row
     * grids; adapters are attached later, in setIcon and on colour taps.
     */
    public final void initTextOptions() {
        this.toolbarTitle.setText("Photo Editor");
        this.toolbarTitle.setTypeface(getTypeface());
        this.iv_save.setVisibility(0);
        this.fontRecyclerView = (RecyclerView) findViewById(R.id.fontRecyclearView);
        // Font names come from listAssets("font") in BaseActivity and are copied into a new list.
        this.fontNames = new ArrayList<>(listAssets("font"));
        this.fontPositions = new ArrayList<>();
        this.fontRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        this.colorRecyclerView = (RecyclerView) findViewById(R.id.colorView);
        this.colorRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; with no
     * active network it returns false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Rebuilds both halves from sourceBitmap at saturation progress / 256: progress 0 gives
     * grayscale, 256 gives the original colours, and 512 gives double saturation. The mirror copy
     * is made anew on each call.
     */
    public final void updateSaturation() {
        img1.setImageBitmap(getSaturatedBitmap(sourceBitmap, this.saturationSeekBar.getProgress() / 256.0f));
        img2.setImageBitmap(getSaturatedBitmap(BitmapUtils.mirror(sourceBitmap), this.saturationSeekBar.getProgress() / 256.0f));
    }

    /**
     * Its background step does nothing itself; it only posts a UiThreadRunnable back to the UI
     * thread and returns null.
     */
    public class LoadTask extends AsyncTask<String, Integer, String> {
        @Override
        public String doInBackground(String... strings) {
            Editor_Activity.this.runOnUiThread(new UiThreadRunnable(this));
            return null;
        }
    }

    /**
     * Builds a 50dp-high banner with the placement id from R.string.banner_fb, adds it to the
     * banner container, attaches BannerAdListener and starts loading.
     */
    public final void loadBannerAd() {
        this.adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.setAdListener(new BannerAdListener(this));
        this.adView.loadAd();
    }

    /**
     * Rebuilds the ratio list on each ratio-tab tap; choices reach RatioSelectListener through the
     * adapter.
     */
    public final void setupRatioList() {
        this.ratioRecyclerView.setHasFixedSize(true);
        this.ratioRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.ratioAdapter = new RatioAdapter(this, this.ratios);
        this.ratioRecyclerView.setAdapter(this.ratioAdapter);
        this.ratioAdapter.setListener(new RatioSelectListener(this));
    }

    /**
     * Sets up the text sticker layer: delete, scale and flip icons, constrained and unlocked mode,
     * an operation listener, one default "Welcome" sticker, then the font adapter and its tap
     * listener.
     */
    public final void setIcon() {
        // The second StickerIcon argument positions each icon on the sticker; the icon event
        // decides what dragging or tapping it does.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        scaleIcon.setIconEvent(new ScaleIconEvent());
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.setIconEvent(new FlipIconEvent());
        textStickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon));
        textStickerView.setLocked(false);
        textStickerView.setConstrained(true);
        textStickerView.invalidate();
        textStickerView.setOnStickerOperationListener(new StickerActionListener(this));
        setupTextSticker(selectedColor, this, textStickerView);
        this.fontAdapter = new FontAdapter(this, this.fontNames, this.fontPositions, textStickerView);
        this.fontRecyclerView.setAdapter(this.fontAdapter);
        this.fontRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, this.fontRecyclerView, new FontClickListener(this)));
    }

    /**
     * Maps a value to an overlay on the image: at 100 or above, white drawn over with alpha
     * (value-100)*255/100; below 100, black drawn on top of opaque pixels only with alpha
     * (100-value)*255/100. For example, 150 gives white at alpha 127, 40 gives black at alpha 153,
     * 100 gives alpha 0, and 0 or 200 give alpha 255.
     */
    public static PorterDuffColorFilter getBrightnessFilter(int value) {
        return value >= 100 ? new PorterDuffColorFilter(Color.argb((value - 100) * 255 / 100, 255, 255, 255), PorterDuff.Mode.SRC_OVER) : new PorterDuffColorFilter(Color.argb((100 - value) * 255 / 100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Creates a new TextSticker with text "Welcome", the current colour rule, typeface and centred
     * alignment, and adds it to the given view; the activity is used only as context.
     */
    public void setupTextSticker(int color, Activity activity, StickerView view) {
        this.stickerText = "Welcome";
        this.textSticker = new TextSticker(activity);
        if (this.textColor == 0) {
            this.textSticker.setTextColor(Color.WHITE);
            textStickerView.invalidate();
        } else {
            this.textSticker.setTextColor(this.textColor);
            textStickerView.invalidate();
        }
        this.textSticker.setText(this.stickerText);
        this.textSticker.setTypeface(this.textTypeface);
        this.textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        this.textSticker.resizeText();
        view.addSticker(this.textSticker);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a folder named after the app under external
     * storage, asks the media scanner to index it, and reports with a toast. It returns true on
     * success and false if any exception is thrown, including a null bitmap.
     */
    public final boolean saveImageInCache(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File folder = new File(externalStorageDirectory.getAbsolutePath() + "/" + getString(R.string.app_name));
        // mkdirs result is ignored; if the folder cannot be made, opening the stream fails and the
        // catch returns false.
        folder.mkdirs();
        // The name is the current time to the second, so saves made within the same second produce
        // the same file name.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File imageFile = new File(folder, fileName);
        imageFile.renameTo(imageFile);
        String uriString = "file://" + externalStorageDirectory.getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + fileName;
        savedImagePath = externalStorageDirectory.getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + fileName;
        Log.d("cache uri=", uriString);
        try {
            FileOutputStream stream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            // The scan broadcast makes the new file appear in media listings without waiting for a
            // rescan.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
            Toast.makeText(this, "Image Saved...", Toast.LENGTH_SHORT).show();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap and trims it. The view must
     * be laid out with non-zero width and height, since Bitmap.createBitmap rejects zero sizes.
     */
    public final Bitmap capturView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return trimTransparentRegion(bitmap);
    }

    /**
     * Finds the bounding box of all pixels whose alpha is above zero by scanning every pixel with
     * getPixel, and crops to it. For example, in a 4x3 bitmap with visible pixels only at (1,0)
     * and (2,2), the box spans x 1..2 and y 0..2, giving a 2x3 crop at (1,0).
     */
    public Bitmap trimTransparentRegion(Bitmap myBitmap) {
        int smallX = myBitmap.getWidth();
        int smallY = myBitmap.getHeight();
        int largeX = -1;
        int largeY = -1;
        for (int y = 0; y < myBitmap.getHeight(); y++) {
            for (int x = 0; x < myBitmap.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int; for example, 0x80FF0000 gives 128, so
                // that pixel counts as visible.
                if (((myBitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < smallX) {
                        smallX = x;
                    }
                    if (x > largeX) {
                        largeX = x;
                    }
                    if (y < smallY) {
                        smallY = y;
                    }
                    if (y > largeY) {
                        largeY = y;
                    }
                }
            }
        }
        // With no visible pixel, largeX stays -1 below smallX and the method returns null instead
        // of a bitmap.
        if (largeX < smallX || largeY < smallY) {
            return null;
        }
        // Bounds are inclusive, hence the +1 on width and height.
        return Bitmap.createBitmap(myBitmap, smallX, smallY, (largeX - smallX) + 1, (largeY - smallY) + 1);
    }

    /**
     * Scales red, green and blue by contrast and adds brightness to each, leaving alpha unchanged;
     * results are clamped to 0..255. For example, contrast 1.5 and brightness 10 turn a red of 100
     * into 160.
     */
    public ColorMatrixColorFilter getContrastBrightnessFilter(float contrast, float brightness) {
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{contrast, 0.0f, 0.0f, 0.0f, brightness, 0.0f, contrast, 0.0f, 0.0f, brightness, 0.0f, 0.0f, contrast, 0.0f, brightness, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
    }

    /**
     * Returns a filter that rotates hue by the given degrees, starting from an identity matrix so
     * only the hue step applies.
     */
    public static ColorFilter getHueFilter(float valueDegrees) {
        ColorMatrix temp = new ColorMatrix();
        setHue(temp, valueDegrees);
        return new ColorMatrixColorFilter(temp);
    }

    /**
     * Clamps the angle to ±180 degrees and converts it to radians. At 0 the matrix is left
     * untouched; otherwise a 4x5 hue matrix built from the cosine and sine of the angle is applied
     * after cm's existing transform.
     */
    public static void setHue(ColorMatrix cm, float valueDegrees) {
        // For example, 270 clamps to 180 and becomes π radians; 90 becomes π/2.
        valueDegrees = clampValue(valueDegrees, 180.0f) / 180.0f * (float) Math.PI;
        if (valueDegrees != 0.0f) {
            float r = (float) Math.cos(valueDegrees);
            float s = (float) Math.sin(valueDegrees);
            float[] fArr = new float[25];
            // At 90 degrees cos is 0 and sin is 1, so the red row works out to 0, 0, 1: red output
            // takes the blue input.
            fArr[0] = 0.6914f * r + 0.3086f + s * -0.3086f;
            float greenTerm = r * -0.6094f + 0.6094f;
            fArr[1] = -0.6094f * s + greenTerm;
            float blueTerm = -0.082f * r + 0.082f;
            fArr[2] = s * 0.918f + blueTerm;
            fArr[3] = 0.0f;
            fArr[4] = 0.0f;
            float redTerm = -0.3086f * r + 0.3086f;
            fArr[5] = 0.143f * s + redTerm;
            fArr[6] = 0.39060003f * r + 0.6094f + 0.14f * s;
            fArr[7] = blueTerm + -0.283f * s;
            fArr[8] = 0.0f;
            fArr[9] = 0.0f;
            fArr[10] = redTerm + -0.6914f * s;
            fArr[11] = greenTerm + 0.6094f * s;
            fArr[12] = r * 0.918f + 0.082f + s * 0.082f;
            fArr[13] = 0.0f;
            fArr[14] = 0.0f;
            // The alpha row is 0, 0, 0, 1, 0, so alpha passes through unchanged; all colour
            // offsets are zero.
            fArr[15] = 0.0f;
            fArr[16] = 0.0f;
            fArr[17] = 0.0f;
            fArr[18] = 1.0f;
            fArr[19] = 0.0f;
            fArr[20] = 0.0f;
            fArr[21] = 0.0f;
            fArr[22] = 0.0f;
            fArr[23] = 0.0f;
            fArr[24] = 1.0f;
            cm.postConcat(new ColorMatrix(fArr));
        }
    }

    /**
     * Limits value to the range -limit..limit: 250 with limit 180 gives 180, and -200 gives -180.
     */
    public static float clampValue(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }

    /**
     * Draws the bitmap into a new same-size ARGB_8888 bitmap through a saturation colour matrix;
     * the input bitmap is left unchanged.
     */
    public final Bitmap getSaturatedBitmap(Bitmap bitmap, float saturation) {
        Bitmap degradeImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(degradeImage);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvasResult.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return degradeImage;
    }

    /**
     * Switches the text panel to the font list, hiding the colour list and the style layout,
     * through the outer activity's static accessors.
     */
    class FontStyleClickListener implements View.OnClickListener {
        public final Editor_Activity activity;

        public FontStyleClickListener(Editor_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Editor_Activity.getFontListLayout(Editor_Activity.this).setVisibility(0);
            Editor_Activity.getColorListLayout(Editor_Activity.this).setVisibility(8);
            Editor_Activity.getTextStyleLayout(Editor_Activity.this).setVisibility(8);
        }
    }

    /**
     * Turns taps on RecyclerView items into RecyclerClickCallback.onItemClick calls, using a
     * GestureDetector driven by TapGestureListener.
     */
    public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        public RecyclerClickCallback listener;
        public GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, RecyclerView recyclerView, RecyclerClickCallback clickListener) {
            this.listener = clickListener;
            this.gestureDetector = new GestureDetector(context, new TapGestureListener(this, Editor_Activity.this, recyclerView, clickListener));
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Events not over a child, or arriving with no listener, never reach the gesture
            // detector, because of the short-circuit order.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
                // The position comes from getChildAdapterPosition and can be
                // RecyclerView.NO_POSITION (-1) for a child being removed.
                this.listener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
            // Always returns false so the RecyclerView keeps scrolling and dispatching touches
            // itself.
            return false;
        }

        /**
         * Never called, since onInterceptTouchEvent never claims the gesture.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
