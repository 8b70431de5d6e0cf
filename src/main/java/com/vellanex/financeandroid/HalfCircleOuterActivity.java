/*
 * Builds two views of the same items from application state: a list fed by ScrollAdapter and a
 * grid fed by CustomGridAdapter. Item i takes its label and image name from index i of the
 * application's lists, and its done mark from secure preferences. The static activity field lets
 * code outside the instance reach the live screen, as the sign-in dialog tests do.
 */
package com.vellanex.financeandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/** A module's inner items, as rings and as a grid, from the state the module screen set. */
public class HalfCircleOuterActivity extends Activity {
	public static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.half_circle_outer);

		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		SharedPreferences sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");
		ArrayList<MyBean> scrollViews = new ArrayList<>();
		ArrayList<GridBean> gridItems = new ArrayList<>();
		for (int i = 0; i < gas.getInnerlengthOfTextArrayforOuterHalfCircle(); i++) {
			scrollViews.add(new MyBean());
			int imageId = getResources().getIdentifier(gas.getImagename().get(i), "drawable", getPackageName());
			// The key joins the module number counted from 1, the item index and the user key.
			// With tag id 0, item 0 and user key u it reads ModuleDone_1_0_u, the key the green
			// tick test writes.
			boolean done = sharedPreferences.getBoolean("ModuleDone_" + (gas.getTagIdModule() + 1) + "_" + i + "_" + userKey, false);
			gridItems.add(new GridBean(BitmapFactory.decodeResource(getResources(), imageId),
					gas.getInnerTextArrayforOuterHalfCircle().get(i), done ? 1 : 0));
		}

		ScrollAdapter scrollAdapter = new ScrollAdapter(scrollViews, this);
		ListView innerItems = findViewById(R.id.innerItems);
		innerItems.setAdapter(scrollAdapter);
		innerItems.setOnItemClickListener(scrollAdapter);
		innerItems.setOnItemSelectedListener(scrollAdapter);
		((GridView) findViewById(R.id.gridView)).setAdapter(new CustomGridAdapter(this, R.layout.grid_item, gridItems));
	}
}
