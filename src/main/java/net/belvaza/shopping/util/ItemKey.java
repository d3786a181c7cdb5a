/*
 * Wraps an item stack as a map key whose identity ignores count. The constructor stores a one-item
 * copy, equals compares the stored stacks with ItemStack.m_150942_, and hashCode combines the item
 * with its tag. The "Stack" tag carries the copy through serialization.
 */
package net.belvaza.shopping.util;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemKey {
    
    private final ItemStack stack;

    public ItemKey(ItemStack stack) {
        // Single-item copy so keys compare by item and tags only
        this.stack = stack.m_41777_();
        this.stack.m_41764_(1);
    }

    public ItemStack getItem() {
        // Returns the internal stack itself, so changing it changes this key's equality and hash.
        return this.stack;
    }

    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Stack", stack.m_41739_(new CompoundTag()));
        return nbt;
    }

    public static ItemKey deserializeNBT(CompoundTag nbt) {
        // Rebuilding through the constructor copies again and resets the count to 1, whatever
        // count was stored.
        ItemStack stack = ItemStack.m_41712_(nbt.m_128469_("Stack"));
        return new ItemKey(stack);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ItemKey other) {
            return ItemStack.m_150942_(this.stack, other.stack);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null tag, so untagged stacks hash by item alone.
        return this.stack.m_41720_().hashCode() + Objects.hashCode(this.stack.m_41783_());
    }
}
