/*
 * Shows a four-page how-to-use slideshow in one image view, paged by horizontal swipes, with a
 * next button that leaves for the account and sign-in screen. onCreate picks the tablet or the
 * other layout from GlobalApplicationClass.isTablet and wires the next button. onTouchEvent
 * records where a touch starts and ends and, on a long enough swipe, swaps the image, slides it in
 * and lights the matching page dot. The current page lives only in three booleans shared between
 * touch events, so pages move one at a time in either direction.
 */
package com.vellanex.financeandroid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class HowToUseActivityforSetting extends Activity
{
	/**
	 * x1 is the x where the current touch went down and x2 where it lifted; their difference
	 * decides the swipe direction.
	 */
	private float x1, x2;
	GlobalApplicationClass gas;
	/**
	 * These flags encode the current page: all false is page 1, only center is page 2, center and
	 * left is page 3, all three is page 4; any other combination matches no branch, so swipes are
	 * ignored.
	 */
	private boolean isLeftImageShown,isCenterImageShown,isRightImageShown;
	private ImageButton leftPointImage, centerPointImage, rightPointImage, lastPointImage;
	private ImageView next_imageView;
	private TextView howText ;

	 @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		gas = (GlobalApplicationClass)getApplicationContext();
		// The same isTablet test picks every _slab variant of layout, image and target activity in
		// this class.
		if(gas.isTablet()==true)
		{
			setContentView(R.layout.howtouse_setting);
		}
		else
		{
			setContentView(R.layout.howtouse_setting_slab);
		}
		
		howText = findViewById(R.id.howText);
		howText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		leftPointImage = findViewById(R.id.leftPointImage);
		centerPointImage = findViewById(R.id.centerPointImage);
		rightPointImage = findViewById(R.id.rightPointImage);
		lastPointImage = findViewById(R.id.lastPointImage);
		
		next_imageView = findViewById(R.id.next_imageView);
		
		lastPointImage.setVisibility(View.VISIBLE);
		next_imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if(gas.isTablet()==true)
				{
					startActivity(new Intent("com.vellanex.financeandroid.createAccountAndSignInActivity"));
				}
				else
				{
					startActivity(new Intent("com.vellanex.financeandroid.createAccountAndSignInActivity_slab"));
				}
				// Finishing takes this screen off the back stack, so going back from the sign-in
				// screen does not return here.
				finish();
			}
		});
		
	 }
	 
	 //to handle sliding of screen
		@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		 switch (event.getAction()) 
		 {
		case MotionEvent.ACTION_DOWN:
			x1 = event.getX();
			break;
		// A swipe counts only past 180 pixels: down at x=600 and up at x=350 gives x1 - x2 = 250,
		// which moves one page forward; x2 - x1 > 180 moves one page back.
		case MotionEvent.ACTION_UP:
			x2 = event.getX();
			ImageView image;
			Animation anim;

			// Forward checks run from the last page down to the first, so a branch never sets
			// flags that a later branch in the same event would match; in the opposite order, one
			// swipe from page 1 would run straight through to page 4.
			if (x1 - x2 > 180 && isCenterImageShown && isLeftImageShown && !isRightImageShown) 
			{
				isCenterImageShown=true;
				isLeftImageShown=true;
				isRightImageShown=true;
				
				image = findViewById(R.id.ImageView01);
			    // Slides the new image from 1000 pixels right and 50 below into place over 200 ms;
			    // fillAfter keeps it at the end position.
			    anim = new TranslateAnimation(1000, 0, 50, 0);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
				if(gas.isTablet()==true)
				{
					image.setImageResource(R.drawable.splash_landscape_4);
				}
				else
				{
					image.setImageResource(R.drawable.splash_landscape_4_slab);
				}
				
				 leftPointImage.setImageResource(R.drawable.point_desable);
				 centerPointImage.setImageResource(R.drawable.point_desable);
				 rightPointImage.setImageResource(R.drawable.point_desable);
				 lastPointImage.setImageResource(R.drawable.point_enable);
			}
			
			if (x1 - x2 > 180 && isCenterImageShown && !isLeftImageShown && !isRightImageShown) 
			{
				isCenterImageShown=true;
				isLeftImageShown=true;
				isRightImageShown=false;
				
				image = findViewById(R.id.ImageView01);
			    anim = new TranslateAnimation(1000, 0, 50, 0);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
				if(gas.isTablet()==true)
				{
					image.setImageResource(R.drawable.splash_landscape_3);
				}
				else
				{
					image.setImageResource(R.drawable.splash_landscape_3_slab);
				}
				
				 leftPointImage.setImageResource(R.drawable.point_desable);
				 centerPointImage.setImageResource(R.drawable.point_desable);
				 rightPointImage.setImageResource(R.drawable.point_enable);
				 lastPointImage.setImageResource(R.drawable.point_desable);
				
			}
			
			if (x1 - x2 > 180 && !isCenterImageShown && !isLeftImageShown && !isRightImageShown) 
			{
				Log.e("", "center shown");
				isCenterImageShown=true;
				isLeftImageShown=false;
				isRightImageShown=false;
				
				image = findViewById(R.id.ImageView01);
			    anim = new TranslateAnimation(1000, 0, 50, 0);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
				if(gas.isTablet()==true)
				{
					image.setImageResource(R.drawable.splash_landscape_2);
				}
				else
				{
					image.setImageResource(R.drawable.splash_landscape_2_slab);
				}
			    
			    leftPointImage.setImageResource(R.drawable.point_desable);
			    centerPointImage.setImageResource(R.drawable.point_enable);
			    rightPointImage.setImageResource(R.drawable.point_desable);
			    lastPointImage.setImageResource(R.drawable.point_desable);
			}
			
			
			// Backward checks are ordered page 2, then 3, then 4 for the same reason: each target
			// page is tested before the branch that produces it.
			if (x2 - x1 > 180 && isCenterImageShown && !isLeftImageShown && !isRightImageShown) 
			{
				isLeftImageShown=false;
				isCenterImageShown=false;
				isRightImageShown=false;
				
				image = findViewById(R.id.ImageView01);
			    // The negative start offset makes backward pages slide in from the left.
			    anim = new TranslateAnimation(-1000, 0, 50, 0);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
				if(gas.isTablet()==true)
				{
					image.setImageResource(R.drawable.splash_landscape_1);
				}
				else
				{
					image.setImageResource(R.drawable.splash_landscape_1_slab);
				}
				
				leftPointImage.setImageResource(R.drawable.point_enable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_desable);
				lastPointImage.setImageResource(R.drawable.point_desable);
				
			}
			
			if (x2 - x1 > 180 && isCenterImageShown && isLeftImageShown && !isRightImageShown) 
			{
				isLeftImageShown=false;
				isCenterImageShown=true;
				isRightImageShown=false;
				
				image = findViewById(R.id.ImageView01);
			    anim = new TranslateAnimation(-1000, 0, 50, 0);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
				if(gas.isTablet()==true)
				{
					image.setImageResource(R.drawable.splash_landscape_2);
				}
				else
				{
					image.setImageResource(R.drawable.splash_landscape_2_slab);
				}	
			    
				leftPointImage.setImageResource(R.drawable.point_desable);
			    centerPointImage.setImageResource(R.drawable.point_enable);
			    rightPointImage.setImageResource(R.drawable.point_desable);
			    lastPointImage.setImageResource(R.drawable.point_desable);
					
			}
			
			if (x2 - x1 > 180 && isCenterImageShown && isLeftImageShown && isRightImageShown) 
			{
				isLeftImageShown=true;
				isCenterImageShown=true;
				isRightImageShown=false;
				
				image = findViewById(R.id.ImageView01);
			    anim = new TranslateAnimation(-1000, 0, 50, 0);
				anim.setDuration(200);
				anim.setFillAfter(true);
				image.startAnimation(anim);
				if(gas.isTablet()==true)
				{
					image.setImageResource(R.drawable.splash_landscape_3);
				}
				else
				{
					image.setImageResource(R.drawable.splash_landscape_3_slab);
				}
				
				 leftPointImage.setImageResource(R.drawable.point_desable);
				 centerPointImage.setImageResource(R.drawable.point_desable);
				 rightPointImage.setImageResource(R.drawable.point_enable);
				 lastPointImage.setImageResource(R.drawable.point_desable);	
				
				
			}
			
			break;
			
		 default:
			break;
		 }
		 // The event still goes to the Activity's default handling after any page change.
		 return super.onTouchEvent(event);
	}
	 
	 
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		finish();
	}

}
