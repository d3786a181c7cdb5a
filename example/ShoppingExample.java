// The example host: loads the mod as a single-player client and runs each line of standard input as the player's command.
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.belvaza.shopping.ShoppingMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Group 1 is the item id, lazy so it stops before an optional SNBT tag (group 2, from the first
 * brace to the last closing brace) and an optional count (group 3); with matches(), "give
 * minecraft:bread{A:1b} 5" yields minecraft:bread, {A:1b} and 5.
 */
public class ShoppingExample {
    private static final Pattern GIVE = Pattern.compile("give (\\S+?)(\\{.*})?(?: (\\d+))?");
    /**
     * Shared client instance: main sets its player field and use() clears and reads its open
     * screen, so both rely on the same object.
     */
    private static final Minecraft minecraft = Minecraft.m_91087_();

    public static void main(String[] args) throws Exception {
        // Lines that are not one of the built-in forms below (setblock, data merge block, give,
        // use) are executed through this dispatcher.
        CommandDispatcher<CommandSourceStack> dispatcher = ModLoader.load(Dist.CLIENT, ShoppingMod.class);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer();
        CommandSourceStack source = new CommandSourceStack(level, player);
        // The give form and use() both act through this client player, so it has to exist before
        // the loop reads the first line.
        minecraft.f_91074_ = new LocalPlayer();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().strip();
            // The limit of 7 keeps everything after the sixth space in words[6], so the SNBT in
            // "data merge block x y z {...}" stays whole even when it contains spaces; setblock
            // needs exactly five words.
            String[] words = line.split(" ", 7);
            Matcher give = GIVE.matcher(line);
            System.out.println("> " + line);
            try {
                if (words[0].equals("setblock") && words.length == 5) {
                    // requireNonNull turns a null registry lookup into an exception with the
                    // message "unknown block", which the catch below prints.
                    level.m_7731_(position(words, 1), Objects.requireNonNull(
                            ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[4])), "unknown block").m_49966_(), 3);
                } else if (line.startsWith("data merge block ") && words.length == 7) {
                    // Feeds the parsed SNBT to the block entity's load method; for a cash register
                    // that method clears the price list first, so the tag replaces the whole list
                    // rather than adding to it.
                    Objects.requireNonNull(level.m_7702_(position(words, 3)), "no block entity there").m_142466_(TagParser.m_129359_(words[6]));
                } else if (give.matches()) {
                    // Builds a stack's saved form (id, Count defaulting to 1 when no count is
                    // given, and the optional tag) and lets ItemStack.m_41712_ read it as a loaded
                    // stack.
                    CompoundTag saved = new CompoundTag();
                    saved.m_128359_("id", give.group(1));
                    saved.m_128405_("Count", give.group(3) == null ? 1 : Integer.parseInt(give.group(3)));
                    if (give.group(2) != null) {
                        saved.m_128365_("tag", TagParser.m_129359_(give.group(2)));
                    }
                    ItemStack stack = ItemStack.m_41712_(saved);
                    minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, stack);
                    // An empty result, such as an unknown id or a count of 0 gives, prints
                    // "unknown item" instead of a count and name.
                    System.out.println(stack.m_41619_() ? "unknown item" : "holding " + stack.m_41613_() + " " + stack.m_41786_().getString());
                } else if (line.equals("use")) {
                    use();
                } else if (!line.isEmpty()) {
                    // Any other non-blank line goes to the mod's commands; a blank line runs
                    // nothing but still flushes output below.
                    dispatcher.execute(line, source);
                }
            } catch (CommandSyntaxException | RuntimeException e) {
                // Only syntax errors and unchecked exceptions are caught, so a bad line prints its
                // message and the loop carries on with the next line.
                System.out.println("error: " + e.getMessage());
            }
            // Messages and failures pile up on the shared player and source, so they are printed
            // and cleared after every line to tie output to the line that caused it.
            player.messages.forEach(message -> System.out.println(message.getString()));
            source.failures.forEach(failure -> System.out.println("failed: " + failure.getString()));
            player.messages.clear();
            source.failures.clear();
        }
    }

    /**
     * Reads the three words from index first as x, y and z; a non-number throws
     * NumberFormatException, which main catches.
     */
    private static BlockPos position(String[] words, int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    private static void use() {
        // Clearing any open screen first makes the null check below tell whether using the held
        // item opened one.
        minecraft.m_91152_(null);
        minecraft.f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(new ClientLevel(), minecraft.f_91074_, InteractionHand.MAIN_HAND);
        if (minecraft.f_91080_ == null) {
            System.out.println("nothing opened");
            return;
        }
        GuiGraphics gui = new GuiGraphics();
        // Renders the screen once with the mouse at 0,0 and prints each draw call that GuiGraphics
        // recorded.
        minecraft.f_91080_.m_88315_(gui, 0, 0, 0.0F);
        gui.lines.forEach(System.out::println);
    }
}
