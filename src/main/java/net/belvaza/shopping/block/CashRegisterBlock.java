/*
 * A block that carries a CashRegisterBlockEntity: as an EntityBlock, the game calls m_142194_ for
 * it, which creates the entity that holds the price list for that position.
 */
package net.belvaza.shopping.block;

import net.belvaza.shopping.blockentity.CashRegisterBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CashRegisterBlock extends Block implements EntityBlock {
    public CashRegisterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CashRegisterBlockEntity(pos, state);
    }
}
