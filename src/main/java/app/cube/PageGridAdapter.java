/*
 * Feeds a grid of colouring pages from the parallel titles and subtitles arrays, one cell per
 * title, so subtitles must be at least as long as titles. The thumbnail is looked up by name as
 * drawable ga{n}, with n being position + 1. The constructor checks once which pages have a saved
 * ga{n}.jpg in StorageUtils.getSaveDir, so savedFlags reflects the disk as it was at construction.
 */
package app.cube;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import app.parcel.StorageUtils;
import naveen.SriRamTouch.R;

/**
 * One cell per colouring page: thumbnail ga{n}, title and subtitle. savedFlags[i] is 1 when page
 * i + 1 already has a saved ga{n}.jpg in the directory the colouring screen saves into.
 */
public class PageGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final String[] titles;
    public final String[] subtitles;
    /**
     * Sized to titles.length, with each entry 1 or 0. Files saved after construction are not
     * reflected here.
     */
    public int[] savedFlags;

    public PageGridAdapter(Activity activity, String[] titles, String[] subtitles) {
        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
        File dir = StorageUtils.getSaveDir(activity);
        savedFlags = new int[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Example: i = 0 checks ga1.jpg, which matches drawable ga1 shown at position 0.
            savedFlags[i] = new File(dir, "ga" + (i + 1) + ".jpg").exists() ? 1 : 0;
        }
    }

    public int getCount() {
        return titles.length;
    }

    public Object getItem(int position) {
        return titles[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.clrnggrid_single1, parent, false);
        // getIdentifier returns 0 when no drawable of that name exists.
        int thumb = activity.getResources().getIdentifier("ga" + (position + 1), "drawable", activity.getPackageName());
        ((ImageView) cell.findViewById(R.id.imageView)).setImageResource(thumb);
        ((TextView) cell.findViewById(R.id.textView1)).setText(titles[position] + "\n" + subtitles[position]);
        return cell;
    }
}
