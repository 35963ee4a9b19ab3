/*
 * Turns a picked gallery photo into a saved cut-out image, and shows a native ad on the home
 * screen. When there is network and write permission, the cut button starts a picker with request
 * 9072. onActivityResult then finds the picture's file path, decodes it at a reduced sample size,
 * scales it to fit twice the preview area, applies its EXIF rotation and shows it. It then hands
 * the picture to a newly created segmentation analyzer. On success the foreground goes into
 * cutOutImage, and SaveImageTask writes it as PNG off the main thread, reloads it into
 * App.originalBitmap, has the media scanner index it and opens Activity_Square. The loaded ad and
 * the analyzer are kept in fields so later loads and onDestroy can release them.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import a.b.k.h;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.listener.App;
import app.ui.listener.PermissionSettingsListener;
import app.ui.listener.DismissListener;
import app.ui.listener.HomeAction;

import b.e.b.a.e.a.ai2;
import b.e.b.a.e.a.e2;
import b.e.b.a.e.a.li2;
import b.e.b.a.e.a.o4;
import b.e.b.a.e.a.rh2;
import b.e.b.a.e.a.uh2;
import b.e.b.a.e.a.va;
import b.e.b.a.e.a.z4;
import b.e.b.a.e.a.zg2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Activity_Home extends Activity {

    public ImageView imgCreation;
    public ImageView imgCut;
    public ImageView imgShowCutImage;
    public UnifiedNativeAd nativeAd;
    public String savedPath;
    /**
     * Static, so the last picked URI is shared by every instance of this screen and outlives it;
     * each pick's result overwrites it.
     */
    public static Uri selectedImageUri = null;

   
    /**
     * Kept between picks so stopSegmenter and onDestroy can reach the most recent analyzer.
     */
    public MLImageSegmentationAnalyzer segmenter;
    public Bitmap foreground;
    /**
     * The scaled and rotated picture from the latest pick that got that far; it is shown in the
     * preview and framed for the analyzer.
     */
    public Bitmap result;
    /**
     * Boxed so null can mean not yet measured: the first pick reads the preview parent's size, and
     * later picks reuse it even if the layout changes.
     */
    public Integer viewWidth;
    public Integer viewHeight;
    /**
     * Holds the same bitmap as foreground once a segmentation returns one.
     */
    public Bitmap segmentedForeground;
    /**
     * Created anew for each pick in onActivityResult and dismissed by whichever branch ends that
     * pick.
     */
    public ProgressDialog progressDialog;


    // Cut-out image that gets written to storage
    public Bitmap cutOutImage;
    /**
     * savedPath is written in doInBackground and read in onPostExecute, so the main thread sees
     * the result of the save before choosing between the error toast and Activity_Square.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        SaveImageTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // An empty string here means the write failed; onPostExecute tests for exactly that
            // value.
            Activity_Home.this.savedPath = Activity_Home.saveBitmapToFile(Activity_Home.this);
            // Decodes the PNG that was just written, so App.originalBitmap holds the stored file's
            // pixels rather than the in-memory foreground.
            App.originalBitmap = BitmapFactory.decodeFile(Activity_Home.this.savedPath);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (Activity_Home.this.savedPath.equals("")) {
                Activity_Home.this.progressDialog.dismiss();
                Toast.makeText(Activity_Home.this, "Couldn't save photo, error", 0).show();
            } else {
                // The scan client starts connecting in its constructor, so no reference needs to
                // be kept here.
                new MediaScanClient(Activity_Home.this.getApplicationContext(), new File(Activity_Home.this.savedPath));
                Activity_Home.this.startActivity(new Intent(Activity_Home.this, Activity_Square.class));
                // The null and showing checks guard only this branch; the failure branch dismisses
                // without them.
                if (Activity_Home.this.progressDialog != null && Activity_Home.this.progressDialog.isShowing()) {
                    Activity_Home.this.progressDialog.dismiss();
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * With network, back opens Activity_Ads with two flags and finishes this screen without
     * asking. Without network, a confirmation dialog finishes the activity on Yes and just closes
     * itself on No. Any exception is swallowed, and back then does nothing.
     */
    @Override
    public void onBackPressed() {
        try {
            if (App.isNetworkAvailable(getApplicationContext())) {
                Intent intent = new Intent(this, Activity_Ads.class);
                intent.setFlags(32768);
                intent.addFlags(67108864);
                startActivity(intent);
                finish();
                return;
            }
            h.Builder builder = new h.Builder(this, R.style.AlertDialogDanger);
            builder.P.mMessage = "Are you sure want to Exit ?";
            AlertController.AlertParams params = builder.P;
            params.mCancelable = true;
            params.mPositiveButtonText = "Yes";
            params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("InlinedApi")
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        finish();
                    } catch (Exception e) {
                    }
                }
            };
            params = builder.P;
            params.mNegativeButtonText = "No";
            params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };
            builder.create().show();

        } catch (Exception e) {

        }


    }

    /**
     * Sets up ads only when there is network, and otherwise gives the ad area zero height. It then
     * stores the display size and wires the two buttons. An exception in the ad block is swallowed
     * and the rest still runs.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_home);




        try {
            this.imgShowCutImage = (ImageView) findViewById(R.id.previewPane);

            RelativeLayout relAds = findViewById(R.id.relAds);

            if (App.isNetworkAvailable(getApplicationContext())) {

                // The list stays empty, so no test device IDs are passed in the configuration.
                List<String> testDeviceIds = new ArrayList<String>();
                MobileAds.setRequestConfiguration(new RequestConfiguration(1, -1, null, testDeviceIds, null));

                // The completion callback is empty; loadNativeAd runs right away instead of
                // waiting for it.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });

                loadNativeAd();
            } else {
                // The params object is changed in place without setLayoutParams; this happens in
                // onCreate, before the first layout pass that reads it.
                ViewGroup.LayoutParams lp = relAds.getLayoutParams();
                lp.height = 0;
            }
        } catch (Exception e) {
        }

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Stored as static values on App, so code outside this activity can read the screen size
        // in pixels.
        App.outputWidth = size.x;
        App.outputHeight = size.y;

        this.imgCut = (ImageView) findViewById(R.id.btnStartCut);
        this.imgCreation = (ImageView) findViewById(R.id.btn_creation);
        this.imgCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Picking needs network as well as permission. When permission is missing,
                    // checkStoragePermission only sends the request, so the user has to tap again
                    // after granting it.
                    if (App.isNetworkAvailable(getApplicationContext())) {
                        if (checkStoragePermission(Activity_Home.this)) {
                            App.isSharing = true;
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction("android.intent.action.PICK");
                            // Request code 9072 is the only one onActivityResult acts on.
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check internet connection !!!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        });
        this.imgCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Unlike the cut button, opening Activity_Creation needs storage permission
                    // only, not network.
                    if (checkStoragePermission(Activity_Home.this)) {
                        Intent intent = new Intent(Activity_Home.this.getApplicationContext(), Activity_Creation.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    // Builds the native ad loader by hand and shows the loaded ad in the placeholder
    public final void loadNativeAd() {
        String ad_unit_id = getResources().getString(R.string.ads_native);
        b.b.a.a_2.k(this, "context cannot be null");
        rh2 client = ai2.j.b_4;
        va adapterCreator = new va();
        AdLoader adLoader = null;
        // The loader's builder is put together here by hand. The listener, the options and the ad
        // listener are each wrapped and passed to it below. Each call sits in its own try, so a
        // RemoteException on one is only logged and the later steps still run.
        li2 builder = (li2) new uh2(client, this, ad_unit_id, adapterCreator).b(this, false);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("InflateParams")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The previous ad is passed to destroy() before the field is overwritten, because after
                // that its reference is lost. onDestroy does the same for the last one.
                if (Activity_Home.this.nativeAd != null) {
                    Activity_Home.this.nativeAd.destroy();
                }
                Activity_Home.this.nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = Activity_Home.this.findViewById(R.id.fl_adplaceholder);
                // Inflated with no parent, filled in, and only then added to the placeholder at
                // the end.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) Activity_Home.this.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                // Optional text assets that are null are made INVISIBLE, so they keep their space
                // in the layout; only the icon below uses GONE and collapses.
                if (unifiedNativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                }
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                }
                // The icon is read through a cast to o4 and its c field; when c is null, the icon
                // view is hidden with GONE.
                o4 internalAd = (o4) unifiedNativeAd;
                if (internalAd.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(internalAd.c.b_4);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }
                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Called after every asset view has been bound and filled.
                adView.setNativeAd(unifiedNativeAd);
                VideoController videoController = unifiedNativeAd.getVideoController();
                // Video lifecycle callbacks are attached only when the ad actually carries video.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new HomeAction(Activity_Home.this));
                }
                // Clearing first means a later ad replaces this one instead of stacking below it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };
        try {
            builder.f2(new z4(loadedListener));
        } catch (RemoteException e) {
            b.b.a.a_2.W2("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts muted.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            builder.y3(new e2(adOptions));
        } catch (RemoteException e) {
            b.b.a.a_2.W2("Failed to specify native ad options", e);
        }
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        };
        try {
            builder.g6(new zg2(adListener));
        } catch (RemoteException e) {
            b.b.a.a_2.W2("Failed to set AdListener.", e);
        }
        try {
            adLoader = new AdLoader(this, builder.S1());
        } catch (RemoteException e) {
            b.b.a.a_2.S2("Failed to build AdLoader.", e);
        }
        // Starts the request; a loaded ad arrives in loadedListener, which fills the placeholder.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // Requests write access to external storage if it is not granted yet
    public static boolean checkStoragePermission(Activity_Home home) {
        // Returns true only when the permission is already granted. Otherwise it sends the request
        // with code 123 and returns false, and the user's answer arrives later in
        // onRequestPermissionsResult.
        boolean granted = true;
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        int res = ContextCompat.checkSelfPermission(home, permission);
        List<String> permissions = new ArrayList<>();
        // Any check result other than 0 counts as not granted.
        if (res != 0) {
            permissions.add(permission);
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(home, permissions.toArray(new String[permissions.size()]), 123);
            granted = false;
        }
        return granted;
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 123, the explanation dialog appears when the results are empty or the first
        // result is not 0; any other request code is ignored.
        if (requestCode == 123 && (grantResults.length <= 0 || grantResults[0] != 0)) {
            // Full screen, with no title and a transparent window background, and an outside touch
            // doesn't close it, so its two buttons are the intended way out.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_permission);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(false);
            Button btnLater = (Button) dialog.findViewById(R.id.btnLATER);
            Button btnDoes = (Button) dialog.findViewById(R.id.btnDOES);
            btnLater.setOnClickListener(new DismissListener(this, dialog));
            btnDoes.setOnClickListener(new PermissionSettingsListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Shared message for a null segmentation and for an analyzer failure.
     */
    public static void showFailureToast(Activity_Home home) {
        Toast.makeText(home.getApplicationContext(),"fail...\ntry again",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires resultCode -1, and data must be non-null except for request codes 1112 and
        // 1018. Since only 9072 is handled below, data is non-null whenever that branch runs.
        if (resultCode == -1 && (data != null || requestCode == 1112 || requestCode == 1018)) {

            if (requestCode == 9072) {
                // Not cancelable. It is dismissed once the cut-out is saved, or when reading,
                // cutting or saving it fails.
                progressDialog = new ProgressDialog(this, 2);
                progressDialog.setMessage("Please wait....");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // If the result carries no URI, no new picture is prepared, and the code goes on
                // to the analyzer with result as it stands.
                selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    if (viewWidth == null) {
                        viewWidth = ((View) imgShowCutImage.getParent()).getWidth();
                    }
                    if (viewHeight == null) {
                        viewHeight = ((View) imgShowCutImage.getParent()).getHeight();
                    }

                    Pair<Integer, Integer> targetedSize = new Pair<>(viewWidth, viewHeight);
                    Log.i("CaptureImage", "height " + viewHeight + ", width " + viewWidth);
                    // Decode at most twice the preview size
                    int targetWidth = targetedSize.first * 2;
                    int maxHeight = targetedSize.second * 2;
                    android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                    Uri uri = selectedImageUri;
                    // The first decode only fills options.outWidth and outHeight; no pixels are
                    // allocated.
                    options.inJustDecodeBounds = true;
                    String[] filePathColumn = {"_data"};
                    Cursor cursor = this.managedQuery(uri, filePathColumn, null, null, null);
                    // The file path comes from the media store's DATA column of the first row. A
                    // provider without one (documents, cloud) has the picture copied to the cache.
                    // The decodes below open that path directly rather than the URI.
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String imgDecodableString = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
                    if (imgDecodableString == null) {
                        imgDecodableString = copyToCache(this, uri);
                    }
                    BitmapFactory.decodeFile(imgDecodableString, options);


                    // Example with bounds 1080×1800 and a 4000×3000 photo: round(3000/1800)=2 and
                    // round(4000/1080)=4, so the larger, 4, is used and the decode yields about
                    // 1000×750. Pictures inside both bounds keep 1. Because of rounding, the
                    // decoded size can still exceed a bound, and the scaling below handles that.
                    int inSampleSize = 1;
                    if (options.outHeight > maxHeight || options.outWidth > targetWidth) {
                        int halfHeight = Math.round((float) options.outHeight / maxHeight);
                        int halfWidth = Math.round((float) options.outWidth / targetWidth);
                        if (halfHeight > halfWidth) {
                            inSampleSize = halfHeight;
                        } else {
                            inSampleSize = halfWidth;
                        }
                    }
                    options.inSampleSize = inSampleSize;
                    options.inJustDecodeBounds = false;
                    Bitmap scaledBitmap = BitmapFactory.decodeFile(imgDecodableString, options);
                    // A null decode ends the pick here, with the dialog dismissed.
                    if (scaledBitmap == null) {
                        progressDialog.dismiss();
                        Toast.makeText(this, "Something wrong....\nPlease select image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Scales so the larger ratio lands exactly on its bound. Continuing the
                    // example, max(1000/1080, 750/1800)=0.926 gives 1080×810. Pictures smaller
                    // than the bounds get enlarged the same way.
                    float scaleFactor = Math.max(((float) scaledBitmap.getWidth()) / ((float) targetWidth), ((float) scaledBitmap.getHeight()) / ((float) maxHeight));
                    Bitmap croppedBitmap = Bitmap.createScaledBitmap(scaledBitmap, (int) (((float) scaledBitmap.getWidth()) / scaleFactor), (int) (((float) scaledBitmap.getHeight()) / scaleFactor), true);
                    // Apply the EXIF orientation of the picked file
                    int rotationDegree = 0;
                    try {
                        // Tag value 6 gives 90 degrees, 3 gives 180 and 8 gives 270. Any other
                        // value, or an IOException while reading the tags, leaves 0.
                        int orientation = new ExifInterface(imgDecodableString).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                        if (orientation != 6) {
                            if (orientation == 3) {
                                rotationDegree = 180;
                            } else if (orientation != 8) {
                                orientation = 0;
                            } else {
                                rotationDegree = 270;
                            }
                        } else {
                            rotationDegree = 90;
                        }
                    } catch (IOException e) {
                        Log.e("BitmapUtils", "Failed rotation " + e.getMessage());
                    }

                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) rotationDegree);
                    Bitmap bitmapForRotation = null;
                    try {
                        // Filtering smooths the rotated pixels; on OutOfMemoryError the unrotated
                        // bitmap is kept and used.
                        bitmapForRotation = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, true);
                    } catch (OutOfMemoryError e) {
                        Log.e("BitmapUtils", "Failed to rotate bitmap: " + e.getMessage());
                    }
                    if (bitmapForRotation != null) {
                        croppedBitmap = bitmapForRotation;
                    }
                    result = croppedBitmap;
                    Log.i("CaptureImage", "width " + result.getWidth() + ", height " + result.getHeight());
                    imgShowCutImage.setImageBitmap(result);
                }
                // The setting is rebuilt on every pick, even when no new picture was prepared.
                MLImageSegmentationSetting  setting = new MLImageSegmentationSetting.Factory()
                        .setAnalyzerType(0)
                        .setExact(true)
                        .create();
                // A new analyzer is created for each picked image and stored in segmenter,
                // replacing the previous one, which is stopped first.
                stopSegmenter();
                segmenter = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
                boolean hasImage = false;
                if (this.result != null) {
                       hasImage = true;
                }
                if (hasImage) {
                    // The frame wraps result, the bitmap that was last prepared and shown in the
                    // preview.
                    MLFrame frame = new MLFrame.Creator().setBitmap(result).create();
                    segmenter.asyncAnalyseFrame(frame).addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
                        @Override
                        public void onSuccess(MLImageSegmentation segmentation) {
                            // A null segmentation and a null foreground give two different toasts.
                            // Both dismiss the progress dialog.
                            if (segmentation != null) {
                                segmentedForeground = segmentation.getForeground();
                                foreground = segmentedForeground;
                                if (foreground != null) {
                                    // cutOutImage must be set before the task starts, because
                                    // saveBitmapToFile reads it on the background thread.
                                    cutOutImage = foreground;
                                    new SaveImageTask().execute();

                                } else {
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                progressDialog.dismiss();
                                showFailureToast(Activity_Home.this);
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            progressDialog.dismiss();
                            showFailureToast(Activity_Home.this);
                        }
                    });

                } else {
                    // Reached only while result is still null, that is, before any pick has
                    // produced a picture.
                    progressDialog.dismiss();
                    Toast.makeText(this, "Something wrong....\nPlease select image", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    // Writes the cut-out image as PNG to external storage and returns its path, or "" when the
    // write fails
    public static String saveBitmapToFile(Activity_Home home) {
        // The address_crop string is appended directly to the storage path, so it has to supply
        // its own separators. The millisecond timestamp gives saves made in different milliseconds
        // distinct names.
        String root = Environment.getExternalStorageDirectory().toString()+home.getString(R.string.address_crop);
        String path = root + System.currentTimeMillis() + ".png";
        // Creates the folder on first use; a folder that already exists is left as it is.
        new File(path).getParentFile().mkdirs();

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // PNG is lossless, so the quality value 100 does not change the output.
            home.cutOutImage.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return path;
    }

    // Copies a picked picture into the cache and returns its path, or null when it can't be read
    public static String copyToCache(Activity_Home home, Uri uri) {
        // The cache file has a fixed name, so each pick overwrites the previous copy; the path
        // serves the decodes and the EXIF read that follow.
        File file = new File(home.getCacheDir(), "PickedImage");
        try (InputStream in = home.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns no more bytes; try-with-resources closes
            // both streams on every exit.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            Log.e("CaptureImage", "Failed to read picked image " + e.getMessage());
            return null;
        }
    }

    // Adds a saved file to the media store as soon as the scanner connects
    public static final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public String filePath;
        public MediaScannerConnection scanner;

        /**
         * Connecting starts the sequence: the connection calls onMediaScannerConnected, which
         * scans the file, and onScanCompleted then disconnects.
         */
        public MediaScanClient(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.scanner = new MediaScannerConnection(context, this);
            this.scanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // With a null MIME type, the scanner infers the type from the file extension, here
            // .png.
            this.scanner.scanFile(this.filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Disconnects after the single scan, so the connection is not held open.
            this.scanner.disconnect();
        }
    }

    // Releases the analyzer's resources
    public void stopSegmenter() {
        // Does nothing before any analyzer has been created; a failure to stop is only logged.
        if (this.segmenter != null) {
            try {
                this.segmenter.stop();
            } catch (IOException e) {
                Log.e("CaptureImage", "Failed to stop analyzer " + e.getMessage());
            }
        }
    }

    /**
     * Releases the last ad and analyzer before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        stopSegmenter();
        super.onDestroy();
    }
}
