// Stand-in for the server API (not the real one): an entity with an inventory.
package org.bukkit.entity;

public interface HumanEntity extends Entity {
}
