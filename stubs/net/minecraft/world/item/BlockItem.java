// This project's stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public String m_5524_() {
        // Unlike Minecraft, '/' in paths is kept.
        return "block." + ForgeRegistries.BLOCKS.getKey(block).toString().replace(':', '.');
    }
}
