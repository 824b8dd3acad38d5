// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	private final Entity entity;
	private final DamageCause cause;

	public EntityDamageEvent(Entity damagee, DamageCause cause) {
		entity = damagee;
		this.cause = cause;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public enum DamageCause {
		FALL, ENTITY_ATTACK, PROJECTILE
	}
}
