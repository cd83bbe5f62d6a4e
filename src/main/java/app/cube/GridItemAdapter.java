/*
 * Binds a list of ImageLabel items to grid cells. Each cell is inflated from the layout id given
 * at construction, or reused when the grid passes one back, then filled with the item's bitmap and
 * label.
 */
package app.cube;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import naveen.SriRamTouch.R;

/**
 * Grid cells of a picture and its label, inflated from the given layout.
 */
public class GridItemAdapter extends ArrayAdapter<ImageLabel> {
    public final int layoutId;

    public GridItemAdapter(Context context, int layoutId, ArrayList<ImageLabel> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a new cell while scrolling. The layout must contain
        // imageView and textView1, or findViewById returns null and the casts below fail on use.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        ImageLabel item = getItem(position);
        ((ImageView) cell.findViewById(R.id.imageView)).setImageBitmap(item.bitmap);
        ((TextView) cell.findViewById(R.id.textView1)).setText(item.label);
        return cell;
    }
}
