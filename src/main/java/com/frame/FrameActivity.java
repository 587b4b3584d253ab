/*
 * Hosts a full-screen game whose drawing and logic run in a native library reached through GameMG,
 * and forwards Android lifecycle, touch and focus events to it as PostMessage codes. onCreate must
 * run first: it sets the static mFrame, builds GameMG (which creates the game view) and creates
 * the floating ad banner, which most later callbacks dereference. Requests from GameMG that touch
 * the UI arrive through the static mMSG_Handler, which shows or hides the ad or submits the score
 * left in mSubmitScore. The options menu and dialogs handle quit, rate, feedback and the
 * featured-games screen.
 */
package com.frame;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.mobclick.android.MobclickAgent;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.model.Score;
import com.yaksherin.pizzamaster1.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The single activity that owns the game view; its static fields let GameMG reach it without
 * holding a reference.
 */
public class FrameActivity extends Activity{
	
	/**
	 * Set in onCreate and used as the Context for dialogs built from static code, so those dialogs
	 * need onCreate to have run.
	 */
	public static FrameActivity  mFrame = null;
	public static GameMG  mGameMG = null;	
	public static AdBanner mAdBanner = null;
	
	/**
	 * Created when the class loads, so it binds to the looper of the thread that first touches
	 * FrameActivity. GameMG posts UI_MSG codes here so that ad and dialog work runs on that thread
	 * rather than inside the caller.
	 */
	public static Handler mMSG_Handler = new Handler() {
		
		public void handleMessage(Message msg) {
			// Other what values are ignored. The ad branches dereference mAdBanner, so they rely
			// on onCreate having created it.
			if (msg.what == UI_MSG.UI_MSG_HIDE_ADS) 
			{
				mAdBanner.HideAdBanner();
			}
			else if (msg.what == UI_MSG.UI_MSG_SHOW_ADS) 
			{
				mAdBanner.ShowAdBanner();
			}
			else if (msg.what == UI_MSG.UI_MSG_SUBMIT_SCORE) 
			{
				FrameActivity.SubmitScore();	
			}
		}
	};

	/**
	 * Non-null only while a submission is pending; the observer callbacks act only while it is set
	 * and clear it when they finish.
	 */
	public static ProgressDialog mSubmitDialog = null; 
	/**
	 * Written by GameMG.FSCommand2 before it posts UI_MSG_SUBMIT_SCORE, and reset to 0.0 when a
	 * submission ends either way.
	 */
	public static double mSubmitScore = 0.0;
	
    // AdWhirl application key
    public static String ADkey = "YOUR_ADWHIRL_KEY";
    
    /**
     * POP_ADS reads this to avoid starting PopActivity twice and to finish it when the remote flag
     * turns off; within this class it is only ever cleared.
     */
    public static PopActivity mPopActivity = null;
    
	/**
	 * Builds a Score from mSubmitScore, shows a progress dialog and submits the score. The
	 * observer then dismisses the dialog and shows either a success dialog that can open
	 * LeaderboardActivity or an error dialog. It needs mFrame set and the UI thread, which is why
	 * GameMG reaches it through mMSG_Handler.
	 */
	public static void SubmitScore()
	{
		final Score score = new Score(Double.valueOf(mSubmitScore), null);

        // Create and assign an observer which will hook into the controller's request life-cycle.
		final RequestControllerObserver observer = new RequestControllerObserver() {

            @Override
            public void requestControllerDidFail(final RequestController aRequestController, final Exception anException) {
                // Something went wrong. React appropriately. anException will hold the cause.
            	if (mSubmitDialog != null)
            	{
            		mSubmitDialog.dismiss();
            		mSubmitDialog = null;
            		mSubmitScore = 0.0;                	
            		
                    new AlertDialog.Builder(mFrame)	
                    .setMessage(R.string.score_submit_error)
                    .setIcon(mFrame.getResources().getDrawable(R.drawable.icon))
                    .setPositiveButton(R.string.too_bad, null) 
                    .create()
                    .show();                                                
            	}
            }

            @Override
            public void requestControllerDidReceiveResponse(final RequestController aRequestController) {
                // The request completed successfully.
            	if (mSubmitDialog != null)
            	{
            		mSubmitDialog.dismiss();
            		mSubmitDialog = null;
            		mSubmitScore = 0.0;                	

                    // Set up an AlertDialog
                    new AlertDialog.Builder(mFrame)	
                    .setMessage(R.string.score_submitted)
                    .setIcon(mFrame.getResources().getDrawable(R.drawable.icon))
                    .setTitle("Leaderboard")                    
                    .setPositiveButton("Leaderboard", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            mFrame.startActivity(new Intent(mFrame, LeaderboardActivity.class));
                        }
                    })
                    .setNegativeButton(R.string.awesome, null)
                    .create()
                    .show();                   
                }                                	            	
            }
		};
		
		final ScoreController scoreController = new ScoreController(observer);

		// Assigned before submitScore so that the callbacks, which do nothing while mSubmitDialog
		// is null, find it set.
		mSubmitDialog = ProgressDialog.show(mFrame, "", mFrame
				.getString(R.string.submitting_your_score));
		scoreController.submitScore(score);
	}
	
	 /**
	  * Returns the text after the first '=', or null if there is none. For example, "x?id=a.b.c"
	  * gives "a.b.c". Any later parameters stay in the result.
	  */
	 public String ParseURLPackage(String URL)
	    {
	    	String package_Name =null;
	    	int index = URL.indexOf('=');
	    	if (index != -1)
	    	{
	    		package_Name = URL.substring(index + 1);
	    	}
	    	return package_Name;
	    }
	    
	    /**
	     * Returns the installed versionName, or null when the package is not installed, because
	     * NameNotFoundException is swallowed. POP_ADS treats that null as "not installed".
	     */
	    public String GetPackageVersion(String package_name)
	    {
	    	String version_Name = null;
	    	try 
	    	{
	    		PackageInfo info = getPackageManager().getPackageInfo(package_name, 0);
	    		version_Name = info.versionName;
			}
	    	catch (PackageManager.NameNotFoundException e) {
				
			}	    		    	
	    	return version_Name;
	    }
	    
	    /**
	     * Reads two online config values. When POP_ADS_FLAG is ON (in any case) and POP_ADS_URL is
	     * longer than six characters, it starts PopActivity only if the package named after '=' is
	     * not installed and no PopActivity is recorded. When the flag is OFF, it finishes a
	     * recorded PopActivity. Any other flag value does nothing.
	     */
	    public void POP_ADS()
	    {
	    	String pop_ads_flag = MobclickAgent.getConfigParams(this, "POP_ADS_FLAG");
			String pop_ads_url = MobclickAgent.getConfigParams(this, "POP_ADS_URL");
			
			
			if ((pop_ads_flag.equalsIgnoreCase("ON") == true) && (pop_ads_url.length() > 6) )
			{
				String new_apk_name = ParseURLPackage(pop_ads_url);
				
				if (new_apk_name != null)
				{
					String version = GetPackageVersion(new_apk_name);
					
					if ((version == null)&&(mPopActivity == null))
					{
						startActivity(new Intent(this, PopActivity.class));
					}
				}
			}
			else if (pop_ads_flag.equalsIgnoreCase("OFF") == true)
			{
				if (mPopActivity != null)
				{
					mPopActivity.finish();
					mPopActivity = null;
				}				
			}
	    }
	    
    /**
     * Selects the orientation forced in onCreate and the orientation that onConfigurationChanged
     * treats as visible.
     */
    public boolean is_Landscape_Game = true;    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);            

		// The MobclickAgent calls run before window setup; updateOnlineConfig refreshes the
		// parameters that POP_ADS reads on each resume.
		MobclickAgent.onError(this);
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.update(this);
		mFrame = this;
		
        // requestWindowFeature has to precede setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		final Display defDisp = getWindowManager().getDefaultDisplay();

        // check to see what resolution we are running at
		DisplayMetrics displayMetrics = new DisplayMetrics();
		defDisp.getMetrics(displayMetrics);    	
		
		int ScreenWidth = 0, ScreenHeight = 0;
        // The metrics may be read before the orientation request takes effect, so width and height
        // can arrive swapped. Taking the max and min gives the intended size either way: a
        // reported 480x800 becomes 800 wide by 480 high in landscape.
        if (is_Landscape_Game)
        {
            // landscape mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);   // landscape                   
			ScreenWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);

	        // the height of the screen is the smaller of the two
	        ScreenHeight = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);        
        }
        else
        {
    	    // portrait mode
    	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // portrait
    	    ScreenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

	        // the height of the screen is the larger of the two
	        ScreenHeight = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);        
        }
	              

        // GameMG creates GameView and calls native InitGame with the SDK level, the oriented size
        // and an RGB_565 surface bitmap. The view exists only after this call, so the call must
        // come before addView.
        mGameMG = new GameMG();
        mGameMG.InitGameMG(this, android.os.Build.VERSION.SDK_INT, ScreenWidth, ScreenHeight, Bitmap.Config.RGB_565);       
		FrameLayout mGameLayout = new FrameLayout(this);
        mGameLayout.addView(GameMG.mGameView);
        setContentView(mGameLayout);
        
        // Created last, so the ad window is added after the content view; until then mAdBanner is
        // null.
        mAdBanner = new AdBanner();
        mAdBanner.Create_AdBanner();
	}
        
	/**
	 * Hides the window while the device is in the orientation the game does not use, and shows it
	 * again on return, so the game is not shown rotated. Orientation values other than portrait
	 * and landscape leave visibility unchanged.
	 */
	@Override
	public void onConfigurationChanged(Configuration paramConfiguration)
	{

		super.onConfigurationChanged(paramConfiguration);

        if (is_Landscape_Game)
        {
        	if (paramConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        	{
        		setVisible(true);
        	}
        	else 
        	{
    			if (paramConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT)
    			{
    				setVisible(false);
    			}        	
        	}	
        }
		else 
		{
			if (paramConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				setVisible(true);
			}				
			else if (paramConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				setVisible(false);
			}					
		}
	}
  
    @Override
    public void onStart() 
    {

        super.onStart();
    }       

    /**
     * Every pause hides the ad, which lives in its own WindowManager window rather than in the
     * activity layout, and pauses the game. Only when the activity is finishing is the ad window
     * removed and the native side told to quit.
     */
    @Override
    public void onPause() 
    {

        super.onPause();
        MobclickAgent.onPause(this);

        mAdBanner.HideAdBanner();
        
        GameMG.PostMessage(GameMG.MSG_CODE.MSG_CODE_PAUSE, 0, 0);     
        
        if (isFinishing())
        {
        	mAdBanner.RemoveAdBanner();
        	
        	GameMG.PostMessage(GameMG.MSG_CODE.MSG_CODE_QUIT, 0, 0);
        }
    }

    /**
     * POP_ADS runs on every resume so that a change of the remote flag applies without a restart.
     * onWindowFocusChanged posts the same resume and pause codes, so the native side may receive
     * them more than once.
     */
    @Override
    public void onResume() 
    {

        super.onResume();
        MobclickAgent.onResume(this);
        POP_ADS();
                        
        mAdBanner.ShowAdBanner();
        
        GameMG.PostMessage(GameMG.MSG_CODE.MSG_CODE_RESUME, 0, 0);
    } 

    /**
     * onPause has already posted a pause, so the native side gets repeated pause codes here.
     */
    @Override
    public void onStop() 
    {
        super.onStop();
        GameMG.PostMessage(GameMG.MSG_CODE.MSG_CODE_PAUSE, 0, 0);        
    }

	 /**
	  * Looks up ActivityManager.killBackgroundProcesses by reflection, falls back to
	  * restartPackage if it is absent, and invokes whichever it found. Every failure is only
	  * printed, so the method returns normally even when nothing was called.
	  */
	 private void KillGameProcess(String process_name)
	 {
		 
		 Method CallKillMethod = null;

			try {
				CallKillMethod = ActivityManager.class.getMethod("killBackgroundProcesses", String.class);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		        	
        	if (CallKillMethod == null)
        	{
        		try {
        			CallKillMethod = ActivityManager.class.getMethod("restartPackage", String.class);
        		} catch (SecurityException e) {
        			e.printStackTrace();
        		} catch (NoSuchMethodException e) {
        			e.printStackTrace();
        		}
        	}
        		
        		// Whichever of the two methods was found is invoked.
        		if (CallKillMethod != null)
        		{
        			ActivityManager am;
        			
    				try {
						am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
						CallKillMethod.invoke(am, process_name);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}         					
        		}
	 }
	 
    @Override
    public void onDestroy() 
    {
        super.onDestroy(); 
        
        // Passes this app's own package name, after super.onDestroy, as the last teardown step.
        KillGameProcess(getPackageName());
    }  
        
    /**
     * Forwards down, move and up with coordinates truncated to ints, so an x of 120.7 becomes 120.
     * getAction is compared whole, so cancel and multi-pointer actions go to the default handler.
     */
    public boolean onTouchEvent(final MotionEvent event) 
    {
        int action = event.getAction();
        int keyx = (int) event.getX();
        int keyy = (int) event.getY();
        boolean anyEventHandled = true;
        
        if (action == MotionEvent.ACTION_MOVE){
            GameMG.PostMessage(GameMG.MSG_CODE.MSG_CODE_MOUSEMOVE, keyx, keyy);
        } 
        else if (action == MotionEvent.ACTION_DOWN) 
        {
        	GameMG.PostMessage(GameMG.MSG_CODE.MSG_CODE_MOUSEDOWN, keyx, keyy);
        }
        else if (action == MotionEvent.ACTION_UP) 
        {
        	GameMG.PostMessage(GameMG.MSG_CODE.MSG_CODE_MOUSEUP, keyx, keyy);
        }        
        else 
        {
            anyEventHandled = super.onTouchEvent(event);            
        }
        return anyEventHandled;
    }    

	/**
	 * Back is consumed: the ad is hidden and the quit dialog is shown instead of closing the
	 * activity.
	 */
	public boolean onKeyDown(final int keyCode,
			final KeyEvent event) 
	{
		boolean anyKeyHandled = true;		
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{	
			mAdBanner.HideAdBanner();		
			ExitDialog();	
		}
		else
		{
			anyKeyHandled = super.onKeyDown(keyCode, event);
		}	
			
		return anyKeyHandled;
	}

	/**
	 * Confirm finishes the activity, after which onPause posts the quit code. More opens
	 * MoreActivity. Cancel restores the ad that onKeyDown hid.
	 */
	private void ExitDialog() 
	{
        new AlertDialog.Builder(this)
        .setTitle("Quit Game")
        .setIcon(mFrame.getResources().getDrawable(R.drawable.icon))        
        .setMessage("Are you sure Quit ?").setPositiveButton("Confirm",         	 
                 new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) 
                     {			        	     
        		        finish();                     		
            		}
        }).setNeutralButton("More",         	 
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) 
                    {	
            		 startActivity(new Intent(FrameActivity.this, MoreActivity.class));
            		}
        }).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
         	   mAdBanner.ShowAdBanner();
           }
        }).show();			
	}
	
    /**
     * Yes hides the ad and opens the app_url string resource in a viewer; No shows the ad again.
     */
    private void RateDialog()
    {    
        new AlertDialog.Builder(this)
        .setTitle("Rate Game")
        .setIcon(R.drawable.icon)        
        .setMessage(getText(R.string.rate_dialog_text))        
        .setPositiveButton("Yes",         	 
                 new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) 
                     {
						 mAdBanner.HideAdBanner();

						 Uri uri = Uri.parse(getString(R.string.app_url));
						 Intent it = new Intent(Intent.ACTION_VIEW, uri);
						 startActivity(it);
            		}
        }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
         	   
         	   mAdBanner.ShowAdBanner();
           }
        }).show();         
    }	
    
    @Override
    public boolean onMenuOpened(final int featureId,
    		final Menu menu) 
    {
    	// Returning true lets the menu open; its items come from onCreateOptionsMenu.
    	return true;
    }	
    
    /**
     * The what codes that mMSG_Handler understands; GameMG sends them.
     */
    public static final class UI_MSG
    {
    	public static final int UI_MSG_HIDE_ADS = 1;
    	public static final int UI_MSG_SHOW_ADS = 2;
    	public static final int UI_MSG_SUBMIT_SCORE = 3;
    }
    
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) 
	{
	      // Item ids 0 to 3 are matched by the switch in onOptionsItemSelected, so any change here
	      // must be made there too.
	      menu.add(Menu.NONE, 0, 0, "Featured Games");		  
	      menu.add(Menu.NONE, 1, 1, "Feedback");
	      menu.add(Menu.NONE, 2, 2, "Rate");	      
	      menu.add(Menu.NONE, 3, 3, "Quit");	     
		  
	      return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) 
	{
		super.onOptionsItemSelected(item);

	      switch (item.getItemId()) 
	      {
	      case 0:			        	  
	    	  startActivity(new Intent(this, MoreActivity.class));
	          break;	        
	      case 1:
	    	  // With model M, release R and device D, the mail subject is the app name followed by
	    	  // +M+R+D.
	    	  String phoneInfo = "+" + android.os.Build.MODEL;
	          phoneInfo += "+" +  android.os.Build.VERSION.RELEASE ;

	          phoneInfo += "+" + android.os.Build.DEVICE;	    	  
	          
	    	  Uri u = Uri.parse("mailto:" + getString(R.string.feedback_mail));  
	    	  Intent intent = new Intent(Intent.ACTION_SENDTO, u);
	    	  intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + phoneInfo);  	    	  	    	  
	    	  startActivity(Intent.createChooser(intent, getTitle()));
	          break;
	      case 2:
	    	  RateDialog();
	    	  break;
	      case 3:
	    	  ExitDialog();
	    	  break;
	      }
	      // Reports the item as handled even for unknown ids.
	      return true;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Losing focus, for example when a dialog opens, pauses the game and hides the ad;
		// regaining focus resumes both. This is how the quit and rate dialogs pause play.
		if (hasFocus)
		{
			GameMG.PostMessage(GameMG.MSG_CODE.MSG_CODE_RESUME, 0, 0);
			
			mAdBanner.ShowAdBanner();
		}
		else
		{
			GameMG.PostMessage(GameMG.MSG_CODE.MSG_CODE_PAUSE, 0, 0);
			
			mAdBanner.HideAdBanner();
		}
		
		super.onWindowFocusChanged(hasFocus);
	}
	  
	 /**
	  * A floating ad window added directly to the WindowManager, so it must be shown, hidden and
	  * removed explicitly. The other methods do nothing before Create_AdBanner runs or after
	  * RemoveAdBanner.
	  */
	 public class AdBanner 
	 {
		 private android.view.WindowManager wmManager;
		 private View adsView = null;
		    
		 public void Create_AdBanner() 
		 {	
	    	// Does nothing if a banner already exists. The ad layout is capped at 52 dp, which is
	    	// 78 px at density 1.5, and centered inside the inflated AdView container.
	    	if (adsView == null)
	    	{
	    		AdWhirlLayout adWhirlLayout = new AdWhirlLayout(FrameActivity.this, ADkey);
	    		
	    		RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(
	    				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    		DisplayMetrics metrics = FrameActivity.this.getResources().getDisplayMetrics();		
	    		float density = metrics.density; // Ratio of actual pixels to DIPs (density-independent pixels)
	    		int diHeight = 52;
	    		adWhirlLayout.setMaxHeight((int) (diHeight * density)); //return pixel values based on the view density instead
	    		
	    		adsView = View.inflate(FrameActivity.this, com.google.ads.R.layout.admob_layout_320_50_test, null);
	    		RelativeLayout adLayout = (RelativeLayout) adsView.findViewById(R.id.AdView);
	    		adLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	    		adLayout.addView(adWhirlLayout, adWhirlLayoutParams);
	    		
	    		//创建窗口管理对象
	    		wmManager = (WindowManager) FrameActivity.this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	    		// 创建窗口参数对象
	    		android.view.WindowManager.LayoutParams wmParams = new android.view.WindowManager.LayoutParams();
	    		// 设置窗口类型为悬浮
	    		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
	    		// 设置图片格式
	    		wmParams.format = PixelFormat.RGBA_8888;
	    		// 设置窗口大小
        		wmParams.width   = WindowManager.LayoutParams.WRAP_CONTENT;
        		wmParams.height  = WindowManager.LayoutParams.WRAP_CONTENT;

        		// The banner is not focusable and not touch modal, so keys go to the game and
        		// touches outside the banner reach the windows below it.
        		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | 
        		WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL; 

        		// The banner is drawn at 80 percent opacity.
        		wmParams.alpha = 0.8f; 
        		// 设置他所出现的位置
        		wmParams.gravity = Gravity.BOTTOM | Gravity.LEFT;        	                		
        		
	    		wmManager.addView(adsView, wmParams);
	    	}	    	
	    }
	     
	    public void ShowAdBanner() 
	    {
	    	if (adsView != null)
	    	{
	    		adsView.setVisibility(View.VISIBLE);
	    	}	    	    	
	    }
	    
	    public void HideAdBanner() 
	    {
	    	if (adsView != null)
	    	{
	    		adsView.setVisibility(View.INVISIBLE);
	    	}	    	    	
	    }
	    
	    /**
	     * Clears adsView after removing the window, so a later Create_AdBanner adds a fresh one.
	     * onPause calls it only when the activity is finishing.
	     */
	    void RemoveAdBanner()
	    {
	    	if (adsView != null)
	    	{
	    		wmManager.removeView(adsView);
	    		adsView = null;
	    	}	    	    	
	    }
    }
}
