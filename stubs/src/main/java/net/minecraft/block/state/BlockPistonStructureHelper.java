// Stand-in for Minecraft 1.12.2's BlockPistonStructureHelper: only what the mod calls.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// The straight line of blocks in front of a piston (or the one block a sticky piston pulls):
// at most 12 move; the first block that breaks when pushed ends the line and is destroyed.
public class BlockPistonStructureHelper {
    private final World world;
    private final BlockPos pistonPos;
    private final BlockPos blockToMove;
    private final EnumFacing facing;
    private final EnumFacing moveDirection;
    private final List<BlockPos> toMove = new ArrayList<>();
    private final List<BlockPos> toDestroy = new ArrayList<>();

    public BlockPistonStructureHelper(World world, BlockPos pos, EnumFacing pistonFacing, boolean extending) {
        this.world = world;
        this.pistonPos = pos;
        this.facing = pistonFacing;
        this.moveDirection = extending ? pistonFacing : pistonFacing.func_176734_d();
        this.blockToMove = extending ? pos.func_177972_a(pistonFacing) : pos.func_177967_a(pistonFacing, 2);
    }

    public boolean func_177253_a() {
        toMove.clear();
        toDestroy.clear();
        BlockPos pos = blockToMove;
        while (true) {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c().isAir(state, world, pos)) return true;
            if (pos.equals(pistonPos) || !BlockPistonBase.func_185646_a(state, world, pos, moveDirection, true, facing)) return false;
            if (state.func_185905_o() == EnumPushReaction.DESTROY) {
                toDestroy.add(pos);
                return true;
            }
            if (toMove.size() >= 12) return false;
            toMove.add(pos);
            pos = pos.func_177972_a(moveDirection);
        }
    }

    public List<BlockPos> func_177254_c() {
        return toMove;
    }

    public List<BlockPos> func_177252_d() {
        return toDestroy;
    }
}
