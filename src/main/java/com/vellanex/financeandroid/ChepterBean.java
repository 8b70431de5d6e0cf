/*
 * Holds one chapter's title and image name plus one task list per kind. Each getter returns the
 * list itself, so callers fill a chapter by adding to these lists.
 */
package com.vellanex.financeandroid;

import java.util.ArrayList;

/** A chapter of a module and its videos, quizzes, tutorials and flashcards. */
public class ChepterBean {
	private String subtitle;
	private String subimageview;
	private ArrayList<VideoBean> videolist = new ArrayList<>();
	private ArrayList<QuizBean> quizlist = new ArrayList<>();
	private ArrayList<TutorialBean> tutoriallist = new ArrayList<>();
	private ArrayList<FlashcardBean> flashcardlist = new ArrayList<>();

	public ChepterBean(String subtitle, String subimageview) {
		this.subtitle = subtitle;
		this.subimageview = subimageview;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSubimageview() {
		return subimageview;
	}

	/**
	 * Derived from the list on every call, so adding or removing videos changes the answer with no
	 * separate flag to keep in step; the other three is...bool methods work the same way.
	 */
	public boolean isVideobool() {
		return !videolist.isEmpty();
	}

	public ArrayList<VideoBean> getVideolist() {
		return videolist;
	}

	public boolean isQuizbool() {
		return !quizlist.isEmpty();
	}

	public ArrayList<QuizBean> getQuizlist() {
		return quizlist;
	}

	public boolean isTutorialbool() {
		return !tutoriallist.isEmpty();
	}

	public ArrayList<TutorialBean> getTutoriallist() {
		return tutoriallist;
	}

	public boolean isCardbool() {
		return !flashcardlist.isEmpty();
	}

	public ArrayList<FlashcardBean> getFlashcardlist() {
		return flashcardlist;
	}
}
