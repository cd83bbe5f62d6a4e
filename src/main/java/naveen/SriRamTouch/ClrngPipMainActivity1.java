/*
 * Runs a menu screen with a banner ad, an interstitial ad, a one-item grid and buttons that open
 * other screens or store pages. The back key and the greetings button show the interstitial when
 * it is loaded. They set exitAction first, so that onAdClosed later finishes the activity or opens
 * the greetings screen, then resets the flag and loads a new ad. If no ad is ready, either action
 * happens at once. Store buttons try the market: scheme and fall back to the web store URL.
 * Tapping the grid item opens the page chooser ClrngBlrLoadIMain.
 */
package naveen.SriRamTouch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.parcel.StorageUtils;

import app.cube.ImageLabel;
import app.cube.GridItemAdapter;
import app.cube.AdEventListener;

import java.util.ArrayList;

public class ClrngPipMainActivity1 extends Activity {

	/**
	 * Created in onCreate; greetings and onKeyDown call it, so they rely on onCreate having run.
	 */
	public InterstitialAd interstitialAd=null;
	// What to do when the interstitial closes: 100 = finish, 1 = open greetings
	public int exitAction=0;
	/**
	 * exitAction is only set while this is 0.
	 */
	public int adShown=0;

	public GridView gridView;
	
	
	public LinearLayout rootLayout;

	/**
	 * "h" has length 1, so the length > 3 test in old and sms fails and their default package ids
	 * are used.
	 */
	public String targetPackage = "h";
    public void nave(View view) {
        // The market: URI needs a store app to handle it. If startActivity throws because none
        // does, the catch opens the web URL instead.
        try {
            this.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "wala.islamic.darwazalockscreen")));
        } catch (Exception e) {
            this.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "wala.islamic.darwazalockscreen")));
        }
    }

    public void greetings(View view) 
    {
    	// With an ad ready, navigation is deferred to onAdClosed through exitAction 1; otherwise
    	// the greetings activity opens directly.
    	if (interstitialAd.isLoaded())
    	{
    		if(adShown==0)
    		{
    			exitAction=1;
    		}
      	  
      	    interstitialAd.show();
      	    
      	  
      }
      else
      {
    	  try {
				this.startActivity(new Intent(getApplicationContext(),ClrngHindiFrbgSimpleActivity.class));
			} catch (Exception e) {
			}
    	        	  
      }	
    }

	public void creations(View view) {

		Intent intent = null;
		// The permission check runs only on API 23+, where runtime permissions exist; older
		// versions open FrLoadTree straight away.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			if (!StorageUtils.hasStoragePermission(this)) {

				Toast.makeText(getApplicationContext(),
						"Read/Write images to Save in External Storage "
								+""
								+ " permission for This App"
								+ "\n"
								+ getResources().getString(
										R.string.app_name) + "", Toast.LENGTH_LONG)
						.show();
				// Without the permission only the toast is shown and nothing opens.
				return;
			} else {
				intent = new Intent(getApplicationContext(),
						FrLoadTree.class);

			}

		} else {
			intent = new Intent(getApplicationContext(), FrLoadTree.class);
		}

		startActivity(intent);
		overridePendingTransition(R.anim.bottom_in, R.anim.topout);

	}
    public void glow(View view) {
    }

	public void galery(View view) {
	}

	/**
	 * Opens the store page for appId, using the same market-then-web fallback as nave.
	 */
	public void openStoreListing(String appId) {
		try {
			String uri = "market://details?id=" + appId;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(uri));
			startActivity(intent);
		} catch (Exception e2) {
			String uri = "https://play.google.com/store/apps/details?id="
					+ appId;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(uri));
			startActivity(intent);
		}
	}

	public void old(View view) 
    {
    	String packageToRedirect = "appwala.my.oldphone.dialer"; 	
    	if(targetPackage.length()>3)
    	{
    		packageToRedirect =targetPackage ;
    	}
      openStoreListing(packageToRedirect); 
    }
    
    public void sms(View view) 
    {
    	String packageToRedirect = "appwala.floating.message.sms"; 	
    	if(targetPackage.length()>3)
    	{
    		packageToRedirect =targetPackage ;
    	}
    	openStoreListing(packageToRedirect);
    }
    
    public void world(View view) 
    {
    	String packageToRedirect = "com.wala.worldcup"; 	
      openStoreListing(packageToRedirect);
    }
    
    public void rates(View v)
	{
	   // Points at this app's own package id, taken from getPackageName.
	   String playUrl = "market://details?id=" + getPackageName();
	         
	   try
	   {
	   Intent intent = new Intent(Intent.ACTION_VIEW);
	   intent.setData(android.net.Uri.parse(playUrl));
	   startActivity(intent);
	       
	   } catch (Exception e2) 
	   {
		 playUrl = "https://play.google.com/store/apps/details?id="+getPackageName();
	     Intent intent = new Intent(Intent.ACTION_VIEW);
	     intent.setData(android.net.Uri.parse(playUrl));
	     startActivity(intent);
	   }
	}
    
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// An ad that is ready is shown, and onAdClosed finishes the activity because
			// exitAction is 100; with no ad the activity finishes here.
			if (interstitialAd.isLoaded()) {
				if(adShown==0)
	    		{
	    			exitAction=100;
	    		}
				interstitialAd.show();

			}else 
			{

				finish();
			}
		}

		return false;
	}
		
	
	@Override
    public void onCreate(final Bundle savedInstanceState) {

        	 super.onCreate(savedInstanceState);
     		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
     		
     		setContentView(R.layout.clrngpipactivity_main1);
     		
     		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
     			// The result is discarded; creations checks the permission again when tapped.
     			StorageUtils.hasStoragePermission(this);
     		} 
     		
            AdView adView = new AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
            adView.setAdSize(AdSize.BANNER);
            adView.setAdListener(new AdEventListener(this));
            LinearLayout layout = findViewById(R.id.rootViewGroup);
            layout.addView(adView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
             
            AdRequest adRequest = new AdRequest.Builder().build();
             
            adView.loadAd(adRequest);
           
          
       	 interstitialAd=	new InterstitialAd(this);
       	 interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
       	 
       	interstitialAd.loadAd(new AdRequest.Builder().build());
       	
       	 
       	 interstitialAd.setAdListener(new AdEventListener(this)
       	 {
       		 @Override
     		public void onAdLoaded() {
       			 }
       		 
       		 @Override
     		public void onAdFailedToLoad(int errorCode) {
     			 // Retries loading straight away with a fresh request on every failure.
     			 interstitialAd.loadAd(new AdRequest.Builder().build());
       			 }
       		 @Override
     		public void onAdClosed() {
       			 // 100 means the back key triggered the ad and 1 means greetings did.
       			 if(exitAction==100)
       			 {
       			 finish();
       			 }
       			 if(exitAction==1)
       			 {
       				 try {
       						startActivity(new Intent(getApplicationContext(),ClrngHindiFrbgSimpleActivity.class));
       					} catch (Exception e) {
       					}
       				 
       			 }
       			 // Resetting to 133 stops a later close from repeating the old action. A new ad is
       			 // then requested for the next show.
       			 exitAction=133;
       			 interstitialAd.loadAd(new AdRequest.Builder().build());
       	         
       	    }
       	 } );
       	 
        	
        
      	 
      	 
      	 rootLayout = findViewById(R.id.rootViewGroup);
         
      	 // Decoded once and used as the thumbnail of the grid's only item.
      	 Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga1);
      
          ArrayList<ImageLabel> gridArray = new ArrayList<ImageLabel>();
          gridArray.add(new ImageLabel(bitmap, "Colouring Pages"));
       
        
    	 gridView = findViewById(R.id.grid);

    	 GridItemAdapter gridAdapter = new GridItemAdapter(this, R.layout.clrnggrid_single1, gridArray);
          gridView.setAdapter(gridAdapter);
         
          gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
             {

                 
                  // The grid has one item, so only position 0 acts; it sends type 1.
                  if(position==0)
                  {
                	  Intent i = new Intent(ClrngPipMainActivity1.this, ClrngBlrLoadIMain.class);
      					
      					i.putExtra("type", position+1);
      					startActivity(i);
                  }
             }
              
          });
}
	
}
