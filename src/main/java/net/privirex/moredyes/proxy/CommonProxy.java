/*
 * Base proxy whose lifecycle and entity-color hooks are all empty, so calls through it do nothing
 * unless a subclass overrides them.
 */
package net.privirex.moredyes.proxy;

/**
 * Common/server-side proxy class
 */
public class CommonProxy {

    public void preInit() { }

    public void init() { }

    public void setSheepColor(int entityId, int color) { }

    public void setLlamaCarpet(int entityId, int color) { }
}
