// Stand-in for the Level class of the com.nokia.flexi.logging library: its levels on java.util.logging.
package com.nokia.flexi.logging;

/**
 * Log levels with the library's names beside those of java.util.logging: CRITICAL above SEVERE,
 * MAJOR at SEVERE, MINOR at WARNING, DEBUG at FINE.
 */
public class Level extends java.util.logging.Level {

    private static final long serialVersionUID = 1L;

    public static final Level CRITICAL = new Level("CRITICAL", 1100);

    public static final Level MAJOR = new Level("MAJOR", 1000);

    public static final Level MINOR = new Level("MINOR", 900);

    public static final Level DEBUG = new Level("DEBUG", 500);

    protected Level(String name, int value) {
        super(name, value);
    }
}
