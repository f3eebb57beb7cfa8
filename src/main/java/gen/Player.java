package gen;

/**
 * A player of the game: its id and its name.
 */
public class Player {
	public PlayerID id;
	public String name;

	public Player(PlayerID id, String name) {
		this.id = id;
		this.name = name;
	}
}
