/*
 * Ownership tag item whose code passes 1 to its properties before construction and adds a fixed
 * six-line tooltip; it has no other behaviour of its own.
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

public class OwnershipTagItem extends Item {
    public OwnershipTagItem(Properties props) {
        super(props.m_41487_(1));
    }

    /**
     * The six tooltip.shopping.ownership_tag keys are appended in order, line1 styled GRAY and the
     * remaining five DARK_GRAY, whatever the stack, level or flag.
     */
    @Override
    public void m_7373_(
            ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {

        tooltip.add(Component.m_237115_("tooltip.shopping.ownership_tag.line1")
                .m_130940_(ChatFormatting.GRAY));
                
        tooltip.add(Component.m_237115_("tooltip.shopping.ownership_tag.line2")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.ownership_tag.line3")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.ownership_tag.line4")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.ownership_tag.line5")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.shopping.ownership_tag.line6")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
