/*
 * Registers a client-side item property named shopping:entries on the receipt item, so its model
 * can switch between three variants by how many entries the receipt lists. The registration is
 * queued with enqueueWork rather than run directly inside the setup event handler.
 */
package net.belvaza.shopping.client;

import net.belvaza.shopping.item.ReceiptItem;
import net.belvaza.shopping.registry.ModItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "shopping", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Receipt model variant depends on how many entries it holds
        event.enqueueWork(() ->
                ItemProperties.register(
                        ModItems.RECEIPT.get(),
                        new ResourceLocation("shopping", "entries"),
                        (stack, level, entity, seed) -> {
                            // A stack failing this check skips reading the list and gets the first
                            // variant.
                            if (!stack.m_41782_())
                                return 0.0F;

                            int entries = ReceiptItem.getReceiptList(stack).size();

                            // Example: 2 entries give 0.0, 5 give 1.0 and 7 give 2.0. An empty
                            // list matches no range and falls through to 0.0.
                            if (entries >= 1 && entries <= 3) return 0.0F;
                            if (entries >= 4 && entries <= 6) return 1.0F;
                            if (entries > 6) return 2.0F;

                            return 0.0F;
                        }
                )
        );
    }
}
