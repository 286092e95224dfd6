// Stand-in for Minecraft 1.12.2's ModelLlama.
package net.minecraft.client.model;

public class ModelLlama extends ModelBase {
    public ModelLlama(float scale) {
    }
}
