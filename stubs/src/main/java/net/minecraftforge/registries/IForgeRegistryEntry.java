// Stand-in for Forge 1.12.2's IForgeRegistryEntry: only what the mod and the host call.
package net.minecraftforge.registries;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    Class<V> getRegistryType();

    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        /**
         * Unlike Forge, which logs a warning when an explicit namespace differs from the active
         * mod's id, this stub takes any namespace silently.
         */
        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            if (registryName != null) {
                throw new IllegalStateException("Registry name already set: " + registryName + " -> " + name);
            }
            // A name without a namespace takes the id of the mod being loaded, as Forge does.
            registryName = name.indexOf(':') < 0 ? new ResourceLocation(Loader.activeModId(), name) : new ResourceLocation(name);
            return (T) this;
        }

        public final T setRegistryName(ResourceLocation name) {
            return setRegistryName(name.toString());
        }

        public final T setRegistryName(String modID, String name) {
            return setRegistryName(modID + ":" + name);
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Class<T> getRegistryType() {
            for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
                Type sup = c.getGenericSuperclass();
                if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == Impl.class) {
                    Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                    return (Class<T>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
                }
            }
            throw new IllegalStateException("No registry type for " + getClass());
        }
    }
}
