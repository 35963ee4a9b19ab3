/*
 * Shows the saved picture named by the intent data and, on a button tap, hands it to a chooser of
 * other apps as a JPEG stream. The path read in onCreate is kept in savedPath so that the click
 * handler can build the content URI later.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.ui.listener.ShareAction;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.VideoController;

import java.io.File;

public class Activity_Share extends Activity {
    public ImageView imgShare;
    public Button btnShare;
    public String savedPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_share);
        new VideoController().setVideoLifecycleCallbacks(new ShareAction(this));
        // The saved file's plain path comes as the intent data.
        this.savedPath = getIntent().getData().getPath();
        this.imgShare = findViewById(R.id.imgShare);
        Glide.with(this).load(this.savedPath).into(this.imgShare);
        this.btnShare = findViewById(R.id.btnShare);
        this.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other apps get a content URI with read permission, never the file path.
                Uri uri = FileProvider.getUriForFile(Activity_Share.this, getPackageName() + ".provider", new File(savedPath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The type limits the chooser to apps that accept JPEG images.
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
    }
}
