/*
 * Block item for the cash register whose only behaviour of its own is a six-line tooltip built
 * from the tooltip.shopping.cash_register keys; everything else comes from the BlockItem
 * superclass.
 */
package net.belvaza.shopping.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class CashRegisterItem extends BlockItem {
    public CashRegisterItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /**
     * Appends line1 to line6 in that order to the supplied tooltip list, the first styled GRAY and
     * the other five DARK_GRAY. The stack, level and flag are never consulted, so every cash
     * register stack shows the same text.
     */
    @Override
    public void m_7373_(
            ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {

        tooltip.add(Component.m_237115_("tooltip.shopping.cash_register.line1")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.cash_register.line2")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.cash_register.line3")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.cash_register.line4")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.cash_register.line5")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.cash_register.line6")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
