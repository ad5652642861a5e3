// Stand-in for the Bukkit API: the server's logger.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {

    private static final Logger LOGGER = Logger.getLogger("Server");

    public static Logger getLogger() {
        return LOGGER;
    }
}
