// Stand-in for Minecraft 1.12.2's ModelShulker: its base and lid parts.
package net.minecraft.client.model;

public class ModelShulker extends ModelBase {
    public final ModelRenderer field_187058_b = new ModelRenderer();
    public final ModelRenderer field_187059_c = new ModelRenderer();
}
