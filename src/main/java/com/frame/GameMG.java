/*
 * Bridges the native Game library and Android. InitGameMG stores the context, creates the sound
 * player and game view, and passes the view's bitmap and this object to native InitGame. The
 * native side then calls the static methods to play sound, push screen updates and issue text
 * commands, while FrameActivity feeds it input and lifecycle events through PostMessage. UI work
 * is forwarded to FrameActivity.mMSG_Handler, and other commands use mCtx, so InitGameMG must run
 * before any of them.
 */
package com.frame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

public class GameMG {
	
	public static GameView mGameView = null; 
	public static SoundPlay mSoundPlay = null;
	public static Context mCtx = null;
	
	 static {
         // Loads when the class initializes, before any native method below can be called.
         System.loadLibrary("Game");
     }
	   
	public void InitGameMG(Context context, int mSys, int width, int height, Bitmap.Config format)
	{
		mCtx = context;
		mSoundPlay = new SoundPlay();
	    mGameView = new GameView(context, width, height, format);	
	    InitGame(mSys, width, height, mGameView.GetSurfaceBitmap(), this);
	}
	
	public static int OpenSound(int sampleRateInHz, int channelCount, int audioFormat, int bufferSize)
	{
		// The sound methods delegate to mSoundPlay and assume InitGameMG has created it.
		return mSoundPlay.OpenSound(sampleRateInHz, channelCount, audioFormat, bufferSize);
	}
	
	public static int PlayPCM(short[] audioData, int sizeInBytes)
	{
		return mSoundPlay.PlayPCM(audioData, sizeInBytes);
	}
	
	public static void CloseSound()
	{
		mSoundPlay.CloseSound();
	}
	
	public static void PauseSound()
	{
		mSoundPlay.PauseSound();
	}
	
	public static void ResumeSound()
	{
		mSoundPlay.ResumeSound();
	}
		
	public static void UpdateScreen(int left, int top, int right, int bottom)
	{
		if (mGameView != null)
		{
			mGameView.Update(left, top, right, bottom);
		}
	}
	
	public static int FSCommand(String szCommand)
	{
		Log.i("Command", "command = " + szCommand);
		
		if (szCommand.equalsIgnoreCase("scoreboard") == true)
		{
			mCtx.startActivity(new Intent(mCtx, LeaderboardActivity.class));						
		}
		else if (szCommand.equalsIgnoreCase("more") == true)
		{
			mCtx.startActivity(new Intent(mCtx, MoreActivity.class));						
		}
					
		// Unknown commands are ignored, and the result is 1 in every case.
		return 1;
	}
	
	public static int FSCommand2(String szCommand, String szParam)
	{
		Log.i("Fcommand2_Command", "command = " + szCommand + "value = " + szParam);
		
		if (szCommand.equalsIgnoreCase("score") == true)
		{
			Double SubmitScore = 0.0;
			
			try {		
				SubmitScore = Double.valueOf(szParam);
			} catch (NumberFormatException e) {			
				// An unparsable value becomes 0.0 and is still submitted.
				SubmitScore = 0.0;
			}
			
			FrameActivity.mSubmitScore = SubmitScore;
			// A delay of 0 still queues the message, so the submission runs later on the handler's
			// thread, not within this call.
			FrameActivity.mMSG_Handler.sendEmptyMessageDelayed(FrameActivity.UI_MSG.UI_MSG_SUBMIT_SCORE, 0);
		}		
		else if (szCommand.equalsIgnoreCase("sound") == true)
		{
			if (szParam.equalsIgnoreCase("true"))
			{
				ResumeSound();
			}
			else if (szParam.equalsIgnoreCase("false"))
			{
				PauseSound();
			}
			
		}
		else if (szCommand.equalsIgnoreCase("ads") == true)
		{
			if (szParam.equalsIgnoreCase("true"))
			{
				// show ads
				if (mCtx != null)
				{
					// Ad requests are dropped until InitGameMG has set mCtx.
					FrameActivity.mMSG_Handler.sendEmptyMessageDelayed(FrameActivity.UI_MSG.UI_MSG_SHOW_ADS, 0);
				}				
			}
			else if (szParam.equalsIgnoreCase("false"))
			{
				// hide ads
				if (mCtx != null)
				{
					FrameActivity.mMSG_Handler.sendEmptyMessageDelayed(FrameActivity.UI_MSG.UI_MSG_HIDE_ADS, 0);
				}				
			}			
		}
		else if (szCommand.equalsIgnoreCase("url") == true)
		{		
			Uri uri = Uri.parse(szParam);			 
			Intent it = new Intent(Intent.ACTION_VIEW, uri);			
			mCtx.startActivity(it);  			
		}				
		return 1;
	}
	
    public static String FSCommand2_GetVar(String appName, String strName) 
    {
		Log.i("GetVar", "key = " + appName + "subkey = " + strName);
    	
		SharedPreferences main_sp;
		
		main_sp = mCtx.getSharedPreferences(appName, Context.MODE_PRIVATE);
		
		// Returns "" when the key is absent. The preferences file is private and named by appName.
		return main_sp.getString(strName, "");    			    	    	
    }
    
    public static int FSCommand2_SetVar(String appName, String strName, String str) 
    {
		Log.i("SetVar", "key = " + appName + " subkey = " + strName + " value = " + str);
    	
		SharedPreferences main_sp;
		SharedPreferences.Editor editor;
		
		main_sp = mCtx.getSharedPreferences(appName, Context.MODE_PRIVATE);
		
		editor = main_sp.edit();
		editor.putString(strName, str);
		// commit writes synchronously before the method returns 1.
		editor.commit();
		
		return 1;
    }    
	
    // Native methods

    public static native int InitGame(int sys, int width, int height, Object bitmap, Object mg);
    
	// PostMessage codes
    public static final class MSG_CODE
    {
    	public static final int MSG_CODE_MOUSEDOWN = 1;
    	public static final int MSG_CODE_MOUSEUP   = 2;
    	public static final int MSG_CODE_MOUSEMOVE = 3;    	
    	public static final int MSG_CODE_KEY       = 4;
    	public static final int MSG_CODE_PAUSE     = 5;
    	public static final int MSG_CODE_RESUME    = 6;
    	public static final int MSG_CODE_QUIT    = 7;
    }
	/**
	 * Takes an MSG_CODE plus two ints: the touch x and y for pointer codes, and 0 for the other
	 * codes FrameActivity sends.
	 */
	public static native int PostMessage(int message, int p1, int p2);
	   
	public static native void OnSoundComplete();
}
