package net.privirex.moredyes.proxy;

/**
 * Server-side proxy class
 */
public class ServerProxy extends CommonProxy {
}
