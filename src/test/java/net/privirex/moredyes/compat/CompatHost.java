package net.privirex.moredyes.compat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;

/** The mod started on the server side with the given mods, a world with dirt at y 63 and a player. */
final class CompatHost {
    static final BlockPos GROUND = new BlockPos(0, 63, 0);
    static final BlockPos ABOVE = GROUND.func_177984_a();

    final World world = new World(false);
    final EntityPlayer player = new EntityPlayer(world, "steve");

    CompatHost(Path config, String... mods) {
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile(), mods);
        world.func_72838_d(player);
        world.func_175656_a(GROUND, Blocks.field_150346_d.func_176223_P());
    }

    /** The result of the first registered recipe that matches the grid, empty when none does. */
    ItemStack craft(ItemStack... stacks) {
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < stacks.length; i++) grid.func_70299_a(i, stacks[i]);
        for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection()) {
            if (recipe.func_77569_a(grid, world)) return recipe.func_77572_b(grid);
        }
        return ItemStack.field_190927_a;
    }

    /** The player places the stack on top of the ground block. */
    void place(ItemStack stack) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        stack.func_77973_b().func_180614_a(player, world, GROUND, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    /** The player right-clicks the block holding the stack; true when a handler took the click. */
    boolean click(BlockPos pos, ItemStack held) {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP));
    }

    /** The game's right click on a side at a height: the event first; unless a handler took it, the block. */
    boolean use(BlockPos pos, EnumFacing side, float hitY, ItemStack held) {
        if (click(pos, held)) return true;
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, side, 0.5F, hitY, 0.5F);
    }

    /** The player left-clicks the block, as when starting to break it. */
    void leftClick(BlockPos pos) {
        world.func_180495_p(pos).func_177230_c().func_180649_a(world, pos, player);
    }

    /** The player breaks the block by hand; the items it dropped, in order. */
    List<ItemStack> breakBlock(BlockPos pos) {
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        world.breakBlock(pos, player);
        List<ItemStack> drops = new ArrayList<>();
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem) drops.add(((EntityItem) entity).func_92059_d());
        }
        world.field_72996_f.removeIf(entity -> entity instanceof EntityItem);
        return drops;
    }
}
