// This project's stand-in for Minecraft 1.20.1: it keeps the messages it is sent, for the host to show.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();

    public void m_213846_(Component message) {
        messages.add(message);
    }
}
