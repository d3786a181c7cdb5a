/*
 * Declares the deferred block entity type registry for the "shopping" namespace, with one entry:
 * the cash register block entity type, tied to the cash register block from ModBlocks.
 */
package net.belvaza.shopping.registry;

import net.belvaza.shopping.blockentity.CashRegisterBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "shopping");

    /**
     * The supplier runs only when Forge fires the registration, so the block lookup inside it does
     * not happen when the class loads.
     */
    public static final RegistryObject<BlockEntityType<CashRegisterBlockEntity>> CASH_REGISTER =
            BLOCK_ENTITIES.register("cash_register", () -> BlockEntityType.Builder.m_155273_(
                    CashRegisterBlockEntity::new, ModBlocks.CASH_REGISTER.get()).m_58966_(null));

}
