/*
 * Declares the mod's data component types in a deferred register under the moredyes namespace;
 * register has to be called with the mod event bus so the entries are actually created during
 * registration.
 */
package net.privirex.moredyes.registry;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModComponents {
    public static final DeferredRegister.DataComponents COMPONENTS =
        DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "moredyes");

    /** The wood type stored on an item. */
    public static final Supplier<DataComponentType<Identifier>> WOOD = COMPONENTS.registerComponentType(
        "wood", builder -> builder
            .persistent(Identifier.CODEC)
            .networkSynchronized(Identifier.STREAM_CODEC));

    private ModComponents() {}

    /**
     * Attaches the deferred register to the mod bus; until that registration runs, the WOOD holder
     * has no component behind it.
     */
    public static void register(IEventBus modEventBus) {
        COMPONENTS.register(modEventBus);
    }
}
