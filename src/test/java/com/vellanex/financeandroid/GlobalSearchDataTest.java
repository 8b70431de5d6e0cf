/*
 * Fills Global state by hand or through XmlParserNew, runs one GlobalSearchData builder, and
 * compares entries as id, image and target with the package prefix cut off. Three builders are
 * covered: modules with their chapters and tasks, catalogue channels with their subjects, and the
 * subjects of one channel. They set Global.searchflag to 3, 1 and 2. The @Before method empties
 * the list first, because a builder leaves a list that already has entries as it is.
 */
package com.vellanex.financeandroid;

import static org.junit.Assert.assertEquals;

import com.securepreferences.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchDataTest {
	/**
	 * Package prefix that entries() strips from each target, leaving names such as newQuiz_slab.
	 */
	private static final String P = "com.vellanex.financeandroid.";
	private final GlobalApplicationClass gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();

	@Before
	public void emptyList() {
		Global.GlobalSearchList = new ArrayList<>();
		Global.winobj = new WindowObj();
		Global.rootid = 0;
		gas.setSubjectkey("S");
		new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName()).edit()
				.putString("user_key", "ann@example.com").putInt("totalsubmodule_S_1_ann@example.com_", 2).commit();
	}

	/** A module with the given number of chapters; the first chapter holds one task of each kind. */
	private static AppBean module(String title, int chapters) {
		AppBean module = new AppBean(title, title + ".png");
		for (int c = 1; c <= chapters; c++) {
			module.getChepterlist().add(new ChepterBean(title + " chapter " + c, "chapter" + c + ".png"));
		}
		ChepterBean first = module.getChepterlist().get(0);
		// Task orders 1 to 4 and task ids 45 to 48 are the same in every module, so entries differ
		// only in their module and chapter prefixes.
		first.getVideolist().add(new VideoBean(1, 45, "rtmp://stream/v1", "http://cdn/hd/v1.mp4", "http://cdn/sd/v1.mp4", "m", "h"));
		first.getQuizlist().add(new QuizBean(2, 46, "quiz.html"));
		first.getTutoriallist().add(new TutorialBean(3, 47, "tutorial.html"));
		first.getFlashcardlist().add(new FlashcardBean(4, 48, "card.html"));
		return module;
	}

	/** Each entry as id|image|target, title left out. */
	private static List<String> entries() {
		List<String> entries = new ArrayList<>();
		for (SearchBean sb : Global.GlobalSearchList) {
			entries.add(sb.getId() + "|" + sb.getImage() + "|" + sb.getTargetIntent().replace(P, ""));
		}
		return entries;
	}

	private static void parseSampleCatalogue() throws Exception {
		// Reads the sample catalogue from a path relative to the working directory.
		new XmlParserNew().parseRootLibrary(new FileInputStream("stubs/library/xml/library_org_1.xml"));
	}

	@Test
	public void moduleViewListsModulesChaptersAndTasks() {
		Global.winobj.appobj.addAll(Arrays.asList(module("M1", 2), module("M2", 2)));
		gas.setTotalModule(2);
		new GlobalSearchData(gas).getDataForGlobalSearch();

		assertEquals(3, Global.searchflag);
		// Module ids count from 1. A chapter id adds &chapter, and a task id adds
		// &order&taskid&page, where the video's page is its HD link. Only chapter 1 holds tasks,
		// so chapter 2 gets a bare entry.
		assertEquals(Arrays.asList(
				"1|M1.png|halfCircleOuterActivityfirst_slab",
				"1&1|chapter1.png|halfCircleOuterActivity_slab",
				"1&1&1&45&http://cdn/hd/v1.mp4|video|videoViewActivity_slab",
				"1&1&2&46&quiz.html|quiz|newQuiz_slab",
				"1&1&3&47&tutorial.html|tutorial|tutorialActivity_slab",
				"1&1&4&48&card.html|flashcard|flashcard_slab",
				"1&2|chapter2.png|halfCircleOuterActivity_slab",
				"2|M2.png|halfCircleOuterActivityfirst_slab",
				"2&1|chapter1.png|halfCircleOuterActivity_slab",
				"2&1&1&45&http://cdn/hd/v1.mp4|video|videoViewActivity_slab",
				"2&1&2&46&quiz.html|quiz|newQuiz_slab",
				"2&1&3&47&tutorial.html|tutorial|tutorialActivity_slab",
				"2&1&4&48&card.html|flashcard|flashcard_slab"), entries());
		assertEquals("M1", Global.GlobalSearchList.get(0).getTitle());
		// Task entries carry their chapter's title: entry 2 is the video, yet its title is M1
		// chapter 1.
		assertEquals("M1 chapter 1", Global.GlobalSearchList.get(2).getTitle());
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletModuleViewTargetsThePlainScreens() {
		// On an xlarge screen the same walk yields targets without the _slab suffix.
		Global.winobj.appobj.addAll(Arrays.asList(module("M1", 1), module("M2", 1)));
		gas.setTotalModule(1);
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertEquals(Arrays.asList(
				"1|M1.png|halfCircleOuterActivityfirst",
				"1&1|chapter1.png|halfCircleOuterActivity",
				"1&1&1&45&http://cdn/hd/v1.mp4|video|videoViewActivity",
				"1&1&2&46&quiz.html|quiz|newQuiz",
				"1&1&3&47&tutorial.html|tutorial|tutorialActivity",
				"1&1&4&48&card.html|flashcard|flashcard"), entries());
	}

	@Test
	public void singleModuleViewListsItsChaptersWithFourFieldIds() {
		// With a single module in winobj, the list starts at chapters, ids drop the module field,
		// and no module entry is made.
		Global.winobj.appobj.add(module("M1", 2));
		gas.setTotalModule(2);
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertEquals(Arrays.asList(
				"1|chapter1.png|halfCircleOuterActivity_slab",
				"1&1&45&http://cdn/hd/v1.mp4|video|videoViewActivity_slab",
				"1&2&46&quiz.html|quiz|newQuiz_slab",
				"1&3&47&tutorial.html|tutorial|tutorialActivity_slab",
				"1&4&48&card.html|flashcard|flashcard_slab",
				"2|chapter2.png|halfCircleOuterActivity_slab"), entries());
	}

	@Test
	public void channelViewListsEachChannelWithItsOwnSubjects() throws Exception {
		parseSampleCatalogue();
		// Parsing twice still leaves one root, because each parse replaces Global.rootarray rather
		// than adding to it.
		parseSampleCatalogue();
		assertEquals(1, Global.rootarray.size());
		new GlobalSearchData(gas).getDataForGlobalSearchchannel();

		assertEquals(1, Global.searchflag);
		// Channel and subject ids count from 0, unlike module ids, and each channel's subjects
		// follow it directly.
		assertEquals(Arrays.asList(
				"0|banking.png|goSalesTrainActivity_slab",
				"0&0|retail.png|module_slab",
				"0&1|credit.png|module_slab",
				"0&2|treasury.png|module_slab",
				"1|investments.png|goSalesTrainActivity_slab",
				"1&0|equities.png|module_slab",
				"1&1|fixedincome.png|module_slab"), entries());
		assertEquals("Credit Analysis", Global.GlobalSearchList.get(2).getTitle());
	}

	@Test
	public void subjectViewListsTheSubjectsOfTheCurrentChannel() throws Exception {
		parseSampleCatalogue();
		// Channel index 1 is the second channel, so only its two subjects are listed.
		Global.channelid = 1;
		new GlobalSearchData(gas).getDataForGlobalSearchSubject();

		assertEquals(2, Global.searchflag);
		assertEquals(Arrays.asList("0|equities.png|module_slab", "1|fixedincome.png|module_slab"), entries());
		assertEquals("Fixed Income", Global.GlobalSearchList.get(1).getTitle());
	}

	@Test
	public void filledListIsNotRebuiltThoughTheFlagChanges() throws Exception {
		parseSampleCatalogue();
		Global.channelid = 0;
		new GlobalSearchData(gas).getDataForGlobalSearchSubject();
		List<String> subjects = entries();
		// The channel builder still sets searchflag to 1, but it keeps the subject entries that
		// are already there.
		new GlobalSearchData(gas).getDataForGlobalSearchchannel();
		assertEquals(1, Global.searchflag);
		assertEquals(subjects, entries());
	}

	@Test
	public void moduleCountBeyondTheModulesKeepsWhatWasAdded() {
		Global.winobj.appobj.addAll(Arrays.asList(module("M1", 2), module("M2", 1)));
		// totalModule 3 exceeds the two modules, yet the builder keeps the 13 entries it made
		// without failing. That is 7 for M1 (module, two chapters, four tasks) and 6 for M2
		// (module, one chapter, four tasks), ending on M2's flashcard.
		gas.setTotalModule(3);
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertEquals(13, Global.GlobalSearchList.size());
		assertEquals("2&1&4&48&card.html|flashcard|flashcard_slab", entries().get(12));
	}
}
