// This project's stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public interface TooltipFlag {
    enum Default implements TooltipFlag {
        f_256752_
    }
}
