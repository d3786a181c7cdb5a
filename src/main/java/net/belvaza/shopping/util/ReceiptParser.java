/*
 * Turns a receipt string into Entry records. Entries are separated by semicolons and each has the
 * form "item,count,price,currency"; both ids are resolved through the Forge item registry. Entries
 * without exactly four fields, or whose item or currency resolves to Items.f_41852_, are skipped.
 */
package net.belvaza.shopping.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class ReceiptParser {

    public record Entry(Item item, int count, int price, Item currency) {}

    public static List<Entry> parse(String input) {
        List<Entry> result = new ArrayList<>();
        String[] entries = input.split(";");
        for (String e : entries) {
            String[] data = e.split(",");
            // An empty input gives one empty piece of length 1, so the result is an empty list;
            // "minecraft:apple,2,5,minecraft:emerald" gives one Entry.
            if (data.length == 4) {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(data[0].trim()));
                // A non-numeric count or price, such as "x", throws NumberFormatException out of
                // parse, and no partial list is returned.
                int count = Integer.parseInt(data[1].trim());
                int price = Integer.parseInt(data[2].trim());
                Item currency = ForgeRegistries.ITEMS.getValue(new ResourceLocation(data[3].trim()));
                if (item != Items.f_41852_ && currency != Items.f_41852_) {
                    result.add(new Entry(item, count, price, currency));
                }
            }
        }
        return result;
    }
}
