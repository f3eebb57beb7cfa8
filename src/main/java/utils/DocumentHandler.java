package utils;

import gen.Accounts;
import gen.Config;
import gen.ParseException;
import gen.Store;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Reads the game's files from its folder and writes the player's.
 */
public class DocumentHandler {
	private interface Parse<T> {
		T parse(String text) throws ParseException;
	}

	// A missing or malformed file stops the run with an exception naming the file.
	private static <T> T read(String dir, String file, Parse<T> parser) {
		Path path = Paths.get(dir, file);
		try {
			return parser.parse(new String(Files.readAllBytes(path)));
		} catch (IOException | ParseException e) {
			throw new RuntimeException("Cannot read " + path + ": " + e, e);
		}
	}

	public static Store getStore(String dir) {
		return read(dir, "store.input", Store::parse);
	}

	public static Accounts getAccounts(String dir) {
		return read(dir, "accounts.input", Accounts::parse);
	}

	public static Config getConfig(String dir) {
		return read(dir, "config.input", Config::parse);
	}

	public static void write(String text, String path) {
		try {
			Files.write(Paths.get(path), text.getBytes());
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + path + ": " + e, e);
		}
	}
}
