// Stand-in for the uCrop library's crop screen: crops straight away (centred, at the asked aspect and size cap) and returns.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // openInputStream reads content://, file:// and android.resource:// sources alike.
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
             OutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap source = BitmapFactory.decodeStream(in);
            // The largest centred rectangle of the asked aspect, scaled down to fit the size cap.
            float aspect = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1) / intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
            int w = Math.min(source.getWidth(), Math.round(source.getHeight() * aspect));
            int h = Math.min(source.getHeight(), Math.round(w / aspect));
            float scale = Math.min(1, Math.min((float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, w) / w, (float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, h) / h));
            Bitmap crop = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            // With no compression format name, valueOf(null) throws and the result is
            // RESULT_ERROR; uCrop falls back to JPEG.
            Bitmap.createScaledBitmap(crop, Math.round(w * scale), Math.round(h * scale), true)
                    .compress(Bitmap.CompressFormat.valueOf(intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME)), 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            // No error is attached, unlike uCrop, which puts the throwable in the result intent.
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }
}
