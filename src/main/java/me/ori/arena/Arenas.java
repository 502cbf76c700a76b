/*
 * Keeps one shared, eagerly built list of Arena objects, finds them by case-insensitive name and
 * copies them to and from the plugin config. saveArenas clears every config key, then writes each
 * arena under its own name as a use flag plus world name, x, y, z, pitch and yaw for both spots.
 * reloadArenas reads the top-level keys back into new Arena objects, skipping the "lobby" key, and
 * appends them to the list without clearing it first.
 */
package me.ori.arena;

import java.util.ArrayList;

import me.ori.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Arenas {
	private static Arenas instance = new Arenas();
	
	public static Arenas getArenas() {
		return instance;
	}

	
	/**
	 * Read once, when the static instance above is built, so it holds whatever Main.getInstance()
	 * returned when this class was first loaded.
	 */
	Main main = Main.getInstance();
	
	ArrayList<Arena> arenas= new ArrayList<Arena>();
	
	public void addArena(Arena arena){
		// Arena does not override equals, so this only stops the same object being added twice;
		// two arenas with the same name can both be added.
		if(!arenas.contains(arena)){
			arenas.add(arena);
		}
	}
	
	public void delArena(Arena arena){
		if(arenas.contains(arena)){
			arenas.remove(arena);
		}
	}
	
	public boolean isExist(String name){
		if(arenas != null && !arenas.isEmpty()){
			for(Arena arena : arenas){
				if(arena.getName().equalsIgnoreCase(name)){
					return true;
				}
			}
		}
		return false;
	}
	
	public ArrayList<Arena> getList (){
		return arenas;
	}
	
	public boolean isReady(Arena arena){
		boolean ready = false;
		// Ready only when both spots are set and differ; an arena made by CreateArena starts with
		// both spots at one place, so it is not ready until a spot is moved.
		if(!(arena.getSpot1() == null) && !(arena.getSpot2() == null) && !(arena.getSpot1().equals(arena.getSpot2()))){
			ready = true;
		}
		return ready;
	}
	
	/**
	 * Returns the first arena whose name matches ignoring case, or null when none does.
	 */
	public Arena getArenaByName(String name){
		for(Arena arena : arenas){
			if(arena.getName().equalsIgnoreCase(name)){
				return arena;
			}
		}
		return null;
	}
	
	public void saveArenas(){
		
		// getKeys(true) lists nested paths as well, so every value is removed, the lobby section
		// included, before the arenas are written back.
		for (String key : main.getConfig().getKeys(true)){
			main.getConfig().set(key, null);		
		}
		
		for (Arena arena : arenas){
			main.getConfig().set(arena.getName()+".use", arena.getUse());
			//Arena 1 Loc
			main.getConfig().set(arena.getName()+".spot1.world", arena.getSpot1().getWorld().getName());
			main.getConfig().set(arena.getName()+".spot1.x", arena.getSpot1().getX());
			main.getConfig().set(arena.getName()+".spot1.y", arena.getSpot1().getY());
			main.getConfig().set(arena.getName()+".spot1.z", arena.getSpot1().getZ());
			main.getConfig().set(arena.getName()+".spot1.pitch", arena.getSpot1().getPitch());
			main.getConfig().set(arena.getName()+".spot1.yaw", arena.getSpot1().getYaw());
			//Arena 2 Loc
			main.getConfig().set(arena.getName()+".spot2.world", arena.getSpot2().getWorld().getName());
			main.getConfig().set(arena.getName()+".spot2.x", arena.getSpot2().getX());
			main.getConfig().set(arena.getName()+".spot2.y", arena.getSpot2().getY());
			main.getConfig().set(arena.getName()+".spot2.z", arena.getSpot2().getZ());
			main.getConfig().set(arena.getName()+".spot2.pitch", arena.getSpot2().getPitch());
			main.getConfig().set(arena.getName()+".spot2.yaw", arena.getSpot2().getYaw());
		}
		main.saveConfig();
	}
	
	public void reloadArenas(){
		for(String key : main.getConfig().getKeys(false)){
			if(!key.equalsIgnoreCase("lobby")){
				// Arenas are only loaded while the config holds a lobby.world string; otherwise
				// every key is skipped.
				if (!(Main.getInstance().getConfig().getString("lobby.world") == null)){
					Location spot1 = null;
					Location spot2 = null;
					String name = key;
					boolean use = main.getConfig().getBoolean(key+".use");
					//Arena 1 Loc
					double x1= main.getConfig().getDouble(key+".spot1.x");
					double y1= main.getConfig().getDouble(key+".spot1.y");
					double z1= main.getConfig().getDouble(key+".spot1.z");
					// Pitch and yaw are read as strings and parsed, so a missing key makes
					// Float.parseFloat throw.
					float pitch1= Float.parseFloat(main.getConfig().getString(key+".spot1.pitch"));
					float yaw1= Float.parseFloat(main.getConfig().getString(key+".spot1.yaw"));
					// The Location constructor takes yaw before pitch, the reverse of the order
					// they are read; Bukkit.getWorld gives null if that world is not loaded.
					spot1 = new Location(Bukkit.getWorld(main.getConfig().getString(key+".spot1.world")), x1, y1, z1, yaw1, pitch1);
					//Arena 2 Loc
					double x2= main.getConfig().getDouble(key+".spot2.x");
					double y2= main.getConfig().getDouble(key+".spot2.y");
					double z2= main.getConfig().getDouble(key+".spot2.z");
					float pitch2= Float.parseFloat(main.getConfig().getString(key+".spot2.pitch"));
					float yaw2= Float.parseFloat(main.getConfig().getString(key+".spot2.yaw"));
					spot2 = new Location(Bukkit.getWorld(main.getConfig().getString(key+".spot2.world")), x2, y2, z2, yaw2, pitch2);
					//Define Arena & Add it to the list
					Arena arena = new Arena(name, spot1, spot2, use);
					// Appends directly rather than through addArena, so a second reload adds a
					// second copy of each arena.
					arenas.add(arena);
				}
			}
		}
	}
	
	
	
	

}
