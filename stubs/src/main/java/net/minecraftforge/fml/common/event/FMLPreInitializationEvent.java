// Stand-in for Forge 1.12.2's FMLPreInitializationEvent.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;

/**
 * Unlike Forge's event, this one offers no mod log, metadata or source file.
 */
public class FMLPreInitializationEvent {
    private final File configDir;
    private final String modid;
    private final Side side;

    public FMLPreInitializationEvent(File configDir, String modid, Side side) {
        this.configDir = configDir;
        this.modid = modid;
        this.side = side;
    }

    public File getModConfigurationDirectory() {
        return configDir;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDir, modid + ".cfg");
    }

    public Side getSide() {
        return side;
    }
}
