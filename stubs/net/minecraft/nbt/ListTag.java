// This project's stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.nbt.BinaryTag;

public class ListTag implements Tag {
    final List<Object> list = new ArrayList<>();

    /**
     * A mismatched type is kept; Minecraft throws.
     */
    public boolean add(Tag tag) {
        return list.add(tag);
    }

    public int size() {
        return list.size();
    }

    /**
     * A bad index throws; Minecraft returns an empty tag.
     */
    public CompoundTag m_128728_(int index) {
        return list.get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    int elementType() {
        Object first = list.get(0);
        return first instanceof CompoundTag ? 10 : first instanceof ListTag ? 9 : ((BinaryTag) first).type().id();
    }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(value -> copy.list.add(CompoundTag.copyOf(value)));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListTag other && list.equals(other.list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
