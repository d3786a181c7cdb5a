// This project's stand-in for Forge 47: the item registry starts with a few vanilla items.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Unlike Forge, only the eight items below exist; BLOCKS and BLOCK_ENTITY_TYPES start empty.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new IForgeRegistry<>();

    static {
        for (String name : new String[] { "air", "emerald", "diamond", "gold_ingot", "iron_ingot", "bread", "apple", "cookie" }) {
            ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties()));
        }
    }
}
