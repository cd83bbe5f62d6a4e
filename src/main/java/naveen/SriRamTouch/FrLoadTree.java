/*
 * Builds a three-column grid of each .jpg file in the save directory and the legacy directory.
 * Each thumbnail is decoded at a quarter of the picture's width and height and labelled with its
 * file name. paths is filled in the same order as the adapter's items, so a grid position indexes
 * the matching file. A tap opens FrGaleryListImageshowSave with that file's path as "patharr".
 */
package naveen.SriRamTouch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import app.cube.GridItemAdapter;
import app.cube.ImageLabel;
import app.parcel.StorageUtils;

/**
 * "Creations": a grid of the JPEGs saved in the app's save directory and in external storage /
 * app_name (the greetings editor's and the save prompt's), each directory once. A tap shows the
 * picture in FrGaleryListImageshowSave.
 */
public class FrLoadTree extends Activity {
    public GridView gridView;
    public final ArrayList<String> paths = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridView = new GridView(this);
        gridView.setNumColumns(3);
        setContentView(gridView);
        ArrayList<ImageLabel> items = new ArrayList<ImageLabel>();
        // The LinkedHashSet keeps the save directory first and drops the second entry when both
        // are the same File. This happens below API 30, where getSaveDir returns the legacy
        // directory.
        for (File dir : new LinkedHashSet<File>(Arrays.asList(StorageUtils.getSaveDir(this),
                StorageUtils.getLegacyStorageDir(this)))) {
            File[] files = dir.listFiles();
            // listFiles returns null when the directory does not exist or cannot be read.
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // The match ignores case, so IMG.JPG is included, but .jpeg files are not.
                if (file.getName().toLowerCase().endsWith(".jpg")) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4;
                    Bitmap thumb = BitmapFactory.decodeFile(file.getPath(), options);
                    items.add(new ImageLabel(thumb, file.getName()));
                    paths.add(file.getPath());
                }
            }
        }
        gridView.setAdapter(new GridItemAdapter(this, R.layout.clrnggrid_single1, items));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(FrLoadTree.this, FrGaleryListImageshowSave.class);
                intent.putExtra("patharr", paths.get(position));
                startActivity(intent);
            }
        });
    }
}
