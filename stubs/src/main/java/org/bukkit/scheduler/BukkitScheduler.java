// Stand-in for the server API (not the real one): runs tasks as the stand-in server's ticks pass
// (20 a second), on the server's own thread.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		final Runnable job;
		final long period;
		long due;

		Task(Runnable job, long due, long period) {
			this.job = job;
			this.due = due;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new TreeMap<>();
	private int lastId;
	private long tick;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable job, long delay) {
		return scheduleSyncRepeatingTask(plugin, job, delay, 0);
	}

	/** Runs the job after the delay, then every period ticks when the period is above 0. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable job, long delay, long period) {
		tasks.put(++lastId, new Task(job, tick + delay, period));
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	/** One tick passes: the tasks that are due run. */
	public void tick() {
		tick++;
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task == null || task.due != tick)
				continue;
			if (task.period > 0)
				task.due += task.period;
			else
				tasks.remove(id);
			task.job.run();
		}
	}
}
