/*
 * Handles the O1v1 command for players only: console senders are ignored, anyone in Main's
 * fighters map is refused, and non-operators get no reply. For operators the first argument,
 * matched ignoring case, chooses a subcommand: create or delete an arena in the shared Arenas
 * list, set either of its spots to the player's position, list arena names, or store the lobby
 * location on Main. Any other first argument, or none, prints the help text. Changes stay in
 * memory, since nothing here calls saveArenas. Every path returns true, so Bukkit never prints the
 * command's usage message.
 */
package me.ori.commands;

import me.ori.arena.Arena;
import me.ori.arena.Arenas;
import me.ori.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class O1v1 implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			return true;
		}
		
		Player player = (Player) sender;
		
		// A player counts as fighting whether they appear as a key or as a value in fighters.
		if(Main.getInstance().fighters.containsKey(player) || Main.getInstance().fighters.containsValue(player)){
			player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "]" + ChatColor.RED + " You cant use commands while you are fighting!");
			return true;
		}else{
			
			// Non-operators get no message at all.
			if(!(player.isOp())){
				return true;
			}else{
				if(args.length >= 1){
					if(args[0].equalsIgnoreCase("createarena")){
						
						// Exactly two arguments are required, so an arena name cannot contain
						// spaces.
						if(args.length != 2){
							player.sendMessage(ChatColor.RED + "/O1v1 CreateArena [Arena]");
							return true;
						}else{
							String name = args[1];
							// isExist ignores case, so an existing "Arena" blocks creating
							// "arena".
							if(Arenas.getArenas().isExist(name)){
								player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "]" + ChatColor.RED + " The name is taken.");
								return true;
							}else{
								// Both spots start at the player's position, which keeps isReady
								// false until SetPos1 or SetPos2 moves one of them.
								Arena arena = new Arena(name, player.getLocation(), player.getLocation(), false);
								Arenas.getArenas().addArena(arena);
								player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "] " + ChatColor.GREEN + name + " was successfully created!");
							}
						}
					}else if(args[0].equalsIgnoreCase("deletearena")){

						if(args.length != 2){
							player.sendMessage(ChatColor.RED + "/O1v1 DeleteArena [Arena]");
							return true;
						}else{
							String name = args[1];
							// Checking isExist first means getArenaByName below never returns
							// null.
							if(!(Arenas.getArenas().isExist(name))){
								player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "]" + ChatColor.RED + " This arena is not exist.");
								return true;
							}else{
								// Removes the first arena that matches the name ignoring case; any
								// same-named duplicate stays.
								Arena arena = Arenas.getArenas().getArenaByName(name);
								Arenas.getArenas().delArena(arena);
								player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "] " + ChatColor.GRAY + name + " was successfully deleted!");
							}
						}
						
					}else if(args[0].equalsIgnoreCase("setpos1")){

						if(args.length != 2){
							player.sendMessage(ChatColor.RED + "/O1v1 SetPos1 [Arena]");
							return true;
						}else{
							String name = args[1];
							if(!(Arenas.getArenas().isExist(name))){
								player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "]" + ChatColor.RED + " This arena is not exist.");
								return true;
							}else{
								Arena arena = Arenas.getArenas().getArenaByName(name);
								// Replaces the spot on the shared Arena object, so the change
								// reaches the config only when saveArenas runs.
								arena.setSpot1(player.getLocation());
								player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "] " + ChatColor.GREEN + name + " first position was successfully set!");
							}
						}
					}else if(args[0].equalsIgnoreCase("setpos2")){

						if(args.length != 2){
							player.sendMessage(ChatColor.RED + "/O1v1 SetPos2 [Arena]");
							return true;
						}else{
							String name = args[1];
							if(!(Arenas.getArenas().isExist(name))){
								player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "] " + ChatColor.RED + "This arena is not exist.");
								return true;
							}else{
								Arena arena = Arenas.getArenas().getArenaByName(name);
								// Same as SetPos1 but for the second spot; the arena is found
								// ignoring case.
								arena.setSpot2(player.getLocation());
								player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "] " + ChatColor.GREEN + name + " second position was successfully set!");
							}
						}
					}else if(args[0].equalsIgnoreCase("arenas")){
						// The empty case is handled first, so the string below always ends with ",
						// " and is at least two characters long.
						if(Arenas.getArenas().getList().isEmpty()){
							player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "] " + ChatColor.RED + "There are no arenas.");
							return true;
						}else{
							String arenas = "";
							for(Arena arena : Arenas.getArenas().getList()){
								arenas += arena.getName() + ", ";
							}
							// Drops the trailing ", ": arenas "a" and "b" build "a, b, ", which
							// becomes "a, b".
							String newArenas = arenas.substring(0, arenas.length() - 2);
							player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "] " + ChatColor.RED + "Arenas: " + ChatColor.WHITE + newArenas);
							return true;
						}
					}else if(args[0].equalsIgnoreCase("setlobby")){
						// Stored only on Main, not in the Arenas list, so the arena config does
						// not hold it.
						Main.getInstance().lobbyLoc = player.getLocation();
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1" + ChatColor.GOLD+ "]" + ChatColor.GREEN + " Successfully set The winner teleport location spot!");
						return true;
					}else{
						// An unknown subcommand gets the same help text as no arguments at all.
						player.sendMessage(ChatColor.DARK_PURPLE+ "=-=-=-=-=-=-=-= " + ChatColor.GOLD +"["+ChatColor.GRAY+"O1v1"+ChatColor.GOLD+"]"+ ChatColor.DARK_PURPLE  + " =-=-=-=-=-=-=-= ");
						player.sendMessage(ChatColor.BOLD + "Available Commands:");
						player.sendMessage(ChatColor.AQUA+"/O1v1 SetLobby -" + ChatColor.GOLD + " Teleport the winner to this location");
						player.sendMessage(ChatColor.AQUA+"/O1v1 CreateArena [Arena]" + ChatColor.GOLD + " - Creates a new arena");
						player.sendMessage(ChatColor.AQUA+"/O1v1 DeleteArena [Arena]" + ChatColor.GOLD + " - Deletes an arena");
						player.sendMessage(ChatColor.AQUA+"/O1v1 SetPos1 [Arena]" + ChatColor.GOLD + " - Sets the first spot to the choosen arena");
						player.sendMessage(ChatColor.AQUA+"/O1v1 SetPos2 [Arena]" + ChatColor.GOLD + " - Sets the second spot to the choosen arena");
						player.sendMessage(ChatColor.AQUA+"/O1v1 Arenas" + ChatColor.GOLD + " - Prints the exists arenas");
						player.sendMessage(ChatColor.DARK_PURPLE+ "=-=-=-=-=-=-=-= " + ChatColor.GOLD +"["+ChatColor.GRAY+"O1v1"+ChatColor.GOLD+"]"+ ChatColor.DARK_PURPLE  + " =-=-=-=-=-=-=-= ");
						return true;
					}
				}else{
					player.sendMessage(ChatColor.DARK_PURPLE+ "=-=-=-=-=-=-=-= " + ChatColor.GOLD +"["+ChatColor.GRAY+"O1v1"+ChatColor.GOLD+"]"+ ChatColor.DARK_PURPLE  + " =-=-=-=-=-=-=-= ");
					player.sendMessage(ChatColor.BOLD + "Available Commands:");
					player.sendMessage(ChatColor.AQUA+"/O1v1 SetLobby -" + ChatColor.GOLD + " Teleport the winner to this location");
					player.sendMessage(ChatColor.AQUA+"/O1v1 CreateArena [Arena]" + ChatColor.GOLD + " - Creates a new arena");
					player.sendMessage(ChatColor.AQUA+"/O1v1 DeleteArena [Arena]" + ChatColor.GOLD + " - Deletes an arena");
					player.sendMessage(ChatColor.AQUA+"/O1v1 SetPos1 [Arena]" + ChatColor.GOLD + " - Sets the first spot to the choosen arena");
					player.sendMessage(ChatColor.AQUA+"/O1v1 SetPos2 [Arena]" + ChatColor.GOLD + " - Sets the second spot to the choosen arena");
					player.sendMessage(ChatColor.AQUA+"/O1v1 Arenas" + ChatColor.GOLD + " - Prints the exists arenas");
					player.sendMessage(ChatColor.DARK_PURPLE+ "=-=-=-=-=-=-=-= " + ChatColor.GOLD +"["+ChatColor.GRAY+"O1v1"+ChatColor.GOLD+"]"+ ChatColor.DARK_PURPLE  + " =-=-=-=-=-=-=-= ");
				}
			}
		}
		// Reached after the help text with no arguments, and after a successful create, delete or
		// set.
		return true;
	}
}
