/*
 * Holds one arena's name, its two spawn locations and a use flag, all mutable through plain
 * getters and setters; Arenas keeps, checks and saves these objects, and the O1v1 command creates
 * them and replaces their spots.
 */
package me.ori.arena;

import org.bukkit.Location;

public class Arena {
	
	private String name;
	private Location spot1;
	private Location spot2;
	private boolean use;
	
	public Arena(String name, Location spot1, Location spot2, boolean use){
		this.name = name;
		this.spot1 = spot1;
		this.spot2 = spot2;
		this.use = use;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setUse (boolean use){
		this.use = use;
	}

	public boolean getUse() {
		return use;
	}
	
	public Location getSpot1() {
		return spot1;
	}

	public void setSpot1(Location spot1) {
		this.spot1 = spot1;
	}

	public Location getSpot2() {
		return spot2;
	}

	public void setSpot2(Location spot2) {
		this.spot2 = spot2;
	}
	
	
	
	
	
	

}
