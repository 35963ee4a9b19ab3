/*
 * Lists the app's saved JPEGs in a grid and opens the share screen for the tapped one, passing its
 * path as the intent data. The file list is read once in onCreate, so pictures saved while this
 * screen stays open appear only when it is created again. The ad SDK is set up first, with
 * listener objects that receive this activity.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.ui.listener.CreationAction;
import app.ui.listener.CreationListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class Activity_Creation extends Activity {
    public GridView gridCreation;
    public ArrayList<String> creationPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_creation);
        MobileAds.initialize(this, new CreationListener(this));
        new VideoController().setVideoLifecycleCallbacks(new CreationAction(this));
        // The JPEGs the editor saves, newest first: their names are the save time in millis.
        File[] files = new File(Environment.getExternalStorageDirectory() + getString(R.string.address_file)).listFiles();
        if (files != null) {
            // Reverse natural order of the paths: for names of equal length, 20.jpg comes before
            // 15.jpg.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                // Only a lowercase .jpg ending passes; other files in the folder are skipped.
                if (file.getName().endsWith(".jpg")) {
                    this.creationPaths.add(file.getAbsolutePath());
                }
            }
        }
        this.gridCreation = findViewById(R.id.gridCreation);
        // The empty view shows whenever the list is empty, including when the folder is missing
        // and listFiles gave null.
        this.gridCreation.setEmptyView(findViewById(R.id.txtEmpty));
        // The resource id 0 is never inflated, because getView below inflates its own layout.
        this.gridCreation.setAdapter(new ArrayAdapter<String>(this, 0, this.creationPaths) {
            @Override
            public View getView(int i, View view, ViewGroup parent) {
                // A recycled row is reused; Glide replaces any earlier load on the same ImageView.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.items_editor_sticker, parent, false);
                }
                Glide.with(Activity_Creation.this).load(getItem(i)).into((ImageView) view.findViewById(R.id.imgItemBorder));
                return view;
            }
        });
        this.gridCreation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Intent intent = new Intent(Activity_Creation.this, Activity_Share.class);
                // Activity_Share reads this back with getPath, which returns the plain path given
                // here.
                intent.setData(Uri.parse(creationPaths.get(i)));
                startActivity(intent);
            }
        });
    }
}
