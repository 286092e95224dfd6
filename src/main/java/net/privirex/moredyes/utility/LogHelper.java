/*
 * Thin wrappers that send error and warning text to a log4j logger named "moredyes".
 */
package net.privirex.moredyes.utility;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's log.
 */
public final class LogHelper {

    private static final Logger LOG = LogManager.getLogger("moredyes");

    private LogHelper() {}

    public static void error(String message) {
        LOG.error(message);
    }

    public static void warn(String message) {
        LOG.warn(message);
    }
}
