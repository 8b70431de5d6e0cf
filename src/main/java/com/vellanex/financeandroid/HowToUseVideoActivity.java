/*
 * Plays a bundled how-to-use video while a background task downloads a library XML file to
 * external storage and parses it once the download ends. When the video completes, the activity
 * opens the library screen and finishes. callintent and guestlogin route the user to a welcome,
 * module, sales-training or how-to-use screen. They decide from stored preferences, the Global
 * flags videologin, comboornot, channelxml and serversideornot, the networkstatus field and the
 * tablet check, and guestlogin first writes a fixed guest profile into the same preferences. The
 * download task and parseLibdata share one file path built from the package name.
 */
package com.vellanex.financeandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HowToUseVideoActivity extends Activity {
	private VideoView videoviewid;
	GlobalApplicationClass gas;
	/**
	 * Set true in onCreate; callintent's other branch runs only when this is false.
	 */
	boolean isWelcome;
	SharedPreferences.Editor editor;
	int x = 0;
	TransparentProgressDialog pdlg;
	private SharedPreferences sharedPreferences;
	String totalAppDownloadedFinal = "";
	String getDeviceId = "";
	int count = 0;
	/**
	 * While false, callintent and guestlogin navigate; when true they show a non-cancelable alert
	 * whose button finishes the activity.
	 */
	boolean networkstatus = false;
	Context mContext;
	private Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtouse_screen_videoview_activity);
 
		gas = (GlobalApplicationClass) getApplicationContext();
		// callintent acts only while Global.videologin is true, and several of its navigating
		// branches set it back to false.
		Global.videologin=true;
		mContext = this;
		mActivity=this;
		isWelcome = true;
		// Preferences go through SecurePreferences under a name built from the package name; the
		// one editor kept in a field is reused by callintent and guestlogin.
		sharedPreferences = 
	    		new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		
		// The download runs on a background thread while the video plays, and its onPostExecute
		// then parses the file on the UI thread.
		new DownloadLibraryXML().execute();
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// density is a scale factor relative to DENSITY_DEFAULT (160 dpi), so a density of 2.0
		// gives 320, which is handed to the application object.
		int densityDpi = (int)(metrics.density * DisplayMetrics.DENSITY_DEFAULT);
		gas.setDensity(densityDpi);
		
		Log.e("", "getPackageName() "+getPackageName());
		videoviewid = findViewById(R.id.howtouse_videoviewid);
		pdlg=new TransparentProgressDialog(HowToUseVideoActivity.this,R.drawable.enviant);
		pdlg.setCanceledOnTouchOutside(false);

		// The android.resource URI points the VideoView at the raw video packaged with the app.
		videoviewid.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.howtouse_video));
		videoviewid.start();

		// Here the end of the video, not callintent, decides what follows: the library screen
		// opens and this activity finishes.
		videoviewid.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mp) {

				startActivity(new Intent("com.vellanex.financeandroid.libraryactivity"));
				finish();
			}

		});
	}

	void callintent() {
		

		// A guest login seen while Global.windowobjlist is null also records GuestLoginonetime.
		if (sharedPreferences.getBoolean("GuestLogin", false)) {
			if (Global.windowobjlist == null) {
			editor.putBoolean("GuestLoginonetime", true);
			editor.commit();
			}
		}

		if (isWelcome) {
			// With DontShowAgainHTU set, the user goes to sales training when comboornot is true
			// or to the module screen otherwise; without it the welcome screen is opened.
			if (sharedPreferences.getBoolean("DontShowAgainHTU", false)) {
				if (Global.videologin==true) {
					if (Global.comboornot) {
						if (!networkstatus) {
							// Only channelxml equal to 1 leads anywhere; any other value leaves
							// this activity open with no navigation.
							if (Global.channelxml == 1) {
								if(gas.isTablet()==true)
								{
									startActivity(new Intent("com.vellanex.financeandroid.goSalesTrainActivity"));
								}
								else
								{
									startActivity(new Intent("com.vellanex.financeandroid.goSalesTrainActivity_slab"));
								}
							}
						} else {
							AlertDialog.Builder alert = new AlertDialog.Builder(
									mActivity);
							alert.setMessage("Please connect to Network");
							alert.setCancelable(false);
							alert.setPositiveButton("ok",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog, int which) {
											finish();
										}
									});
							alert.show();
						}
					} else {
						if(gas.isTablet()==true)
						{
						  startActivity(new Intent("com.vellanex.financeandroid.module"));
						}
						else
						{
							startActivity(new Intent("com.vellanex.financeandroid.module_slab"));
						}
						Global.videologin=false;
						finish();
					}
					
				}

			} else 
			{
				if (Global.videologin==true) 
				{
					if (!networkstatus) 
					{
						if (Global.channelxml == 1)
						{
							if(gas.isTablet()==true)
							{
								startActivity(new Intent("com.vellanex.financeandroid.Welcome_activity"));
							}
							else
							{
								startActivity(new Intent("com.vellanex.financeandroid.Welcome_activity_slab"));
							}
							Global.videologin=false;
							finish();
						}
					} 
					else 
					{
						AlertDialog.Builder alert = new AlertDialog.Builder(
								mActivity);
						alert.setMessage("Please connect to Network");
						alert.setCancelable(false);
						alert.setPositiveButton("ok",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										finish();
									}
								});
						alert.show();
					}
					
				}

			}
		} else {
			if (Global.videologin==true) {

				// When user_key is missing or empty, GuestLogin is stored and guestlogin sets up
				// the guest profile; otherwise the stored user goes straight to sales training or
				// modules.
				if (sharedPreferences.getString("user_key", "").equalsIgnoreCase("")) {
					editor.putBoolean("GuestLogin", true);
					editor.commit();
					guestlogin();
				} else {
					if (Global.comboornot) {
						if(gas.isTablet()==true)
						{
							startActivity(new Intent("com.vellanex.financeandroid.goSalesTrainActivity"));
						}
						else
						{
							startActivity(new Intent("com.vellanex.financeandroid.goSalesTrainActivity_slab"));
						}
					} else {
						if(gas.isTablet()==true)
						{
						  startActivity(new Intent("com.vellanex.financeandroid.module"));
						}
						else
						{
							startActivity(new Intent("com.vellanex.financeandroid.module_slab"));
						}
					}
					Global.videologin=false;
					finish();
				}
				
			}
		}

	}
	

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("splashvideo","splashvideo");

	}

	void guestlogin() {
		try {
			// Every guest key ends with the guest email, and user_key is set to that email, so the
			// profile can be found again from user_key.
			String email = "guest@gmail.com";

			editor.putInt("userId_" + email, 100);
			editor.putString("user_email_" + email, email);
			editor.putString("user_password_" + email, "12345");
			editor.putString("user_key", email);

			editor.putString("image_data_" + email, "");
			editor.putString("user_name_" + email, "Guest");
			editor.putString("user_last_name_" + email, "Guest");
			editor.putBoolean("GooglePlusLogin", true);
			editor.commit();

			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		System.gc();

		// GuestLoginonetime is committed before any navigation, so it is stored even on the alert
		// path.
		editor.putBoolean("GuestLoginonetime", true);
		editor.commit();
		// With serversideornot set, the how-to-use screen opens only when networkstatus is false
		// and channelxml is 1; without it, the screen opens directly.
		if (Global.serversideornot) {
			if (!networkstatus) 
			{
				if (Global.channelxml == 1) 
				{
					if(gas.isTablet()==true)
					{
						startActivity(new Intent("com.vellanex.financeandroid.howToUseActivity"));
					}
					else
					{
						startActivity(new Intent("com.vellanex.financeandroid.howToUseActivity_slab"));
					}
				}
			} 
			else 
			{
				AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
				alert.setMessage("Please connect to Network");
				alert.setCancelable(false);
				alert.setPositiveButton("ok",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						});
				alert.show();
			}
		} else 
		{
			if(gas.isTablet()==true)
			{
				startActivity(new Intent("com.vellanex.financeandroid.howToUseActivity"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.financeandroid.howToUseActivity_slab"));
			}
		}
		// Runs on every path out of this method, after any navigation or alert has been started.
		finish();
	}

	// Download Library XML 
		public class DownloadLibraryXML extends AsyncTask<Void, Void, Void> 
		{

			private int BUFFER = 2048;
			/**
			 * The file is always saved under the same name in the package-named folder, and each
			 * run overwrites the earlier copy.
			 */
			String url = "http://cdn.financeapp.example/library/xml/library_org_1.xml";

		
			Long size;

			@Override
			protected Void doInBackground(Void... params) 
			{
				try {
					int count;
					Log.i("", "inside do in background");
					Log.i("", "Location" + Environment.getExternalStorageDirectory());
										
					URL url1 = new URL(url);

					URLConnection conection = url1.openConnection();
					// The length comes from this connection while the bytes are read through
					// openStream; it is the divisor of the percentage below.
					int lenghtOfFile = conection.getContentLength();
					InputStream is = url1.openStream();

					// The pattern [@.]* strips every '.' and '@', so com.vellanex.financeandroid
					// becomes the folder comvellanexfinanceandroid; parseLibdata rebuilds the same
					// path.
					File CommonLibrary = new File(Environment.getExternalStorageDirectory() +"/"+ getPackageName().replaceAll("[@.]*", ""));
					// have the object build the directory structure, if needed.
					if (!CommonLibrary.exists()) 
					{
						CommonLibrary.mkdirs();
						Log.i("inside", "if");
						if (CommonLibrary.mkdir()) {
							Log.i("inside", "folder created");
						} else {
							try {
								Log.i("inside", "folder not created ");
							} catch (Exception e) {
							}
						}
					}

					FileOutputStream fos = new FileOutputStream(CommonLibrary+"/library_org_1.xml");
					byte data[] = new byte[1024];
					long total = 0;
					int progress=0,progress_temp;

					while ((count = is.read(data)) != -1) 
					{
						total += count;

						// The cast binds to total before the multiply and divide, giving a whole
						// percentage: 1024 of 2048 bytes gives 50, and progress only takes
						// multiples of 10.
						progress_temp = (int) total * 100 / lenghtOfFile;
						
						if(progress_temp%10==0)
						{
							if (progress != progress_temp) 
							{
								progress = progress_temp;
							}	
						}
						fos.write(data, 0, count);
					}

					is.close();
					fos.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				System.out.println("Library XML Download completed: ");
				parseLibdata();
			}
			
		}
		
		public void parseLibdata()
		{
			try 
			{
				XmlParserNew parser = new XmlParserNew();
				File myFile = new File(Environment.getExternalStorageDirectory() + "/"+ getPackageName().replaceAll("[@.]*", ""),"library_org_1.xml");
				FileInputStream fIn = new FileInputStream(myFile);
				parser.parseRootLibrary(fIn);
			} catch (IOException e) {
				 e.printStackTrace();
			}
		}

		
		/**
		 * A non-cancelable dialog that shows one image, centered horizontally, and spins it while
		 * shown.
		 */
		private class TransparentProgressDialog extends Dialog {
			private ImageView iv;

			public TransparentProgressDialog(Context context, int resourceIdOfImage) {
				super(context, R.style.TransparentProgressDialog);
				WindowManager.LayoutParams wlmp = getWindow().getAttributes();
				wlmp.gravity = Gravity.CENTER_HORIZONTAL;
				getWindow().setAttributes(wlmp);
				setTitle("Loading");
				setCancelable(false);
				setOnCancelListener(null);
				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				iv = new ImageView(context);
				iv.setImageResource(resourceIdOfImage);
				layout.addView(iv, lParams);
				addContentView(layout, lParams);
			}

			@Override
			public void show() {
				super.show();
				// Turns the image about its own center (0.5, 0.5 relative) once every 3000 ms at
				// constant speed, repeating forever.
				RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
						0.5f);
				anim.setInterpolator(new LinearInterpolator());
				anim.setRepeatCount(Animation.INFINITE);
				anim.setDuration(3000);
				iv.setAnimation(anim);
				iv.startAnimation(anim);
			}
		}

}
