/*
 * Declares the deferred item registry for the "shopping" namespace with five items. Each item is
 * built in a supplier with default Item.Properties. The cash register item wraps the block from
 * ModBlocks, so its creation depends on that block's registration, while the other four items
 * stand alone.
 */
package net.belvaza.shopping.registry;

import net.belvaza.shopping.item.CashRegisterItem;
import net.belvaza.shopping.item.OwnershipTagItem;
import net.belvaza.shopping.item.PricesClipboardItem;
import net.belvaza.shopping.item.PricesPenItem;
import net.belvaza.shopping.item.ReceiptItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "shopping");

    /**
     * RECEIPT is registered here but never added by ModCreativeTabs.
     */
    public static final RegistryObject<Item> RECEIPT = ITEMS.register("receipt", () -> new ReceiptItem(new Item.Properties()));
    public static final RegistryObject<Item> PRICESCLIPBOARD = ITEMS.register("prices_clipboard", () -> new PricesClipboardItem(new Item.Properties()));
    public static final RegistryObject<Item> PRICESPEN = ITEMS.register("prices_pen", () -> new PricesPenItem(new Item.Properties()));
    public static final RegistryObject<Item> OWNERSHIPTAG = ITEMS.register("ownership_tag", () -> new OwnershipTagItem(new Item.Properties()));
    /**
     * Calling ModBlocks.CASH_REGISTER.get() inside the supplier works because Forge registers
     * blocks before items.
     */
    public static final RegistryObject<Item> CASH_REGISTER = ITEMS.register("cash_register", () -> new CashRegisterItem(ModBlocks.CASH_REGISTER.get(), new Item.Properties()));
}
