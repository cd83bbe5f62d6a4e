/*
 * Lets the user pick a colouring page and then opens ClrngMain either fresh or from the page's
 * saved image. onCreate goes full screen, adds a banner ad and makes an app folder on external
 * storage. It then fills the grid with one page. A tap reads adapter.savedFlags: zero starts a new
 * page at once with a 1-based "stateId". Otherwise the position is kept in selectedPosition and
 * ContinueDialog asks whether to continue. Continuing passes the path of "ga<n>.jpg" as "state";
 * "Start New" passes "stateId" instead.
 */
package naveen.SriRamTouch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.parcel.StorageUtils;

import app.cube.PageGridAdapter;
import app.cube.AdEventListener;

import java.io.File;

public class ClrngBlrLoadIMain extends Activity{

	public GridView grid;
	public PageGridAdapter adapter;

	/**
	 * Static so ContinueDialog can read the tapped position, since the dialog is not given the
	 * position itself.
	 */
	public static int selectedPosition;
	
	/**
	 * Set only when external storage is mounted; otherwise it stays null.
	 */
	public File appFolder;

	public String[] titles;
	public String[] subtitles;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the slide animation applies to this activity as it
		// closes.
		overridePendingTransition(R.anim.topin, R.anim.bottom_out);

	}
	
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.clrngpipactivity_main2);

        AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdEventListener(this));
        LinearLayout layout = findViewById(R.id.rootViewGroup);
        // The banner is appended after the layout's own children, so it sits below them in
        // rootViewGroup.
        layout.addView(adView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
         
        AdRequest adRequest = new AdRequest.Builder().build();
         
        adView.loadAd(adRequest);
        
        
        // Any failure while making the folder is swallowed, so the grid still loads.
        try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

				appFolder = new File(Environment.getExternalStorageDirectory()
						+ File.separator + getString(R.string.app_name));
				if (!appFolder.exists()) {
					appFolder.mkdirs();
				}
			} else {
				Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception e) {
		}


        	// One entry, so the grid shows a single page: position is 0 and the page number sent
        	// on is 1.
        	titles = new String[1];
        	subtitles = new String[1];
            titles[0] = "123";
            subtitles[0] = "123";
         
        grid = findViewById(R.id.grid);
        adapter = new PageGridAdapter(this, titles, subtitles);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                Intent intent = new Intent(ClrngBlrLoadIMain.this, ClrngMain.class);
               
                // No saved progress for this page: start a new one right away
                if (adapter.savedFlags[position] == 0) {
                    // Page numbers are 1-based: position 0 sends stateId 1.
                    intent.putExtra("stateId", position + 1);
                    startActivity(intent);

                    overridePendingTransition(R.anim.rightin, R.anim.leftout);
                    // Finishing removes this chooser, so going back from ClrngMain does not return
                    // here.
                    finish();
                } else {
                    selectedPosition = position;
                    new ContinueDialog(ClrngBlrLoadIMain.this).show();
                }


            }
        });
        
        
    }
    
    /**
     * An inner class, so it can reach selectedPosition and the outer activity's context for
     * intents and system services.
     */
    public class ContinueDialog extends Dialog implements android.view.View.OnClickListener {

        public Button yesButton, noButton;
        public EditText editText;
        public Activity activity;

        public ContinueDialog(Activity a) {
            super(a);
            this.activity = a;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.gfprompt);

            yesButton = findViewById(R.id.btn_yes);
            noButton = findViewById(R.id.btn_no);
            editText = findViewById(R.id.edit);

            TextView dialogue = findViewById(R.id.txt_dia);
            dialogue.setText("You want to Continue ? ");

            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);

            noButton.setText("Start New");
            // INVISIBLE rather than GONE keeps the text field's space in the shared prompt layout.
            editText.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_yes: {

                    // Hides the soft keyboard only when some view in the dialog holds focus.
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) ClrngBlrLoadIMain.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    Intent intent = new Intent(ClrngBlrLoadIMain.this, ClrngMain.class);

                    // Example: selectedPosition 0 gives currentPos 1 and the file "ga1.jpg". It is
                    // looked up in the scoped-storage dir on Android 11 (R) and later, or in the
                    // legacy dir before that.
                    int currentPos = selectedPosition + 1;
                    // Continue from the saved image of this page
                    intent.putExtra("state", new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? StorageUtils.getScopedStorageDir(ClrngBlrLoadIMain.this)
                          : StorageUtils.getLegacyStorageDir(ClrngBlrLoadIMain.this), "ga" + currentPos + ".jpg").toString());
                    startActivity(intent);

                    overridePendingTransition(R.anim.rightin, R.anim.leftout);
                    finish();

                    // The dialog belongs to the activity being finished, so it is dismissed rather
                    // than left showing on a closing window.
                    dismiss();
                    break;
                }
                case R.id.btn_no: {

                    Intent intent = new Intent(ClrngBlrLoadIMain.this, ClrngMain.class);
                    // Same 1-based numbering as the new-page path in the grid listener, so the
                    // saved image is ignored.
                    intent.putExtra("stateId", selectedPosition + 1);
                    startActivity(intent);
                    Toast.makeText(getApplicationContext(), "PositionNo " + selectedPosition, Toast.LENGTH_LONG).show();
                    overridePendingTransition(R.anim.rightin, R.anim.leftout);
                    finish();

                    dismiss();
                    break;
                }
                default:
                    break;
            }
            
        }
    }

}
