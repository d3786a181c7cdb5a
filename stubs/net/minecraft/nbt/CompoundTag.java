// This project's stand-in for Minecraft 1.20.1: numbers, strings and arrays are held as adventure-nbt values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.nbt.ByteBinaryTag;
import net.kyori.adventure.nbt.IntArrayBinaryTag;
import net.kyori.adventure.nbt.IntBinaryTag;
import net.kyori.adventure.nbt.NumberBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;

public class CompoundTag implements Tag {
    final Map<String, Object> tags = new LinkedHashMap<>();

    public void m_128359_(String key, String value) {
        tags.put(key, StringBinaryTag.stringBinaryTag(value));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, IntBinaryTag.intBinaryTag(value));
    }

    public void m_128344_(String key, byte value) {
        tags.put(key, ByteBinaryTag.byteBinaryTag(value));
    }

    public void m_128362_(String key, UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        tags.put(key, IntArrayBinaryTag.intArrayBinaryTag((int) (most >> 32), (int) most, (int) (least >> 32), (int) least));
    }

    /**
     * Returns nothing; Minecraft's put returns the replaced tag.
     */
    public void m_128365_(String key, Tag tag) {
        tags.put(key, tag);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof StringBinaryTag value ? value.value() : "";
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof NumberBinaryTag value ? value.intValue() : 0;
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public boolean m_128403_(String key) {
        return tags.get(key) instanceof IntArrayBinaryTag value && value.size() == 4;
    }

    public UUID m_128342_(String key) {
        // A value that is not an int array throws ClassCastException here, and a short array
        // throws ArrayIndexOutOfBoundsException, where Minecraft throws IllegalArgumentException;
        // a longer array is read from its first four ints.
        int[] a = ((IntArrayBinaryTag) tags.get(key)).value();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag list && (list.size() == 0 || list.elementType() == type) ? list : new ListTag();
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, copyOf(value)));
        return copy;
    }

    static Object copyOf(Object value) {
        return value instanceof CompoundTag compound ? compound.m_6426_() : value instanceof ListTag list ? list.m_6426_() : value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
