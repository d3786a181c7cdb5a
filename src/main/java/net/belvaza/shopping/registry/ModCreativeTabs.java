/*
 * Registers one creative mode tab in the "shopping" namespace. Its icon and its contents come from
 * lambdas that call get() on ModItems entries. Because of that, those items must already be
 * registered by the time the tab runs these lambdas.
 */
package net.belvaza.shopping.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "shopping");

    /**
     * The builder chain ends in m_257652_, which produces the CreativeModeTab that this supplier
     * hands to the register.
     */
    public static final RegistryObject<CreativeModeTab> SHOPPING_TAB = TABS.register("shopping_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.shopping"))
            .m_257737_(() -> new ItemStack(ModItems.CASH_REGISTER.get()))
            .m_257501_((pParameters, pOutput) -> {
                // Four items are accepted in this fixed order; RECEIPT from ModItems is not among
                // them.
                pOutput.m_246326_(ModItems.CASH_REGISTER.get());
                pOutput.m_246326_(ModItems.PRICESCLIPBOARD.get());
                pOutput.m_246326_(ModItems.PRICESPEN.get());
                pOutput.m_246326_(ModItems.OWNERSHIPTAG.get());
            })
            .m_257652_());
}
