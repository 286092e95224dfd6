// Stand-in for Minecraft 1.12.2's ModelRenderer: one model part; drawing is a no-op.
package net.minecraft.client.model;

public class ModelRenderer {
    public void func_78785_a(float scale) {
    }
}
