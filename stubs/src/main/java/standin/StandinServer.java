// Stand-in for a Minecraft server (not the real one): loads the plug-in from its plugin.yml, keeps its
// listeners, commands, recipes and tasks, and reads console actions (one a line, see the README) as players.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandinServer implements Server, PluginManager, BukkitScheduler, World {
	/** Every line the server printed, in order. */
	public final List<String> out = new ArrayList<>();
	public final List<Listener> listeners = new ArrayList<>();
	private final Map<String, StandinPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final List<Recipe> recipes = new ArrayList<>();
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	long now;

	/** Starts the plug-in that plugin.yml on the class path names, in a class loader of its own. */
	public StandinServer() throws Exception {
		Bukkit.setServer(this);
		URL yml = getClass().getClassLoader().getResource("plugin.yml");
		Map<?, ?> description = new Yaml().load(yml.openStream());
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		URL[] root = { new URL(yml.toString().replace("plugin.yml", "")) };
		ClassLoader loader = new URLClassLoader(root, getClass().getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					try {
						return c != null ? c : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		say("Enabling " + description.get("name") + " v" + description.get("version"));
		((JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandinServer server = new StandinServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
	}

	void say(String line) {
		out.add(line);
		System.out.println(line);
	}

	/** One console action. */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		StandinPlayer p = players.get(w.length > 1 ? w[1] : "");
		try {
			if (p == null && !w[0].matches("join|tick|recipes")) {
				say("? no such player or action");
				return;
			}
			switch (w[0]) {
			case "join":
				players.put(w[1], p = new StandinPlayer(this, w[1]));
				callEvent(new PlayerJoinEvent(p));
				break;
			case "quit":
				callEvent(new PlayerQuitEvent(p));
				players.remove(w[1]);
				break;
			case "op":
				p.op = true;
				break;
			case "gamemode":
				p.mode = GameMode.valueOf(w[2].toUpperCase());
				break;
			case "cmd":
				if (!dispatchCommand(p, line.trim().split("\\s+", 3)[2])) {
					say("? unknown command");
				}
				break;
			case "fall":
				callEvent(new EntityDamageEvent(p, DamageCause.FALL));
				break;
			case "hit":
				Entity by = w[2].equals("zombie") ? entity(Zombie.class) : w[2].equals("arrow") ? entity(Arrow.class) : players.get(w[2]);
				callEvent(new EntityDamageByEntityEvent(by, p, w[2].equals("arrow") ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK));
				break;
			case "give":
				p.inventory.addItem(new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
				break;
			case "hold":
				p.inventory.held = Integer.parseInt(w[2]);
				break;
			case "use":
				callEvent(new PlayerInteractEvent(p, p.inventory.getItem(p.inventory.held)));
				break;
			case "consume":
				ItemStack food = p.inventory.getItem(p.inventory.held);
				if (food != null) {
					callEvent(new PlayerItemConsumeEvent(p, food));
					food.setAmount(food.getAmount() - 1);
				}
				break;
			case "heal":
				p.setHealth(20);
				break;
			case "sleep":
				PlayerBedEnterEvent sleep = new PlayerBedEnterEvent(p);
				sleep.setCancelled(w.length > 2 && w[2].equals("refused"));
				callEvent(sleep);
				break;
			case "click":
				int slot = Integer.parseInt(w[2]), top = ((StandinInventory) p.open).size();
				Inventory clicked = slot < top ? p.open : p.inventory;
				ItemStack item = clicked.getItem(slot < top ? slot : slot - top);
				InventoryClickEvent click = new InventoryClickEvent(p, p.open, item);
				callEvent(click);
				if (!click.isCancelled() && item != null && clicked == p.open) {
					p.open.setItem(slot, null);
					p.inventory.addItem(item);
				}
				break;
			case "tick":
				tick(Long.parseLong(w[1]));
				break;
			case "status":
				say(p.toString());
				break;
			case "recipes":
				for (Recipe r : recipes) {
					say(r.toString());
				}
				break;
			default:
				say("? no such action");
			}
		} catch (RuntimeException e) {
			say("? " + (e.getCause() != null ? e.getCause() : e));
		}
	}

	private Entity entity(Class<? extends Entity> kind) {
		// Proxied entities answer every method with null, so calling one that returns a primitive
		// throws NullPointerException.
		return (Entity) Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] { kind }, (proxy, method, args) -> null);
	}

	/** Runs, in order, every task that falls due in the next n ticks, those queued meanwhile included. */
	void tick(long n) {
		long end = now + n;
		while (!tasks.isEmpty() && tasks.firstKey() <= end) {
			Map.Entry<Long, List<Runnable>> due = tasks.pollFirstEntry();
			now = due.getKey();
			for (Runnable task : due.getValue()) {
				task.run();
			}
		}
		now = end;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public Collection<StandinPlayer> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	/**
	 * Only commands listed in plugin.yml are known here, with no built-in server commands as in
	 * Bukkit.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * The owner argument is ignored in this stub.
	 */
	public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new StandinInventory(type.getDefaultSize(), title);
	}

	/**
	 * The plugin argument is ignored in this stub.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Calls each event handler whose parameter takes the event, unless it ignores a cancelled one. */
	public void callEvent(Event event) {
		// Handlers run in registration and reflection order, not sorted by priority as in Bukkit,
		// and a failing handler's exception is rethrown as an IllegalStateException instead of
		// being logged.
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event) && !(m.getAnnotation(EventHandler.class)
						.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())) {
					try {
						m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener, e.getCause());
					}
				}
			}
		}
	}

	/**
	 * The plugin argument is ignored, the returned task is empty, and queued tasks run only when
	 * the tick action advances time, not on a live clock as in Bukkit.
	 */
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(now + delay, k -> new ArrayList<>()).add(task);
		return new BukkitTask() {};
	}

	/**
	 * Only prints the drop and returns a proxy whose every method gives null, where Bukkit spawns
	 * a real item entity.
	 */
	public Item dropItem(Location location, ItemStack item) {
		say(item + " dropped at " + location);
		return (Item) entity(Item.class);
	}
}
