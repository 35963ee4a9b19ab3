/*
 * Builds one list of picture paths for each non-empty folder among App's fixed folders and shows
 * one list at a time in a grid, switched by a spinner. The grid adapter always reads the field
 * paths, so a category switch only replaces that reference and notifies the adapter. A tap stores
 * the chosen path in App.cropPath and finishes with RESULT_OK.
 */
package com.blendme.bgs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.listener.App;

import com.bumptech.glide.Glide;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the background pictures already in App's category folders, one category at a time.
 * Nothing is downloaded.
 */
public class Select_Background extends Activity {
    /**
     * Index i here matches position i in the spinner, because both are filled in the same loop and
     * only for non-empty folders.
     */
    public final ArrayList<ArrayList<String>> categories = new ArrayList<>();
    /**
     * The list on show; it is the same object as one entry of categories.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public GridView gridView;
    public BaseAdapter adapter;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.select_background);
        ArrayList<String> names = new ArrayList<>();
        // This fixed order sets the spinner order; the temp folder comes first and is named Other.
        for (File dir : new File[]{App.tempZipDir, App.animalDir, App.cityDir, App.homeDir, App.indiaDir, App.industryDir, App.journeyDir, App.luxuryDir, App.magicDir, App.miniatureDir, App.natureDir, App.neonDir, App.spaceDir, App.sportDir, App.summerDir, App.templeDir, App.weddingDir, App.worldPlacesDir}) {
            ArrayList<String> pictures = pictures(dir);
            if (!pictures.isEmpty()) {
                this.categories.add(pictures);
                names.add(dir == App.tempZipDir ? "Other" : dir.getName());
            }
        }
        // With no pictures at all, the grid and the spinner never get adapters, and the message is
        // the only thing shown.
        if (this.categories.isEmpty()) {
            ((TextView) findViewById(R.id.txtEmpty)).setText("No background pictures found.");
            return;
        }
        // Starts on the first category, which is also the spinner's first entry.
        this.paths = this.categories.get(0);
        this.gridView = findViewById(R.id.gridBackground);
        this.adapter = new BaseAdapter() {
            public int getCount() {
                return Select_Background.this.paths.size();
            }

            public Object getItem(int i) {
                return null;
            }

            public long getItemId(int i) {
                return (long) i;
            }

            public View getView(int i, View view, ViewGroup viewGroup) {
                ImageView imageView = new ImageView(Select_Background.this);
                // A fixed height of 300 px gives even rows; CENTER_CROP fills each cell and crops
                // the overflow.
                imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 300));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide reads the file off the main thread and sets the image when it is ready.
                Glide.with(Select_Background.this).load(Select_Background.this.paths.get(i)).into(imageView);
                return imageView;
            }
        };
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The choice goes back through the static field, not a result intent, so the
                // caller must read App.cropPath.
                App.cropPath = Select_Background.this.paths.get(i);
                Select_Background.this.setResult(RESULT_OK);
                Select_Background.this.finish();
            }
        });
        Spinner spinner = findViewById(R.id.spinnerCategory);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Select_Background.this.paths = Select_Background.this.categories.get(i);
                Select_Background.this.adapter.notifyDataSetChanged();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Lists the files directly in dir, not in subfolders, whose lowercase name ends in a picture
     * extension, in File's natural path order; a missing or unreadable folder makes listFiles
     * return null and so gives an empty list. Example: B.PNG and a.jpg both pass, and since paths
     * compare case-sensitively, B.PNG comes first.
     */
    public static ArrayList<String> pictures(File dir) {
        ArrayList<String> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                    list.add(file.getPath());
                }
            }
        }
        return list;
    }
}
