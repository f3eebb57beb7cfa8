package config;

import java.io.File;

/**
 *
 * Parameters shared with the game's files
 *
 */
public class GlobalConfig {
	// Separates the game's folder from a file name in it
	public static final String SEPAR = File.separator;
}
