/*
 * Keeps per-player risk counters for six afflictions and uses a random roll weighted by each
 * counter to decide whether an affliction strikes. Each time an exposure does not strike, a
 * listener raises the counter with an Add*PorCount method, and past a threshold the Is* roll can
 * return true. The counters sit in static maps keyed by player name and stored as decimal strings,
 * so every Death instance shares them. An affliction is enabled only while its name is in the
 * "Death" string list read from Main.death.
 */
package fr.ad.death;

import fr.ad.main.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.entity.Player;

public class Death {

	
	/**
	 * Names of registered players: AreDeathPlayer checks this list and RemoveDeathPlayer takes a
	 * name out of it.
	 */
	private static ArrayList<String> DeathPlayers = new ArrayList<>();

	/**
	 * Each map holds one counter per player name, starting at "1". The getters parse the string,
	 * and the adders write the incremented value back as a string.
	 */
	private static HashMap<String, String>  HaemorrhagePorCount = new HashMap<>();
	private static HashMap<String, String> FracturePorCount = new HashMap<>();
	private static HashMap<String, String> TiredPorCount= new HashMap<>();
	private static HashMap<String, String> ThirstPorCount = new HashMap<>();
	private static HashMap<String, String> DiseasePorCount = new HashMap<>();
	private static HashMap<String, String> VirusZPorCount = new HashMap<>();
	
	/**
	 * Adds the player's name and sets all six counters to "1". The getters and Is* rolls need this
	 * first, because for an unknown name the map returns null and Integer.parseInt throws
	 * NumberFormatException.
	 */
	public static void registerplayer(Player p) {
		DeathPlayers.add(p.getName());
		HaemorrhagePorCount.put(p.getName(), "1");
		FracturePorCount.put(p.getName(), "1");
		TiredPorCount.put(p.getName(), "1");
		ThirstPorCount.put(p.getName(), "1");
		DiseasePorCount.put(p.getName(), "1");
		VirusZPorCount.put(p.getName(), "1");
	}
	
	public void ResetPlayer(Player p) {
		HaemorrhagePorCount.put(p.getName(), "1");
		FracturePorCount.put(p.getName(), "1");
		TiredPorCount.put(p.getName(), "1");
		ThirstPorCount.put(p.getName(), "1");
		DiseasePorCount.put(p.getName(), "1");
		VirusZPorCount.put(p.getName(), "1");
	}
	
	public void ResetHaemorrhage(Player p) {
		HaemorrhagePorCount.put(p.getName(), "1");
	}
	public void ResetFracture(Player p) {
		FracturePorCount.put(p.getName(), "1");
	}
	public void ResetTired(Player p) {
		TiredPorCount.put(p.getName(), "1");
	}
	public void ResetThirst(Player p) {
		ThirstPorCount.put(p.getName(), "1");
	}
	public void ResetDisease(Player p) {
		DiseasePorCount.put(p.getName(), "1");
	}
	public void ResetVirusZ(Player p) {
		VirusZPorCount.put(p.getName(), "1");
	}
	
	/**
	 * Each IsActive* method reads the "Death" list again on every call, so a change to that list
	 * applies at the next check.
	 */
	public boolean IsActiveHaemorrhage() {
		List<String> list = Main.death.getStringList("Death");
		if (list.contains("Haemorrhage"))
			return true;
		return false;
		
	}
	public boolean IsActiveFracture() {
		List<String> list = Main.death.getStringList("Death");
		if (list.contains("Fracture"))
			return true;
		return false;
	}
	public boolean IsActiveTired() {
		List<String> list = Main.death.getStringList("Death");
		if (list.contains("Tired"))
			return true;
		return false;
	}
	public boolean IsActiveThirst() {
		List<String> list = Main.death.getStringList("Death");
		if (list.contains("Thirst"))
			return true;
		return false;
	}
	public boolean IsActiveDisease() {
		List<String> list = Main.death.getStringList("Death");
		if (list.contains("Disease"))
			return true;
		return false;
	}
	public boolean IsActiveVirusZ() {
		List<String> list = Main.death.getStringList("Death");
		if (list.contains("VirusZ"))
			return true;
		return false;
	}

	
	public static boolean AreDeathPlayer(Player p) {
		if (DeathPlayers.contains(p.getName()))
			return true;
		else
			return false;
	}
	
	/**
	 * Rolls only once the counter reaches 10. The bound 25 - fracture shrinks as the counter
	 * grows, so the chance that rm <= 4 rises: at 10, rm is 1..15 and the chance is 4/15; at 20,
	 * rm is 1..5 and the chance is 4/5.
	 */
	public boolean IsFracture(Player p) {
		int fracture = getFracturePorCount(p);
		Random r = new Random();
		int rm = r.nextInt(25 - fracture) + 1;
		if (fracture >= 10) {
			if (rm <= 4) {
				return true;
			} else if (rm > 4) {
				return false;
			}
		}
		return false;
	}

	/**
	 * Same scheme with a threshold of 15 and a hit on rm <= 6: at 15, rm is 1..15, which gives a
	 * 6/15 chance.
	 */
	public boolean IsHaemorrhage(Player p) {
		int Haemorrhage = getHaemorrhagePorCount(p);
		Random r = new Random();
		int rm = r.nextInt(30 - Haemorrhage) + 1;
		if (Haemorrhage >= 15) {
			if (rm <= 6) {
				return true;
			} else if (rm > 6) {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Threshold 3500 and a hit on rm <= 5: at 3500, rm is 1..100, a 5/100 chance that rises as the
	 * counter grows.
	 */
	public boolean IsTired(Player p) {
		int Tired = getTiredPorCount(p);
		Random r = new Random();
		int rm = r.nextInt(3600 - Tired) + 1;
		if (Tired >= 3500) {
			if (rm <= 5) {
				return true;
			} else if (rm > 5) {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Threshold 1700 and a hit on rm <= 5: at 1700, rm is 1..100, a 5/100 chance.
	 */
	public boolean IsThirst(Player p) {
		int Thirst = getThirstPorCount(p);
		Random r = new Random();
		int rm = r.nextInt(1800 - Thirst) + 1;
		if (Thirst >= 1700) {
			if (rm <= 5) {
				return true;
			} else if (rm > 5) {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Threshold 12 and a hit on rm <= 4: at 12, rm is 1..8, a 4/8 chance.
	 */
	public boolean IsDisease(Player p) {
		int Disease = getDiseasePorCount(p);
		Random r = new Random();
		int rm = r.nextInt(20 - Disease) + 1;
		if (Disease >= 12) {
			if (rm <= 4) {
				return true;
			} else if (rm > 4) {
				return false;
			}
		}
		return false;
	}

	public boolean IsVirusZ(Player p) {
		int VirusZ = getVirusZPorCount(p);
		Random r = new Random();
		int rm = r.nextInt(25 - VirusZ) + 1;
		if (VirusZ >= 10) {
			if (rm <= 4) {
				return true;
			} else if (rm > 4) {
				return false;
			}
		}
		return false;
	}

	public int getFracturePorCount(Player p) {
		return Integer.parseInt(FracturePorCount.get(p.getName()));
	}
	
	public int getHaemorrhagePorCount(Player p) {
		return Integer.parseInt(HaemorrhagePorCount.get(p.getName()));
	}
	
	public int getTiredPorCount(Player p) {
		return Integer.parseInt(TiredPorCount.get(p.getName()));
	}
	
	public int getThirstPorCount(Player p) {
		return Integer.parseInt(ThirstPorCount.get(p.getName()));
	}
	
	public int getDiseasePorCount(Player p) {
		return Integer.parseInt(DiseasePorCount.get(p.getName()));
	}
	public int getVirusZPorCount(Player p) {
		return Integer.parseInt(VirusZPorCount.get(p.getName()));
	}
	

	
	/**
	 * Reads, adds and writes back the string counter, so "9" with a count of 1 becomes "10".
	 */
	public void AddFracturePorCount(Player p, int count) {
		FracturePorCount.put(p.getName(), Integer.toString(getFracturePorCount(p) + count));
	}
	
	public void AddHaemorrhagePorCount(Player p, int count) {
		HaemorrhagePorCount.put(p.getName(), Integer.toString(getHaemorrhagePorCount(p) + count));
	}
	
	public void AddTiredPorCount(Player p, int count) {
		TiredPorCount.put(p.getName(), Integer.toString(getTiredPorCount(p) + count));
	}
	
	public void AddThirstPorCount(Player p, int count) {
		ThirstPorCount.put(p.getName(), Integer.toString(getThirstPorCount(p) + count));
	}
	
	public void AddDiseasePorCount(Player p, int count) {
		DiseasePorCount.put(p.getName(), Integer.toString(getDiseasePorCount(p) + count));
	}
	public void AddVirusZPorCount(Player p, int count) {
		VirusZPorCount.put(p.getName(), Integer.toString(getVirusZPorCount(p) + count));
	}
	

	
	/**
	 * These write straight into each listener's static countdown map. A running countdown reads
	 * the map on every tick, so a value set here changes the seconds left. An entry set while no
	 * countdown is running makes the listener's putIfAbsent return non-null, so no countdown
	 * starts for that player.
	 */
	public void setHaemorrhageTime(Player p, int count) {
		Haemorrhage.time.put(p.getName(), count);
	}
	public void setFractureTime(Player p, int count) {
		Fracture.time.put(p.getName(), count);
	}
	public void setTiredTime(Player p, int count) {
		Tired.time.put(p.getName(), count);
	}
	public void setThirstTime(Player p, int count) {
		Thirst.time.put(p.getName(), count);
	}
	public void setDiseaseTime(Player p, int count) {
		Disease.time.put(p.getName(), count);
	}
	public void setVirusZTime(Player p, int count) {
		VirusZ.time.put(p.getName(), count);
	}
	
	/**
	 * Drops the name and all six counters, so the getters and Is* rolls fail for this player until
	 * registerplayer is called again.
	 */
	public void RemoveDeathPlayer(Player p) {
		DeathPlayers.remove(p.getName());
		
		HaemorrhagePorCount.remove(p.getName());
		FracturePorCount.remove(p.getName());
		TiredPorCount.remove(p.getName());
		ThirstPorCount.remove(p.getName());
		DiseasePorCount.remove(p.getName());
		VirusZPorCount.remove(p.getName());
	}
}
