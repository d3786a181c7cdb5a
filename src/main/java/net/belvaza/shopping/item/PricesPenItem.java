/*
 * Prices pen item whose code only passes 1 to its properties and shows a fixed four-line tooltip.
 */
package net.belvaza.shopping.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PricesPenItem extends Item {
    public PricesPenItem(Properties props) {
        super(props.m_41487_(1));
    }

    @Override
    public void m_7373_(
            ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {

        tooltip.add(Component.m_237115_("tooltip.shopping.prices_pen.line1")
                .m_130940_(ChatFormatting.GRAY));
                
        tooltip.add(Component.m_237115_("tooltip.shopping.prices_pen.line2")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.prices_pen.line3")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.prices_pen.line4")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
