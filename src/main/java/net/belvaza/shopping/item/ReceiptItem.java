/*
 * Receipt item whose stack tag holds a shop name, a formatted timestamp, a random ID and a list of
 * purchase entries. The static helpers write these fields, and using the item on the client hands
 * the stack to ReceiptScreen. The helpers need no call order, but getReceiptList and addEntry
 * share the ReceiptData key.
 */
package net.belvaza.shopping.item;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import net.belvaza.shopping.config.ShoppingConfig;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.ForgeRegistries;

public class ReceiptItem extends Item {
    public ReceiptItem(Properties props) {
        super(props.m_41487_(64));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The screen is requested only when f_46443_ is set, and DistExecutor runs the lambda only
        // on the client distribution, so server code never loads ClientHooks; in both cases the
        // stack itself is returned in the holder.
        if (level.f_46443_) {
            DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT, () -> () -> ClientHooks.openReceipt(stack)
            );
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    // Zapis nazwy sklepu
    public static void setShop(ItemStack stack, String shopName) {
        stack.m_41784_().m_128359_("ShopName", shopName);
    }

    // Zapis daty i czasu z uwzględnieniem strefy czasowej z configa
    public static void setDateNow(ItemStack stack) {
        String zoneIdStr = ShoppingConfig.SERVER.receiptTimeZone.get();
        ZoneId zone;
        try {
            // An invalid or null zone id makes ZoneId.of throw, so UTC is used instead, and
            // zone.getId() then shows UTC in the saved text.
            zone = ZoneId.of(zoneIdStr);
        } catch (Exception e) {
            zone = ZoneId.of("UTC");
        }
        ZonedDateTime now = ZonedDateTime.now(zone);
        DateTimeFormatter fmt24 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        DateTimeFormatter fmt12 = DateTimeFormatter.ofPattern("hh:mm");
        // The hh pattern has no AM/PM marker, so 14:05 is saved as "<date> 14:05 | 02:05 (UTC)",
        // and midnight appears as 00:00 | 12:00.
        stack.m_41784_().m_128359_("Date", fmt24.format(now) + " | " + fmt12.format(now) + " (" + zone.getId() + ")");
    }

    // Nadaj unikalny ID paragonu
    public static void generateID(ItemStack stack) {
        // Each call draws a new random UUID, so calling it twice on one stack replaces the earlier
        // ID.
        stack.m_41784_().m_128362_("ReceiptID", UUID.randomUUID());
    }

    public static ListTag getReceiptList(ItemStack stack) {
        return stack.m_41784_().m_128437_("ReceiptData", 10);
    }

    public static void addEntry(ItemStack receipt, ItemStack itemStack, int pricePerOne, Item currencyItem) {
        CompoundTag entryTag = new CompoundTag();
        // ItemStack z maksimum amount=1
        ItemStack singleStack = itemStack.m_41777_();
        // The stored copy holds at most 1 item while the real quantity goes into Qty: a stack of 5
        // is saved as a single item with Qty 5, and a count of 0 or below gives Qty 0.
        singleStack.m_41764_(Math.min(itemStack.m_41613_(), 1));
        entryTag.m_128365_("ItemStack", singleStack.m_41739_(new CompoundTag()));
        entryTag.m_128405_("Qty", Math.max(0, itemStack.m_41613_()));
        // PricePerOne is the unit price as given and no total is stored; the currency is saved as
        // its registry key string, for example minecraft:emerald.
        entryTag.m_128405_("PricePerOne", pricePerOne);
        entryTag.m_128359_("CurrencyItem", ForgeRegistries.ITEMS.getKey(currencyItem).toString());
        ListTag list = getReceiptList(receipt);
        list.add(entryTag);
        // Storing the list again under ReceiptData keeps the new entry whether or not the list
        // that was read already belonged to the tag, as on a first entry; entries stay in the
        // order they were added.
        receipt.m_41784_().m_128365_("ReceiptData", list);
    }
}
