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

import app.cube.GridItemAdapter;
import app.cube.ImageLabel;
import app.parcel.StorageUtils;

/**
 * "Creations": a grid of the JPEGs saved in the colouring screen's directory. A tap shows the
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
        File dir = StorageUtils.getSaveDir(this);
        ArrayList<ImageLabel> items = new ArrayList<ImageLabel>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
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
