/*
 * Runs a tap-to-fill colouring screen. onCreate picks a bundled line drawing, or a file path, from
 * the launching intent. When the window first gains focus, LoadImageTask scales the picture to the
 * view and creates the PaintView that shows it. A tap on PaintView builds a FillThread, which
 * floods the region of originalBitmap around the touch, paints a flat colour (or a gradient or
 * bitmap shader) over that region of currentBitmap, and pushes a snapshot onto undoStack.
 * Swatches, the colour picker and the shader dialog only change the brush paint, shaderPaint and
 * the flags shaderActive, shadeMode and gradientType, which FillThread reads at fill time.
 */
package naveen.SriRamTouch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import picker.ColorPickerDialog;
import picker.ColorPickerListener;

import app.parcel.StorageUtils;

import app.cube.AdEventListener;
import app.cube.DialogShowListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

/**
 * The inner classes read and write the activity's fields directly, so currentBitmap,
 * originalBitmap, zoom and the shader flags are shared by every part of the screen rather than
 * passed as arguments.
 */
public class ClrngMain extends Activity {
	
    public RelativeLayout canvasContainer;
    public PaintView paintView;
    public ImageView myImageView;
    /**
     * Panning, pinch zoom and tap filling in PaintView.onTouchEvent all run only while lockMode is
     * 0.
     */
    public int lockMode = 0;
    /**
     * ScaleListener clamps zoom to the range minZoom..maxZoom, so a pinch can magnify up to five
     * times but never shrinks the picture below the view's size.
     */
    public static float minZoom = 1.0f;
    public static float maxZoom = 5.0f;
    /**
     * touchState takes one of these three values; only STATE_IDLE at finger-up lets a tap start a
     * fill.
     */
    public static int STATE_IDLE = 0;
    public static int STATE_DRAG = 1;
    public static int STATE_ZOOM = 2;
    public int touchState;
    public ScaleGestureDetector scaleDetector;
    /**
     * Scale factor that onDraw applies to the canvas; 1 means the picture exactly fills the view.
     */
    public float zoom = 1.0f;
    /**
     * Holds zoom while FillThread briefly forces zoom to 1 to take an unzoomed snapshot, then puts
     * it back.
     */
    public float previousZoom = 1.0f;
    /**
     * The untouched line drawing. Fills test its pixels for region edges, so earlier fills never
     * change where later fills stop. Undo and clears rebuild the shown picture from copies of it.
     */
    public Bitmap originalBitmap;
    /**
     * The coloured picture that is shown and saved. Fills draw into it in place through a Canvas,
     * which needs a mutable bitmap.
     */
    public Bitmap currentBitmap;
    /**
     * Snapshots of the picture after each fill; PaintView.undoIndex marks which one is shown, and
     * entries above it are what the redo button steps to.
     */
    public ArrayList<Bitmap> undoStack = new ArrayList<Bitmap>();
    /**
     * Filled only by pushRedo; the redo button works from undoStack instead.
     */
    public ArrayList<Bitmap> redoStack = new ArrayList<Bitmap>();
    public ArrayList <Paint> paintList = new ArrayList <Paint> ();
    /**
     * Set to "ga" plus the page number for a bundled drawing, or to the file path once
     * LoadImageTask decodes a file; the save paths build their file name from it.
     */
    public String baseFileName = "";
    /**
     * Becomes "yes" once a file is decoded; both save paths then write back over imagePath instead
     * of creating a new file.
     */
    public String fromFileSource = "";
    public String imagePath;
    public ImageView sampleImage1;
    public ImageView sampleImage2;
    public ImageView sampleImage3;
    public ImageView sampleImage4;
    public ImageView sampleImage5;
    public ImageView sampleImage6;
    
    /**
     * When true, FillThread paints shaderPaint over the filled region after the flat colour.
     * Pattern drawables, gradient buttons and palette taps set it; hex colours and swatch taps
     * clear it.
     */
    public Boolean shaderActive = false;
	
		
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Both window calls come before setContentView, because a window feature cannot be
            // requested once content has been added.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.clrngactivity_main);
            // The banner is built in code and appended to rootViewGroup after the layout is
            // inflated.
            AdView adView = new AdView(this);
    		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
    		adView.setAdSize(AdSize.BANNER);
    		adView.setAdListener(new AdEventListener(this));
    		LinearLayout layout = this.findViewById(R.id.rootViewGroup);
    		layout.addView(adView, new RelativeLayout.LayoutParams(
    				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    		AdRequest adRequest = new AdRequest.Builder().build();
    		adView.loadAd(adRequest);
          
            myImageView = findViewById(R.id.myImage);
            // All six swatch images share pickerTouchListener, which copies the colour under the
            // finger into the brush.
            sampleImage1 = findViewById(R.id.imageView);
            sampleImage1.setOnTouchListener(pickerTouchListener);
            
            sampleImage2 = findViewById(R.id.imageView2);
            sampleImage2.setOnTouchListener(pickerTouchListener);
            
            sampleImage3 = findViewById(R.id.imageView3);
            sampleImage3.setOnTouchListener(pickerTouchListener);
            
            sampleImage4 = findViewById(R.id.imageView13);
            sampleImage4.setOnTouchListener(pickerTouchListener);
            
            sampleImage5 = findViewById(R.id.imageView14);
            sampleImage5.setOnTouchListener(pickerTouchListener);
            
            sampleImage6 = findViewById(R.id.imageView15);
            sampleImage6.setOnTouchListener(pickerTouchListener);
            // These become the preset swatches of the colour picker; the last two have alpha 128
            // and 10, so picking them gives translucent fills through which the earlier colour
            // still shows.
            swatchColors.add(Color.BLUE);
    		swatchColors.add(Color.CYAN);
    		swatchColors.add(Color.argb(255, 222, 100, 18));
    		swatchColors.add(Color.argb(128, 222, 100, 18));
    		swatchColors.add(Color.argb(10, 128, 128, 128));
            // The roles of these buttons come from the listeners set below, not from the colour
            // words in their ids.
            saveButton = findViewById(R.id.b_red);
            redoButton= findViewById(R.id.b_blue);
            undoButton = findViewById(R.id.b_green);
            pickerButton = findViewById(R.id.b_orange);
            saveButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Hides any open keyboard before leaving the screen.
					View activityView = ClrngMain.this.getCurrentFocus();
					if (activityView != null) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(activityView.getWindowToken(), 0);
					}
					try {
						String path = "" + Calendar.getInstance().getTimeInMillis();
						File directory = null;
						// Devices below API 30 take the legacy directory from StorageUtils.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
							directory = StorageUtils.getLegacyStorageDir(ClrngMain.this);
						} else {
							directory = StorageUtils.getScopedStorageDir(ClrngMain.this);
						}
						File file;
						// A picture loaded from a file is written back over that file. A bundled
						// one goes into directory under its page name, for example ga3.jpg when
						// stateId was 3.
						if (fromFileSource.equals("yes")) {
							path = imagePath;
							file = new File(imagePath);
						} else {
							file = new File(directory, "" + baseFileName + ".jpg");
							path = baseFileName+".jpg";
						}
						Log.d("image", "" + path);
						// A FileNotFoundException from this constructor jumps to the outer catch,
						// which skips the MediaStore insert, the gallery screen and finish.
						FileOutputStream out = new FileOutputStream(file);
						// currentBitmap holds the whole picture, whatever the current zoom and pan.
						currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
						try {
							out.flush();
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// Registers the written JPEG with MediaStore so it shows up in the device
						// gallery.
						MediaStore.Images.Media.insertImage(ClrngMain.this.getContentResolver(), file.getAbsolutePath(),
								file.getName(), file.getName());
						// The next screen receives the saved file's full path under the key
						// "patharr".
						Intent in = new Intent(ClrngMain.this, FrGaleryListImageshowSave.class);
						in.putExtra("patharr", "" + file.toString());
						startActivity(in);
						// Only a written file closes the editor; a failed save leaves it open.
						ClrngMain.this.finish();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
            	
			});
            redoButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					   
					// Redo moves one snapshot forward when any exist above undoIndex: with size 3
					// and undoIndex 2, undoIndex becomes 3 and a copy of index 2 is shown, so later
					// fills leave the snapshot as it is.
					Boolean moreActions = false;
		            if (paintView.undoIndex < undoStack.size()) {
		            	moreActions = true;
		            } 
		            if (moreActions == true) {
		            	currentBitmap = undoStack.get(++paintView.undoIndex - 1).copy(Bitmap.Config.ARGB_8888, true);
		            	paintView.invalidate();
		            }
					
				}
            	
			});
            
            undoButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					paintView.undo();
				}
            	
			});
          
            // The picked ARGB int is formatted as eight hex digits so setColor takes its '#'
            // branch and keeps the alpha; for example, pickerInitialColor Color.rgb(55, 128, 128)
            // becomes "#ff378080".
            ColorPickerListener pickerListener = new ColorPickerListener(){
				public void onColorPicked(int color) {
					paintView.setColor(String.format("#%08x", color));
				}
			};
			// The picker dialog is built once, here, with the preset swatches; pickerButton is
			// wired to its dialog through DialogShowListener.
			colorPicker = new ColorPickerDialog(ClrngMain.this, pickerInitialColor,pickerListener,swatchColors);
			pickerButton.setOnClickListener(new DialogShowListener(colorPicker.dialog));
            canvasContainer = findViewById(R.id.dashBoard);
            myImageView = findViewById(R.id.myImage);
            Intent intent = getIntent();
            // Stays null unless a page branch below matches, or until LoadImageTask decodes a
            // file.
            currentBitmap = null;
            
            // Missing extras throw inside the try blocks and leave page at 1, so ga1 is loaded with
            // baseFileName empty. A bundle without "stateId" gives 0, so no branch below matches
            // and both bitmaps stay null.
            Bundle extras = intent.getExtras();
            int page=1;
     
            try {
            	 page = extras.getInt("stateId");
            	 baseFileName = "ga" + page;
    			} catch (Exception e) {
    			}
    	    try {
            	 imagePath = extras.getString("state");
            	 // A usable file path sets page to 1222, so no bundled drawable is decoded;
            	 // LoadImageTask decodes the file instead.
            	 if (imagePath.length()>3){
            		 page=1222;
            	 }
    			} catch (Exception e) {
    			}
    	    
            // Each branch decodes the drawable twice and makes two separate mutable ARGB_8888
            // copies, so fills drawn into currentBitmap leave originalBitmap unchanged.
            if (page == 1) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga1);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga1);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 2) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga2);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga2);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 3) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga3);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga3);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 4) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga4);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga4);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 5) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga5);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga5);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 6) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga6);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga6);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 7) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga7);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga7);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 8) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga8);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga8);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 9) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga9);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga9);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 10) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga10);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga10);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            if (page == 11) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga11);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga11);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            // Any page outside 1 to 12, including the 1222 set for file paths, matches no branch
            // here.
            if (page == 12) {
            	originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga12);
				originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
				currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga12);
				currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            
        }
        /**
         * Size of the dashBoard container at first focus; LoadImageTask scales both bitmaps to
         * exactly this size.
         */
        public int viewWidth;
        public int viewHeight;

		public Button saveButton;
		public Button redoButton;
		public Button undoButton;
		public Button pickerButton;
        
    
	/**
	 * Placeholder bounds used only until onWindowFocusChanged replaces them with the measured view
	 * size.
	 */
	public int contentWidth = 320;
	public int contentHeight = 530;

        /**
         * Use the "window focus changed" handler as a hook to trigger an update
         * of the displayed content.
         */
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Runs only once, so later focus changes, such as a dialog closing, do not reload the
            // picture or add a second PaintView.
            if (initialized == 0) {
            	RelativeLayout root = findViewById(R.id.dashBoard);
                viewWidth = root.getWidth();
                viewHeight = root.getHeight();
                // contentWidth and contentHeight bound the pan in onDraw: the picture is scaled to
                // the view, so they are the view's size.
                contentWidth = viewWidth;
                contentHeight = viewHeight;
                // doInBackground does not read the string argument.
                new LoadImageTask().execute(" ");
                initialized = 1;
            }
        }

        public class LoadImageTask extends AsyncTask<String,String,String> {

            /**
             * Runs off the UI thread. When imagePath has more than three characters, it replaces
             * both bitmaps with two decodes of that file; a null imagePath throws inside the try
             * and leaves the drawables from onCreate in place.
             */
            public String doInBackground(String... params) {
                try {
                	if (imagePath.length()>3){
            	    	currentBitmap = BitmapFactory.decodeFile(imagePath);
            	    	originalBitmap = BitmapFactory.decodeFile(imagePath);
            	    	fromFileSource = "yes";
           				baseFileName = imagePath;
            	    }
				} catch (Exception e) {
				}

                return null;
            }

            public void onProgressUpdate(String... progress) {
                Log.d("ANDRO_ASYNC", progress[0]);

            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
               
            }
            /**
             * Runs on the UI thread after decoding. Scaling comes first because the PaintView
             * constructor snapshots originalBitmap. With that one snapshot, undoIndex is 1, so the
             * final undo takes its else branch and shows a fresh copy of the scaled original.
             */
            public void onPostExecute(String result) {
                try {
                	
                	// Scaling to the view's size makes one bitmap pixel equal one view pixel at
                	// zoom 1, which onTouchEvent's coordinate mapping and onDraw's pan bounds both
                	// rely on.
                	currentBitmap = Bitmap.createScaledBitmap(currentBitmap, viewWidth, viewHeight, true);
                	originalBitmap = Bitmap.createScaledBitmap(originalBitmap, viewWidth, viewHeight, true);
                	paintView = new PaintView(ClrngMain.this);
                	canvasContainer.addView(paintView);
                	paintView.invalidate();
                	// Fills start in red until a swatch, picker colour or pattern is chosen.
                	paintView.paint.setColor(Color.RED);
                	shaderActive = false;
                
                	paintView.undo();
				} catch (Exception e) {
				}
                
            }
        }
        /**
         * The circle drawn inside the shader dialog; palette taps and gradient buttons invalidate
         * it after changing shaderPaint.
         */
        public ShaderPreview previewView;
        /**
         * The two gradient end colours used by the sweep, linear and radial shaders; palette taps
         * replace one of them, depending on colorSlot.
         */
        public int primaryColor = Color.RED;
        public int secondaryColor = Color.WHITE;
        /**
         * 0 sends the next palette tap to primaryColor, 1 sends it to secondaryColor.
         */
        public int colorSlot = 0;
        /**
         * Paint that FillThread uses to cover the filled region when shaderActive is set; the
         * dialog preview draws with it too. The PaintView constructor replaces this object.
         */
        public Paint shaderPaint = new Paint();
        public Button primaryColorButton;
        public Button secondaryColorButton;
        /**
         * Keeps the first shaded layer FillThread builds; later shaded fills only draw onto
         * currentBitmap.
         */
        public Bitmap shadeBitmap;
        /**
         * Centre of the random and two-colour radial gradients and the sweep gradient, in bitmap
         * pixels. While shaderActive is set, FillThread moves it to each tap point, so the
         * gradient centres on the tapped region.
         */
        public int gradientCenterX = 120;
        public int gradientCenterY = 180;
        /**
         * 1 makes FillThread rebuild shaderPaint through setShadeColor before each shaded fill; 0
         * keeps whatever shader setColor installed, such as a pattern.
         */
        public int shadeMode = 0;
       
        /**
         * Draws a fixed circle of radius 60 at (120, 90) with shaderPaint. Its constructor
         * installs a sweep gradient and sets gradientType to 2, so each opening of the dialog
         * starts the preview on sweep without touching shaderActive.
         */
        public class ShaderPreview extends View
        {
            public Paint paint;

            public ShaderPreview(Context context)
            {
            	
                super(context);
                paint = new Paint();
                paint.setColor(Color.WHITE);
                
                shaderPaint.setColor(Color.WHITE);
                shaderPaint.setShader(null);
                shaderPaint.setAntiAlias(true);
                // The preview uses fixed coordinates; real fills take their centre from
                // gradientCenterX and gradientCenterY in setShadeColor.
                shaderPaint.setShader(new SweepGradient(120.0f, 90.0f, primaryColor, secondaryColor));
                gradientType = 2;
                this.invalidate();
            }

            @Override
            public void onDraw(Canvas canvas)
            {
                canvas.drawCircle(120.0f, 90.0f, 60.0f, shaderPaint);
            }
        }
        /**
         * Opens the gradient dialog. The brush first gets a random opaque colour with no shader;
         * shaderActive is left as it was, and only the sweep, linear and radial buttons or palette
         * taps set it.
         */
        public void shader(View v)
            {
        	// paintView is null until LoadImageTask finishes, so the try lets the dialog open even
        	// then.
        	try {
        		paintView.paint.setColor(randomColor());
				paintView.paint.setShader(null);
			} catch (Exception e) {
			}
        	shaderPaint.setShader(null);
        	// Inflated with a null parent; the dialog supplies the container when setView attaches
        	// it.
        	final View contentView = LayoutInflater.from(ClrngMain.this).inflate(R.layout.clrngshadoemboseactivity, null);
    	    final AlertDialog.Builder builder = new AlertDialog.Builder(ClrngMain.this,R.style.NewDialog);
    	    builder.setView(contentView);
    	    builder.setCancelable(true);
    	    final AlertDialog dialog = builder.create();

    	    Window window = dialog.getWindow();

    	    WindowManager.LayoutParams wlp = window.getAttributes();
    	    LinearLayout previewFrame=contentView.findViewById(R.id.ImageView01);
    	    ImageView paletteImage=contentView.findViewById(R.id.imageViews);
    	    Button circleButton=contentView.findViewById(R.id.circle);
    	    Button antialiasButton=contentView.findViewById(R.id.antialias);
    	    Button shadowButton=contentView.findViewById(R.id.shadow);
    	    Button blur1Button=contentView.findViewById(R.id.blur1);
    	    Button blur2Button=contentView.findViewById(R.id.blur2);
    	    Button blur3Button=contentView.findViewById(R.id.blur3);
    	    primaryColorButton = contentView.findViewById(R.id.blur4);
    	    secondaryColorButton = contentView.findViewById(R.id.emboss);
    	    Button sweepButton=contentView.findViewById(R.id.sweep);
    	    Button linearButton=contentView.findViewById(R.id.linear);
    	    Button radialButton=contentView.findViewById(R.id.radial);
    	    
    	   
    	    // Taps on the palette image pick gradient colours through shaderTouchListener.
    	    paletteImage.setOnTouchListener(shaderTouchListener);
    	    secondaryColorButton.setBackgroundColor(secondaryColor);
            primaryColorButton.setBackgroundColor(primaryColor);
            // A new preview is created each time the dialog opens and is added to the dialog's
            // preview frame.
            previewView = new ShaderPreview(this);
            previewFrame.addView(previewView);
    	    
    	   
    	    // The circle, antialias, shadow and three blur buttons each just close the dialog.
    	    circleButton.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	dialog.dismiss();
    	        }
    	    });
    	    
    	    antialiasButton.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	
    	           	dialog.dismiss();
    	        }
    	    });
    	    shadowButton.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	dialog.dismiss();
    	        }
    	    });
    	    blur1Button.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	
    	        	dialog.dismiss();
    	        }
    	    });
    	    blur2Button.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	dialog.dismiss();
    	        }
    	    });
    	    blur3Button.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	dialog.dismiss();
    	        }
    	    });
    	    // These two buttons only choose which colour the next palette tap replaces and repaint
    	    // both buttons in the current colours.
    	    primaryColorButton.setOnClickListener(new View.OnClickListener(){
    	        public void onClick(View v){
    	            colorSlot=0;
    	            secondaryColorButton.setBackgroundColor(secondaryColor);
    	            primaryColorButton.setBackgroundColor(primaryColor);
    	            
    	        }
    	    });
    	    secondaryColorButton.setOnClickListener(new View.OnClickListener(){
    	        public void onClick(View v){
    	            colorSlot=1;
    	            secondaryColorButton.setBackgroundColor(secondaryColor);
    	            primaryColorButton.setBackgroundColor(primaryColor);
    	            
    	        }
    	    });
    	    
    	    // shadeMode 1 makes each later fill call setShadeColor, which for gradientType 2
    	    // builds a sweep around the tap point; the preview here keeps its fixed centre.
    	    sweepButton.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	
    	        	shadeMode = 1;
    	            gradientType = 2;
    	            secondaryColorButton.setBackgroundColor(secondaryColor);
    	            primaryColorButton.setBackgroundColor(primaryColor);
    	            shaderActive = true;
    	            shaderPaint.setShader(null);
    	            shaderPaint.setAntiAlias(true);
    	            shaderPaint.setShader(new SweepGradient(120, 90, primaryColor, secondaryColor));
    	            previewView.invalidate();
    	        }
    	    });
    	    linearButton.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	
    	        	shadeMode = 1;
    	            gradientType = 3;
    	            secondaryColorButton.setBackgroundColor(secondaryColor);
    	            primaryColorButton.setBackgroundColor(primaryColor);
    	            shaderActive = true;
    	            shaderPaint.setShader(null);
    	            shaderPaint.setAntiAlias(true);
    	            
    	            // This linear gradient is sized for the small preview; for fills,
    	            // setShadeColor builds a view-centred one instead.
    	            shaderPaint.setShader(new LinearGradient(8, 100, 30, 70, primaryColor, secondaryColor, Shader.TileMode.MIRROR));
    	            
    	            previewView.invalidate();
    	        }
    	    });
    	    radialButton.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	
    	        	shadeMode = 1;
    	            gradientType = 4;
    	            secondaryColorButton.setBackgroundColor(secondaryColor);
    	            primaryColorButton.setBackgroundColor(primaryColor);
    	            shaderActive = true;
    	            shaderPaint.setShader(null);
    	            shaderPaint.setAntiAlias(true);
    	            // Preview radial at (40, 30) with radius 90; fills use radius 150 around the
    	            // tap point.
    	            shaderPaint.setShader(new RadialGradient(40, 30, 90, primaryColor, secondaryColor, Shader.TileMode.MIRROR));
    	            previewView.invalidate();
    	        }
    	    });

    	    // Customizing the dialog to remove the top highlighted line.
    	    wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    	    // Centres the dialog on both axes.
    	    wlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

    	    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
    	        @Override
    	        public void onShow(DialogInterface dialogInterface) {
    	            // Some themes have no title divider, so the lookup can find nothing; the null
    	            // check covers that case.
    	            int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
    	            View divider = dialog.findViewById(dividerId);
    	            if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT);
    	        }
    	    });
    	    
    		// The changed attributes take effect when applied to the window before show.
    		window.setAttributes(wlp);
    		// A transparent window background leaves only the inflated layout's own background
    		// visible.
    		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    		dialog.show();
           
            }
        /**
         * Resets the picture to the line drawing. Trace of the pushes below: at undoIndex 0, the
         * first pushUndo overwrites slot 0, drops every later snapshot and sets undoIndex to 1.
         * The second appends and sets it to 2. undo then moves back to 1 and shows a copy of slot
         * 0, leaving two identical snapshots, so redo re-shows the same cleared picture.
         */
        public void clears(View v)
        {
            if (paintView.undoIndex == undoStack.size()) {
	             
	                undoStack.add(currentBitmap);
	                paintView.undoIndex++;
	            }
	            else {
	            	
	                undoStack.set(paintView.undoIndex, currentBitmap);
					paintView.undoIndex++;
	                for (int i = paintView.undoIndex, s = paintList.size(); i < s; i++) {
	                    undoStack.remove(paintView.undoIndex);
	                }
	            }
				
            paintView.invalidate();
            // Zero makes the next pushUndo overwrite slot 0 instead of appending.
            paintView.undoIndex = 0;
            Bitmap	bitmap = Bitmap
					.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitCanvas = new Canvas(bitmap);
			Paint    paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
			
			bitCanvas.drawBitmap(originalBitmap, 0, 0, paint1);
            paintView.pushUndo(bitmap);
            paintView.pushUndo(bitmap);
 		   paintView.undo();
 		   
            // Drops the touch points that onTouchEvent added to path.
            paintView.path.reset();
			paintView.invalidate();
        	
        }
        /**
         * 0 until the first window focus has measured the view and started LoadImageTask.
         */
        public int initialized = 0;
       
        /**
         * 1 is the random five-colour radial, 2 sweep, 3 linear and 4 two-colour radial;
         * setShadeColor and shaderTouchListener branch on it, and 0 matches none of their
         * branches.
         */
        public int gradientType = 0;
        /**
         * Shows currentBitmap zoomed and panned, and turns taps into flood fills through
         * FillThread.
         */
        public class PaintView extends View {
        	
            /**
             * Filled in onDraw before the canvas is scaled, so it holds view pixels; onTouchEvent
             * reads the bounds from the last draw.
             */
            public Rect clipRect;
            public Paint paint;
            public Path path;
            
            /**
             * Finger position minus the pan saved at the end of the last gesture, so a new drag
             * continues from that pan instead of jumping back.
             */
            public float dragStartX = 0.0f;
            public float dragStartY = 0.0f;
            public float offsetX = 0.0f;
            public float offsetY = 0.0f;
            /**
             * Hold the pan while FillThread takes its unzoomed snapshot.
             */
            public float savedOffsetX = 0.0f;
            public float savedOffsetY = 0.0f;
            /**
             * Pan at the end of the last gesture or finger lift.
             */
            public float lastOffsetX = 0.0f;
            public float lastOffsetY = 0.0f;
            /**
             * Set once a move event lands away from the down point; reset at finger-up.
             */
            public Boolean moved = false;
            
            /**
             * Dismissed by FillThread's handler when a fill ends.
             */
            public ProgressDialog progressDialog;
            public int undoIndex = 0;
            public int redoIndex = 0;
            /**
             * Reused for every tap; each FillThread keeps a reference to this same Point.
             */
            public final Point seedPoint = new Point();

            public PaintView(Context context) {
                super(context);
                // Replaces the activity's shaderPaint with a dithered one, so any shader set on
                // the old object before this view exists is dropped.
                shaderPaint = new Paint(Paint.DITHER_FLAG);
                paint = new Paint();
                paint.setAntiAlias(true);
                progressDialog = new ProgressDialog(context);
                // Besides its stroke settings, the colour of this paint is the flat colour each
                // fill uses, read at finger-up.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(5f);
                paint.setColor(Color.RED);
                path = new Path();
                clipRect = new Rect();
                // Fed every event in onTouchEvent; its ScaleListener updates the shared zoom.
                scaleDetector = new ScaleGestureDetector(this.getContext(), new ScaleListener());
                try {
                	// The copy becomes snapshot 0. When originalBitmap is null (stateId 0 with no
                	// file), the exception is caught and the stack stays empty.
                	Bitmap temp = Bitmap.createBitmap(originalBitmap.getWidth(),originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(temp);
                    Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    tempCanvas.drawBitmap(originalBitmap,0,0,tempPaint);
                	pushUndo(temp);
				} catch (Exception e) {
				}
                try {

                    // redoStack gets one blank bitmap of the picture's size.
                    Bitmap temp = Bitmap.createBitmap(originalBitmap.getWidth(),originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    pushRedo(temp);
                } catch (Exception e) {
                }
            }
          
            /**
             * undoIndex counts the snapshots up to the one shown, so the shown one is at
             * undoIndex-1. Undo steps back one while at least two remain: with size 3 and
             * undoIndex 3, undoIndex becomes 2 and a copy of index 1 is shown, so later fills leave
             * the snapshot as it is. The constructor's snapshot of the picture is index 0. At
             * undoIndex 0 or 1 the index is kept and a new mutable ARGB_8888 copy of
             * originalBitmap is shown. Returns whether a snapshot was used.
             */
            public boolean undo() {
            	
                boolean moreActions = false;
                if (undoIndex > 1) {
                    moreActions = true;
                }
           if (moreActions == true) {
    	            	
                    undoIndex--;
                    currentBitmap = undoStack.get(undoIndex - 1).copy(Bitmap.Config.ARGB_8888, true);
                    
                    invalidate();
                } else {
                    // nothing left to undo, restore a copy of the original picture
                    try {
                    	
                        Bitmap temp = Bitmap.createBitmap(originalBitmap.getWidth(),originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas tempCanvas = new Canvas(temp);
                        Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                       
                        tempCanvas.drawBitmap(originalBitmap, 0, 0, tempPaint);
                        
                        currentBitmap = temp;
                    } catch (Exception e) {
                    }


                    invalidate();
                }
                return moreActions;

            }
            /**
             * A string starting with '#' is parsed as a colour; any other string is a drawable
             * name turned into a tiled pattern. The brush gets a random opaque colour first, so in
             * pattern mode the flat fill under the pattern is that colour. shadeMode 0 keeps
             * FillThread from replacing the pattern.
             */
            public void setColor(String newColor) {
            	shadeMode=0;
                int bmColorInt = randomColor();
                paint.setColor(bmColorInt);
                paint.setShader(null);
                 if (newColor.startsWith("#")) {
                	 // brushColor keeps the last hex colour chosen.
                	 brushColor = Color.parseColor(newColor);
                     paint.setColor(brushColor);
                     paint.setShader(null);
                     shaderActive = false;
                	
                }else{
                    // The name is resolved against this app's drawables, for example a tag such as
                    // "pattern1" to a drawable of that name.
                    int resID = getResources().getIdentifier(newColor , "drawable", getPackageName());
                    Bitmap temp = BitmapFactory.decodeResource(getResources(), resID);
                    // MIRROR tiling in both directions repeats the pattern across regions larger
                    // than the drawable.
                    BitmapShader bs = new BitmapShader (temp, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                    
                    shaderPaint.setColor(Color.WHITE);
               	    shaderPaint.setShader(bs);
               	    shaderActive = true;
                 }
               
            }
            /**
             * Builds shaderPaint's shader for the current gradientType. The brush first gets a
             * random opaque colour, which becomes the flat fill drawn under the shade. With
             * gradientType 0, no branch runs and shaderPaint is left as it was.
             */
            public void setShadeColor(String nacolor) {
            	shadeMode=1;
            	try {
				paint.setColor(randomColor());
				paint.setShader(null);
				} catch (Exception e) {
				}
            	Shader shader;
            	// Five random opaque colours with null positions are spread evenly from the centre
            	// out to radius 150, then mirrored outward.
            	if (gradientType==1) {
            		shaderPaint.setShader(null);
                    shader = new RadialGradient(gradientCenterX, gradientCenterY, 150, new int[] {randomColor(), randomColor(), randomColor(), randomColor(), randomColor()}, null, Shader.TileMode.MIRROR);
                    shaderPaint.setColor(Color.WHITE);
                    shaderPaint.setShader(shader);
                    shaderActive = true;
            	}
            	// Sweeps from primaryColor round to secondaryColor about the gradient centre.
            	if (gradientType==2) {
            	    shaderActive = true;
            	    shaderPaint.setShader(null);
            	    shaderPaint.setAntiAlias(true);
            	    shaderPaint.setShader(new SweepGradient(gradientCenterX, gradientCenterY, primaryColor, secondaryColor));
            	              
            	}
            	// Runs from the view centre for a quarter of the shorter side on both axes. For a
            	// 720 by 1280 view, w becomes 180, giving a gradient from (360, 640) to (540,
            	// 820), mirrored beyond it.
            	if (gradientType==3) {
            	    shaderActive = true;
            	    shaderPaint.setShader(null);
            	    shaderPaint.setAntiAlias(true);
            	    float w = getWidth();
            	    float h = getHeight();
            	    float x = w/2;
            	    float y = h/2;
            	    if (w>h){
            	    	w = h/4;
            	    }else{
            	    	w = w/4;
            	    }
            	    shader = new LinearGradient(x,y,x+w,y+w,primaryColor,secondaryColor, Shader.TileMode.MIRROR);
            	    shaderPaint.setShader(shader);
            	}
            	// Two-colour radial of radius 150 at the gradient centre, mirrored outward.
            	if (gradientType==4) {
            	    shaderActive = true;
            	    shaderPaint.setShader(null);
            	    shaderPaint.setAntiAlias(true);
            	    shader = new RadialGradient(gradientCenterX, gradientCenterY, 150, primaryColor, secondaryColor, Shader.TileMode.MIRROR);
            	    shaderPaint.setShader(shader);
            	}
               
            }
            /**
             * Writes bmp at undoIndex and drops everything above it. Trace with size 4 and
             * undoIndex 1: slot 1 is overwritten, undoIndex becomes 2, and the loop removes index
             * 2 twice, leaving size 2.
             */
            public final void pushUndo(Bitmap bmp) {
            	
                    if (undoIndex == undoStack.size()) {
    	             
                        undoStack.add(bmp);
                        undoIndex++;
                    }
                    else {
                    	
                        undoStack.set(undoIndex, bmp);
                        undoIndex++;
                        // Each remove shifts the next entry down to undoIndex, so the loop removes
                        // exactly size minus undoIndex entries.
                        for (int i = undoIndex, s = undoStack.size(); i < s; i++) {
                            undoStack.remove(undoIndex);
                        }
                    }
                
            }
            
            /**
             * The same write-and-truncate rule as pushUndo, applied to redoStack and redoIndex.
             */
            public final void pushRedo(Bitmap bmp) {
            	 if (redoIndex == redoStack.size()) {
    	             
                     redoStack.add(bmp);
                     redoIndex++;
                 }
                 else {
                	 redoStack.set(redoIndex, bmp);
                 	 redoIndex++;
                     for (int i = redoIndex, s = redoStack.size(); i < s; i++) {
                    	 redoStack.remove(redoIndex);
                      }
                  }
               
            }
          
            /**
             * Renders the view through its drawing cache, so the result shows the current zoom and
             * pan. The copy is made before the cache is disabled, because disabling it destroys
             * the cached bitmap.
             */
            public Bitmap getBitmap() {
                this.setDrawingCacheEnabled(true);
                this.buildDrawingCache();
                Bitmap bmp = Bitmap.createBitmap(this.getDrawingCache());
                this.setDrawingCacheEnabled(false);
                return bmp;
            }

   
            public int getCurrentPaintColor() {
        	    return paint.getColor();
        	}


            @Override
            public void onDraw(Canvas canvas) {
            	 // Recorded before scaling, so onTouchEvent can map touches using view-pixel
            	 // bounds.
            	 canvas.getClipBounds(clipRect);
                canvas.scale(zoom,zoom);
                // keep the pan offset inside the zoomed content
                if((-1 * offsetX) < 0) offsetX = 0;
                else if((-1 * offsetX) > ((zoom-1) * contentWidth)) offsetX = (1-zoom)*contentWidth;
                if((-1 * offsetY) < 0) offsetY = 0;
                else if((-1 * offsetY) > ((zoom-1) * contentHeight)) offsetY = (1-zoom)*contentHeight;
                // The canvas is already scaled, so the offset is divided by zoom to move by
                // offsetX screen pixels. At zoom 2, offsetX -400 translates 200 bitmap pixels,
                // which is 400 on screen.
                canvas.translate(offsetX/zoom, offsetY/zoom);
                canvas.drawBitmap(currentBitmap, 0, 0, paint);
                canvas.save();
                canvas.restore();
               
            }
            public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Pinch factors multiply into zoom; for example, 4 times 1.5 gives 6, which
                    // the next line clamps to 5.
                    zoom *= detector.getScaleFactor();
                    zoom = Math.max(minZoom, Math.min(zoom, maxZoom));
                    return true;
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // map the touch point into bitmap coordinates
                float x = ev.getX()/zoom + clipRect.left*zoom;
                float y = ev.getY()/zoom + clipRect.top*zoom;
                x = x - offsetX/zoom;
                y = y - offsetY/zoom;
         // Masking drops the pointer-index bits, so second-finger down and up events match their
         // cases.
         switch (ev.getAction() & MotionEvent.ACTION_MASK) {
         case MotionEvent.ACTION_DOWN:
             if(lockMode == 0) {
                 touchState = STATE_DRAG;
                 dragStartX = ev.getX() - lastOffsetX;
                 dragStartY = ev.getY() - lastOffsetY;
             }
             path.moveTo(x,y);
              break;

         case MotionEvent.ACTION_MOVE:
             path.lineTo(x,y);
             if(lockMode == 0) {
                 // offsetX is the drag distance added to the earlier pan; onDraw clamps it on the
                 // next redraw.
                 offsetX = ev.getX() - dragStartX;
                 offsetY = ev.getY() - dragStartY;
                 // Distance from the down point; any non-zero move marks the gesture as moved.
                 double distanceMoved = Math.sqrt(Math.pow(ev.getX() - (dragStartX + lastOffsetX), 2) + Math.pow(ev.getY() - (dragStartY + lastOffsetY), 2));
                 if(distanceMoved > 0) moved = true;
             }
             break;

         case MotionEvent.ACTION_UP:
             if(lockMode == 0) {
                 // At zoom 1, panning is clamped away, so even a drag ends in a fill. When zoomed,
                 // a drag stays STATE_DRAG and only pans.
                 if(moved == true && zoom == 1f) touchState = STATE_IDLE;
                 else if(moved == false) touchState = STATE_IDLE;
                 moved = false;
                 // a tap without dragging fills the touched area
                 if(lockMode == 0 && touchState == STATE_IDLE) {
                     // The same mapping as at the top of the method, giving the bitmap pixel under
                     // the lifted finger.
                     float sx = ev.getX() / zoom + clipRect.left*zoom;
                     float sy = ev.getY() / zoom + clipRect.top*zoom;
                     sx = sx - offsetX / zoom;
                     sy = sy - offsetY / zoom;
                     seedPoint.x = (int) (sx);
                     seedPoint.y = (int) (sy);
                     try {
                         // getPixel throws for points outside the bitmap, and the catch then skips
                         // the fill, so a tap beyond the picture does nothing.
                         int seedPixel = originalBitmap.getPixel(seedPoint.x, seedPoint.y);
                         int colourToPaint = paint.getColor();
                         // A Thread built with no Runnable does nothing when run, so the
                         // completion callback FillThread calls has no effect here.
                         Thread finishTask = new Thread();
                         FillThread fillThread = new FillThread(progressDialog,
                                 finishTask, originalBitmap, seedPoint, seedPixel, colourToPaint);
                         // run() is called directly rather than start(), so the whole fill happens
                         // on the UI thread inside this touch event, before the redraw below.
                         fillThread.run();
                         
                 	}
                     catch (Exception e) {
                 	}
                 }
                 // Remembers the pan so the next drag continues from it.
                 lastOffsetX = offsetX;
                 lastOffsetY = offsetY;
             }
             break;

         case MotionEvent.ACTION_POINTER_DOWN:
             // A second finger switches to zoom handling.
             if(lockMode == 0) touchState = STATE_ZOOM;
             break;

         case MotionEvent.ACTION_POINTER_UP:
             if(lockMode == 0) {
                 // When one of two fingers lifts, panning resumes from the current offset with the
                 // remaining finger.
                 touchState = STATE_DRAG;
                 lastOffsetX = offsetX;
                 lastOffsetY = offsetY;
             }
             break;
         }
         // The detector sees every event so it can follow a pinch from its first pointer.
         if(lockMode == 0) scaleDetector.onTouchEvent(ev);
         if(lockMode == 0) {
             if(touchState == STATE_DRAG && zoom != 1f && moved == true)         invalidate();
             else if(touchState == STATE_ZOOM)                                   invalidate();
         }
         if(lockMode == 0)                                                           invalidate();

         // Returning true keeps the rest of the gesture coming to this view.
         return true;

     }
     }
        /**
         * Fills one tapped region of the picture, shades it when a shader is active and records an
         * undo snapshot; it is used as a plain object whose run is called directly.
         */
        public class FillThread extends Thread {
            public ProgressDialog progressDialog;
            public Runnable onFinish;
            public Bitmap sourceBitmap;
            public Point seedPoint;
            public int seedPixel;
            public int fillColor;
            /**
             * The no-argument Handler binds to the looper of the thread that creates it, here the
             * UI thread in onTouchEvent, so the dismiss and callback run there after the fill.
             */
            public Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					progressDialog.dismiss();
					onFinish.run();
				}
			};

            public FillThread (ProgressDialog progress, Runnable onFinishTask,
                               Bitmap inputBitmap, Point seed, int seedColour, int colourToPaint) {
                sourceBitmap = inputBitmap;
                seedPoint = seed;
                seedPixel = seedColour;
                fillColor = colourToPaint;
                progressDialog = progress;
                onFinish = onFinishTask;
                
                // Centres the next shaded fill's gradient on the tap point.
                if (shaderActive){
                	 gradientCenterX = seed.x;
                	 gradientCenterY = seed.y;
                }
               
            }

            @Override
            public void run() {
                // Do the fill
                FloodFill filler = new FloodFill(sourceBitmap, seedPixel, fillColor);
                // With a tolerance of 100 per channel, a target red of 240 accepts any red from
                // 140 up, and the same applies to green, blue and alpha.
                filler.tolerance = new int[] {100,100,100,100};
                int startX = seedPoint.x;
                int startY = seedPoint.y;
                // fillLine writes visited and offers spans, so both must exist before the first
                // call.
                filler.visited = new boolean[filler.pixels.length];
                filler.spanQueue = new LinkedList <FloodFill.FillSpan>();
                // The constructor sets only targetColor[3], so for this newly built filler the
                // test always passes. A seed of 0xFFF0E0D0 gives target RGB 240, 224, 208.
                if (filler.targetColor[0] == 0) {
                    // Because of the one-pixel read offset in FloodFill, array entry width*startY
                    // + startX holds bitmap pixel (startX+1, startY+1).
                    int seedColor = filler.pixels[filler.width*startY + startX];
                    filler.targetColor[0] = (seedColor >> 16) & 0xFF;
                    filler.targetColor[1] = (seedColor >> 8) & 0xFF;
                    filler.targetColor[2] = seedColor & 0xFF;
                }
                // Fills the seed's row run and queues it; the loop then grows the region row by
                // row from queued spans.
                filler.fillLine(startX, startY);
                while (filler.spanQueue.size() > 0) {
                    // Spans are handled first in, first out; each one checks the rows directly
                    // above and below it.
                    FloodFill.FillSpan thisSpan = filler.spanQueue.remove();
                    // Array indices of the cells above and below the span's first column; both
                    // advance with x.
                    int indexBelow = filler.width*(thisSpan.row+1) + thisSpan.startX;
                    int indexAbove = filler.width*(thisSpan.row-1) + thisSpan.startX;
                    // look at the rows above and below the span
                    for (int x = thisSpan.startX; x <= thisSpan.endX; x++) {
                        // The row guards keep indices inside the array, and the visited check
                        // means each fillLine covers a whole run, so later columns of that same
                        // run are skipped.
                        if (thisSpan.row > 0 && !filler.visited[indexAbove] && filler.matchesTarget(indexAbove)) {
                            filler.fillLine(x, thisSpan.row-1);
                        }
                        if (thisSpan.row < filler.height-1 && !filler.visited[indexBelow] && filler.matchesTarget(indexBelow)) {
                            filler.fillLine(x, thisSpan.row+1);
                        }
                        indexBelow++;
                        indexAbove++;
                    }
                }
                
                Bitmap fillLayer = null;
                try {
                	 // Same size as originalBitmap and currentBitmap, since both were scaled to
                	 // the view.
                	 fillLayer = Bitmap.createBitmap(filler.sourceBitmap.getWidth(),filler.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    // Uses the same (1,1) offset as the read in FloodFill, so each filled array
                    // entry goes back to the bitmap pixel it came from. Unfilled entries are 0,
                    // which is fully transparent, so drawing fillLayer changes only the filled
                    // region.
                    fillLayer.setPixels(filler.filledPixels, 0, filler.width, 1, 1, filler.width-1, filler.height-1);
                    
                    // Drawing through a Canvas on currentBitmap changes it in place; the fill
                    // shows at the next invalidate.
                    Canvas tempCanvas = new Canvas(currentBitmap);
                    Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    tempCanvas.drawBitmap(currentBitmap, 0,0,tempPaint);
                    tempCanvas.drawBitmap(fillLayer, 0,0,tempPaint);
                   
                }catch(Exception e){
                	
                }
                try {
                    if (shaderActive == true){
                        try {
                            // shadeMode 1 rebuilds the gradient for the new centre on each fill;
                            // shadeMode 0 keeps the pattern shader from setColor.
                            if (shadeMode==1) {paintView.setShadeColor("sf");}
                        } catch (Exception e) 
                        {
                        	
                    	}
                        Path path;
                        Canvas tempCanvas;
						Paint tempPaint;
						// temp serves as a mask that is opaque only where the fill landed.
						Bitmap temp = Bitmap.createBitmap(filler.sourceBitmap.getWidth(),filler.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        temp.setPixels(filler.filledPixels, 0, filler.width, 1, 1, filler.width-1, filler.height-1);
                        Bitmap shadeLayer = Bitmap.createBitmap(temp.getWidth(),temp.getHeight(),Bitmap.Config.ARGB_8888);
                        Bitmap blankLayer = Bitmap.createBitmap(temp.getWidth(),temp.getHeight(),Bitmap.Config.ARGB_8888);
                        tempCanvas = new Canvas(shadeLayer);
                        
                        path = new Path();
                        path.moveTo(filler.width*.27f, 0);
                        path.lineTo(filler.width*.73f, 0f);
                        path.lineTo(filler.width*.92f, filler.height);
                        path.lineTo(filler.width*.08f, filler.height);
                        path.lineTo(filler.width*.27f, 0);
                        // With a shader set, the paint's colour is replaced by the shader and only
                        // its alpha is used; 0xff keeps the shade fully opaque.
                        shaderPaint.setColor(0xff800000);
                        
                        tempCanvas.drawPath(path, shaderPaint);
                        tempCanvas.drawCircle(200, 200, 200, shaderPaint);
                        // The rectangle covers the whole bitmap, so shadeLayer is fully covered by
                        // the shader whatever the path and circle drew.
                        tempCanvas.drawRect(0, 0, filler.width, filler.height, shaderPaint);
                        // keep the shaded layer only where the fill landed
                        tempCanvas = new Canvas (shadeLayer);
                        tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // DST_IN keeps shadeLayer scaled by temp's alpha: 0 outside the filled
                        // region, the fill colour's alpha inside.
                        tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        tempCanvas.drawBitmap(blankLayer, 0, 0, null);
                        tempCanvas.drawBitmap(temp,0,0,tempPaint);
                        tempPaint.setXfermode(null);
                        // Both branches draw shadeLayer onto currentBitmap the same way; the first
                        // shaded fill is also kept in shadeBitmap, so shadeLayer is not recycled
                        // below.
                        if (shadeBitmap != null) {
                            tempCanvas = new Canvas (currentBitmap);
                            tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            tempCanvas.drawBitmap(currentBitmap,0,0,tempPaint);
                            tempCanvas.drawBitmap(shadeLayer,0,0,tempPaint);
                        } else {
                            shadeBitmap = shadeLayer;
                            tempCanvas = new Canvas (currentBitmap);
                            tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            tempCanvas.drawBitmap(currentBitmap,0,0,tempPaint);
                            tempCanvas.drawBitmap(shadeLayer,0,0,tempPaint);
                        }
                        // temp and blankLayer are recycled here; shadeLayer may still be
                        // referenced by shadeBitmap.
                        temp.recycle();
                        blankLayer.recycle();
                        
                    }
				} catch (Exception e) {
					
				}
           
                try {
                	paintView.invalidate();
                	previousZoom = zoom;
                	paintView.savedOffsetX = paintView.offsetX;
                	paintView.savedOffsetY = paintView.offsetY;
                	// getBitmap renders through onDraw, which reads zoom and the offsets, so
                	// forcing 1 and 0 makes the snapshot the whole picture at currentBitmap's
                	// size; the real view state is restored right after.
                	zoom = 1f;
                	paintView.offsetX = 0f;
                	paintView.offsetY = 0f;
                	// Records the filled picture so undo can step back to it.
                	paintView.pushUndo(paintView.getBitmap());
                	zoom = previousZoom;
                	paintView.offsetX = paintView.savedOffsetX;
                	paintView.offsetY = paintView.savedOffsetY;
                    paintView.invalidate();
				} catch (Exception e) {
					
				}
                
            
            // Message 0 queues the handler's dismiss and callback on the UI looper.
            handler.sendEmptyMessage(0);
         }
        }

    
        /**
         * Holds the pixel copy, fill output and span queue for one scanline flood fill; FillThread
         * drives its loop and sets tolerance, visited and spanQueue before use.
         */
        public class FloodFill {
            public Bitmap sourceBitmap = null;
            public int width = 0;
            public int height = 0;
            public int[] pixels = null;  // pixels to be altered in output bitmap
            public int[] filledPixels = null;  // pixels for filled shape in output bitmap
            public int fillColor = 0;
            /**
             * Per-channel allowed difference, in the order red, green, blue, alpha.
             */
            public int[] tolerance = {0,0,0,0};
            /**
             * Seed colour, in the order red, green, blue, alpha, that matchesTarget compares
             * against.
             */
            public int[] targetColor = {0,0,0,0};
            public Queue<FillSpan> spanQueue;
            
            /**
             * One filled horizontal run: columns startX to endX, both inclusive, on the given row.
             */
            public class FillSpan {
                public int startX;
                public int endX;
                public int row;
                public FillSpan(int left, int right, int y) {
                    startX = left;
                    endX = right;
                    row = y;
                }
            }
            /**
             * One flag per array entry, so each cell is filled and queued at most once.
             */
            public boolean[] visited;
            
            public FloodFill (Bitmap bitmapIn, int targetPixel, int color) {
                width = bitmapIn.getWidth();
                height = bitmapIn.getHeight();
                sourceBitmap = bitmapIn;
                pixels = new int[width*height];
                // Reads from (1,1) a block one smaller in each dimension, so bitmap pixel (x, y)
                // lands at index (y-1)*width + (x-1). With width 100, pixel (1,1) is index 0, and
                // the last column and last row of the array stay 0.
                bitmapIn.getPixels(pixels, 0, width, 1, 1, width-1, height-1);
                // Starts all 0, fully transparent, so only cells that fillLine writes show when
                // this array is drawn.
                filledPixels = new int[width*height];
                fillColor = color;
                // The seed pixel's alpha, read with getPixel before the array was filled.
                targetColor[3] = Color.alpha(targetPixel);
            }
            /**
             * Unsigned shifts pull out each channel, and a cell matches only when all four
             * channels are within tolerance. For example, with target 240 and tolerance 100, red
             * must lie in 140..340.
             */
            public boolean matchesTarget(int i) {
                int r = (pixels[i] >>> 16) & 0xFF;
                int g = (pixels[i] >>> 8) & 0xFF;
                int b = (pixels[i] & 0xFF);
                int a = Color.alpha(pixels[i]);
                if (r >= targetColor[0]-tolerance[0] && r <= targetColor[0]+tolerance[0]) {
                    if (g >= targetColor[1]-tolerance[1] && g <= targetColor[1]+tolerance[1]) {
                        if (b >= targetColor[2]-tolerance[2] && b <= targetColor[2]+tolerance[2]) {
                            if (a >= targetColor[3]-tolerance[3] && a <= targetColor[3]+tolerance[3]) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            /**
             * Fills the starting cell unconditionally, extends left and then right while cells are
             * unvisited and match, and queues the run. Trace: with matching columns 3 to 7 and a
             * start at 5, the left pass stops at 2, giving left 3; the right pass stops at 8,
             * giving right 7; span (3, 7) is queued.
             */
            public void fillLine(int x, int y) {
                int startX = x;
                int index = width*y + x;
                do {
                    pixels[index] = fillColor;
                    filledPixels[index] = fillColor;
                    visited[index] = true;
                    --x;
                    --index;
                } while (x >= 0 && !visited[index] == true && matchesTarget(index));
                int left = x+1;
                int y1 = y;
                x = startX;
                index = width*y + x;
                do {
                    pixels[index] = fillColor;
                    filledPixels[index] = fillColor;
                    visited[index] = true;
                    ++x;
                    ++index;
                } while (x < width && !visited[index] == true && matchesTarget(index));
                int right = x - 1;
                spanQueue.offer( new FillSpan(left, right, y1));
            }
        }


        /**
         * Layout click handler; the view's tag is either a '#' colour or a drawable name, which
         * setColor tells apart.
         */
        public void paintClicked(View view) {
            paintView.setColor(view.getTag().toString());
        }
      
        /**
         * Chooses the random five-colour radial; setShadeColor also sets shadeMode 1 and
         * shaderActive.
         */
        public void paintGradient(View view) {
            gradientType = 1;
            paintView.setShadeColor(view.getTag().toString());
        }
        
        public int brushColor = 0xff660000;
       
    	 public ArrayList<Integer> swatchColors = new ArrayList<Integer>();
       
    	 public int pickerInitialColor = Color.rgb(55, 128, 128);
    	 public ColorPickerDialog colorPicker;
		public Random randomGenerator = new Random();  
		
      
		/**
		 * The hue is 0 to 360 inclusive, with full saturation and value at alpha 255; for example,
		 * hue 120 gives pure green, 0xFF00FF00.
		 */
		public int randomColor() {
		    int hue = randomGenerator.nextInt(361);
		   return Color.HSVToColor(255, new float[] {
		            hue,
		            1.0f,
		            1.0f });
		}
		
		
		/**
		 * Save prompt. "Yes" writes the view as a JPEG like the save button, but into a folder
		 * named after app_name on external storage.
		 */
		public class SaveDialog extends Dialog implements
		View.OnClickListener {

			public Activity ownerActivity;
			public Button yesButton, noButton;
			public EditText etEdit;

			public SaveDialog(Activity a) { 
				super(a);
				this.ownerActivity = a;
			}

			@Override
			public void onClick(View v) {
				// Yes saves and closes the editor, no closes it without saving, and any other view
				// id does nothing.
				switch (v.getId()) {
				case R.id.btn_yes:
				{
					View activityView = getCurrentFocus();
					if (activityView != null) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(activityView.getWindowToken(), 0);
					}
					try {
						// A snapshot of the view as shown, including the current zoom and pan,
						// unlike the save button, which compresses currentBitmap.
						Bitmap bitmap = paintView.getBitmap();
						String path = "";
						String app_name = getString(R.string.app_name);
						// A folder named after app_name at the root of external storage; mkdirs
						// creates it if needed and does nothing if it exists.
						File	directory = new File(Environment.getExternalStorageDirectory()
								+ "/" + app_name + "/");
						directory.mkdirs();
						File file;
						if (fromFileSource.equals("yes")) {
							path = imagePath;
							file = new File(imagePath);
						} else {
							file = new File(directory, "" + baseFileName + ".jpg");
							path = baseFileName+".jpg";
						}
						Log.d("image", "" + path);
						FileOutputStream out = new FileOutputStream(file);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
						try {
							out.flush();
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),
								file.getName(), file.getName());
						Intent in = new Intent(ClrngMain.this, FrGaleryListImageshowSave.class);
						in.putExtra("patharr", "" + file.toString());
						startActivity(in);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// Runs after the try, so the editor closes even when the file could not be
					// opened.
					ClrngMain.this.finish();
				}

					break;
				case R.id.btn_no:
					// Closes the editor without writing anything.
					ClrngMain.this.finish();
					dismiss();
					break;
				default:
					break;
				}
			}

			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				// The prompt layout is shared; the text field is hidden and the question set for
				// this use.
				setContentView(R.layout.gfprompt);
				yesButton = findViewById(R.id.btn_yes);
				noButton = findViewById(R.id.btn_no);
				etEdit = findViewById(R.id.edit);
				yesButton.setOnClickListener(this);
				noButton.setOnClickListener(this);
				TextView	txt_dia=findViewById(R.id.txt_dia);
				txt_dia.setText("You want to Save ?");
				etEdit.setVisibility(View.INVISIBLE);
			}
		}
		/**
		 * Each back press opens a new save prompt instead of leaving. super.onKeyDown is not
		 * called, and false is returned for every key.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				new SaveDialog(this).show();
				break;
			}

			return false;
		}
		/**
		 * Opens the store app's page for this package; when no app handles that scheme,
		 * startActivity throws and the web listing opens instead.
		 */
		public void ratep(View v) {
			String str = "market://details?id=" + getPackageName();
			try {
				Intent rateIntent = new Intent(Intent.ACTION_VIEW);
				rateIntent.setData(Uri.parse(str));
				startActivity(rateIntent);
			} catch (Exception e) {
				str = "https://play.google.com/store/apps/details?id="
						+ getPackageName();
				Intent rateIntent = new Intent(Intent.ACTION_VIEW);
				rateIntent.setData(Uri.parse(str));
				startActivity(rateIntent);
			}

		}

		public void setlock(View view) {
		}

		/**
		 * Samples on every touch event, so sliding a finger across a swatch keeps updating the
		 * brush. The pixel comes from the view's drawing cache in view coordinates; a point
		 * outside it makes getPixel throw, and the catch leaves the brush as it was.
		 */
		public View.OnTouchListener pickerTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent m) {
				int colorbg=Color.WHITE;
				try {
				 // A sampled colour always gives a flat fill, so any active shader is turned off.
				 shaderActive = false;
				v.setDrawingCacheEnabled(true);
				v.buildDrawingCache();
				Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
				v.setDrawingCacheEnabled(false);
				int x = (int)m.getX();
				int y = (int)m.getY();
			 colorbg=bitmap.getPixel(x, y);
			 paintView.paint.setColor(colorbg);
			     bitmap.recycle();
			} catch (Exception e) {
			}
				return true;
			}
		};
		/**
		 * Sets primaryColor or secondaryColor from the palette pixel under the finger, depending
		 * on colorSlot, then rebuilds the preview shader for gradientTypes 2 to 4; for types 0 and
		 * 1 only the two colour buttons change.
		 */
		public View.OnTouchListener shaderTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent m) {
				Bitmap bitmap;
				v.setDrawingCacheEnabled(true);
				  		   v.buildDrawingCache();
				  		   bitmap = Bitmap.createBitmap(v.getDrawingCache());
				  		   v.setDrawingCacheEnabled(false);
				int x = (int)m.getX();
				int y = (int)m.getY();
				// A finger slid past the palette's edge leaves both colours as they are.
				if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) return true;
				int pixel = bitmap.getPixel(x, y);

				if (colorSlot == 0) {
				primaryColor = pixel;
				} else {
				secondaryColor = pixel;
				}
				secondaryColorButton.setBackgroundColor(secondaryColor);
				primaryColorButton.setBackgroundColor(primaryColor);
				try {
				if (gradientType ==2) {
				shaderActive = true;
				shaderPaint.setShader(null);
				shaderPaint.setAntiAlias(true);
				shaderPaint.setShader(new SweepGradient(120, 90, primaryColor, secondaryColor));
				} else if (gradientType ==3) {
				shaderActive = true;
				shaderPaint.setShader(null);
				shaderPaint.setAntiAlias(true);
				shaderPaint.setShader(new LinearGradient(8, 100, 30, 70, primaryColor, secondaryColor, Shader.TileMode.MIRROR));
				} else if (gradientType ==4) {
				shaderActive = true;
				shaderPaint.setShader(null);
				shaderPaint.setAntiAlias(true);
				shaderPaint.setShader(new RadialGradient(40, 30, 90, primaryColor, secondaryColor, Shader.TileMode.MIRROR));
				}
				} catch (Exception e) {
				}
				previewView.invalidate();
				// The copy from createBitmap is freed here; the view's own cache was already
				// released.
				bitmap.recycle();
				return true;
				}
				};
	}
