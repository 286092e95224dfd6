// Stand-in for Minecraft 1.12.2's NetworkManager: the mod only names the type.
package net.minecraft.network;

public class NetworkManager {
}
