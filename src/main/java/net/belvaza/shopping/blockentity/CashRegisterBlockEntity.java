/*
 * Stores a cash register's price list and keeps it across saves: the save hook writes each entry
 * to a "Prices" list tag and the load hook rebuilds the list from that tag, dropping entries whose
 * currency resolves to air. showPriceList sends one page of entries to a player as translated chat
 * lines. removeItemByNBTStack drops the first entry that matches an item, its tag and a quantity,
 * and marks the entity changed so the removal is saved.
 */
package net.belvaza.shopping.blockentity;

import java.util.ArrayList;
import java.util.List;

import net.belvaza.shopping.registry.ModBlockEntities;
import net.belvaza.shopping.util.ItemKey;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds the register's price list: for each entry, the item (compared by item and tags), the
 * quantity it is sold in, the price and the currency item.
 */
public class CashRegisterBlockEntity extends BlockEntity {
    /**
     * Entries shown per page by showPriceList.
     */
    private static final int PAGE_SIZE = 8;

    /**
     * key matches item and tag but not stack size; count is the quantity the price covers, so one
     * item may be listed at several quantities as separate entries.
     */
    private record PriceEntry(ItemKey key, int count, int price, Item currency) {}

    /**
     * Kept in load order, which fixes the order of pages and which duplicate is removed first.
     */
    private final List<PriceEntry> prices = new ArrayList<>();

    public CashRegisterBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CASH_REGISTER.get(), pos, state);
    }

    /**
     * Writes each entry as a compound with Key, Count, Price and the currency's registry id; the
     * load hook below reads the same names, so renaming one means changing both.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag list = new ListTag();
        for (PriceEntry entry : prices) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128365_("Key", entry.key().serializeNBT());
            entryTag.m_128405_("Count", entry.count());
            entryTag.m_128405_("Price", entry.price());
            entryTag.m_128359_("Currency", ForgeRegistries.ITEMS.getKey(entry.currency()).toString());
            list.add(entryTag);
        }
        tag.m_128365_("Prices", list);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Clearing first makes load replace the list; the tests' setPrices calls this repeatedly
        // and expects each call to start fresh.
        prices.clear();
        // Type 10 asks for compound tags; a missing "Prices" key, or a list of another type, gives
        // an empty list, so the register ends up with no prices.
        ListTag list = tag.m_128437_("Prices", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entryTag = list.m_128728_(i);
            Item currency = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entryTag.m_128461_("Currency")));
            // Items.f_41852_ is air, which an unregistered currency id such as ruby in the tests
            // resolves to, so such entries are skipped rather than loaded.
            if (currency != Items.f_41852_) {
                prices.add(new PriceEntry(ItemKey.deserializeNBT(entryTag.m_128469_("Key")),
                        entryTag.m_128451_("Count"), entryTag.m_128451_("Price"), currency));
            }
        }
    }

    public void showPriceList(ServerPlayer player, int page) {
        if (prices.isEmpty()) {
            player.m_213846_(Component.m_237115_("message.shopping.cash_register.empty"));
            return;
        }
        // Ceiling division: 10 entries give (10 + 7) / 8 = 2 pages, and 8 entries give 1.
        int pages = (prices.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        // page is 1-based and must be at least 1; a smaller value passes this check and makes
        // subList below throw.
        if (page > pages) {
            player.m_213846_(Component.m_237110_("message.shopping.cash_register.no_page", page, pages));
            return;
        }
        player.m_213846_(Component.m_237110_("message.shopping.cash_register.header", page, pages));
        // For page 2 of 10 entries this is subList(8, min(10, 16)), entries 9 and 10.
        for (PriceEntry entry : prices.subList((page - 1) * PAGE_SIZE, Math.min(prices.size(), page * PAGE_SIZE))) {
            // Arguments go count, item name, price, currency name, which renders as e.g. "3x
            // Bread: 3 Emerald".
            player.m_213846_(Component.m_237110_("message.shopping.cash_register.entry", entry.count(),
                    entry.key().getItem().m_41786_(), entry.price(), new ItemStack(entry.currency()).m_41786_()));
        }
    }

    /**
     * Compares item, tag and the given stack's own count, so the stack size picks which quantity's
     * price to drop.
     */
    public void removeItemByNBTStack(ItemStack stack, ServerPlayer player) {
        ItemKey key = new ItemKey(stack);
        for (PriceEntry entry : prices) {
            if (entry.key().equals(key) && entry.count() == stack.m_41613_()) {
                // The return right after this removal is required: carrying on with the for-each
                // after changing the list would throw ConcurrentModificationException.
                prices.remove(entry);
                // Marks the block entity changed so the shortened list is saved.
                m_6596_();
                player.m_213846_(Component.m_237110_("message.shopping.cash_register.removed", entry.count(), stack.m_41786_()));
                return;
            }
        }
        player.m_213846_(Component.m_237110_("message.shopping.cash_register.not_found", stack.m_41613_(), stack.m_41786_()));
    }
}
