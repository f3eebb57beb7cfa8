package gen;

/**
 * The id of a player; equal by value.
 */
public class PlayerID {
	public int id;

	public PlayerID(int id) {
		this.id = id;
	}

	public boolean equals(Object o) {
		return o instanceof PlayerID && ((PlayerID) o).id == id;
	}

	public int hashCode() {
		return id;
	}
}
