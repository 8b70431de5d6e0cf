/*
 * Builds the rows of an inner half-circle of sub-elements for the current module. Each row is a
 * custom view whose layout depends on the device type, the screen size and the number of
 * sub-elements, and it carries a label, an icon with a ring showing completion, and a click
 * handler. All state is read from the application object (tablet flag, module tag id, labels,
 * image names, network status) and from two preference stores: a SecurePreferences store with the
 * user key and progress flags, and a plain "subscription" store. A click checks connectivity and
 * then gates access. The first item of module 0 opens its content directly. Any other item needs
 * the subscription flag: subscribers get either a congratulation screen or the content activity,
 * and everyone else is sent to the in-app purchase screen.
 */
package com.vellanex.financeandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the list adapter and also declares the item listener interfaces, but all three
 * listener methods have empty bodies. Clicks are handled only by the per-view listener set in
 * getView.
 */
public class ScrollAdapter extends BaseAdapter implements
		AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

	/**
	 * Context given by the caller. Its application context must be a GlobalApplicationClass, or
	 * the cast in the constructor throws ClassCastException. It is also used for inflating
	 * layouts, looking up resources and starting activities.
	 */
	Context cont;
	private static final String TAG = "ScrollAdapter";
	/**
	 * Only the size of this list and position lookups are used. getView takes labels and images
	 * from the application arrays, not from the MyBean items.
	 */
	private List<MyBean> scrollViews;
	/**
	 * Reference to the label list taken once in the constructor. getView indexes it by position,
	 * and the click handler indexes it by view id.
	 */
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	/**
	 * Drawable names indexed by position in getView. The click handler instead reads
	 * gas.getImagename() again on every click.
	 */
	private ArrayList<String> imagenamelocal;
	/**
	 * Static so that the static getRoundedCornerBitmap can pick a stroke width. Each constructor
	 * overwrites it, so the most recently built adapter sets it for all instances.
	 */
	private static boolean istablet;
	/**
	 * Suffix of every progress key; it is the empty string when "user_key" has never been stored.
	 */
	private String userKey;
	/**
	 * Encrypted store named "sharedPreferences_" plus the package name. All progress flags,
	 * percentages and per-module lengths are read from it.
	 */
	private SharedPreferences sharedPreferences;
	private GlobalApplicationClass gas;
	SharedPreferences.Editor editor;
	SharedPreferences.Editor subscriptionEditor;
	/**
	 * Plain "subscription" store. Only its "goslaes_subcription" boolean affects the click flow.
	 */
	private SharedPreferences sp;
	int requestCode = 1001;

	/**
	 * Reads all shared state once. gas must be assigned before istablet, the label list and the
	 * image names are taken from it. The preference stores are opened before userKey is read.
	 */
	public ScrollAdapter(List<MyBean> scrollViews, Context ctx) {
	
		this.scrollViews = scrollViews;
		cont = ctx;
		gas = (GlobalApplicationClass) cont.getApplicationContext();

		istablet = gas.isTablet();

		Log.e("Tag..",
				"gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews "
						+ gas.getInnerlengthOfTextArrayforOuterHalfCircle()
						+ " " + scrollViews.size());
		TextArrayforOuterHalfCircleLocal = gas
				.getInnerTextArrayforOuterHalfCircle();

		imagenamelocal = gas.getImagename();

		sharedPreferences = new SecurePreferences(cont,
				"sharedPreferences_" + cont.getPackageName());
		editor = sharedPreferences.edit();
		// An empty default means every progress key ends in "_", so all flags read false unless
		// they were stored with that same empty suffix.
		userKey = sharedPreferences.getString("user_key", "");
		sp = cont.getSharedPreferences("subscription",
				Context.MODE_PRIVATE);
		subscriptionEditor = sp.edit();
	}

	@Override
	public int getCount() {
		// The count can exceed the number of sub-elements. Positions at or past the inner length
		// get a row with no text, no id assignment and no icon, but it still has the click
		// handler.
		return scrollViews.size();
	}

	@Override
	public MyBean getItem(int position) {
		return scrollViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not stable if the backing list changes.
		return position;
	}

	/**
	 * Written only by the tablet multi-item branch. The other branches declare a local imageId
	 * that hides this field.
	 */
	int imageId;

	/**
	 * Ignores convertView and inflates a new layout on every call. The layout is chosen first,
	 * then the click listener is attached, and last the label, id and ringed icon are set, but
	 * only for positions below the inner length.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) cont
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MyView currentView;

		// On a tablet, screens under 9 inches use the _smalltab layouts and larger ones use the
		// plain layouts. For example, an 8-inch tablet with 3 sub-elements inflates
		// customforthree_smalltab and finds its view by R.id.myv3.
		if (gas.isTablet() == true) {
			if (gas.getScreenInches() < 9.0) {
				// More than 3 sub-elements, or a count of 1 or less, falls back to the general
				// layout whose view id is R.id.myv. Only counts of exactly 2 and 3 get their own
				// layouts on tablets.
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {

					convertView = inflater.inflate(R.layout.custom_smalltab,
							parent, false);
					currentView = convertView.findViewById(R.id.myv);
				} else {
					if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
						convertView = inflater.inflate(
								R.layout.customforthree_smalltab, parent,
								false);
						currentView = convertView
								.findViewById(R.id.myv3);
					} else {
						if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
							convertView = inflater.inflate(
									R.layout.customfortwo_smalltab, parent,
									false);
							currentView = convertView
									.findViewById(R.id.myv2);
						} else {
							convertView = inflater.inflate(
									R.layout.custom_smalltab, parent, false);
							currentView = convertView
									.findViewById(R.id.myv);
						}
					}
				}
			} else {
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {

					convertView = inflater.inflate(R.layout.custom, parent,
							false);
					currentView = convertView.findViewById(R.id.myv);
				} else {
					if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
						convertView = inflater.inflate(
								R.layout.customforthree, parent, false);
						currentView = convertView
								.findViewById(R.id.myv3);
					} else {
						if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
							convertView = inflater.inflate(
									R.layout.customfortwo, parent, false);
							currentView = convertView
									.findViewById(R.id.myv2);
						} else {
							convertView = inflater.inflate(R.layout.custom,
									parent, false);
							currentView = convertView
									.findViewById(R.id.myv);
						}
					}
				}
			}

		} else {
			// Non-tablet devices use the _slab layouts. Unlike tablets, they also have a dedicated
			// layout for a single sub-element.
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {

				convertView = inflater
						.inflate(R.layout.custom_slab, parent, false);

				currentView = convertView.findViewById(R.id.myv);
			} else {
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
					convertView = inflater.inflate(
							R.layout.customforthree_slab, parent, false);

					currentView = convertView.findViewById(R.id.myv3);
				} else {
					if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
						convertView = inflater.inflate(
								R.layout.customfortwo_slab, parent, false);
						currentView = convertView
								.findViewById(R.id.myv2);
					} else {
						// The one-item phone layout is searched with R.id.myv2, the same id as the
						// two-item layout.
						if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
							convertView = inflater.inflate(
									R.layout.customforone_slab, parent, false);
							currentView = convertView
									.findViewById(R.id.myv2);
						} else {
							// Reached for a count of 0 or less; it uses the general phone layout.
							convertView = inflater.inflate(
									R.layout.custom_slab, parent, false);
							currentView = convertView
									.findViewById(R.id.myv);
						}

					}
				}
			}

		}
		Log.e("dev_user", "userKey " + userKey);
		// By the time of a click, v is this row's view. Because setId(position) runs later in
		// getView, v.getId() equals the row position for positions below the inner length, and
		// that id indexes the label and image lists.
		currentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The return value is discarded. The decision below rests on the status string
				// held by the application object, compared case-insensitively with the
				// not-connected text.
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(cont);
				if (!gas.getNetworkStatus()
						.equalsIgnoreCase("Not connected to Internet")) {
					// Stores the 1-based index of the clicked sub-element in the application
					// object before any screen is opened. For example, view id 0 stores 1.
					gas.setClickInnerCircleTagId(v.getId() + 1);
					Log.e("gas.getTagIdModule() ", "currentView "
							+ gas.getTagIdModule() + " " + v.getId() + " "
							+ gas.getInnerlengthOfTextArrayforOuterHalfCircle()
							+ " "
							+ sharedPreferences.getBoolean("ModuleDone_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ (v.getId()) + "_" + userKey, false)
							+ "Per "
							+ sharedPreferences.getFloat("modulePercentage_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ userKey, 0));
					// Worked example: with lengths 4 and 3 stored for modules 0 and 1, tag id
					// module 1 and view id 2, the loop covers module 0 only and
					// gives 4 + 2 = 6. In module 0 the sum is skipped and only the view id is
					// logged.
					int currentTagId = 0;
					if (gas.getTagIdModule() != 0) {
						for (int x = 0; x < gas.getTagIdModule(); x++) {
							Log.e("",
									"Each module has : "
											+ sharedPreferences
													.getInt("TextArrayforOuterHalfCircleLength_"
															+ x, 0));
							currentTagId += sharedPreferences.getInt(
									"TextArrayforOuterHalfCircleLength_" + x, 0);
						}
						currentTagId += v.getId();

						Log.e("", "currentTagId has : " + currentTagId);
					} else {
						Log.e("", "v.getId() : " + v.getId());
					}
					// Only item 0 of module 0 takes this path, which skips the subscription check.
					// Every other item, in any module, falls through to the subscription gate
					// below.
					if (v.getId() == 0 && gas.getTagIdModule() == 0) {
						if (v.getId() != 0) {
							if (v.getId() == gas
									.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
								Log.e("", "if");
								if (sharedPreferences.getFloat(
										"modulePercentage_"
												+ (gas.getTagIdModule() + 1)
												+ "_" + userKey, 0) >= 99) {
									if (gas.isTablet()) {

										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.congratulation"));
									} else {
										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.congratulation_slab"));
									}
									HalfCircleOuterActivity.activity.finish();

								} else {

									Toast.makeText(cont,
											"Please complete all the levels",
											Toast.LENGTH_LONG).show();
								}
							} else {
								Log.e("", "else ");
								if (v.getId() == 1
										&& gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
									if (sharedPreferences.getFloat(
											"modulePercentage_"
													+ (gas.getTagIdModule() + 1)
													+ "_" + userKey, 0) >= 99) {
										if (gas.isTablet()) {

											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.congratulation"));
										} else {

											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.congratulation_slab"));
										}
										HalfCircleOuterActivity.activity
												.finish();

									}
								} else {
									if (gas.isTablet()) {
										if (gas.getImagename().get(v.getId())
												.equalsIgnoreCase("Video")) {

											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.videoViewActivity"));
										} else if (TextArrayforOuterHalfCircleLocal
												.get(v.getId())
												.equalsIgnoreCase("Quiz")) {

											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.newQuiz"));
										}

										else if (TextArrayforOuterHalfCircleLocal
												.get(v.getId())
												.equalsIgnoreCase("Tutorial")) {
											// The Tutorial and knowstatnder branches start the
											// same action. Global.type is the only thing that
											// differs between them, and it is set before the
											// start.
											Global.type = "tutorial";
											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.tutorialActivity"));
										} else if (TextArrayforOuterHalfCircleLocal
												.get(v.getId())
												.equalsIgnoreCase("FlashCard")) {

											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.flashcard"));
										} else {
											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase(
															"knowstatnder")) {
												Global.type = "knowstanderd";
												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.tutorialActivity"));
											}
										}
									} else {
										if (gas.getImagename().get(v.getId())
												.equalsIgnoreCase("Video")) {

											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.videoViewActivity_slab"));
										} else if (TextArrayforOuterHalfCircleLocal
												.get(v.getId())
												.equalsIgnoreCase("Quiz")) {

											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.newQuiz_slab"));
										}

										else if (TextArrayforOuterHalfCircleLocal
												.get(v.getId())
												.equalsIgnoreCase("Tutorial")) {

											Global.type = "tutorial";
											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.tutorialActivity_slab"));
										} else if (TextArrayforOuterHalfCircleLocal
												.get(v.getId())
												.equalsIgnoreCase("FlashCard")) {

											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.flashcard_slab"));
										} else {
											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase(
															"knowstatnder")) {
												Global.type = "knowstanderd";
												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.tutorialActivity_slab"));
											}
										}
									}
									HalfCircleOuterActivity.activity.finish();
								}
							}

						} else {
							if (gas.isTablet()) {
								// Dispatch order: image name "Video" first, then the labels
								// "Quiz", "Tutorial" and "FlashCard", then image name
								// "knowstatnder". The first match wins, and matching ignores case.
								if (gas.getImagename().get(v.getId())
										.equalsIgnoreCase("Video")) {
									cont.startActivity(new Intent(
											"com.vellanex.financeandroid.videoViewActivity"));
								} else if (TextArrayforOuterHalfCircleLocal
										.get(v.getId())
										.equalsIgnoreCase("Quiz")) {
									cont.startActivity(new Intent(
											"com.vellanex.financeandroid.newQuiz"));
								} else if (TextArrayforOuterHalfCircleLocal
										.get(v.getId()).equalsIgnoreCase(
												"Tutorial")) {
									Global.type = "tutorial";
									cont.startActivity(new Intent(
											"com.vellanex.financeandroid.tutorialActivity"));
								} else if (TextArrayforOuterHalfCircleLocal
										.get(v.getId())
										.equalsIgnoreCase("FlashCard")) {
									cont.startActivity(new Intent(
											"com.vellanex.financeandroid.flashcard"));

								} else {
									if (gas.getImagename().get(v.getId())
											.equalsIgnoreCase("knowstatnder")) {
										Global.type = "knowstanderd";
										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.tutorialActivity"));

									}

								}
							} else {
								// The phone branch mirrors the tablet branch, but every action
								// string carries the _slab suffix.
								if (gas.getImagename().get(v.getId())
										.equalsIgnoreCase("Video")) {
									cont.startActivity(new Intent(
											"com.vellanex.financeandroid.videoViewActivity_slab"));
								} else if (TextArrayforOuterHalfCircleLocal
										.get(v.getId())
										.equalsIgnoreCase("Quiz")) {
									cont.startActivity(new Intent(
											"com.vellanex.financeandroid.newQuiz_slab"));

								} else if (TextArrayforOuterHalfCircleLocal
										.get(v.getId()).equalsIgnoreCase(
												"Tutorial")) {
									Global.type = "tutorial";
									cont.startActivity(new Intent(
											"com.vellanex.financeandroid.tutorialActivity_slab"));

								} else if (TextArrayforOuterHalfCircleLocal
										.get(v.getId())
										.equalsIgnoreCase("FlashCard")) {
									cont.startActivity(new Intent(
											"com.vellanex.financeandroid.flashcard_slab"));

								} else {
									if (gas.getImagename().get(v.getId())
											.equalsIgnoreCase("knowstatnder")) {
										Global.type = "knowstanderd";
										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.tutorialActivity_slab"));
									}

								}
							}
							HalfCircleOuterActivity.activity.finish();
						}

					} else {
						// The returned status string is discarded; only the boolean on the next
						// line gates access.
						sp.getString("status", "");
						// A missing flag reads false, so a user with no stored subscription goes
						// to the purchase screen.
						if (sp.getBoolean("goslaes_subcription", false)) {
							if (v.getId() != 0) {
								// An id one past the last sub-element acts as a completion item.
								// For example, with 4 sub-elements, id 5 opens the congratulation
								// screen only when "modulePercentage_" for module index + 1 is at
								// least 99; otherwise a toast asks to finish all levels.
								if (v.getId() == gas
										.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
									Log.e("", "if");
									if (sharedPreferences.getFloat(
											"modulePercentage_"
													+ (gas.getTagIdModule() + 1)
													+ "_" + userKey, 0) >= 99) {
										if (gas.isTablet()) {

											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.congratulation"));
										} else {
											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.congratulation_slab"));
										}
										HalfCircleOuterActivity.activity
												.finish();

									} else {

										Toast.makeText(
												cont,
												"Please complete all the levels",
												Toast.LENGTH_LONG).show();
									}
								} else {
									Log.e("", "else ");
									// A module with a single sub-element treats id 1 as its
									// completion item and uses the same 99 percent gate. Below the
									// gate it shows the toast and does not finish the host.
									if (v.getId() == 1
											&& gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
										if (sharedPreferences.getFloat(
												"modulePercentage_"
														+ (gas.getTagIdModule() + 1)
														+ "_" + userKey, 0) >= 99) {
											Log.e("", "else 99");
											if (gas.isTablet()) {

												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.congratulation"));
											} else {

												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.congratulation_slab"));
											}
											HalfCircleOuterActivity.activity
													.finish();

										} else {
											Log.e("", "else else");
											Toast.makeText(cont,
													"Please complete all the levels",
													Toast.LENGTH_LONG).show();

										}
									} else {
										Log.e("", "else else else");
										// Content dispatch for subscribers, with the same match
										// order as the free path. If no label or image name
										// matches, nothing is started, but the host activity is
										// still finished below.
										if (gas.isTablet()) {
											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {
												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.videoViewActivity"));
											} else if (TextArrayforOuterHalfCircleLocal
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.newQuiz"));
											} else if (TextArrayforOuterHalfCircleLocal
													.get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.tutorialActivity"));
											} else if (TextArrayforOuterHalfCircleLocal
													.get(v.getId())
													.equalsIgnoreCase(
															"FlashCard")) {

												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.flashcard"));
											} else {
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase(
																"knowstatnder")) {
													Global.type = "knowstanderd";
													cont.startActivity(new Intent(
															"com.vellanex.financeandroid.tutorialActivity"));
												}
											}
										} else {
											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {
												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.videoViewActivity_slab"));
											} else if (TextArrayforOuterHalfCircleLocal
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.newQuiz_slab"));
											} else if (TextArrayforOuterHalfCircleLocal
													.get(v.getId())
													.equalsIgnoreCase("Tutorial")) {

												Global.type = "tutorial";
												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.tutorialActivity_slab"));
											} else if (TextArrayforOuterHalfCircleLocal
													.get(v.getId())
													.equalsIgnoreCase(
															"FlashCard")) {

												cont.startActivity(new Intent(
														"com.vellanex.financeandroid.flashcard_slab"));
											} else {
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase(
																"knowstatnder")) {
													Global.type = "knowstanderd";
													cont.startActivity(new Intent(
															"com.vellanex.financeandroid.tutorialActivity_slab"));
												}
											}
										}
										HalfCircleOuterActivity.activity
												.finish();
									}
								}

							} else {
								if (gas.isTablet()) {
									if (gas.getImagename().get(v.getId())
											.equalsIgnoreCase("Video")) {
										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.videoViewActivity"));
									} else if (TextArrayforOuterHalfCircleLocal
											.get(v.getId()).equalsIgnoreCase(
													"Quiz")) {

										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.newQuiz"));
									} else if (TextArrayforOuterHalfCircleLocal
											.get(v.getId()).equalsIgnoreCase(
													"Tutorial")) {

										Global.type = "tutorial";
										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.tutorialActivity"));
									} else if (TextArrayforOuterHalfCircleLocal
											.get(v.getId())
											.equalsIgnoreCase("FlashCard")) {

										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.flashcard"));
									} else {
										if (gas.getImagename().get(v.getId())
												.equalsIgnoreCase(
														"knowstatnder")) {
											Global.type = "knowstanderd";
											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.tutorialActivity"));

										}
									}
								} else {
									if (gas.getImagename().get(v.getId())
											.equalsIgnoreCase("Video")) {
										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.videoViewActivity_slab"));
									} else if (TextArrayforOuterHalfCircleLocal
											.get(v.getId()).equalsIgnoreCase(
													"Quiz")) {

										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.newQuiz_slab"));
									} else if (TextArrayforOuterHalfCircleLocal
											.get(v.getId()).equalsIgnoreCase(
													"Tutorial")) {
										Global.type = "tutorial";
										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.tutorialActivity_slab"));
									} else if (TextArrayforOuterHalfCircleLocal
											.get(v.getId())
											.equalsIgnoreCase("FlashCard")) {

										cont.startActivity(new Intent(
												"com.vellanex.financeandroid.flashcard_slab"));

									} else {
										if (gas.getImagename().get(v.getId())
												.equalsIgnoreCase("knowstatnder")) {
											Global.type = "knowstanderd";
											cont.startActivity(new Intent(
													"com.vellanex.financeandroid.tutorialActivity_slab"));
										}
									}
								}
								HalfCircleOuterActivity.activity.finish();
							}
						} else {
							// Records where the purchase flow was started from before opening
							// MasterInAppClass. The host activity is then finished, so returning
							// from purchase does not land on this screen.
							gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
							cont.startActivity(new Intent(cont,
									MasterInAppClass.class));
							HalfCircleOuterActivity.activity.finish();

						}
					}
				} else {

					// Offline clicks only show a toast. The clicked index is not recorded and no
					// activity is started or finished.
					Toast.makeText(cont, cont.getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// Icons get a green ring when the sub-element is done, a grey one otherwise
		Bitmap icon = null;
		Log.e("Tag",
				position
						+ " "
						+ gas.getTagIdModule()
						+ "  "
						+ TextArrayforOuterHalfCircleLocal
						+ " "
						+ sharedPreferences.getBoolean(
								"InnerCircleQuizDoneOrNot_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ userKey, false));

		// Icon phase. Each progress key is built as a prefix, then Global.appid, module index + 1,
		// position + 1 and the user key, joined by "_". For example, module index 1 and position 0
		// give "InnerCircleVideoDoneOrNot_<appid>_2_1_<userKey>".
		if (gas.isTablet() == true) {
			// Tablet with a single sub-element: the label always comes from the strVideo string
			// resource instead of the label list.
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				// Positions at or past the inner length keep the layout's defaults. Their id is
				// never set, so a click on them uses whatever id the layout gave.
				if (position < gas
						.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(
							R.string.strVideo));
					currentView.setId(position);
					// The drawable name is derived from position and module rather than from the
					// image list. Position 0 in module index 2 looks up "sub_task_1_3". The named
					// drawable must exist for an icon to be decoded.
					int imageId = cont.getResources().getIdentifier(
							"sub_task_" + (position + 1) + "_"
									+ (gas.getTagIdModule() + 1), "drawable",
							cont.getPackageName());
					icon = BitmapFactory.decodeResource(cont.getResources(),
							imageId);
					// Tablet one-item rule: the ring is green only when both the video flag and
					// the quiz flag are set.
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"
							+ Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)
							+ "_" + userKey, false)) {
						if (sharedPreferences.getBoolean(
								"InnerCircleQuizDoneOrNot_" + Global.appid + "_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ (position + 1) + "_" + userKey, false)) {
							icon = getRoundedCornerBitmap(icon,
									Color.parseColor("#008000"));
						} else {
							icon = getRoundedCornerBitmap(icon,
									Color.parseColor("#787374"));
						}
					} else {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#787374"));
					}

					currentView.setBt(icon);
				}

			} else {

				// Tablet with several sub-elements: the label and drawable come from the lists at
				// this position. The ring gets the done colour if any one of the video, quiz,
				// tutorial, know-to-standards or flashcard flags is set, checked in that order.
				if (position < gas
						.getInnerlengthOfTextArrayforOuterHalfCircle()) {

					currentView.setText(TextArrayforOuterHalfCircleLocal
							.get(position));
					currentView.setId(position);

					// Assigns the field rather than a local, unlike the other three branches.
					imageId = cont.getResources().getIdentifier(
							imagenamelocal.get(position), "drawable",
							cont.getPackageName());
					icon = BitmapFactory.decodeResource(cont.getResources(),
							imageId);
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"
							+ Global.appid
							+ "_"
							+ (gas.getTagIdModule() + 1)
							+ "_"
							+ (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
					} else {
						if (sharedPreferences.getBoolean(
								"InnerCircleQuizDoneOrNot_" + Global.appid
										+ "_" + (gas.getTagIdModule() + 1) + "_"
										+ (position + 1) + "_" + userKey, false)) {
							icon = getRoundedCornerBitmap(icon,
									Color.parseColor("#008000"));
						} else {
							if (sharedPreferences
									.getBoolean(
											"InnerCircleTutorialDoneOrNot_"
													+ Global.appid + "_"
													+ (gas.getTagIdModule() + 1)
													+ "_" + (position + 1)
													+ "_" + userKey, false)) {

								icon = getRoundedCornerBitmap(icon,
										Color.parseColor("#008000"));
							} else {
								if (sharedPreferences
										.getBoolean(
												"InnerCircleKnowtoStandardsDoneOrNot_"
														+ Global.appid + "_"
														+ (gas.getTagIdModule() + 1)
														+ "_" + (position + 1)
														+ "_" + userKey, false)) {

									icon = getRoundedCornerBitmap(icon,
											Color.parseColor("#008000"));
								} else if (sharedPreferences
										.getBoolean(
												"InnerCircleFlashcardDoneOrNot_"
														+ Global.appid + "_"
														+ (gas.getTagIdModule() + 1)
														+ "_" + (position + 1)
														+ "_" + userKey, false)) {
									icon = getRoundedCornerBitmap(icon,
											Color.parseColor("#008000"));
								} else {
									icon = getRoundedCornerBitmap(icon,
											Color.parseColor("#787374"));
								}

							}

						}
					}
					currentView.setBt(icon);
				}

			}

		} else {
			// Phone with a single sub-element: the label still comes from strVideo, but the
			// drawable comes from the image list. Any one of the five flags sets the done colour,
			// unlike the tablet rule that needs both video and quiz.
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				if (position < gas
						.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(
							R.string.strVideo));
					currentView.setId(position);
					int imageId = cont.getResources().getIdentifier(
							imagenamelocal.get(position), "drawable",
							cont.getPackageName());
					icon = BitmapFactory.decodeResource(cont.getResources(),
							imageId);
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"
							+ Global.appid
							+ "_"
							+ (gas.getTagIdModule() + 1)
							+ "_"
							+ (position + 1)
							+ "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
					} else {
						if (sharedPreferences
								.getBoolean("InnerCircleQuizDoneOrNot_"
										+ Global.appid + "_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ (position + 1) + "_" + userKey, false)) {

							icon = getRoundedCornerBitmap(icon,
									Color.parseColor("#008000"));
						} else {

							if (sharedPreferences
									.getBoolean("InnerCircleTutorialDoneOrNot_"
											+ Global.appid + "_"
											+ (gas.getTagIdModule() + 1) + "_"
											+ (position + 1) + "_" + userKey,
											false)) {
								icon = getRoundedCornerBitmap(icon,
										Color.parseColor("#008000"));
							} else {

								if (sharedPreferences
										.getBoolean(
												"InnerCircleKnowtoStandardsDoneOrNot_"
														+ Global.appid + "_"
														+ (gas.getTagIdModule() + 1)
														+ "_" + (position + 1)
														+ "_" + userKey, false)) {
									icon = getRoundedCornerBitmap(icon,
											Color.parseColor("#008000"));
								} else {
									if (sharedPreferences
											.getBoolean(
													"InnerCircleFlashcardDoneOrNot_"
															+ Global.appid
															+ "_"
															+ (gas.getTagIdModule() + 1)
															+ "_"
															+ (position + 1)
															+ "_" + userKey,
													false)) {
										icon = getRoundedCornerBitmap(icon,
												Color.parseColor("#008000"));
									} else {
										icon = getRoundedCornerBitmap(icon,
												Color.parseColor("#787374"));
									}

								}
							}

						}
					}

					currentView.setBt(icon);
				}

			} else {

				// Phone with several sub-elements follows the same label, drawable and five-flag
				// rule as the tablet multi-item branch.
				if (position < gas
						.getInnerlengthOfTextArrayforOuterHalfCircle()) {

					currentView.setText(TextArrayforOuterHalfCircleLocal
							.get(position));
					currentView.setId(position);

					int imageId = cont.getResources().getIdentifier(
							imagenamelocal.get(position), "drawable",
							cont.getPackageName());
					icon = BitmapFactory.decodeResource(cont.getResources(),
							imageId);
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"
							+ Global.appid + "_" + (gas.getTagIdModule() + 1)
							+ "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
					} else {
						if (sharedPreferences
								.getBoolean("InnerCircleQuizDoneOrNot_"
										+ Global.appid + "_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ (position + 1) + "_" + userKey, false)) {
							icon = getRoundedCornerBitmap(icon,
									Color.parseColor("#008000"));
						} else {

							if (sharedPreferences
									.getBoolean("InnerCircleTutorialDoneOrNot_"
											+ Global.appid + "_"
											+ (gas.getTagIdModule() + 1) + "_"
											+ (position + 1) + "_" + userKey,
											false)) {
								icon = getRoundedCornerBitmap(icon,
										Color.parseColor("#008000"));
							} else {

								if (sharedPreferences
										.getBoolean(
												"InnerCircleKnowtoStandardsDoneOrNot_"
														+ Global.appid + "_"
														+ (gas.getTagIdModule() + 1)
														+ "_" + (position + 1)
														+ "_" + userKey, false)) {
									icon = getRoundedCornerBitmap(icon,
											Color.parseColor("#008000"));
								} else {
									if (sharedPreferences
											.getBoolean(
													"InnerCircleFlashcardDoneOrNot_"
															+ Global.appid
															+ "_"
															+ (gas.getTagIdModule() + 1)
															+ "_"
															+ (position + 1)
															+ "_" + userKey,
													false)) {
										icon = getRoundedCornerBitmap(icon,
												Color.parseColor("#008000"));
									} else {
										icon = getRoundedCornerBitmap(icon,
												Color.parseColor("#787374"));
									}
								}
							}

						}
					}
					currentView.setBt(icon);
				}

			}
		}

		return currentView;

	}

	/**
	 * Clips the bitmap to a centred circle and draws a coloured ring over its edge on a canvas
	 * padded 4 pixels on each side. For a 100x80 icon, the output is 108x88, the radius is 40 and
	 * the centre is at (54,44). A 6-pixel phone stroke straddles the radius and reaches 43 pixels
	 * from the centre, which still fits inside the 44 pixels of room. The input bitmap must be
	 * non-null.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int radius = Math.min(height / 2, width / 2);
		Bitmap output = Bitmap.createBitmap(width + 8, height + 8,
				Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		p.setAntiAlias(true);
		Canvas c = new Canvas(output);
		// Starts from a fully transparent canvas, so everything outside the circle stays
		// transparent.
		c.drawARGB(0, 0, 0, 0);
		p.setStyle(Paint.Style.FILL);
		// This filled circle is only a mask; its colour is replaced by the bitmap in the next
		// step.
		c.drawCircle((width / 2) + 4, (height / 2) + 4, radius, p);
		// SRC_IN keeps bitmap pixels only where the mask circle was drawn, which clips the square
		// icon to a disc.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		c.drawBitmap(bitmap, 4, 4, p);
		// The transfer mode must be cleared, or the ring stroke would also be clipped against the
		// existing pixels.
		p.setXfermode(null);
		p.setStyle(Paint.Style.STROKE);
		p.setColor(color);
		// Thinner ring on tablets (3) than on phones (6), based on the static flag set by the
		// latest constructor.
		if (istablet) {
			p.setStrokeWidth(3);
		} else {
			p.setStrokeWidth(6);
		}
		c.drawCircle((width / 2) + 4, (height / 2) + 4, radius, p);

		return output;
	}

	/**
	 * Empty: row clicks are handled by the listener attached to each view in getView.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Empty: selection events have no effect on this adapter.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Empty: clearing the selection has no effect.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
