// Stand-in for Forge 1.12.2's LivingEvent and its per-tick update event.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEvent extends Event {
    private final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entity) {
        this.entityLiving = entity;
    }

    public EntityLivingBase getEntityLiving() {
        return entityLiving;
    }

    /** Posted each tick of a living entity, before it updates. */
    @Cancelable
    public static class LivingUpdateEvent extends LivingEvent {
        public LivingUpdateEvent(EntityLivingBase entity) {
            super(entity);
        }
    }
}
