/*
 * Client-only helper that opens a ReceiptScreen for a given stack, kept in its own class so that
 * ReceiptItem reaches client classes only through DistExecutor.
 */
package net.belvaza.shopping.item;

import net.belvaza.shopping.client.screen.ReceiptScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientHooks {
    public static void openReceipt(ItemStack stack) {
        Minecraft.m_91087_().m_91152_(new ReceiptScreen(stack));
    }
}
