/*
 * Runs the plug-in end to end on a fresh StandinServer for each test, after emptying the plug-in's
 * folder so that each start writes its default Config.yml and Messages.yml. Tests drive the server
 * with action strings through act, which returns only the lines said during those actions and
 * fails on any line starting with "?". until repeats an action to get past random checks.
 * hurtThenDies chains a random injury, a status check for its effect and death within 400 ticks.
 * restartWith edits a saved file and starts a new server, so settings read at start take effect.
 */
package fr.ad;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandinServer;

/** The plug-in as the stand-in server loads it from plugin.yml, driven by console actions. */
class AlternativeDeathTest {
	static final File DIR = new File("plugins/AlternativeDeath");
	StandinServer server;

	@BeforeEach
	void firstStart() throws Exception {
		// Clearing the folder makes the next start write the default files again; the exists check
		// covers the first run, when there is no folder.
		for (File f : DIR.exists() ? DIR.listFiles() : new File[0]) {
			f.delete();
		}
		server = new StandinServer();
	}

	void restartWith(String file, String from, String to) throws Exception {
		Path path = DIR.toPath().resolve(file);
		// Reads the whole file as UTF-8, replaces every occurrence of from and writes the text
		// back before the new server starts. For example, replacing "- Thirst\n" with nothing
		// drops that list entry.
		Files.write(path, new String(Files.readAllBytes(path), UTF_8).replace(from, to).getBytes(UTF_8));
		server = new StandinServer();
	}

	/** What the server says to the actions; nothing may go wrong. */
	List<String> act(String... actions) {
		// Recording the size first lets act return only this call's lines, since server.out keeps
		// growing across calls.
		int from = server.out.size();
		for (String action : actions) {
			server.run(action);
		}
		// Copied because subList is only a view over server.out, which later actions keep
		// extending.
		List<String> said = new ArrayList<>(server.out.subList(from, server.out.size()));
		said.forEach(line -> assertFalse(line.startsWith("?"), line));
		return said;
	}

	/** Repeats the action until the line is said; by n times the random check must have fired. */
	void until(String action, String line, int n) {
		List<String> said = new ArrayList<>();
		// Stops as soon as the line appears, so no extra actions run. After n tries without the
		// line, the assertion fails and names the line.
		for (int i = 0; i < n && !said.contains(line); i++) {
			said.addAll(act(action));
		}
		assertTrue(said.contains(line), line);
	}

	void hurtThenDies(String name, String action, String hurt, String effect) {
		// Allows 24 tries at the injury. The first status line must then name the effect, and 400
		// ticks must bring the death line. An empty effect, as in the bleeding tests, makes the
		// contains check pass for any status.
		until(action, "[" + name + "] " + hurt, 24);
		assertTrue(act("status " + name).get(0).contains(effect));
		assertTrue(act("tick 400").contains(name + " died"));
	}

	@Test
	void startWritesSettingsAndRegistersListenersAndRecipes() throws Exception {
		assertTrue(Files.readAllLines(DIR.toPath().resolve("Config.yml")).containsAll(Arrays.asList("- Fracture", "- Thirst")));
		assertTrue(Files.readAllLines(DIR.toPath().resolve("Messages.yml")).contains("    VirusZ: §cYou are no longer contaminated"));
		assertEquals(16, server.listeners.size());
		List<String> recipes = act("recipes");
		assertEquals(5, recipes.size());
		assertTrue(recipes.contains("POTION x5 \"§cWater Bottle\" [ e ,  p ,  g ] {e=WATER_BUCKET, g=GLASS_BOTTLE, p=PAPER}"));
	}

	@Test
	void countersStartAtOneAndComeBackAfterDeath() {
		act("join Bob", "fall Bob", "fall Bob");
		// Two falls leave Fracture at 3, so counters start at 1 and each fall adds one. The limits
		// read 25, 30, 3600, 1800, 20 and 25.
		assertEquals(Arrays.asList("[Bob] §7Fracture: §c3§7/§c25", "[Bob] §7Haemorrhage: §c1§7/§c30", "[Bob] §7Tired: §c1§7/§c3600",
				"[Bob] §7Thirst: §c1§7/§c1800", "[Bob] §7Disease: §c1§7/§c20", "[Bob] §7VirusZ: §c1§7/§c25"), act("cmd Bob AlternativeDeath"));
		hurtThenDies("Bob", "hit Bob zombie", "§cYou have been contaminated", "POISON");
		// After death the counters read 1 again, and after quitting and rejoining all six are
		// still listed.
		assertTrue(act("cmd Bob ad").containsAll(Arrays.asList("[Bob] §7Fracture: §c1§7/§c25", "[Bob] §7VirusZ: §c1§7/§c25")));
		act("quit Bob", "join Bob");
		assertEquals(6, act("cmd Bob ad").size());
	}

	@Test
	void helpAndMenuAskForPermissionAndCreative() {
		act("join Bob", "gamemode Bob creative");
		// Help gives two lines to a plain player and three to an operator. The menu needs both the
		// permission and creative mode.
		assertEquals(2, act("cmd Bob ad help").size());
		assertEquals(Arrays.asList("[Bob] §cYou don't have the permission !"), act("cmd Bob ad inv"));
		act("op Bob", "gamemode Bob survival");
		assertEquals(3, act("cmd Bob ad help").size());
		assertEquals(Arrays.asList("[Bob] §cYou must be in creative mode !"), act("cmd Bob ad inv"));
		act("gamemode Bob creative", "cmd Bob ad inv");
		assertTrue(act("status Bob").get(0).endsWith("open AlternativeDeath { 0: PAPER x1 \"§cBandage\"; 1: BRICK x1 \"§cMédiKit\"; "
				+ "2: POTION x1 \"§cAntibiotic\"; 3: POTION x1 \"§cVirusZ Antidot\"; 4: POTION x1 \"§cWater Bottle\"; }"));
	}

	@Test
	void menuClickGivesACopyOrDropsIt() {
		act("join Bob", "give Bob PAPER", "give Bob BRICK", "give Bob POTION", "op Bob", "gamemode Bob creative", "cmd Bob ad inv");
		// Clicks 5 to 7 add nothing and leave the plain PAPER, BRICK and POTION as they were.
		// Click 1 puts a MédiKit copy in the first free slot, 3.
		act("click Bob 5", "click Bob 6", "click Bob 7", "click Bob 1");
		assertTrue(act("status Bob").get(0).contains("inventory { 0: PAPER x1; 1: BRICK x1; 2: POTION x1; 3: BRICK x1 \"§cMédiKit\"; }, open AlternativeDeath { 0: PAPER"));
		// Slots 4 to 35 are filled so that no slot is free, and the next menu click drops the item
		// at the player's location instead.
		for (int i = 4; i < 36; i++) {
			act("give Bob PAPER");
		}
		assertEquals(Arrays.asList("POTION x1 \"§cWater Bottle\" dropped at 0.0 64.0 0.0"), act("click Bob 4"));
	}

	@Test
	void fallsZombiesFoodAndPotionsHurtAndKill() {
		// The use says nothing, and the two plain potions drunk raise Disease from 1 to 3.
		act("join Bob", "give Bob POTION 2", "use Bob", "consume Bob", "consume Bob");
		assertTrue(act("cmd Bob ad").contains("[Bob] §7Disease: §c3§7/§c20"));
		hurtThenDies("Bob", "fall Bob", "§cYou have a fracture", "SLOW");
		hurtThenDies("Bob", "hit Bob zombie", "§cYou have been contaminated", "BLINDNESS");
		act("give Bob PORKCHOP 64");
		hurtThenDies("Bob", "consume Bob", "§cYou are sick", "CONFUSION");
		act("join Ann", "give Ann SALMON 64");
		hurtThenDies("Ann", "consume Ann", "§cYou are sick", "CONFUSION");
		hurtThenDies("Ann", "hit Ann zombie", "§cYou have been contaminated", "SLOW");
	}

	@Test
	void swordsAndArrowsBleed() {
		// A bare-handed hit and a zombie hit add no bleeding. Only the sword hit adds one, so
		// Haemorrhage reads 2.
		act("join Bob", "join Al", "hit Bob Al", "hit Bob zombie", "give Al IRON_SWORD", "hit Bob Al");
		assertTrue(act("cmd Bob ad").contains("[Bob] §7Haemorrhage: §c2§7/§c30"));
		hurtThenDies("Bob", "hit Bob Al", "RED§cYou bleed", "");
		hurtThenDies("Bob", "hit Bob arrow", "§cYou bleed", "");
	}

	@Test
	void thirstCountsFromTheFirstStartAndKillsSurvivalPlayersOnly() {
		// 400 ticks move Tired and Thirst from 1 to 11, which is one step per 40 ticks.
		act("join Bob", "join Cal", "gamemode Cal creative", "tick 400");
		assertTrue(act("cmd Bob ad").containsAll(Arrays.asList("[Bob] §7Tired: §c11§7/§c3600", "[Bob] §7Thirst: §c11§7/§c1800")));
		// 76000 more ticks are 1900 steps, taking Thirst from 11 past its limit of 1800. Both
		// players are warned, but only the survival player dies.
		List<String> said = act("tick 76000");
		assertTrue(said.containsAll(Arrays.asList("[Bob] §cYou will die of thirst", "[Cal] §cYou will die of thirst", "Bob died")));
		assertFalse(said.contains("Cal died"));
	}

	@Test
	void tirednessKillsEveryTiredPlayer() throws Exception {
		// With Thirst removed, thirst cannot kill first. 150000 ticks are 3750 steps, past Tired's
		// limit of 3600.
		restartWith("Config.yml", "- Thirst\n", "");
		List<String> said = act("join Bob", "join Ann", "tick 150000");
		assertTrue(said.containsAll(Arrays.asList("[Ann] §cYou will die of tired", "Bob died", "Ann died")));
	}

	@Test
	void curesHealAndStopTheCountdown() {
		act("join Bob", "join Al", "give Al DIAMOND_SWORD", "give Bob CHICKEN 64", "op Bob", "gamemode Bob creative", "cmd Bob ad inv");
		// The chicken is in slot 0, so the five clicked cures land in slots 1 to 5 in menu order,
		// which the hold numbers below rely on.
		act("click Bob 0", "click Bob 1", "click Bob 2", "click Bob 3", "click Bob 4", "gamemode Bob survival");
		until("fall Bob", "[Bob] §cYou have a fracture", 21);
		assertEquals(Arrays.asList("[Bob] §aYou no longer have a fracture"), act("tick 20", "hold Bob 1", "use Bob"));
		until("hit Bob Al", "[Bob] RED§cYou bleed", 24);
		// The MédiKit heals haemorrhage and then fracture, so both messages come in that order
		// even though the fracture was already healed.
		assertEquals(Arrays.asList("[Bob] §aYou are not bleeding", "[Bob] §aYou no longer have a fracture"), act("tick 20", "hold Bob 2", "use Bob"));
		until("hit Bob zombie", "[Bob] §cYou have been contaminated", 21);
		assertEquals(Arrays.asList("[Bob] §cYou are no longer contaminated"), act("tick 20", "hold Bob 4", "consume Bob"));
		act("hold Bob 0");
		until("consume Bob", "[Bob] §cYou are sick", 16);
		assertTrue(act("tick 20", "hold Bob 3", "consume Bob").contains("[Bob] §cYou are no longer sick"));
		// Waits in 40-tick steps, up to 1800 of them, for the thirst warning.
		until("tick 40", "[Bob] §cYou will die of thirst", 1800);
		assertEquals(Arrays.asList("[Bob] §cYou are not thirsty"), act("tick 20", "hold Bob 5", "consume Bob"));
		assertEquals(Arrays.asList(), act("sleep Bob refused"));
		assertEquals(Arrays.asList("[Bob] §aYou are not tired anymore"), act("sleep Bob"));
		assertEquals(Arrays.asList("[Bob] §7Fracture: §c1§7/§c25", "[Bob] §7Haemorrhage: §c1§7/§c30", "[Bob] §7Tired: §c1§7/§c3600",
				"[Bob] §7Thirst: §c1§7/§c1800", "[Bob] §7Disease: §c2§7/§c20", "[Bob] §7VirusZ: §c1§7/§c25"), act("cmd Bob ad"));
		// No countdown is left running, so 1300 ticks pass without a death.
		assertFalse(act("tick 1300").contains("Bob died"));
		// The \\d+ accepts any chicken count, since until ate an unknown number, and every cure
		// slot must now be empty.
		assertTrue(act("status Bob").get(0).matches(".*inventory \\{ 0: CHICKEN x\\d+; \\},.*"));
	}

	@Test
	void otherItemsAndCuresWithNothingToStopLeaveTheCountdownWhole() {
		// An empty-handed use, a plain paper and a plain potion must all say nothing. The
		// Antibiotic from menu slot 2 then goes into the slot that the potion left.
		act("join Bob", "use Bob", "give Bob PAPER", "use Bob", "give Bob POTION", "hold Bob 1", "consume Bob");
		act("op Bob", "gamemode Bob creative", "cmd Bob ad inv", "click Bob 2", "gamemode Bob survival");
		// The Antibiotic announces recovery even with no disease to stop.
		assertEquals(Arrays.asList("[Bob] §cYou are no longer sick"), act("consume Bob"));
		act("give Bob BEEF 64", "hold Bob 1");
		until("consume Bob", "[Bob] §cYou are sick", 16);
		// The plain paper is still there, so using it took nothing.
		assertTrue(act("status Bob").get(0).contains("inventory { 0: PAPER x1; 1: BEEF x"));
		// No death has happened yet, and the sickness countdown started after the cure still ends
		// within 400 ticks.
		assertFalse(server.out.contains("Bob died"));
		assertTrue(act("tick 400").contains("Bob died"));
	}

	@Test
	void eachPlayerHasOneCountdownThatRunsToItsEnd() {
		act("join Bob", "join Ann", "give Bob CHICKEN 64", "give Ann CHICKEN 64", "op Ann", "gamemode Ann creative", "cmd Ann ad inv");
		act("click Ann 2", "gamemode Ann survival");
		until("consume Bob", "[Bob] §cYou are sick", 16);
		until("consume Ann", "[Ann] §cYou are sick", 16);
		assertTrue(act("tick 20", "status Ann").get(0).startsWith("Ann: health 19.0"));
		// Ann drinks the Antibiotic from slot 1 and survives, while healing Bob between ticks does
		// not stop his sickness.
		List<String> said = act("hold Ann 1", "consume Ann", "tick 300", "heal Bob", "tick 400");
		assertTrue(said.contains("Bob died"));
		assertFalse(said.contains("Ann died"));
		until("hit Bob zombie", "[Bob] §cYou have been contaminated", 21);
		said.clear();
		// Nine rounds of 300 ticks and a heal, 2700 ticks in all, let the virus run to its end
		// despite the healing.
		for (int i = 0; i < 9; i++) {
			said.addAll(act("tick 300", "heal Bob"));
		}
		assertTrue(said.contains("Bob died"));
		act("join Al", "give Al IRON_SWORD");
		// Each injury is caught twice, yet health after 20 ticks must read 18.0, so a second
		// injury does not add a second countdown.
		for (int twice = 0; twice < 2; twice++) {
			until("fall Bob", "[Bob] §cYou have a fracture", 24);
			until("hit Bob Al", "[Bob] RED§cYou bleed", 24);
		}
		assertTrue(act("tick 20", "status Bob").get(0).startsWith("Bob: health 18.0"));
	}

	@Test
	void aDeathLeftOutIsOffAndMessagesCanBeSilenced() throws Exception {
		// With Fracture removed, only five counters are listed, and 24 falls lead to nothing
		// within 400 ticks.
		restartWith("Config.yml", "- Fracture\n", "");
		act("join Bob");
		assertEquals(5, act("cmd Bob ad").size());
		for (int i = 0; i < 24; i++) {
			act("fall Bob");
		}
		assertEquals(Arrays.asList(), act("tick 400"));
		// Active: false silences every [Bob] line, yet the zombie infection still gives POISON and
		// kills.
		restartWith("Messages.yml", "Active: true", "Active: false");
		act("join Bob");
		List<String> said = new ArrayList<>();
		for (int i = 0; i < 21; i++) {
			said.addAll(act("hit Bob zombie"));
		}
		assertTrue(act("status Bob").get(0).contains("POISON"));
		said.addAll(act("tick 400"));
		assertTrue(said.contains("Bob died"));
		assertFalse(said.toString().contains("[Bob]"));
	}
}
