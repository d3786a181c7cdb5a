/*
 * JUnit tests that load the mod once as a client, then for each test place a cash register at 1 64
 * 2 with three prices and check registration, the creative tab, save and load, the cash commands,
 * item keys, tooltips, receipt data, the receipt screen's drawing and scrolling, an item property
 * and the receipt parser. run() executes a command and returns, then clears, all the player was
 * told and all the source reported failed, so each assertion sees only that command's output.
 * Screen checks look for recorded draw calls as text lines. The client, its player and the
 * dispatcher are static and shared; level, player and source are new for each test.
 */
package net.belvaza.shopping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.belvaza.shopping.blockentity.CashRegisterBlockEntity;
import net.belvaza.shopping.client.screen.ReceiptScreen;
import net.belvaza.shopping.config.ShoppingConfig;
import net.belvaza.shopping.item.ReceiptItem;
import net.belvaza.shopping.registry.ModBlockEntities;
import net.belvaza.shopping.registry.ModBlocks;
import net.belvaza.shopping.registry.ModItems;
import net.belvaza.shopping.util.ItemKey;
import net.belvaza.shopping.util.ReceiptParser;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

class ShoppingModTest {
    /**
     * Every command here addresses this position; 9 64 9 serves as a position with no register.
     */
    private static final BlockPos POS = new BlockPos(1, 64, 2);
    private static final Minecraft minecraft = Minecraft.m_91087_();
    private static CommandDispatcher<CommandSourceStack> dispatcher;
    /**
     * Instance fields, so JUnit's fresh instance per test gives every test an empty level and a
     * new player and source.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer();
    private final CommandSourceStack source = new CommandSourceStack(level, player);

    @BeforeAll
    static void load() throws Exception {
        dispatcher = ModLoader.load(Dist.CLIENT, ShoppingMod.class);
        // Set once for all tests; the use and screen tests act through this client player.
        minecraft.f_91074_ = new LocalPlayer();
    }

    /** Each price, "count item currency", sells count of the item for count % 7 of the currency. */
    private void setPrices(String... prices) throws CommandSyntaxException {
        // Builds one SNBT compound per price in the block entity's save format: "3 bread emerald"
        // becomes
        // {Key:{Stack:{id:"minecraft:bread",Count:1b}},Count:3,Price:3,Currency:"minecraft:emerald"},
        // and "16 cookie gold_ingot" gets price 16 % 7 = 2.
        String list = Stream.of(prices).map(price -> price.split(" ")).map(p -> "{Key:{Stack:{id:\"minecraft:" + p[1] + "\",Count:1b}},Count:"
                + p[0] + ",Price:" + Integer.parseInt(p[0]) % 7 + ",Currency:\"minecraft:" + p[2] + "\"}").collect(Collectors.joining(","));
        // Load replaces the register's whole list; the register has to be placed at POS already,
        // which the @BeforeEach method does before calling this.
        level.m_7702_(POS).m_142466_(TagParser.m_129359_("{Prices:[" + list + "]}"));
    }

    @BeforeEach
    void placeRegisterWithThreePrices() throws Exception {
        // Places the register first so setPrices has a block entity at POS to load into.
        level.m_7731_(POS, ModBlocks.CASH_REGISTER.get().m_49966_(), 3);
        setPrices("3 bread emerald", "10 apple emerald", "16 cookie gold_ingot");
    }

    private List<String> run(CommandSourceStack source, String command) throws CommandSyntaxException {
        // Syntax errors throw before any output is gathered, so tests of those use assertThrows
        // rather than reading messages.
        dispatcher.execute(command, source);
        // Player messages always come before source failures in the result, whatever order they
        // were sent in.
        List<String> said = Stream.concat(player.messages.stream(), source.failures.stream()).map(Component::getString).toList();
        player.messages.clear();
        source.failures.clear();
        return said;
    }

    @Test
    void startRegistersBlockItemsBlockEntityTypeAndServerConfig() {
        ResourceLocation cashRegister = new ResourceLocation("shopping", "cash_register");
        assertSame(ModBlocks.CASH_REGISTER.get(), ForgeRegistries.BLOCKS.getValue(cashRegister));
        assertSame(ModBlockEntities.CASH_REGISTER.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(cashRegister));
        // Comparing with the air item rather than null counts a lookup that falls back to air as
        // missing.
        for (String name : List.of("receipt", "prices_clipboard", "prices_pen", "ownership_tag", "cash_register")) {
            assertNotSame(item("air"), item("shopping:" + name), name);
        }
        assertSame(ShoppingConfig.SERVER_SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.SERVER));
    }

    @Test
    void creativeTabListsTheFourShopItemsWithoutTheReceipt() {
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("shopping", "shopping_tab"));
        assertEquals("Shopping", tab.m_40786_().getString());
        // The tab's icon is the cash register, and the receipt, though registered, is left out of
        // the listed items.
        assertSame(ModItems.CASH_REGISTER.get(), tab.m_40787_().m_41720_());
        assertEquals(List.of(ModItems.CASH_REGISTER.get(), ModItems.PRICESCLIPBOARD.get(), ModItems.PRICESPEN.get(), ModItems.OWNERSHIPTAG.get()),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void placedRegisterKeepsItsPricesThroughSaveAndLoad() {
        CashRegisterBlockEntity placed = assertInstanceOf(CashRegisterBlockEntity.class, level.m_7702_(POS));
        CashRegisterBlockEntity loaded = new CashRegisterBlockEntity(POS, ModBlocks.CASH_REGISTER.get().m_49966_());
        // Round-trips through a fresh entity; both the entry count and full equality of the saved
        // tags must hold, so save and load must agree on field names and keep entry order.
        loaded.m_142466_(placed.m_187482_());
        assertEquals(3, loaded.m_187482_().m_128437_("Prices", 10).size());
        assertEquals(placed.m_187482_(), loaded.m_187482_());
    }

    @Test
    void cashListSendsThePageOfPrices() throws Exception {
        // Setup prices in list order, each count % 7: 3, 10 % 7 = 3 and 16 % 7 = 2.
        assertEquals(List.of("Prices, page 1 of 1", "3x Bread: 3 Emerald", "10x Apple: 3 Emerald", "16x Cookie: 2 Gold Ingot"),
                run(source, "cash_list 1 64 2 1"));
    }

    @Test
    void cashListPagesEightPricesAtATime() throws Exception {
        // Ten prices for 1 to 10 bread; page 2 holds entries 9 and 10, priced 9 % 7 = 2 and 10 % 7
        // = 3.
        setPrices(IntStream.rangeClosed(1, 10).mapToObj(count -> count + " bread diamond").toArray(String[]::new));
        assertEquals(List.of("Prices, page 2 of 2", "9x Bread: 2 Diamond", "10x Bread: 3 Diamond"), run(source, "cash_list 1 64 2 2"));
        // Page 3 is past the two pages, so the no_page message comes back instead of an empty
        // page.
        assertEquals(List.of("There is no page 3; the price list has 2"), run(source, "cash_list 1 64 2 3"));
        // Ruby is not a registered item, so load drops the only entry and the list is empty.
        setPrices("2 bread ruby");
        assertEquals(List.of("This cash register has no prices yet"), run(source, "cash_list 1 64 2 1"));
    }

    @Test
    void cashListRefusesEachMistakeWithItsOwnMessage() throws Exception {
        assertEquals(List.of("Usage: /cash_list <x> <y> <z> <page>"), run(source, "cash_list"));
        assertEquals(List.of("There is no cash register at 9 64 9"), run(source, "cash_list 9 64 9 1"));
        // A source without a player.
        assertEquals(List.of("Only a player can run this command"), run(new CommandSourceStack(level, null), "cash_list 1 64 2 1"));
        assertThrows(CommandSyntaxException.class, () -> run(source, "cash_list 1 64 2 0"));
    }

    @Test
    void cashDeleteRemovesTheMatchingPrice() throws Exception {
        // removeItemByNBTStack compares the stack's count with the entry's, so the trailing 3, not
        // the Count:1b in the SNBT, is what selects the 3x Bread entry.
        assertEquals(List.of("Removed the price for 3x Bread"), run(source, "cash_delete 1 64 2 '{id:\"minecraft:bread\",Count:1b}' 3"));
        assertEquals(List.of("Prices, page 1 of 1", "10x Apple: 3 Emerald", "16x Cookie: 2 Gold Ingot"), run(source, "cash_list 1 64 2 1"));
    }

    @Test
    void cashDeleteKeepsPricesThatDoNotMatchAndReportsMistakes() throws Exception {
        // There is no 4x Bread entry, so nothing is removed.
        assertEquals(List.of("This cash register has no price for 4x Bread"), run(source, "cash_delete 1 64 2 '{id:\"minecraft:bread\"}' 4"));
        // The tag makes this key differ from the untagged bread entry, so 3x Bread is still not
        // found.
        assertEquals(List.of("This cash register has no price for 3x Bread"), run(source, "cash_delete 1 64 2 '{id:\"minecraft:bread\",tag:{A:1b}}' 3"));
        // Malformed SNBT comes back as a message rather than an exception.
        assertEquals(List.of("Not a valid item NBT: {id:"), run(source, "cash_delete 1 64 2 '{id:' 3"));
        assertEquals(List.of("There is no cash register at that position"), run(source, "cash_delete 9 64 9 '{id:\"minecraft:bread\"}' 3"));
        // Header plus the three setup prices: none of the failed deletes removed anything.
        assertEquals(4, run(source, "cash_list 1 64 2 1").size());
    }

    @Test
    void itemKeysMatchOnItemAndTagsWhateverTheCount() {
        ItemStack threeReceipts = new ItemStack(ModItems.RECEIPT.get(), 3);
        ItemKey key = new ItemKey(threeReceipts);
        // Only checks that hashing does not throw.
        key.hashCode();
        assertFalse(key.getItem().m_41782_());
        // A key from a one-receipt stack, round-tripped through NBT, equals the key from three
        // receipts, so count is not part of the key.
        assertEquals(key, ItemKey.deserializeNBT(new ItemKey(new ItemStack(ModItems.RECEIPT.get())).serializeNBT()));
        assertNotEquals(key, new ItemKey(new ItemStack(ModItems.PRICESPEN.get(), 3)));
        // Tagging the original stack after building key leaves key unchanged while a new key
        // differs, so a key does not follow later changes to its stack.
        threeReceipts.m_41784_().m_128359_("ShopName", "Bakery");
        assertNotEquals(key, new ItemKey(threeReceipts));
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /** Entry i sells i + 1 bread, the last a prices clipboard instead, for one of six currencies in turn, ruby unregistered. */
    private static ItemStack receipt(int entries) {
        ItemStack receipt = new ItemStack(ModItems.RECEIPT.get());
        ReceiptItem.setShop(receipt, "Bakery");
        ReceiptItem.generateID(receipt);
        List<String> currencies = List.of("emerald", "ruby", "diamond", "gold_ingot", "iron_ingot", "cookie");
        for (int i = 0; i < entries; i++) {
            // With entries = 3: 1 bread in emerald, 2 bread in ruby, then 3 prices clipboards in
            // diamond, all at price 2.
            ReceiptItem.addEntry(receipt, new ItemStack(i == entries - 1 ? ModItems.PRICESCLIPBOARD.get() : item("bread"), i + 1), 2,
                    item(currencies.get(i % 6)));
        }
        return receipt;
    }

    private static List<String> render(int mouseX, int mouseY) {
        GuiGraphics gui = new GuiGraphics();
        // Needs a screen open on the shared client; each draw call is recorded as a line in
        // gui.lines.
        minecraft.f_91080_.m_88315_(gui, mouseX, mouseY, 0.0F);
        return gui.lines;
    }

    /** Whether the first row shows that quantity and the first currency shown is that item. */
    private static boolean startsAt(String quantity, String currency) {
        List<String> lines = render(0, 0);
        // On this screen the first row's quantity is drawn at 222,94 and the first currency sum's
        // icon at 250,248.
        return lines.contains("text \"" + quantity + "\" at 222,94 #636363") && lines.contains("item minecraft:" + currency + " at 250,248");
    }

    @Test
    void itemsShowTheirTooltipLinesAndStackSizes() {
        Map.of(ModItems.CASH_REGISTER.get(), 6, ModItems.OWNERSHIPTAG.get(), 6, ModItems.PRICESCLIPBOARD.get(), 3, ModItems.PRICESPEN.get(), 4)
                .forEach((item, lines) -> {
                    List<Component> tooltip = new ItemStack(item).m_41651_(null, TooltipFlag.Default.f_256752_);
                    assertEquals(lines + 1, tooltip.size());
                    for (int i = 1; i <= lines; i++) {
                        assertEquals(i == 1 ? ChatFormatting.GRAY : ChatFormatting.DARK_GRAY, tooltip.get(i).m_7383_());
                        assertFalse(tooltip.get(i).getString().startsWith("tooltip."));
                    }
                });
        // The three tools stack to 1, while receipts below stack to 64.
        for (Item item : List.of(ModItems.OWNERSHIPTAG.get(), ModItems.PRICESCLIPBOARD.get(), ModItems.PRICESPEN.get())) {
            assertEquals(1, item.m_41459_());
        }
        assertEquals(64, ModItems.RECEIPT.get().m_41459_());
    }

    @Test
    void receiptDataHoldsShopDateIdAndEntriesAndFallsBackToUtc() {
        ItemStack receipt = receipt(0);
        // Set before setDateNow, which uses the configured zone when it writes the date.
        ShoppingConfig.SERVER.receiptTimeZone.set("Europe/Warsaw");
        ReceiptItem.setDateNow(receipt);
        ReceiptItem.addEntry(receipt, new ItemStack(item("apple"), 32), 3, item("emerald"));
        CompoundTag tag = receipt.m_41784_();
        assertEquals("Bakery", tag.m_128461_("ShopName"));
        assertTrue(tag.m_128461_("Date").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d \\| \\d\\d:\\d\\d \\(Europe/Warsaw\\)"));
        assertTrue(tag.m_128403_("ReceiptID"));
        CompoundTag entry = ReceiptItem.getReceiptList(receipt).m_128728_(0);
        // The stored stack keeps count 1 while Qty holds 32, so the quantity lives apart from the
        // stack.
        assertEquals(List.of(1, 32, 3, "minecraft:emerald"), List.of(entry.m_128469_("ItemStack").m_128451_("Count"), entry.m_128451_("Qty"),
                entry.m_128451_("PricePerOne"), entry.m_128461_("CurrencyItem")));

        // An invalid zone falls back to UTC; the zone goes back to UTC before the assertion
        // because ShoppingConfig.SERVER is static and shared with later tests.
        ShoppingConfig.SERVER.receiptTimeZone.set("Not/A_Zone");
        ReceiptItem.setDateNow(receipt);
        ShoppingConfig.SERVER.receiptTimeZone.set("UTC");
        assertTrue(tag.m_128461_("Date").endsWith(" (UTC)"));
    }

    @Test
    void usingAReceiptOpensItsScreenOnTheClientOnly() {
        ItemStack receipt = receipt(2);
        // Clears any screen left by an earlier test, since the client instance is shared.
        minecraft.m_91152_(null);
        ServerPlayer serverPlayer = new ServerPlayer();
        serverPlayer.m_21008_(InteractionHand.MAIN_HAND, receipt);
        // On a server level, use returns the same stack and opens no screen.
        assertSame(receipt, ModItems.RECEIPT.get().m_7203_(new ServerLevel(), serverPlayer, InteractionHand.MAIN_HAND).m_19095_());
        assertNull(minecraft.f_91080_);

        minecraft.f_91074_.m_21008_(InteractionHand.MAIN_HAND, receipt);
        // On a client level, the same call opens a ReceiptScreen for the receipt.
        assertSame(receipt, ModItems.RECEIPT.get().m_7203_(new ClientLevel(), minecraft.f_91074_, InteractionHand.MAIN_HAND).m_19095_());
        assertInstanceOf(ReceiptScreen.class, minecraft.f_91080_);
        assertTrue(render(0, 0).contains("text \"Shop: Bakery\" at 200,55 #636363"));
    }

    @Test
    void receiptScreenDrawsSevenRowsFourSumsAndTheBarcode() {
        minecraft.m_91152_(new ReceiptScreen(receipt(7)));
        // The mouse at 205,95 sits over a bread row's item, which is what produces the tooltip.
        List<String> lines = render(205, 95);
        for (String drawn : List.of("blit shopping:textures/gui/receipt_bg.png at 150,45 size 450x365", "tooltip [Bread] at 205,95",
                "scissor 260,214 345,224")) {
            assertTrue(lines.contains(drawn), drawn);
        }
        // Every visible row draws a quantity like "1x" at x 222, so all seven rows are visible.
        assertEquals(7, lines.stream().filter(line -> line.matches("text \"\\dx\" at 222,\\d+ #636363")).count());
        // Only four currency sums are drawn at once, although the seven entries use five
        // registered currencies.
        assertEquals(4, lines.stream().filter(line -> line.matches("item \\S+ at \\d+,248")).count());
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("item minecraft:air")));
        // The barcode is 32 bars between y 268 and 296, each dark #111111 or lighter #444444.
        assertEquals(32, lines.stream().filter(line -> line.matches("fill \\d+,268 \\d+,296 #ff(111111|444444)")).count());
    }

    @Test
    void wheelAndDragsScrollWithinTheirLimits() {
        ReceiptScreen screen = new ReceiptScreen(receipt(9));
        minecraft.m_91152_(screen);
        assertTrue(startsAt("1x", "emerald"));
        // Three wheel steps down over the rows (y 100) and the sums (y 250) clamp at the ends:
        // nine rows with seven visible stop at 3x, and five registered sums with four visible stop
        // at diamond.
        for (int i = 0; i < 3; i++) {
            screen.m_6050_(0, 100, -1);
            screen.m_6050_(0, 250, -1);
        }
        assertTrue(startsAt("3x", "diamond"));
        // Scrolling up over the rows moves only the rows back one, to 2x.
        screen.m_6050_(0, 100, 1);
        assertTrue(startsAt("2x", "diamond"));

        // Drags the row scrollbar far up and releases, then drags far down without pressing, then
        // drags the sums strip far left; ending at 1x and emerald shows that drags clamp at 0 and
        // that the drag after release did nothing.
        screen.m_6375_(426, 100, 0);
        screen.m_7979_(426, -1000, 0, 0, -1100);
        screen.m_6348_(426, -1000, 0);
        screen.m_7979_(426, 1000, 0, 0, 2000);
        screen.m_6375_(260, 250, 0);
        screen.m_7979_(-1000, 250, 0, -1260, 0);
        assertTrue(startsAt("1x", "emerald"));
    }

    @Test
    void entriesPropertyStepsAtFourAndSevenEntries() {
        ClampedItemPropertyFunction entries = ItemProperties.m_117829_(ModItems.RECEIPT.get(), new ResourceLocation("shopping", "entries"));
        // A receipt with no entries at all also gives 0.
        assertEquals(0.0F, entries.m_142187_(new ItemStack(ModItems.RECEIPT.get()), null, null, 0));
        // 3 entries give 0, 4 to 6 give 1, 7 gives 2.
        Map.of(3, 0.0F, 4, 1.0F, 6, 1.0F, 7, 2.0F).forEach((count, value) -> assertEquals(value, entries.m_142187_(receipt(count), null, null, 0)));
    }

    @Test
    void parserSkipsMalformedPartsAndUnknownItemsAndThrowsOnNonNumbers() {
        // Only the bread part is kept: the apple part has two fields, minecraft:nothing is not a
        // registered item, and the empty part after the final semicolon is skipped.
        assertEquals(List.of(new ReceiptParser.Entry(item("bread"), 3, 5, item("emerald"))),
                ReceiptParser.parse("minecraft:bread,3,5,minecraft:emerald;minecraft:apple,2;minecraft:nothing,1,1,minecraft:emerald;"));
        // A non-numeric count is not skipped like the parts above; it throws.
        assertThrows(NumberFormatException.class, () -> ReceiptParser.parse("minecraft:bread,three,5,minecraft:emerald"));
    }
}
