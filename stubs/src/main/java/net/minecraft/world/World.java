// Stand-in for Minecraft 1.12.2's World: only what the mod calls, plus plain host helpers
// (power, light, ticks, a player breaking a block) for the loader and tests.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final Random field_73012_v = new Random();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_72996_f = new ArrayList<>();

    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    private final Map<BlockPos, Integer> power = new HashMap<>();
    private final Map<EnumSkyBlock, Map<BlockPos, Integer>> light = new HashMap<>();
    private final List<Object[]> scheduledTicks = new ArrayList<>();
    private final List<Object[]> blockEvents = new ArrayList<>();
    private long time;

    public World(boolean remote, WorldProvider provider) {
        field_72995_K = remote;
        field_73011_w = provider;
    }

    public World(boolean remote) {
        this(remote, new WorldProvider(0));
    }

    // === blocks ===

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos);
    }

    // Flags as vanilla: 1 notifies neighbours, 2 sends the change to clients (no-op here).
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c();
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) states.remove(pos); else states.put(pos, state);
        if (!field_72995_K && oldBlock != block) oldBlock.func_180663_b(this, pos, old);
        TileEntity oldTile = tiles.get(pos);
        if (oldTile != null && oldTile.shouldRefresh(this, pos, old, state)) func_175713_t(pos);
        if (block.hasTileEntity(state) && tiles.get(pos) == null) {
            TileEntity tile = block.createTileEntity(this, state);
            if (tile != null) func_175690_a(pos, tile);
        }
        if (!field_72995_K && oldBlock != block) block.func_176213_c(this, pos, state);
        if ((flags & 1) != 0 && func_180495_p(pos) == state) func_175685_c(pos, oldBlock, true);
        return true;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    // The position just above the highest block at x/z that blocks movement or is liquid.
    public BlockPos func_175672_r(BlockPos pos) {
        // Leaves and foliage count like any other block that blocks movement, whereas vanilla
        // skips them when it finds this height.
        int top = -1;
        for (Map.Entry<BlockPos, IBlockState> e : states.entrySet()) {
            BlockPos p = e.getKey();
            if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() > top
                    && (e.getValue().func_185904_a().func_76230_c() || e.getValue().func_185904_a().func_76224_d())) {
                top = p.func_177956_o();
            }
        }
        return new BlockPos(pos.func_177958_n(), top + 1, pos.func_177952_p());
    }

    public boolean func_184143_b(AxisAlignedBB box) {
        for (Map.Entry<BlockPos, IBlockState> e : states.entrySet()) {
            AxisAlignedBB solid = e.getValue().func_185890_d(this, e.getKey());
            if (solid != null && solid.func_186670_a(e.getKey()).func_72326_a(box)) return true;
        }
        return false;
    }

    /**
     * Only each entity's position point is tested against the box, whereas vanilla tests whether
     * entity bounding boxes overlap it.
     */
    public boolean func_72855_b(AxisAlignedBB box) {
        for (Entity entity : field_72996_f) {
            if (entity.field_70165_t > box.field_72340_a && entity.field_70165_t < box.field_72336_d
                    && entity.field_70163_u >= box.field_72338_b && entity.field_70163_u < box.field_72337_e
                    && entity.field_70161_v > box.field_72339_c && entity.field_70161_v < box.field_72334_f) {
                return false;
            }
        }
        return true;
    }

    // === neighbours and client updates ===

    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
        // updateObservers is ignored, no Forge NeighborNotifyEvent is posted, and neighbours go in
        // EnumFacing order rather than vanilla's west, east, down, up, north, south.
        for (EnumFacing side : EnumFacing.values()) func_190524_a(pos.func_177972_a(side), block, pos);
    }

    public void func_175722_b(BlockPos pos, Block block, boolean updateObservers) {
        func_175685_c(pos, block, updateObservers);
    }

    public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos) {
        if (!field_72995_K) func_180495_p(pos).func_189546_a(this, pos, block, fromPos);
    }

    /**
     * Empty here, so no comparator next to pos hears of the change as it would in vanilla.
     */
    public void func_175666_e(BlockPos pos, Block block) {
    }

    /**
     * Empty, like the render and sound calls below, whereas vanilla passes these to the world's
     * listeners.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    // === tile entities ===

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity tile) {
        if (tile == null) return;
        TileEntity old = tiles.put(pos, tile);
        if (old != null && old != tile) old.func_145843_s();
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tile.func_145829_t();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tiles.remove(pos);
        if (tile != null) tile.func_145843_s();
    }

    // === redstone (host: a power source of some level at a position) ===

    public void setRedstonePower(BlockPos pos, int level) {
        if (level > 0) power.put(pos, level); else power.remove(pos);
        Block block = func_180495_p(pos).func_177230_c();
        func_190524_a(pos, block, pos);
        func_175685_c(pos, block, false);
    }

    public boolean func_175709_b(BlockPos pos, EnumFacing side) {
        // The side is ignored and only host power at pos counts, whereas vanilla asks the block
        // there for its power toward that side.
        return power.getOrDefault(pos, 0) > 0;
    }

    public int func_175687_A(BlockPos pos) {
        // Power at pos itself counts too, whereas vanilla takes the highest power among the six
        // neighbours only.
        int max = power.getOrDefault(pos, 0);
        for (EnumFacing side : EnumFacing.values()) max = Math.max(max, power.getOrDefault(pos.func_177972_a(side), 0));
        return max;
    }

    public boolean func_175640_z(BlockPos pos) {
        return func_175687_A(pos) > 0;
    }

    // === light (host setter) ===

    public void setLight(EnumSkyBlock type, BlockPos pos, int level) {
        light.computeIfAbsent(type, t -> new HashMap<>()).put(pos, level);
    }

    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        int set = light.getOrDefault(type, Map.of()).getOrDefault(pos, type.field_77198_c);
        return type == EnumSkyBlock.BLOCK ? Math.max(set, func_180495_p(pos).func_185906_d()) : set;
    }

    // === ticks and block events ===

    public void func_175684_a(BlockPos pos, Block block, int delay) {
        // A repeat is kept and ticks again, whereas a server world drops a tick already pending
        // for the same position and block.
        scheduledTicks.add(new Object[] {pos, block, time + delay});
    }

    public void func_175641_c(BlockPos pos, Block block, int id, int param) {
        blockEvents.add(new Object[] {pos, block, id, param});
    }

    // Host: one game tick: due scheduled ticks, queued block events, ticking tile entities, then
    // living entities (each posts its LivingUpdateEvent, as Forge does).
    public void tick() {
        time++;
        List<Object[]> due = new ArrayList<>();
        for (Iterator<Object[]> it = scheduledTicks.iterator(); it.hasNext(); ) {
            Object[] t = it.next();
            if ((Long) t[2] <= time) {
                due.add(t);
                it.remove();
            }
        }
        for (Object[] t : due) {
            BlockPos pos = (BlockPos) t[0];
            IBlockState state = func_180495_p(pos);
            if (state.func_177230_c() == t[1]) state.func_177230_c().func_180650_b(this, pos, state, field_73012_v);
        }
        runBlockEvents();
        for (TileEntity tile : new ArrayList<>(tiles.values())) {
            if (tile instanceof ITickable && !tile.func_145837_r()) ((ITickable) tile).func_73660_a();
        }
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (entity instanceof EntityLivingBase) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent((EntityLivingBase) entity));
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    // Host: the random tick the game gives now and then to a block that ticks randomly.
    public void randomTick(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c().ticksRandomly()) state.func_177230_c().func_180650_b(this, pos, state, field_73012_v);
    }

    public void runBlockEvents() {
        while (!blockEvents.isEmpty()) {
            Object[] e = blockEvents.remove(0);
            BlockPos pos = (BlockPos) e[0];
            IBlockState state = func_180495_p(pos);
            if (state.func_177230_c() == e[1]) state.func_177230_c().func_189539_a(state, this, pos, (Integer) e[2], (Integer) e[3]);
        }
    }

    // Host: a player breaks the block at pos the Forge way (survival players harvest drops).
    public void breakBlock(BlockPos pos, EntityPlayer player) {
        IBlockState state = func_180495_p(pos);
        TileEntity tile = func_175625_s(pos);
        boolean harvest = !player.field_71075_bZ.field_75098_d;
        ItemStack tool = player.func_184614_ca().func_77946_l();
        if (state.func_177230_c().removedByPlayer(state, this, pos, player, harvest) && harvest) {
            state.func_177230_c().func_180657_a(this, player, pos, state, tile, tool);
        }
    }

    // === entities ===

    public boolean func_72838_d(Entity entity) {
        // The entity is always accepted and no EntityJoinWorldEvent is posted, whereas in Forge
        // cancelling that event keeps the entity out.
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f) if (entity.func_145782_y() == id) return entity;
        return null;
    }
}
