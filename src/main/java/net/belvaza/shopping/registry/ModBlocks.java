/*
 * Holds the deferred block registry for the "shopping" namespace with a single cash register
 * block, which ModItems and ModBlockEntities read through this RegistryObject.
 */
package net.belvaza.shopping.registry;

import net.belvaza.shopping.block.CashRegisterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "shopping");
    
    /**
     * The block is built inside the supplier, so it is created only at registration time, with its
     * property chain passed to CashRegisterBlock.
     */
    public static final RegistryObject<Block> CASH_REGISTER = BLOCKS.register("cash_register", () -> 
        new CashRegisterBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60955_()));
   
}
