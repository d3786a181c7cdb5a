/*
 * Mod entry point: the constructor puts the block, item, block-entity and creative-tab deferred
 * registers on the mod event bus, registers the server config spec, and subscribes this instance
 * to the Forge event bus, where onRegisterCommands adds the cash register commands to the
 * dispatcher.
 */
package net.belvaza.shopping;

import net.belvaza.shopping.command.CashRegisterCommands;
import net.belvaza.shopping.config.ShoppingConfig;
import net.belvaza.shopping.registry.ModBlockEntities;
import net.belvaza.shopping.registry.ModBlocks;
import net.belvaza.shopping.registry.ModCreativeTabs;
import net.belvaza.shopping.registry.ModItems;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("shopping")
public class ShoppingMod {
    public ShoppingMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModCreativeTabs.TABS.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ShoppingConfig.SERVER_SPEC);
        // The instance is registered, not the class, because onRegisterCommands is an instance
        // method.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CashRegisterCommands.register(event.getDispatcher());
    }
}
