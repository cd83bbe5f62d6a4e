/*
 * Builds a greeting picture from a chosen frame background, a transparent base image on a
 * DraggableImageView, stickers added as Overlay bitmaps, and text that comes back from another
 * screen. onCreate sets up the window, a banner ad and twelve frame buttons, and methods that take
 * a single View handle the other tool taps. The save button renders the gesture frame to a JPEG
 * under external storage, keeps the name in the static savedFileName, opens ClrngMain and
 * finishes. The text flow runs from facebookButton through MainActivityT (request 12) to
 * onActivityResult, which builds a dialog whose font, colour and OK handlers are the app.cube
 * listener classes, each given this activity. onColorChanged colours either the text or its
 * shadow, depending on textMode.
 */
package naveen.SriRamTouch;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.DraggableImageView;

import photo.frames.lib.base.BaseActivity;
import photo.frames.lib.edit.helper.EditActivityHelper;
import photo.frames.lib.overlay.Overlay;

import app.cube.ClrngTxt1Listener;
import app.cube.ClrngTxt2Listener;
import app.cube.ClrngTxt3Listener;
import app.cube.ClrngTxt4Listener;
import app.cube.ClrngTxt5Listener;
import app.cube.ClrngTxt6Listener;
import app.cube.ClrngTxt7Listener;
import app.cube.ClrngTxt8Listener;
import app.cube.ClrngTxt9Listener;
import app.cube.ClrngTxt10Listener;
import app.cube.ClrngTxt11Listener;
import app.cube.ClrngTxt12Listener;
import app.cube.ClrngTxt13Listener;
import app.cube.ClrngTxt14Listener;
import app.cube.ClrngTxt15Listener;
import app.cube.ClrngTxt16Listener;
import app.cube.ClrngTxt17Listener;
import app.cube.ClrngFontClickListener;
import app.cube.ClrngSaveDrawingListener;
import app.cube.ClrngDialogDismissListener;
import app.cube.ClrngTextWatcher;
import app.cube.ClrngFontColorListener;
import app.cube.ClrngShadowColorListener;
import app.cube.AdEventListener;
import app.cube.ColorPickerDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Editing screen that also receives colour-picker callbacks. Its own onClick is empty, so every
 * button gets a dedicated listener or a View-taking handler method instead.
 */
@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
public class ClrngHindiFrbgSimpleActivity extends BaseActivity implements
		OnClickListener, ColorPickerDialog.ColorChangeListener {
	private PointF midPoint = new PointF();

	private Matrix currentMatrix = new Matrix();

	private Matrix baseMatrix = new Matrix();

	private PointF startPoint = new PointF();

	/**
	 * Set to 1 right after facebookButton starts the text screen for result.
	 */
	public int pendingAction;

	public static Typeface selectedTypeface;
	/**
	 * Strip of frame choices (R.id.scroll). Picking a frame hides it, and rate shows it again.
	 */
	public HorizontalScrollView scrollView;
	/**
	 * Sticker strip (R.id.scrollstk). It starts hidden, setwall shows it, and each stN handler
	 * hides it again after adding its sticker.
	 */
	public HorizontalScrollView stickerScrollView;
	/**
	 * Static, as saving finishes this screen: a later one still sets or shares the last saved file.
	 */
	public static String savedFileName;
	/**
	 * Last colour chosen in the picker. onColorChanged also stores it under "color" in the default
	 * shared preferences.
	 */
	public static int selectedColor;
	/**
	 * Created only when onActivityResult builds the text dialog. onColorChanged dereferences it,
	 * so the colour picker must not report a colour before that dialog exists.
	 */
	public CustomTextView hindiTextView;
	/**
	 * Container R.id.lintext inside the text dialog, assigned each time the dialog is built.
	 */
	public LinearLayout textBox;
	/**
	 * Text tool panel (R.id.lineartxt). It is shown only by set and hidden by the other tool
	 * handlers.
	 */
	public LinearLayout textLayout;
	/**
	 * Canvas holding the base image and the sticker overlays. It stays disabled until a frame is
	 * picked, and is disabled again during save and while the frame strip is open in rate.
	 */
	public DraggableImageView editImageView;
	public Button facebookButton;
	/**
	 * Fixed reference to this activity, used to build the text dialog and to reach the default
	 * preferences from the colour callback.
	 */
	public final Context context = this;
	public EditActivityHelper editHelper;
	/**
	 * Looked up from R.id.iv_gesture1, the same id as gestureContainer. Its drawing cache is what
	 * the save button writes to disk.
	 */
	public FrameLayout gestureFrame;
	/**
	 * R.id.imageView1. Each frame button replaces its background drawable, which forms the frame
	 * behind the canvas.
	 */
	public ImageView backgroundView;
	public FrameLayout gestureContainer;
	/**
	 * Directory name under external storage used by save, set and shares. The default "app" is
	 * replaced by the app_name string in onCreate.
	 */
	public String folderName = "app";


/**
 * Selects what onColorChanged changes: 0 sets the text colour, and any other value sets the text
 * shadow colour.
 */
public int textMode = 0;

/**
 * Text shown in the dialog. onActivityResult replaces it with the "hindi" extra plus one trailing
 * space.
 */
public String	hindiString = "Hindi";
	public static String sharedValue;
	public static String enteredText;

	/**
	 * Sets up the window, content, ad banner, base image and every frame and button listener. The
	 * steps must stay in this order because later lookups depend on setContentView.
	 */
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// No-title and fullscreen must be requested before setContentView, because Android rejects
		// window features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.clrngfrbgactivity_gesture);

		// The helper must exist before showPicOnImageViewExternal is called on it below.
		editHelper = new EditActivityHelper(this);

		this.editImageView = findViewById(R.id.edit_imageview);

		
		// The banner is created in code rather than in the layout. It is given its unit id, size
		// and an AdEventListener bound to this activity before it is attached.
		final AdView adview = new AdView(this);
		
		adview.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adview.setAdSize(AdSize.BANNER);
		adview.setAdListener(new AdEventListener(this));

		
		LinearLayout rootView = findViewById(R.id.rootViewGroup);

		// Full width, wrapped height for the banner row.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		rootView.addView(adview, params);
		
		// The request is made only after the view is in the hierarchy.
		adview.loadAd(new AdRequest.Builder().build()); 		
		
		
		facebookButton = findViewById(R.id.facebook);
	
		this.folderName = getString(R.string.app_name);
		// The trans480 drawable is decoded and handed to the helper as the canvas's base image.
		// Stickers are added on top of it later as overlays.
		Bitmap original = BitmapFactory.decodeResource(getResources(),
				R.drawable.trans480);
		this.editHelper.showPicOnImageViewExternal(this.editImageView, original);
		Log.i("EditActivityHelper", "display ok");
	

		scrollView = findViewById(R.id.scroll);
		stickerScrollView = findViewById(R.id.scrollstk);

		textLayout = findViewById(R.id.lineartxt);
		// Text panel and sticker strip start hidden, and the frame strip keeps its layout
		// visibility, so the first step offered is choosing a frame.
		textLayout.setVisibility(View.INVISIBLE);
		stickerScrollView.setVisibility(View.INVISIBLE);
		gestureContainer = findViewById(R.id.iv_gesture1);
		gestureFrame = findViewById(R.id.iv_gesture1);

		backgroundView = findViewById(R.id.imageView1);

		// Editing stays off until a frame is chosen. Each frame button below turns it back on.
		editImageView.setEnabled(false);
		ImageButton fm1 = findViewById(R.id.fm1);
		ImageButton fm2 = findViewById(R.id.fm2);
		ImageButton fm3 = findViewById(R.id.fm3);
		ImageButton fm4 = findViewById(R.id.fm4);
		ImageButton fm5 = findViewById(R.id.fm5);
		ImageButton fm6 = findViewById(R.id.fm6);
		ImageButton fm7 = findViewById(R.id.fm7);
		ImageButton fm8 = findViewById(R.id.fm8);
		ImageButton fm9 = findViewById(R.id.fm9);
		ImageButton fm10 = findViewById(R.id.fm10);
		ImageButton fm11 = findViewById(R.id.fm11);
		ImageButton fm12 = findViewById(R.id.fm12);
		// Each of fm1..fm12 sets one frame drawable, enables editing and hides the frame strip.
		// The mapping is not index-aligned: fm1..fm7 use ga2..ga8, fm8 uses ga1, and fm9..fm12 use
		// ga9..ga12.
		fm1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga2);

				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga3);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga4);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga5);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga6);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm6.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga7);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm7.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga8);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm8.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga1);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm9.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga9);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm10.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga10);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm11.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga11);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		fm12.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				backgroundView.setBackgroundResource(R.drawable.ga12);
				editImageView.setEnabled(true);
				scrollView.setVisibility(View.INVISIBLE);

			}
		});
		// Save: freezes editing, hides the strips so they are not captured, renders gestureFrame,
		// writes it as JPEG, then hands the path to ClrngMain.
		Button saveImageButton = findViewById(R.id.button1);
		saveImageButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Turned off before capture so no touch changes the overlays while the bitmap is
				// taken.
				editImageView.setEnabled(false);

				stickerScrollView.setVisibility(View.INVISIBLE);
				scrollView.setVisibility(View.INVISIBLE);
				// Both views are looked up again from their ids before capture.
				gestureFrame = findViewById(R.id.iv_gesture1);
				backgroundView = findViewById(R.id.imageView1);

				// Enabling the drawing cache lets getDrawingCache return a bitmap of the frame as
				// currently drawn, including background and overlays. It is turned off again after
				// the file is written.
				gestureFrame.setDrawingCacheEnabled(true);
				Bitmap b = gestureFrame.getDrawingCache();
				try {

					// Target directory is the external storage root plus folderName. mkdirs
					// creates it on first use and leaves it in place if it already exists.
					String fullPath = Environment.getExternalStorageDirectory()
							+ "/" + folderName + "/";
					File dir = new File(fullPath);
					dir.mkdirs();
					// Name is the current time in milliseconds followed by "no.jpg", so a clock
					// value of 123 gives "123no.jpg". Stored statically so set and shares can
					// rebuild the path after this screen finishes.
					savedFileName = Long.toString(System.currentTimeMillis())
							+ "no.jpg";
					Log.d("image", "" + savedFileName);
					File file = new File(dir, savedFileName);
					FileOutputStream out = new FileOutputStream(file);

					// Quality 100, the highest JPEG setting.
					b.compress(Bitmap.CompressFormat.JPEG, 100, out);
					// Flush and close each have their own try, so close is still attempted if
					// flush throws.
					try {
						out.flush();
					} catch (Exception e) {
					}
					try {
						out.close();
					} catch (Exception e) {
					}
					gestureFrame.setDrawingCacheEnabled(false);
					Toast.makeText(getApplicationContext(),
							"File is Saved in  " + file, Toast.LENGTH_SHORT)
							.show();

					Log.d("post wall", "" + b);

					// ClrngMain receives the absolute file path in the "state" extra. finish
					// removes this editor from the back stack.
					Intent inSetAsPost = new Intent(
							ClrngHindiFrbgSimpleActivity.this, ClrngMain.class);
					inSetAsPost.putExtra("state", "" + file.toString());
					startActivity(inSetAsPost);
					finish();

				} catch (Exception e) {
					// Any exception from writing the file lands here. It is printed, and the
					// screen stays open without navigating.
					e.printStackTrace();
				}

			}
		});
		// Hides all three panels and opens MainActivityT with request code 12. The answer is
		// handled in onActivityResult.
		facebookButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				stickerScrollView.setVisibility(View.INVISIBLE);
				scrollView.setVisibility(View.INVISIBLE);
				textLayout.setVisibility(View.INVISIBLE);
				Intent intent = new Intent(ClrngHindiFrbgSimpleActivity.this, MainActivityT.class);
				startActivityForResult(intent, 12);
				pendingAction = 1;
			}
		});
	}
/**
 * Removes whichever overlay the canvas has selected, then redraws.
 */
public void delete(View v){
	editImageView.deleteSelected();
	editImageView.invalidate();
}
	/**
	 * Horizontal mirror of the selected overlay. It takes the selected bitmap, flips it with side
	 * 2, deletes the original and adds the mirrored copy as a new Overlay. Any exception on the
	 * way is swallowed, so the tap then has no further effect.
	 */
	public void flip(View v) {
		try {

			editImageView.selectCurrent();
			editImageView.invalidate();
			Bitmap flipped = flipBitmap(editImageView.selectedOverlay.bitmap, 2);
			editImageView.deleteSelected();
			editImageView.invalidate();

			Overlay overlay = new Overlay(flipped);
			editImageView.addOverlay(overlay);
			editImageView.invalidate();

		} catch (Exception e) {
		}
	}

	/**
	 * Same sequence as flip, but with side 1, a vertical mirror.
	 */
	public void flipv(View v) {
		try {

			editImageView.selectCurrent();
			editImageView.invalidate();
			Bitmap flipped = flipBitmap(editImageView.selectedOverlay.bitmap, 1);
			editImageView.deleteSelected();
			editImageView.invalidate();

			Overlay overlay = new Overlay(flipped);
			editImageView.addOverlay(overlay);
			editImageView.invalidate();

		} catch (Exception e) {
		}
	}

	/**
	 * Shows the text panel and writes the live wallpaper settings to "cube2settings".
	 * "set_background" is set to "paths", and "ownkiss" is set to the last saved file, if any,
	 * rebuilt from folderName and savedFileName. savedFileName is assigned only by the save
	 * button.
	 */
	public void set(View v) {
		editImageView.setEnabled(true);

		stickerScrollView.setVisibility(View.INVISIBLE);
		textLayout.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.INVISIBLE);

		SharedPreferences sp = getSharedPreferences("cube2settings",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();

		edit.putBoolean("is", false);
		edit.putString("set_background", "paths");
		if (savedFileName != null) edit.putString("ownkiss", Environment
				.getExternalStorageDirectory()
				+ "/"
				+ this.folderName
				+ "/"
				+ this.savedFileName);

		// commit writes synchronously, so the wallpaper service sees the new values before the
		// system screen below is opened.
		edit.commit();

		Intent intent = new Intent();
		try {
			// On Jelly Bean and later, the change-live-wallpaper screen opens with this app's
			// service preselected. Older versions only get the generic chooser and a toast.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

				// The component is the live wallpaper service, app.cube.CubeWallpaperService.
				intent.putExtra(
						WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(ClrngHindiFrbgSimpleActivity.class
								.getPackage().getName(),
								app.cube.CubeWallpaperService.class.getCanonicalName()));
				// Request code 0 is not one that onActivityResult acts on, so the result of this
				// screen is not processed here.
				startActivityForResult(intent, 0);
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

			} else {

				// If no chooser activity exists, ActivityNotFoundException is caught and nothing
				// else happens.
				try {
					Intent intent1 = new Intent();
					intent1.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(intent1);
					Toast.makeText(getApplicationContext(),
							"Set Live Wallpaper", Toast.LENGTH_SHORT).show();
				} catch (ActivityNotFoundException ex) {

				}

			}
		} catch (Exception e) {

		}

	}

	/**
	 * Opens the sticker strip and closes the text panel and frame strip, with editing enabled.
	 */
	public void setwall(View v) {

		editImageView.setEnabled(true);
		stickerScrollView.setVisibility(View.VISIBLE);
		textLayout.setVisibility(View.INVISIBLE);
		scrollView.setVisibility(View.INVISIBLE);

	}

	/**
	 * Reopens the frame strip and disables editing. Choosing any frame re-enables it.
	 */
	public void rate(View v) {

		editImageView.setEnabled(false);
		textLayout.setVisibility(View.INVISIBLE);
		stickerScrollView.setVisibility(View.INVISIBLE);
		scrollView.setVisibility(View.VISIBLE);

	}

	/**
	 * Shares the last saved JPEG through an ACTION_SEND chooser. The stream is a file Uri rebuilt
	 * from folderName and savedFileName.
	 */
	public void shares(View v) {

		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpg");

			// Add data to the intent, the receiving app will decide
			// what to do with it.
			intent.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=" + getPackageName());
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"Greetings Photo Frames camera & More apps by Sample Studio");
			intent.putExtra(Intent.EXTRA_TEXT,"Thanks");
			// When nothing has been saved yet, savedFileName is null, and the File(String, String)
			// constructor throws NullPointerException for a null child. The catch below then ends
			// the method without opening the chooser.
			Uri uri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory()
					+ "/"
					+ this.folderName
					+ "/", this.savedFileName));
			Log.d("imageopen", "" + this.savedFileName);
			intent.putExtra(Intent.EXTRA_STREAM, uri);

			startActivity(Intent.createChooser(intent, "Send Email"));

		} catch (Exception e) {
		}

	}

	/**
	 * Required by OnClickListener. All buttons here are given their own listeners.
	 */
	@Override
	public void onClick(View v) {
		
	}

	/**
	 * Pattern shared by st1..st40: hide the sticker strip, prepare drawable pN through
	 * loadSticker, wrap it in a new Overlay, add it to the canvas and redraw. stN always uses pN,
	 * so st1 uses p1.
	 */
	public void st1(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p1);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();

	}

	public void st2(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p2);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st3(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p3);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st4(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p4);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st5(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p5);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st6(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p6);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st7(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p7);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st8(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p8);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st9(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p9);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st10(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p10);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st11(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p11);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st12(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p12);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st13(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p13);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st14(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p14);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st15(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p15);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st16(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p16);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st17(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p17);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st18(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p18);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st19(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p19);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st20(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p20);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st21(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p21);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st22(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p22);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st23(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p23);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st24(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p24);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st25(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p25);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st26(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p26);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st27(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p27);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st28(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p28);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st29(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p29);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st30(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p30);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st31(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p31);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st32(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p32);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st33(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p33);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st34(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p34);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st35(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p35);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st36(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p36);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st37(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p37);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st38(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p38);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	public void st39(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p39);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	/**
	 * Last handler of the set, adding drawable p40 with the same sequence as st1.
	 */
	public void st40(View v) {
		stickerScrollView.setVisibility(View.INVISIBLE);
		Bitmap colored = loadSticker(this.editImageView, true, this, R.drawable.p40);

		Overlay overlay = new Overlay(colored);

		this.editImageView.addOverlay(overlay);

		editImageView.invalidate();
	}

	/**
	 * Decodes a sticker drawable and prepares it for the given edit view.
	 */
	private static Bitmap loadSticker(
			DraggableImageView imageView, boolean img, Activity a, int id) {

		// Decodes the drawable through the activity's resources, then passes it to the helper
		// together with the target view. Every caller in this class passes img as true.
		Bitmap local = BitmapFactory.decodeResource(a.getResources(), id);

		return EditActivityHelper
				.showPicOnImageViewExternalEven(
						imageView, img, a,
						local);
	}

	/**
	 * Handles only a successful result for request 12 from the text screen. Any other request or a
	 * cancelled result just goes to the superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		
		if(resultCode == RESULT_OK&& requestCode==12){
		// Assumes the returned Intent carries extras with a "hindi" string. Without extras,
		// getExtras returns null and this line throws.
		hindiString = data.getExtras().getString("hindi");
		 // A trailing space is always appended, so "Ram" becomes "Ram ".
		 hindiString += " ";
		// Full-screen light-themed dialog built each time a result arrives. Its views are wired to
		// this activity through the app.cube listeners.
		final Dialog dialog = new Dialog(context,android.R.style.Theme_Light);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.drawtextcustom);
		textBox = dialog.findViewById(R.id.lintext);
		
		 hindiTextView = dialog.findViewById(R.id.textView1);
		hindiTextView.setText(hindiString);
		final EditText editText = dialog.findViewById(R.id.editText1);
		editText.setHint("Type text here...");
		// The input box is hidden but still passed to the text watcher and the OK listener below.
		editText.setVisibility(FrameLayout.INVISIBLE); 
		
		Button fontColorButton = dialog.findViewById(R.id.button1);
		fontColorButton.setText("Select a Font Color");
        // The font-colour and shadow-colour buttons each get their own listener bound to this
        // activity.
        fontColorButton.setOnClickListener(new ClrngFontColorListener(this));
        
        Button shadowColorButton = dialog.findViewById(R.id.button2);
                shadowColorButton.setText("Select Shadow Color");
         shadowColorButton.setOnClickListener(new ClrngShadowColorListener(this));
		ImageView ok = dialog.findViewById(R.id.ok);
		ImageView cancel = dialog.findViewById(R.id.cancel);
		// Eighteen font samples. txt1..txt8 use txt1.ttf..txt8.ttf, txt9..txt14 reuse txt2..txt7,
		// and txt15..txt18 use txt4, txt3, txt2 and txt1. Each createFromAsset call loads the font
		// file again, and a missing asset makes it throw.
		TextView txt1 = dialog.findViewById(R.id.txt1);
		txt1.setTypeface(Typeface.createFromAsset(getAssets(), "txt1.ttf"));
		txt1.setOnClickListener(new ClrngTxt1Listener(this));
		TextView txt2 = dialog.findViewById(R.id.txt2);
		txt2.setTypeface(Typeface.createFromAsset(getAssets(), "txt2.ttf"));
		txt2.setOnClickListener(new ClrngTxt2Listener(this));
		TextView txt3 = dialog.findViewById(R.id.txt3);
		txt3.setTypeface(Typeface.createFromAsset(getAssets(), "txt3.ttf"));
		txt3.setOnClickListener(new ClrngTxt3Listener(this));
		TextView txt4 = dialog.findViewById(R.id.txt4);
		txt4.setTypeface(Typeface.createFromAsset(getAssets(), "txt4.ttf"));
		txt4.setOnClickListener(new ClrngTxt4Listener(this));
		TextView txt5 = dialog.findViewById(R.id.txt5);
		txt5.setTypeface(Typeface.createFromAsset(getAssets(), "txt5.ttf"));
		txt5.setOnClickListener(new ClrngTxt5Listener(this));
		TextView txt6 = dialog.findViewById(R.id.txt6);
		txt6.setTypeface(Typeface.createFromAsset(getAssets(), "txt6.ttf"));
		txt6.setOnClickListener(new ClrngTxt6Listener(this));
		TextView txt7 = dialog.findViewById(R.id.txt7);
		txt7.setTypeface(Typeface.createFromAsset(getAssets(), "txt7.ttf"));
		txt7.setOnClickListener(new ClrngTxt7Listener(this));
		TextView txt8 = dialog.findViewById(R.id.txt8);
		txt8.setTypeface(Typeface.createFromAsset(getAssets(), "txt8.ttf"));
		txt8.setOnClickListener(new ClrngTxt8Listener(this));
		TextView txt9 = dialog.findViewById(R.id.txt9);
		txt9.setTypeface(Typeface.createFromAsset(getAssets(), "txt2.ttf"));
		txt9.setOnClickListener(new ClrngTxt9Listener(this));
		TextView txt10 = dialog.findViewById(R.id.txt10);
		txt10.setTypeface(Typeface.createFromAsset(getAssets(), "txt3.ttf"));
		txt10.setOnClickListener(new ClrngTxt10Listener(this));
		TextView txt11 = dialog.findViewById(R.id.txt11);
		txt11.setTypeface(Typeface.createFromAsset(getAssets(), "txt4.ttf"));
		txt11.setOnClickListener(new ClrngTxt11Listener(this));
		TextView txt12 = dialog.findViewById(R.id.txt12);
		txt12.setTypeface(Typeface.createFromAsset(getAssets(), "txt5.ttf"));
		txt12.setOnClickListener(new ClrngTxt12Listener(this));
		TextView txt13 = dialog.findViewById(R.id.txt13);
		txt13.setTypeface(Typeface.createFromAsset(getAssets(), "txt6.ttf"));
		txt13.setOnClickListener(new ClrngTxt13Listener(this));
		TextView txt14 = dialog.findViewById(R.id.txt14);
		txt14.setTypeface(Typeface.createFromAsset(getAssets(), "txt7.ttf"));
		txt14.setOnClickListener(new ClrngTxt14Listener(this));
		TextView txt15 = dialog.findViewById(R.id.txt15);
		txt15.setTypeface(Typeface.createFromAsset(getAssets(), "txt4.ttf"));
		txt15.setOnClickListener(new ClrngTxt15Listener(this));
		TextView txt16 = dialog.findViewById(R.id.txt16);
		txt16.setTypeface(Typeface.createFromAsset(getAssets(), "txt3.ttf"));
		txt16.setOnClickListener(new ClrngTxt16Listener(this));
		TextView txt17 = dialog.findViewById(R.id.txt17);
		txt17.setTypeface(Typeface.createFromAsset(getAssets(), "txt2.ttf"));
		txt17.setOnClickListener(new ClrngTxt17Listener(this));
		TextView txt18 = dialog.findViewById(R.id.txt18);
		txt18.setTypeface(Typeface.createFromAsset(getAssets(), "txt1.ttf"));
		// txt18 is the only sample wired to ClrngFontClickListener. txt1..txt17 each have a
		// numbered listener class.
		txt18.setOnClickListener(new ClrngFontClickListener(this));
		
		// OK receives the hidden editText and the dialog, and cancel receives only the dialog.
		ok.setOnClickListener(new ClrngSaveDrawingListener(this, editText, dialog));
		cancel.setOnClickListener(new ClrngDialogDismissListener(this, dialog));	
		editText.addTextChangedListener(new ClrngTextWatcher(this, editText));
		dialog.show();
	}}

		/**
		 * Colour-picker callback. It persists the colour with a synchronous commit, updates the
		 * static selectedColor, then applies the colour according to textMode.
		 */
		@Override
		public void onColorChanged(int color) {
		        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("color", color).commit();
		         selectedColor = color;
		         if(textMode == 0)
		      		{
		         hindiTextView.setTextColor(color);
		      		}
		      		else
		      		{
		      			// Shadow with radius 1 and offset (1, 1) pixels in the chosen colour. The
		      			// text colour itself is left unchanged.
		      			hindiTextView.setShadowLayer(1, 1, 1, color);
		      		}
	}
		
	/**
	 * Returns a mirrored copy: side 1 flips vertically, side 2 flips horizontally, and any other
	 * side returns null. createBitmap moves the scaled result back into the source bounds, so for
	 * a 100-pixel-wide source, column 0 ends up in column 99 after a horizontal flip. Filtering is
	 * on, and the copy keeps the source width and height.
	 */
	public static Bitmap flipBitmap(Bitmap source, int side) {
		Matrix matrix = new Matrix();
		if (side == 1) {
			// Flip Vertical
			matrix.preScale(1, -1);
		} else if (side == 2) {
			// Flip Horizontal
			matrix.preScale(-1, 1);
		} else {
			// No flip
			return null;
		}

		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}	
	
	
}
