// Stand-in for the server API (not the real one): anything in a world.
package org.bukkit.entity;

public interface Entity {
}
