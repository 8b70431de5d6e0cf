/*
 * Flattens the in-memory content tree into the shared Global.GlobalSearchList as SearchBean
 * entries for one of three views: module (searchflag 3), channel (1) or subject (2). Each method
 * sets Global.searchflag and then fills the list only if it is empty, so a caller must clear the
 * list before switching views, or the entries from the earlier view stay. Every entry carries a
 * title, an image name, an "&"-joined id of positions, and a target action string, whose "_slab"
 * variant is chosen whenever the application reports it is not a tablet. Each method catches any
 * Exception and discards it, so an indexing failure partway through leaves the list holding
 * whatever was added before it.
 */
package com.vellanex.financeandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

public class GlobalSearchData {
	Context mContext;
	/**
	 * Application object that supplies the module count, the subject key and the tablet flag used
	 * while building entries.
	 */
	private GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Read once here and used as part of the preference keys for per-module chapter counts; it is
	 * an empty string when no "user_key" is stored.
	 */
	private String userKey;

	/**
	 * The cast below throws ClassCastException unless the application object is a
	 * GlobalApplicationClass, so this class is only usable inside that application.
	 */
	public GlobalSearchData(Context ctx) {
		mContext = ctx;
		gas = (GlobalApplicationClass) mContext.getApplicationContext();
		// The store name is derived from the package, for example
		// "sharedPreferences_com.vellanex.financeandroid", so every instance reads the same store.
		sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_" + mContext.getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
	}

	// For Module View
	public void getDataForGlobalSearch() {
		try {
			Log.d("SearchListTotalModule()", "SearchListTotalModule()" + gas.getTotalModule());
			Global.searchflag = 3;
			// The emptiness check keeps repeated calls from appending duplicate entries to the
			// shared list.
			if (Global.GlobalSearchList.size() <= 0) {
				Log.d("inar SearchListTotalModule()", "inar SearchListTotalModule()" + gas.getTotalModule());
				if (Global.winobj.appobj.size() > 1) {

					// Module ids are 1-based while appobj is 0-based, hence get(id - 1); if
					// getTotalModule() exceeds appobj's size, get throws, the catch swallows it,
					// and the list keeps only the modules processed so far.
					for (int id = 1; id <= gas.getTotalModule(); id++) {
						SearchBean sb = new SearchBean();
						sb.setTitle(Global.winobj.appobj.get(id - 1).getApptitle());
						sb.setImage(Global.winobj.appobj.get(id - 1).getAppimagename());
						// A top-level module entry has a single-part id, for example "2" for the
						// second module.
						sb.setId(String.valueOf(id));
						if (gas.isTablet()) {
							sb.setTargetIntent("com.vellanex.financeandroid.halfCircleOuterActivityfirst");
						} else {
							sb.setTargetIntent("com.vellanex.financeandroid.halfCircleOuterActivityfirst_slab");
						}
						Global.GlobalSearchList.add(sb);
						Log.d("submodulelength", "submodulelength"
								+ sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + id + "_" + userKey + "_", 0));
						// The chapter count comes from preferences under
						// "totalsubmodule_<subjectkey>_<id>_<userKey>_", not from the chapter
						// list's size, and defaults to 1 when no value is stored. For subject key
						// "7", module 2 and user key "u", the key is "totalsubmodule_7_2_u_". A
						// stored count larger than the chapter list throws and ends the build.
						for (int i = 1; i <= sharedPreferences.getInt("totalsubmodule_" + gas.getSubjectkey() + "_" + id + "_" + userKey + "_", 1); i++) {
							SearchBean sb1 = new SearchBean();
							sb1.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
							sb1.setImage(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubimageview());
							// A chapter entry's id is "module&chapter", for example "2&3" for
							// chapter 3 of module 2.
							sb1.setId(id + "&" + i);
							if (gas.isTablet()) {
								sb1.setTargetIntent("com.vellanex.financeandroid.halfCircleOuterActivity");
							} else {
								sb1.setTargetIntent("com.vellanex.financeandroid.halfCircleOuterActivity_slab");
							}
							Global.GlobalSearchList.add(sb1);

							// for video List Start
							if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).isVideobool()) {
								int videosiz = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().size();
								for (int l = 0; l < videosiz; l++) {
									// j is the video's own order number, not the loop position, so
									// ids follow the content's numbering even if the list is
									// stored out of order.
									int j = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getOrderno();
									int taskid = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getTaskid();
									String htmlname;
									// Check which link will be used
									if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getStreamingvideo().contains("hd")) {
										htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getStreamingvideo();
									} else if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getHdvideo().contains("hd")) {
										htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getHdvideo();
									} else if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getSdvideo().contains("hd")) {
										htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getSdvideo();
									} else if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getMobilevideo().contains("hd")) {
										htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getMobilevideo();
									} else if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getHttpvideo().contains("hd")) {
										htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getHttpvideo();
									} else {
										htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getSdvideo();
									}

									// Every item entry reuses the chapter's subtitle as its title,
									// so all items of one chapter share the same title and differ
									// by image tag and id.
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
									sb2.setImage("video");
									if (gas.isTablet()) {
										sb2.setTargetIntent("com.vellanex.financeandroid.videoViewActivity");
									} else {
										sb2.setTargetIntent("com.vellanex.financeandroid.videoViewActivity_slab");
									}
									// Item ids have five parts, "module&chapter&order&task&name".
									// For module 2, chapter 3, order 1 and task 45 with name "a",
									// the id is "2&3&1&45&a".
									sb2.setId(id + "&" + i + "&" + j + "&" + taskid + "&" + htmlname);
									Global.GlobalSearchList.add(sb2);
								}

							}
							// for video List End

							// for quiz List Start
							if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).isQuizbool()) {
								int quizsiz = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getQuizlist().size();
								for (int l = 0; l < quizsiz; l++) {
									int j = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getQuizlist().get(l).getOrderno();
									int taskid = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getQuizlist().get(l).getTaksid();
									String htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getQuizlist().get(l).getQuizhtmlview();

									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
									sb2.setImage("quiz");
									if (gas.isTablet()) {
										sb2.setTargetIntent("com.vellanex.financeandroid.newQuiz");
									} else {
										sb2.setTargetIntent("com.vellanex.financeandroid.newQuiz_slab");
									}
									sb2.setId(id + "&" + i + "&" + j + "&" + taskid + "&" + htmlname);
									Global.GlobalSearchList.add(sb2);
								}

							}
							// for quiz List End

							// for Tutorial List Start
							if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).isTutorialbool()) {
								int tutoralsiz = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getTutoriallist().size();

								for (int l = 0; l < tutoralsiz; l++) {
									int j = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getTutoriallist().get(l).getOrderno();
									int taskid = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getTutoriallist().get(l).getTaksid();
									String htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getTutoriallist().get(l).getTutorialhtmlview();

									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
									sb2.setImage("tutorial");
									if (gas.isTablet()) {
										sb2.setTargetIntent("com.vellanex.financeandroid.tutorialActivity");
									} else {
										sb2.setTargetIntent("com.vellanex.financeandroid.tutorialActivity_slab");
									}
									sb2.setId(id + "&" + i + "&" + j + "&" + taskid + "&" + htmlname);
									Global.GlobalSearchList.add(sb2);
								}

							}
							// for Tutorial List End

							// for Card List Start
							if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).isCardbool()) {
								int flashcardsiz = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getFlashcardlist().size();
								for (int l = 0; l < flashcardsiz; l++) {
									int j = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getFlashcardlist().get(l).getOrderno();
									int taskid = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getFlashcardlist().get(l).getTaksid();
									String htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getFlashcardlist().get(l).getFlashcardhtmlview();
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
									sb2.setImage("flashcard");
									if (gas.isTablet()) {
										sb2.setTargetIntent("com.vellanex.financeandroid.flashcard");
									} else {
										sb2.setTargetIntent("com.vellanex.financeandroid.flashcard_slab");
									}
									sb2.setId(id + "&" + i + "&" + j + "&" + taskid + "&" + htmlname);
									Global.GlobalSearchList.add(sb2);
								}

							}
							// for Card List End
						}
					}

				} else {

					// In the single-app-object shape, getTotalModule() counts chapters of
					// appobj.get(0), so id indexes chapters here. If appobj is empty, get(0)
					// throws, and nothing is added.
					for (int id = 1; id <= gas.getTotalModule(); id++) {
						SearchBean sb = new SearchBean();
						sb.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
						sb.setImage(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubimageview());
						sb.setId(String.valueOf(id));
						if (gas.isTablet()) {
							// These top-level entries target the chapter screen rather than the
							// "...first" screen used for modules in the other branch.
							sb.setTargetIntent("com.vellanex.financeandroid.halfCircleOuterActivity");
						} else {
							sb.setTargetIntent("com.vellanex.financeandroid.halfCircleOuterActivity_slab");
						}
						Global.GlobalSearchList.add(sb);
						// This only logs a stored count under a key built from Global.appid; in
						// this branch the count never drives a loop, because each module has no
						// inner chapter level.
						Log.d("submodulelength", "submodulelength"
								+ sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + id + "_" + userKey + "_", 0));

						// for video List Start
						if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).isVideobool()) {
							int videosiz = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().size();
							for (int l = 0; l < videosiz; l++) {
								int j = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getOrderno();
								int taskid = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getTaskid();
								String htmlname;
								// Check which link will be used
								if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getStreamingvideo().contains("hd")) {
									htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getStreamingvideo();
								} else if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getHdvideo().contains("hd")) {
									htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getHdvideo();
								} else if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getSdvideo().contains("hd")) {
									htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getSdvideo();
								} else if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getMobilevideo().contains("hd")) {
									htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getMobilevideo();
								} else if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getHttpvideo().contains("hd")) {
									htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getHttpvideo();
								} else {
									htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getSdvideo();
								}

								SearchBean sb2 = new SearchBean();
								sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
								sb2.setImage("video");
								if (gas.isTablet()) {
									sb2.setTargetIntent("com.vellanex.financeandroid.videoViewActivity");
								} else {
									sb2.setTargetIntent("com.vellanex.financeandroid.videoViewActivity_slab");
								}
								// Without a chapter level, item ids here have four parts,
								// "module&order&task&name", for example "3&1&45&a". Readers of the
								// id must tell the two shapes apart by their number of parts.
								sb2.setId(id + "&" + j + "&" + taskid + "&" + htmlname);
								Global.GlobalSearchList.add(sb2);
							}

						}
						// for video List End

						// for quiz List Start
						if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).isQuizbool()) {
							int quizsiz = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getQuizlist().size();
							for (int l = 0; l < quizsiz; l++) {
								int j = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getQuizlist().get(l).getOrderno();
								int taskid = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getQuizlist().get(l).getTaksid();
								String htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getQuizlist().get(l).getQuizhtmlview();

								SearchBean sb2 = new SearchBean();
								sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
								sb2.setImage("quiz");
								if (gas.isTablet()) {
									sb2.setTargetIntent("com.vellanex.financeandroid.newQuiz");
								} else {
									sb2.setTargetIntent("com.vellanex.financeandroid.newQuiz_slab");
								}
								// Quiz ids here follow the same four-part form, with the quiz html
								// view name as the last part.
								sb2.setId(id + "&" + j + "&" + taskid + "&" + htmlname);
								Global.GlobalSearchList.add(sb2);
							}

						}
						// for quiz List End

						// for Tutorial List Start
						if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).isTutorialbool()) {
							int tutorialsiz = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getTutoriallist().size();

							for (int l = 0; l < tutorialsiz; l++) {
								int j = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getTutoriallist().get(l).getOrderno();
								int taskid = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getTutoriallist().get(l).getTaksid();
								String htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getTutoriallist().get(l).getTutorialhtmlview();

								SearchBean sb2 = new SearchBean();
								sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
								sb2.setImage("tutorial");
								if (gas.isTablet()) {
									sb2.setTargetIntent("com.vellanex.financeandroid.tutorialActivity");
								} else {
									sb2.setTargetIntent("com.vellanex.financeandroid.tutorialActivity_slab");
								}
								// Tutorial ids use the four-part form too, so all item types in
								// this branch share one layout.
								sb2.setId(id + "&" + j + "&" + taskid + "&" + htmlname);
								Global.GlobalSearchList.add(sb2);
							}

						}
						// for Tutorial List End

						// for Card List Start
						if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).isCardbool()) {
							int flashcardsiz = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getFlashcardlist().size();
							for (int l = 0; l < flashcardsiz; l++) {
								int j = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getFlashcardlist().get(l).getOrderno();
								int taskid = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getFlashcardlist().get(l).getTaksid();
								String htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getFlashcardlist().get(l).getFlashcardhtmlview();
								SearchBean sb2 = new SearchBean();
								sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
								sb2.setImage("flashcard");
								if (gas.isTablet()) {
									sb2.setTargetIntent("com.vellanex.financeandroid.flashcard");
								} else {
									sb2.setTargetIntent("com.vellanex.financeandroid.flashcard_slab");
								}
								// Flashcard ids close the four-part set; the parsing for this
								// shape does not depend on the item type.
								sb2.setId(id + "&" + j + "&" + taskid + "&" + htmlname);
								Global.GlobalSearchList.add(sb2);
							}

						}
						// for Card List End
					}
				}

			}
		} catch (Exception e) {

		}

	}

	// For Channel View
	void getDataForGlobalSearchchannel() {
		// Builds the channel view from the root entry at Global.rootid. An out-of-range rootid
		// throws, the catch swallows it, and the list stays empty.
		try {
			// Flag 1 marks the list as channel-view data for whatever reads Global.searchflag.
			Global.searchflag = 1;
			if (Global.GlobalSearchList.size() <= 0) {
				Log.d("channela size", "channelsize" + Global.rootarray.get(Global.rootid).getRootchannelBeans().size());
				// Channel ids are 0-based here, unlike the 1-based module ids, so "0" is the first
				// channel.
				for (int i = 0; i < Global.rootarray.get(Global.rootid).getRootchannelBeans().size(); i++) {
					SearchBean sb = new SearchBean();
					sb.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelTitle());
					sb.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelimage());
					sb.setId(String.valueOf(i));
					if (gas.isTablet()) {
						sb.setTargetIntent("com.vellanex.financeandroid.goSalesTrainActivity");
					} else {
						sb.setTargetIntent("com.vellanex.financeandroid.goSalesTrainActivity_slab");
					}
					Global.GlobalSearchList.add(sb);

					// Each channel entry is followed directly by its subjects, so the list keeps
					// the tree order: a channel, then its subjects, then the next channel.
					for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().size(); j++) {

						SearchBean sb1 = new SearchBean();
						sb1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getSubjectname());
						sb1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getImagename());
						// A subject's id is "channel&subject", for example "0&2" for the third
						// subject of the first channel.
						sb1.setId(i + "&" + j);
						if (gas.isTablet()) {
							sb1.setTargetIntent("com.vellanex.financeandroid.module");
						} else {
							sb1.setTargetIntent("com.vellanex.financeandroid.module_slab");
						}
						Global.GlobalSearchList.add(sb1);
					}

				}

			}
		} catch (Exception e) {

		}

	}

	// For Subject View
	void getDataForGlobalSearchSubject() {
		// Lists only the subjects of the channel at Global.channelid under the root at
		// Global.rootid, so both must already hold valid positions before this is called.
		try {
			// Flag 2 marks the list as subject-view data.
			Global.searchflag = 2;
			if (Global.GlobalSearchList.size() <= 0) {
				for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().size(); j++) {
					SearchBean sb1 = new SearchBean();
					Log.d("loop", "loop" + Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
					sb1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
					sb1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getImagename());
					// The id is just the 0-based subject position, because the channel is implied
					// by Global.channelid rather than stored in the entry.
					sb1.setId(String.valueOf(j));
					if (gas.isTablet()) {
						sb1.setTargetIntent("com.vellanex.financeandroid.module");
					} else {
						sb1.setTargetIntent("com.vellanex.financeandroid.module_slab");
					}
					Global.GlobalSearchList.add(sb1);
				}
				// The logged size counts only the entries added by this call, since the list was
				// empty on entry.
				Log.d("list size", "list size" + Global.GlobalSearchList.size());

			}

		} catch (Exception e) {

		}

	}

}
