/*
 * Registers two commands that act on a CashRegisterBlockEntity at given coordinates: cash_list
 * shows one page of its price list to the calling player, and cash_delete removes an item
 * described by an SNBT string and a count. Each lambda only reads arguments and hands off to a
 * private helper. The helper looks up the block entity in the source's level, checks its type,
 * resolves the calling player and then calls into the register. Each helper returns 1 on success
 * and 0 after sending the source a message key.
 */
package net.belvaza.shopping.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.belvaza.shopping.blockentity.CashRegisterBlockEntity;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CashRegisterCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only the page node and the bare literal carry executors, so cash_list with some but not
        // all of x, y, z and page has no executor and is rejected by the dispatcher before
        // reaching either lambda; page must be at least 1.
        dispatcher.register(Commands.m_82127_("cash_list")
            .then(Commands.m_82129_("x", IntegerArgumentType.integer())
                .then(Commands.m_82129_("y", IntegerArgumentType.integer())
                    .then(Commands.m_82129_("z", IntegerArgumentType.integer())
                        .then(Commands.m_82129_("page", IntegerArgumentType.integer(1))
                            .executes(ctx -> {
                                int x = IntegerArgumentType.getInteger(ctx, "x");
                                int y = IntegerArgumentType.getInteger(ctx, "y");
                                int z = IntegerArgumentType.getInteger(ctx, "z");
                                int page = IntegerArgumentType.getInteger(ctx, "page");
                                return listPricesAt(ctx.getSource(), x, y, z, page);
                            })
                        )
                    )
                )
            )
            .executes(ctx -> {
                // Bare cash_list reports that coordinates are required and returns 0 without
                // looking at any block.
                ctx.getSource().m_81352_(Component.m_237115_("message.shopping.command.coords_required"));
                return 0;
            })
        );

        dispatcher.register(Commands.m_82127_("cash_delete")
            .then(Commands.m_82129_("x", IntegerArgumentType.integer())
                .then(Commands.m_82129_("y", IntegerArgumentType.integer())
                    .then(Commands.m_82129_("z", IntegerArgumentType.integer())
                        .then(Commands.m_82129_("itemNbt", StringArgumentType.string())
                            .then(Commands.m_82129_("count", IntegerArgumentType.integer(1))
                                .executes(ctx -> {
                                    int x = IntegerArgumentType.getInteger(ctx, "x");
                                    int y = IntegerArgumentType.getInteger(ctx, "y");
                                    int z = IntegerArgumentType.getInteger(ctx, "z");
                                    String itemNbt = StringArgumentType.getString(ctx, "itemNbt");
                                    int count = IntegerArgumentType.getInteger(ctx, "count");
                                    return deletePriceAt(ctx.getSource(), new BlockPos(x, y, z), itemNbt, count);
                                })
                            )
                        )
                    )
                )
            )
        );
    }

    private static int listPricesAt(CommandSourceStack source, int x, int y, int z, int page) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockEntity be = source.m_81372_().m_7702_(pos);
        // Any other block entity, or none at the position, falls to the else branch, whose message
        // echoes the coordinates back.
        if (be instanceof CashRegisterBlockEntity cash) {
            ServerPlayer player;
            // The price list is shown to a player, so if the source cannot supply one the method
            // stops with player_not_found before anything is shown.
            try {
                player = source.m_81375_();
            } catch (CommandSyntaxException e) {
                source.m_81352_(Component.m_237115_("message.shopping.command.player_not_found"));
                return 0;
            }
            cash.showPriceList(player, page);
            return 1;
        } else {
            source.m_81352_(Component.m_237110_(
                "message.shopping.command.no_cash_register",
                pos.m_123341_(), pos.m_123342_(), pos.m_123343_()
            ));
            return 0;
        }
    }

    private static int deletePriceAt(CommandSourceStack source, BlockPos pos, String itemNbt, int count) {
        BlockEntity be = source.m_81372_().m_7702_(pos);
        if (be instanceof CashRegisterBlockEntity cash) {
            ServerPlayer player;
            try {
                // The player is resolved before the SNBT is parsed, so a non-player source gets
                // player_not_found even when itemNbt is also malformed.
                player = source.m_81375_();
            } catch (CommandSyntaxException ex) {
                source.m_81352_(Component.m_237115_("message.shopping.command.player_not_found"));
                return 0;
            }
            try {
                // The stack is built from the parsed tag and then given the count argument before
                // it goes, with the player, to removeItemByNBTStack; this catch covers only a
                // parse failure, which is reported with the raw itemNbt text.
                CompoundTag tag = TagParser.m_129359_(itemNbt);
                ItemStack target = ItemStack.m_41712_(tag);
                target.m_41764_(count);
                cash.removeItemByNBTStack(target, player);
                return 1;
            } catch (CommandSyntaxException ex) {
                source.m_81352_(Component.m_237110_("message.shopping.command.invalid_nbt", itemNbt));
                return 0;
            }
        } else {
            // Unlike the cash_list error, this message carries no coordinates.
            source.m_81352_(Component.m_237115_("message.shopping.command.not_cash_register_pos"));
            return 0;
        }
    }
}
