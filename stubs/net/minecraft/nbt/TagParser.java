// This project's stand-in for Minecraft 1.20.1: adventure-nbt parses the SNBT text.
package net.minecraft.nbt;

import java.io.IOException;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;

public class TagParser {
    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        try {
            return (CompoundTag) convert(TagStringIO.get().asCompound(text));
        } catch (IOException | IndexOutOfBoundsException e) {
            throw new CommandSyntaxException(e.getMessage());
        }
    }

    private static Object convert(BinaryTag tag) {
        if (tag instanceof CompoundBinaryTag compound) {
            CompoundTag result = new CompoundTag();
            compound.forEach(entry -> result.tags.put(entry.getKey(), convert(entry.getValue())));
            return result;
        }
        if (tag instanceof ListBinaryTag list) {
            ListTag result = new ListTag();
            list.forEach(element -> result.list.add(convert(element)));
            return result;
        }
        // Other tags stay adventure-nbt objects here, where Minecraft's parser gives its own types
        // such as IntTag or StringTag.
        return tag;
    }
}
