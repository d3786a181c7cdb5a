// This project's stand-in for Minecraft 1.20.1: it draws nothing and keeps each call as a readable line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d %d,%d #%08x", x1, y1, x2, y2, color));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text \"%s\" at %d,%d #%06x", text, x, y, color));
        return x + text.length() * 6;
    }

    /**
     * Here u, v and the texture size are ignored, whereas Minecraft uses them to choose the region
     * of the texture that is drawn.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        lines.add(String.format("blit %s at %d,%d size %dx%d", texture, x, y, width, height));
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        lines.add(String.format("item %s at %d,%d", ForgeRegistries.ITEMS.getKey(stack.m_41720_()), x, y));
    }

    /**
     * Only the count is recorded; Minecraft also draws the durability bar and the cooldown overlay
     * here.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() != 1) {
            lines.add(String.format("count %d at %d,%d", stack.m_41613_(), x, y));
        }
    }

    public void m_280666_(Font font, List<Component> tooltip, int x, int y) {
        lines.add(String.format("tooltip %s at %d,%d", tooltip.stream().map(Component::getString).toList(), x, y));
    }

    public void m_280588_(int x1, int y1, int x2, int y2) {
        lines.add(String.format("scissor %d,%d %d,%d", x1, y1, x2, y2));
    }

    public void m_280618_() {
        lines.add("scissor off");
    }
}
