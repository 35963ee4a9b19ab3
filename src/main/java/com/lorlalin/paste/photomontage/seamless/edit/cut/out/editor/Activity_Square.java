/*
 * Builds a square photo composite: a background image, a movable cut-out image and any number of
 * sticker views stacked inside one frame, then saves that frame as a JPEG. The background comes
 * from one of four sources: a gallery pick cropped square by UCrop, a solid colour from a colour
 * picker, a grid of bundled drawables, or the Select_Background screen, which hands back
 * App.cropPath. New stickers arrive through the static App.stickerPending flag and
 * App.cachedBitmap, which are checked on every resume; currentSticker marks the one in edit mode,
 * and editModeListener takes it out of edit mode before most actions. Saving runs in a fixed
 * order: confirm, draw the frame into savedBitmap on the UI thread, crop and write it in
 * SaveImageTask, then scan the file, open Activity_Share and show the interstitial if it has
 * loaded.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import a.b.k.h;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listener.App;
import app.editor.common.MultiTouchListener;
import app.ui.listener.SquareItemClickListener;
import app.ui.listener.SquareListener;
import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.EditModeListener;
import app.text.edit.ResourceIds;
import app.text.edit.StickerAdapter;
import app.text.edit.StickerCallback;
import app.text.edit.StickerView;

import com.blendme.bgs.Select_Background;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.lorlalin.paste.text.Activity_Text;
import com.yalantis.ucrop.UCrop;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class Activity_Square extends Activity implements StickerCallback {
    /**
     * Every sticker added in onResume is put here and in stickerLayout, and its delete callback
     * removes it from both, so the list and the layout's sticker children stay in step.
     */
    public ArrayList<View> items;
    public FrameLayout stickerLayout;
    public ImageView mainImage;
    public FrameLayout squareLayout;
    public AlertDialog.Builder alertBuilder;
    public TextView txtGuide;
    public Dialog cutDialog;
    /**
     * Starts TRUE and is never changed in this class, so the sticker, text and background-grid
     * guards that read it pass unless other code sets it false.
     */
    public Boolean imageSelected = Boolean.TRUE;
    /**
     * Shows App.originalBitmap at creation and is replaced when a saved cut image is chosen with
     * USE in the cut dialog.
     */
    public ImageView faceImage = null;
    public StickerAdapter stickerAdapter;
    /**
     * The sticker currently in edit mode; it is null until the first sticker is added, so every
     * reader outside onSelect checks it for null first.
     */
    public StickerView currentSticker;
    public GridView dialogGrid;
    public ResourceImageAdapter backgroundAdapter;
    /**
     * Holds the file path of the last UCrop result that was shown in imageView1.
     */
    public String croppedImagePath;
    public String selectedCutPath;
    /**
     * Set by the save confirmation just before SaveImageTask starts; saveCroppedImage reads it on
     * the background thread.
     */
    public Bitmap savedBitmap;
    public ProgressDialog progressDialog;
    /**
     * Written by doInBackground and read in onPostExecute, where "" means the write failed.
     */
    public String savedPath;
    public Dialog dialog;
    public ImageView stickerButton;
    public ImageView webButton;
    public ImageView backgroundButton;
    public ImageView eraseButton;
    public ImageView textButton;
    public ImageView saveButton;
    public InterstitialAd interstitialAd;
    public GridView cutGrid;
    public SavedImageAdapter savedImageAdapter;
    /**
     * Shared by every click handler that has to take the current sticker out of edit mode before
     * it acts.
     */
    public EditModeListener editModeListener = new EditModeResetter();

    /**
     * Crops savedBitmap to the box of pixels whose ARGB value is not 0 and writes it as a
     * quality-100 JPEG under external storage plus address_file plus the current millis plus
     * ".jpg". The built path is returned, or "" when writing fails.
     */
    public static String saveCroppedImage(Activity_Square square) {
        // Throwing null raises a NullPointerException, so a null activity fails before any file is
        // touched.
        if (square == null) {
            throw null;
        }
        Bitmap bitmap = square.savedBitmap;
        // The resource string is joined directly to the storage root and the timestamp, so it must
        // carry its own separators. Two saves in the same millisecond build the same path, and the
        // second overwrites the first.
        String path = Environment.getExternalStorageDirectory().toString() + square.getString(R.string.address_file) + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        // The result of mkdirs is ignored; if the folder can't be made, the FileOutputStream on
        // the next lines throws FileNotFoundException and the method returns "".
        file.getParentFile().mkdirs();
        try {
            // The stream is opened before the pixel scan, so an unwritable path fails fast instead
            // of after a full pass over the bitmap.
            OutputStream bitmapOps = new FileOutputStream(path);
            Bitmap cropped;
            // The minimums start at the full size and the maximums at 0, so the first non-zero
            // pixel moves all four bounds.
            int minX = bitmap.getWidth();
            int minY = bitmap.getHeight();
            int maxX = 0;
            int maxY = 0;
            // Bounding box of the non-transparent pixels
            for (int x = 0; x < bitmap.getWidth(); x++) {
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    // Only a pixel whose whole ARGB value is 0 counts as empty. A transparent
                    // pixel with colour bits set counts as content, and so does opaque black
                    // (0xFF000000).
                    if (bitmap.getPixel(x, y) != 0) {
                        if (minX > x) {
                            minX = x;
                        }
                        if (maxX < x) {
                            maxX = x;
                        }
                        if (minY > y) {
                            minY = y;
                        }
                        if (maxY < y) {
                            maxY = y;
                        }
                    }
                }
            }
            // Size is max minus min plus one. With non-zero pixels only in columns 10..20 and rows
            // 30..40 of a 100x100 bitmap, the crop starts at (10, 30) and is 11 by 11.
            int cropWidth = maxX - minX + 1;
            int cropHeight = maxY - minY + 1;
            // With no non-zero pixel, minX keeps the full bitmap width and maxX stays 0, so cropWidth is
            // not positive and the whole bitmap is written uncropped.
            if (cropWidth <= 0 || cropHeight <= 0) {
                cropped = bitmap;
            } else {
                // Copies only the bounding box out of the captured frame; with bounds from 10 to
                // 20 this starts at column 10 and takes 11 columns.
                cropped = Bitmap.createBitmap(bitmap, minX, minY, cropWidth, cropHeight);
            }
            // JPEG has no alpha channel, so any transparency left inside the box is not kept in
            // the file.
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, bitmapOps);
            bitmapOps.flush();
            bitmapOps.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return path;
    }

    public static void showImageTypeDialog(Activity_Square square) {
        if (square == null) {
            throw null;
        }
        h create = new h.Builder(square, R.style.AlertDialogDanger).create();
        // The three options take the positive (-1), negative (-2) and neutral (-3) button slots,
        // so all three appear at once in the dialog.
        create.setTitle("Select image type");
        create.setButton(-1, "Gallery", square.new GalleryOptionListener());
        create.setButton(-2, "Color", square.new ColorOptionListener());
        create.setButton(-3, "Background", square.new BackgroundOptionListener());
        create.show();
    }

    public static Bitmap captureFrame(Activity_Square square) {
        // Draws frameLayout1 as it is shown right now, with its background, cut-out image and
        // stickers, into a new ARGB_8888 bitmap of the layout's current size. Before layout that
        // size is 0, and Bitmap.createBitmap throws for a zero width or height.
        FrameLayout frameLayout = (FrameLayout) square.findViewById(R.id.frameLayout1);
        Bitmap createBitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        frameLayout.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    public static Bitmap createColorBitmap(int width, int height, int color) {
        // Fills the whole bitmap with one colour; for 300x300 and red, every one of the 90000
        // pixels is red and opaque when the colour's alpha is opaque.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0.0f, 0.0f, (float) width, (float) height, paint);
        return createBitmap;
    }

    public void showCutDialog() {
        this.cutDialog = new Dialog(this);
        this.cutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows only the custom layout; it
        // must be requested before setContentView.
        this.cutDialog.requestWindowFeature(1);
        this.cutDialog.setContentView(R.layout.dialog_cut_images);
        // The division runs before the multiplication, so a 1080-pixel-wide screen gives 1080/100
        // = 10, then 10*85 = 850 rather than 918.
        this.cutDialog.getWindow().setLayout((App.getScreenWidth(this) / 100) * 85, (App.getScreenHeight(this) / 100) * 85);
        this.cutDialog.setCancelable(true);
        this.cutDialog.setCanceledOnTouchOutside(true);
        this.txtGuide = (TextView) this.cutDialog.findViewById(R.id.txtGuide);
        this.cutGrid = (GridView) this.cutDialog.findViewById(R.id.gridView1);
        this.txtGuide.setText("Cut Images");
        // The grid gets an adapter only when the crop folder exists; otherwise the dialog opens
        // with an empty grid.
        if (new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.address_crop)).exists()) {
            this.savedImageAdapter = new SavedImageAdapter(this);
            this.cutGrid.setAdapter(this.savedImageAdapter);
            try {
                // listFiles returns null when the path is not a readable directory; the for loop
                // then throws, the catch below takes it, and the list stays empty. Paths are added
                // before the dialog is shown, so the first layout pass already sees them.
                for (File absolutePath : new File(Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.address_crop) + "/").listFiles()) {
                    this.savedImageAdapter.imagePaths.add(absolutePath.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.cutDialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1008 is the request code GalleryOptionListener uses, and -1 is RESULT_OK. The picked
        // image goes to UCrop with a 1:1 ratio and a maximum size of 1440, and the output is
        // always cacheDir/CropImage.jpg, overwritten on each crop.
        if (requestCode == 1008 && resultCode == -1 && intent != null) {
            Uri data = intent.getData();
            File cacheDir = getCacheDir();
            UCrop crop = UCrop.of(data, Uri.fromFile(new File(cacheDir, "CropImage.jpg"))).withAspectRatio(1.0f, 1.0f).withMaxResultSize(1440, 1440);
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            crop.withOptions(options).start(this);
        } else if (intent != null) {
            Uri output = UCrop.getOutput(intent);
            if (output != null) {
                String str;
                ImageView imageView = (ImageView) findViewById(R.id.imageView1);
                // Tries the media store's _data column first; when the query returns null, the
                // Uri's own path is used as the file path.
                Cursor query = getContentResolver().query(output, new String[]{"_data"}, null, null, null);
                if (query == null) {
                    str = output.getPath();
                } else {
                    query.moveToFirst();
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    str = query.getString(columnIndexOrThrow);
                    query.close();
                }
                this.croppedImagePath = str;
                // The crop is scaled to the pixel size of the cut_bg_01 drawable, the same size
                // the colour background uses, so every background the user picks matches the
                // default's size.
                imageView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(str), BitmapFactory.decodeResource(getResources(), R.drawable.cut_bg_01).getWidth(), BitmapFactory.decodeResource(getResources(), R.drawable.cut_bg_01).getHeight(), false));
            }
        }
        if (resultCode == 96) {
            onCropError();
        }
        // 1925 is the request code the web button uses. App.cropPath is read whatever the result
        // code is, and it is cleared after use so a later return does not load the same image
        // again.
        if (requestCode == 1925) {
            try {
                String str2 = App.cropPath;
                if (!(str2 == null || str2.equals(""))) {
                    // The image is forced to 600x600 whatever its aspect ratio. If decoding fails,
                    // the exception is swallowed and App.cropPath stays set.
                    this.mainImage.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(str2), 600, 600, false));
                    App.cropPath = null;
                }
            } catch (Exception unused) {
            }
        }
    }

    public final void onCropError() {
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cut_square);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        // A freshly built InterstitialAd has not loaded anything yet, so this setup and the first
        // load run on each creation.
        if (!this.interstitialAd.isLoaded()) {
            ArrayList arrayList = new ArrayList();
            MobileAds.setRequestConfiguration(new RequestConfiguration(1, -1, null, arrayList, null));
            MobileAds.initialize(this, new SquareListener(this));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        this.squareLayout = (FrameLayout) findViewById(R.id.frameLayout1);
        this.webButton = (ImageView) findViewById(R.id.btnWeb);
        // Width and height both take App.outputWidth, which keeps the frame square and sets the
        // size captureFrame produces once the layout is done.
        this.squareLayout.getLayoutParams().width = App.outputWidth;
        this.squareLayout.getLayoutParams().height = App.outputWidth;
        this.mainImage = (ImageView) findViewById(R.id.imageView1);
        // A tap on the background takes the current sticker out of edit mode.
        this.mainImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Activity_Square.this.editModeListener.clearEditMode();
            }
        });
        // cut_bg_01 is the default background, and its decoded size is also the target size for
        // gallery and colour backgrounds.
        this.mainImage.setImageResource(R.drawable.cut_bg_01);
        this.faceImage = (ImageView) findViewById(R.id.imgFace);
        try {
            // When App.originalBitmap is null, the cut-out view simply stays empty.
            if (App.originalBitmap != null) {
                this.faceImage.setImageBitmap(App.originalBitmap);
            }
        } catch (Exception unused) {
            Toast.makeText(getApplicationContext(), "Please try again.", 0).show();
        }
        this.faceImage.setOnTouchListener(new MultiTouchListener());
        this.stickerLayout = (FrameLayout) findViewById(R.id.frameLayout2);
        this.items = new ArrayList<>();
        this.stickerButton = (ImageView) findViewById(R.id.img_editor_sticker);
        this.backgroundButton = (ImageView) findViewById(R.id.img_editor_background);
        this.eraseButton = (ImageView) findViewById(R.id.img_editor_erase_images);
        this.textButton = (ImageView) findViewById(R.id.img_editor_text);
        this.saveButton = (ImageView) findViewById(R.id.btnSave);
        // Opens the list of saved cut images; any exception while building the dialog is
        // swallowed, so the tap then does nothing.
        this.eraseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Activity_Square.this.editModeListener.clearEditMode();
                    Activity_Square.this.showCutDialog();
                } catch (Exception unused) {
                }
            }
        });
        this.stickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Activity_Square.this.imageSelected.booleanValue()) {
                    Activity_Square.this.editModeListener.clearEditMode();
                    Activity_Square.this.dialog = new Dialog(Activity_Square.this);
                    Activity_Square.this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    Activity_Square.this.dialog.requestWindowFeature(1);
                    Activity_Square.this.dialog.setContentView(R.layout.items_editor_background);
                    Activity_Square.this.dialog.getWindow().setLayout(App.getScreenWidth(Activity_Square.this) / 100 * 85, (App.getScreenHeight(Activity_Square.this) / 100) * 85);
                    Activity_Square.this.dialog.setCancelable(true);
                    Activity_Square.this.dialog.setCanceledOnTouchOutside(true);
                    Activity_Square.this.txtGuide = (TextView) Activity_Square.this.dialog.findViewById(R.id.txtGuide);
                    Activity_Square.this.dialogGrid = (GridView) Activity_Square.this.dialog.findViewById(R.id.gridViewDialog);
                    // The activity is passed as the StickerCallback the adapter receives.
                    Activity_Square.this.stickerAdapter = new StickerAdapter(Activity_Square.this, R.layout.items_editor_2, ResourceIds.stickerIds, Activity_Square.this);
                    Activity_Square.this.dialogGrid.setAdapter(Activity_Square.this.stickerAdapter);
                    Activity_Square.this.txtGuide.setText("Stickers");
                    Activity_Square.this.dialog.show();
                } else {
                    Toast.makeText(Activity_Square.this.getApplicationContext(), "First Select Image From Gallery??", 0).show();
                }
            }
        });
        this.backgroundButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // No imageSelected guard here; the guard sits inside BackgroundOptionListener,
                // while the Gallery and Color options run without it.
                Activity_Square.showImageTypeDialog(Activity_Square.this);
            }
        });
        this.textButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Activity_Square.this.imageSelected.booleanValue()) {
                    Activity_Square.this.editModeListener.clearEditMode();
                    // No result is requested; this screen picks up new stickers only through
                    // App.stickerPending in onResume, which runs when the user comes back.
                    Activity_Square.this.startActivity(new Intent(Activity_Square.this, Activity_Text.class));
                    return;
                }
                Toast.makeText(Activity_Square.this.getApplicationContext(), "First Select Image From Gallery??", 0).show();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Activity_Square.this.alertBuilder = new AlertDialog.Builder(Activity_Square.this, R.style.AlertDialogDanger);
                Activity_Square.this.alertBuilder.setMessage("Are you sure want to save?");
                Activity_Square.this.alertBuilder.setCancelable(true);
                Activity_Square.this.alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @SuppressLint({"InlinedApi"})
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // The current sticker leaves edit mode before the frame is drawn, so
                            // the capture shows it in its non-edit state.
                            Activity_Square.this.editModeListener.clearEditMode();
                            if (Activity_Square.captureFrame(Activity_Square.this) != null) {
                                // The capture is drawn on the UI thread, as view drawing requires;
                                // the slow pixel scan and file write run later in SaveImageTask.
                                Activity_Square.this.savedBitmap = Activity_Square.captureFrame(Activity_Square.this);
                                new SaveImageTask().execute();
                                return;
                            }
                            Toast.makeText(Activity_Square.this.getApplicationContext(), "Please try again...", 0).show();
                        } catch (Exception unused) {
                        }
                    }
                });
                Activity_Square.this.alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                Activity_Square.this.alertBuilder.create().show();
            }
        });
        this.webButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The result comes back to onActivityResult with request code 1925 and is read
                // from App.cropPath.
                Activity_Square.this.startActivityForResult(new Intent(Activity_Square.this, Select_Background.class), 1925);
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; every other key falls through to the default handling.
        if (keyCode == 4) {
            this.alertBuilder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
            this.alertBuilder.setMessage("Are you sure want to back?");
            this.alertBuilder.setCancelable(true);
            this.alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @SuppressLint({"InlinedApi"})
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Runs the activity's normal back handling once the user has confirmed.
                    Activity_Square.this.onBackPressed();
                }
            });
            this.alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            this.alertBuilder.create().show();
            // Consume the key so the activity only closes once the user confirms
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * A sticker is added only when App.stickerPending is set. The flag is then cleared so the same
     * App.cachedBitmap is not added again on the next resume. If anything throws first, the flag
     * stays set and the add is retried on the next resume.
     */
    public void onResume() {
        super.onResume();
        try {
            // The flag gates the add, because the same App.cachedBitmap stays in place after it
            // has been used.
            if (App.stickerPending) {
                final StickerView stickerItem = new StickerView(this);
                stickerItem.setImageBitmap(App.cachedBitmap);
                stickerItem.setOperationListener(new StickerView.OperationListener() {
                    public void onDelete() {
                        // The sticker is dropped from both the tracking list and the layout, so
                        // neither keeps a deleted view.
                        Activity_Square.this.items.remove(stickerItem);
                        Activity_Square.this.stickerLayout.removeView(stickerItem);
                    }

                    public void onSelect(StickerView imageItem) {
                        // currentSticker cannot be null here, because the sticker that fires this
                        // callback was already made current when it was added below.
                        Activity_Square.this.currentSticker.setInEdit(false);
                        Activity_Square.this.currentSticker = imageItem;
                        Activity_Square.this.currentSticker.setInEdit(true);
                        Activity_Square.this.currentSticker.bringToFront();
                    }

                    public void onUpdate(StickerView imageItem) {
                    }
                });
                // MATCH_PARENT with gravity 17 (center); addView applies these params, so they
                // replace the 200x200 set on the next line.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 17);
                stickerItem.setLayoutParams(new FrameLayout.LayoutParams(200, 200, 17));
                this.stickerLayout.addView(stickerItem, layoutParams);
                this.items.add(stickerItem);
                StickerView imageItem = this.currentSticker;
                // The previous sticker leaves edit mode before the new one takes over, so only one
                // sticker is in edit mode at a time; on the first add there is none.
                if (imageItem != null) {
                    imageItem.setInEdit(false);
                }
                this.currentSticker = stickerItem;
                this.currentSticker.setInEdit(true);
                this.currentSticker.bringToFront();
            }
            App.stickerPending = false;
        } catch (Exception unused) {
        }
    }

    public class BackgroundOptionListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialogInterface, int i) {
            if (Activity_Square.this.imageSelected.booleanValue()) {
                Activity_Square.this.editModeListener.clearEditMode();
                Activity_Square.this.dialog = new Dialog(Activity_Square.this);
                Activity_Square.this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                Activity_Square.this.dialog.requestWindowFeature(1);
                Activity_Square.this.dialog.setContentView(R.layout.dialog_bg);
                Activity_Square.this.dialog.getWindow().setLayout((App.getScreenWidth(Activity_Square.this) / 100) * 85, (App.getScreenHeight(Activity_Square.this) / 100) * 85);
                Activity_Square.this.dialog.setCancelable(true);
                Activity_Square.this.dialog.setCanceledOnTouchOutside(true);
                Activity_Square.this.dialogGrid = (GridView) Activity_Square.this.dialog.findViewById(R.id.gridViewDialog);
                ((TextView) Activity_Square.this.dialog.findViewById(R.id.txtGuide)).setText("Background");
                // Fills the grid from ResourceIds.thumbIds; taps on a cell go to
                // SquareItemClickListener.
                Activity_Square.this.backgroundAdapter = new ResourceImageAdapter(Activity_Square.this, R.layout.items_editor_1, ResourceIds.thumbIds, Activity_Square.this);
                Activity_Square.this.dialogGrid.setAdapter(Activity_Square.this.backgroundAdapter);
                Activity_Square.this.dialogGrid.setOnItemClickListener(new SquareItemClickListener(Activity_Square.this));
                Activity_Square.this.dialog.show();
                return;
            }
            Toast.makeText(Activity_Square.this.getApplicationContext(), "First Select Image From Gallery??", 0).show();
        }
    }

    public class ColorOptionListener implements DialogInterface.OnClickListener {

        public class ColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
            public void onCancel(AmbilWarnaDialog colorDialog) {
            }

            public ColorListener() {
            }

            public void onOk(AmbilWarnaDialog colorDialog, int color) {
                // The drawable is decoded only for its size: if cut_bg_01 decodes to 720x720, the
                // colour fill is 720x720, the same as a cropped gallery background.
                Bitmap decodeResource = BitmapFactory.decodeResource(Activity_Square.this.getResources(), R.drawable.cut_bg_01);
                Bitmap createColorBitmap = Activity_Square.createColorBitmap(decodeResource.getWidth(), decodeResource.getHeight(), color);
                Activity_Square.this.mainImage.setImageBitmap(null);
                Activity_Square.this.mainImage.setImageBitmap(createColorBitmap);
            }
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            // The picker opens with red preselected, and ColorListener.onOk applies the chosen
            // colour.
            new AmbilWarnaDialog(Activity_Square.this, Color.RED, true, new ColorListener()).show();
        }
    }

    public class GalleryOptionListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialogInterface, int i) {
            try {
                Activity_Square.this.editModeListener.clearEditMode();
                // The pick returns with request code 1008, which onActivityResult sends on to
                // UCrop for the square crop.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                Activity_Square.this.startActivityForResult(intent, 1008);
            } catch (Exception unused) {
            }
        }
    }

    public class ResourceImageAdapter extends BaseAdapter {
        public Activity activity;
        public int[] imageIds;

        public ResourceImageAdapter(Activity context, int id, int[] ids, StickerCallback stickerCallback) {
            this.activity = context;
            this.imageIds = ids;
        }

        public int getCount() {
            return this.imageIds.length;
        }

        public Object getItem(int i) {
            // getItem returns null and getItemId returns 0, so item-click handlers can only go by
            // the position and the view.
            return null;
        }

        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"ViewHolder"})
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call, and the recycled view argument is ignored.
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.items_editor_2, viewGroup, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imgStickerItem);
            // Each cell's ImageView takes the drawable's resource id as its view id.
            imageView.setId(this.imageIds[i]);
            // Glide shows eff_no_load until the drawable has loaded.
            Glide.with(this.activity).load(this.imageIds[i]).placeholder(R.drawable.eff_no_load).into(imageView);
            return inflate;
        }
    }

    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        /**
         * Runs on the UI thread before the background work; the progress dialog stays up until
         * onPostExecute dismisses it.
         */
        public void onPreExecute() {
            Activity_Square.this.progressDialog = new ProgressDialog(Activity_Square.this, 2);
            Activity_Square.this.progressDialog.setMessage("Please wait ...");
            Activity_Square.this.progressDialog.setCanceledOnTouchOutside(false);
            Activity_Square.this.progressDialog.show();
            super.onPreExecute();
        }

        public Void doInBackground(Void... params) {
            // Runs off the UI thread; the result is left in savedPath for onPostExecute to read.
            Activity_Square.this.savedPath = Activity_Square.saveCroppedImage(Activity_Square.this);
            return null;
        }

        public void onPostExecute(Void result) {
            if (Activity_Square.this.progressDialog != null && Activity_Square.this.progressDialog.isShowing()) {
                Activity_Square.this.progressDialog.dismiss();
            }
            // saveCroppedImage returns either a path or "", never null, so calling equals here
            // cannot throw.
            if (Activity_Square.this.savedPath.equals("")) {
                Toast.makeText(Activity_Square.this, "Couldn't save photo, error", 0).show();
            } else {
                // The client connects as soon as it is built and scans the file once the
                // connection is ready, so the new JPEG appears in the media index.
                new MediaScanClient(Activity_Square.this.getApplicationContext(), new File(Activity_Square.this.savedPath));
                Intent intent = new Intent().setClass(Activity_Square.this, Activity_Share.class);
                // Uri.parse on a plain file path gives a Uri with no scheme, so Activity_Share
                // receives the raw path as its data.
                intent.setData(Uri.parse(Activity_Square.this.savedPath));
                Activity_Square.this.startActivity(intent);
                Activity_Square activity = Activity_Square.this;
                InterstitialAd ad = activity.interstitialAd;
                // The ad is shown after the share screen starts, and only if it has loaded by
                // then.
                if (ad != null && ad.isLoaded()) {
                    activity.interstitialAd.show();
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Scanning has to run in order: connect in the constructor, scanFile once
     * onMediaScannerConnected fires, then disconnect in onScanCompleted, which releases the
     * connection.
     */
    public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public String filePath;
        public MediaScannerConnection scanner;

        public MediaScanClient(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.scanner = new MediaScannerConnection(context, this);
            this.scanner.connect();
        }

        public void onMediaScannerConnected() {
            // Passing null as the MIME type lets the scanner work out the type from the file
            // extension.
            this.scanner.scanFile(this.filePath, null);
        }

        public void onScanCompleted(String str, Uri uri) {
            this.scanner.disconnect();
        }
    }

    public class EditModeResetter implements EditModeListener {

        public EditModeResetter() {
        }

        @Override
        public void clearEditMode() {
            // Does nothing when no sticker has been added yet.
            StickerView imageItem = Activity_Square.this.currentSticker;
            if (imageItem != null) {
                imageItem.setInEdit(false);
            }
        }
    }

    public class SavedImageAdapter extends BaseAdapter {
        /**
         * Filled by showCutDialog with the absolute path of each file in the crop folder; the grid
         * shows one cell per entry.
         */
        public ArrayList<String> imagePaths = new ArrayList();
        public LayoutInflater inflater;

        public class SavedImageClickListener implements View.OnClickListener {
            /**
             * The cell's position is kept with its listener, because the dialog buttons run later
             * and look the path up then.
             */
            public final int position;

            public SavedImageClickListener(int i) {
                this.position = i;
            }

            public void onClick(View view) {
                // The path is stored on the activity so that both the USE and DELETE buttons,
                // which run later, act on the same file.
                Activity_Square.this.selectedCutPath = new File(SavedImageAdapter.this.imagePaths.get(this.position)).getAbsolutePath();
                Activity_Square.this.alertBuilder = new AlertDialog.Builder(Activity_Square.this, R.style.AlertDialogDanger);
                Activity_Square.this.alertBuilder.setMessage("Image option - Delete ? Use");
                Activity_Square.this.alertBuilder.setCancelable(true);
                Activity_Square.this.alertBuilder.setPositiveButton("USE", new DialogInterface.OnClickListener() {
                    @SuppressLint({"InlinedApi"})
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The decoded cut is stored in App.originalBitmap as well as shown, so a
                        // later onCreate of this screen shows it too; both dialogs close
                        // afterwards.
                        Activity_Square.this.faceImage.setImageBitmap(App.originalBitmap = b.b.a.a_2.C(Activity_Square.this.selectedCutPath, 720, false));
                        dialogInterface.cancel();
                        Activity_Square.this.cutDialog.cancel();
                    }
                });
                Activity_Square.this.alertBuilder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // Only a regular file is deleted; the scan broadcast then lets the
                            // media index drop it. Both dialogs close, so the grid is rebuilt from
                            // disk the next time it opens.
                            if (new File(Activity_Square.this.selectedCutPath).isFile()) {
                                new File(Activity_Square.this.selectedCutPath).delete();
                                Activity_Square.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(Activity_Square.this.selectedCutPath))));
                                Toast.makeText(Activity_Square.this, "Creation deleted.", 0).show();
                            }
                            dialogInterface.cancel();
                            Activity_Square.this.cutDialog.cancel();
                        } catch (Exception unused) {
                        }
                    }
                });
                Activity_Square.this.alertBuilder.create().show();
            }
        }

        public long getItemId(int i) {
            // Uses the position as the id, since the paths have no other key.
            return (long) i;
        }

        public SavedImageAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return this.imagePaths.size();
        }

        public Object getItem(int i) {
            return null;
        }

        @SuppressLint({"ViewHolder"})
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on each call, each with its own click listener for its
            // position.
            View inflate = this.inflater.inflate(R.layout.items_editor_sticker, viewGroup, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imgItemBorder);
            imageView.setOnClickListener(new SavedImageClickListener(i));
            // Glide loads the image from its file path into the cell.
            Glide.with(Activity_Square.this).load(this.imagePaths.get(i)).into(imageView);
            return inflate;
        }
    }
}
