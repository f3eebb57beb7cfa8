package gen;

/**
 * The game's settings: the minimum price decrement and the number of rounds.
 */
public class Config {
	public double MPD;
	public int Rounds;

	public Config(double MPD, int Rounds) {
		this.MPD = MPD;
		this.Rounds = Rounds;
	}

	public static Config parse(String text) throws ParseException {
		Parser p = new Parser(text);
		return p.end(p.config());
	}
}
