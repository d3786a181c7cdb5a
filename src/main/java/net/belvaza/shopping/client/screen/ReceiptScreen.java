/*
 * Shows a receipt stack as a scrollable table of items with quantity, total and unit price, then
 * per-currency sums and a decorative barcode. m_88315_ draws everything and stores the item scroll
 * bar's position and size in fields. m_6375_ and m_7979_ read those fields, so their hit tests and
 * drag math use the geometry of the last frame drawn. Two separate scroll positions, one for item
 * rows and one for currency sums, change by wheel or by drag. Each is clamped to a range
 * recomputed from the receipt list every time.
 */
package net.belvaza.shopping.client.screen;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.belvaza.shopping.item.ReceiptItem;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

public class ReceiptScreen extends Screen {
    private final ItemStack receipt;
    /**
     * Index of the first receipt entry drawn in the table, kept between 0 and getMaxScroll().
     */
    private int scroll = 0;
    /**
     * Index of the first currency shown in the sums row, kept between 0 and the currency count
     * minus MAX_VISIBLE_CURRENCIES, or 0 when that is negative.
     */
    private int currencyScroll = 0;

    private static final int LINE_H = 20;
    /**
     * With LINE_H this sets the table height: 7 rows of 20 px give 140 px, used for the scroll
     * track and for where the sums start.
     */
    private static final int MAX_LINES = 7;
    private static final int MAX_VISIBLE_CURRENCIES = 4;

    /**
     * Item scroll bar geometry, rewritten on every m_88315_ call and read by the press and drag
     * handlers.
     */
    private int barX;
    private int barY;
    private int barHeight;
    private int sliderHeight;


    private boolean dragging = false;
    /**
     * Cursor y and scroll value captured when a bar drag starts. Each drag event moves relative to
     * these, not to the previous event.
     */
    private int dragStartY;
    private int scrollStart;

    private static final int CURRENCY_BAR_HEIGHT = 3;

    /**
     * Multiplies currency drag movement, so dragging over part of the bar can cover the whole
     * currency range.
     */
    private static final int SCROLL_SENSITIVITY = 3;

    private static final int ITEM_NAME_MAX_WIDTH = 85;

    private boolean draggingCurrency = false;
    /**
     * Cursor x and currency scroll captured when a currency drag starts.
     */
    private int dragStartX;
    private int currencyScrollStart;

    private static final ResourceLocation BG_TEXTURE =
            new ResourceLocation("shopping", "textures/gui/receipt_bg.png");

    public ReceiptScreen(ItemStack stack) {
        super(Component.m_237115_("screen.receipt.title"));
        this.receipt = stack;
    }

    /**
     * Number of rows the list can shift: 10 entries with 7 visible give 3, while 7 or fewer give
     * 0.
     */
    private int getMaxScroll() {
        int size = ReceiptItem.getReceiptList(receipt).size();
        return Math.max(0, size - MAX_LINES);
    }

    /**
     * Counts distinct currency items over all entries, skipping entries with no CurrencyItem or
     * whose id resolves to Items.f_41852_. m_88315_ uses the same filter for its totals, so this
     * count matches the number of sums drawn.
     */
    private int getCurrencyCount() {
        ListTag items = ReceiptItem.getReceiptList(receipt);
        Set<Item> currencies = new LinkedHashSet<>();
        for (int i = 0; i < items.size(); i++) {
            CompoundTag e = items.m_128728_(i);
            if (e.m_128441_("CurrencyItem")) {
                Item currency = ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.m_128461_("CurrencyItem")));
                if (currency != Items.f_41852_) currencies.add(currency);
            }
        }
        return currencies.size();
    }

    /**
     * Each wheel event moves one step whatever the size of delta: a positive delta lowers the
     * index, then the value is clamped to its range.
     */
    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // Below this line the wheel scrolls the currency totals instead of the item list
        int bottom = this.f_96544_ / 2 - 90 + LINE_H * MAX_LINES;
        // This bottom equals bottom in m_88315_, where y is computed from the same field the same
        // way.
        if (my >= bottom) {
            currencyScroll -= (delta > 0 ? 1 : -1);
            int maxCurrencyScroll = Math.max(0, getCurrencyCount() - MAX_VISIBLE_CURRENCIES);
            currencyScroll = Math.max(0, Math.min(currencyScroll, maxCurrencyScroll));
        } else {
            scroll -= (delta > 0 ? 1 : -1);
            scroll = Math.max(0, Math.min(scroll, getMaxScroll()));
        }
        return true;
    }

    /**
     * On button 0, a press on the item scroll track or on the currency row starts the matching
     * drag and consumes the event. Any other press goes to the base class.
     */
    @Override
    public boolean m_6375_(double mx, double my, int button) {
        if (button == 0) {

            // The hit area is the whole 4 px track, not just the slider, so pressing anywhere on
            // it starts a drag from the current scroll.
            if (mx >= barX && mx <= barX + 4 &&
                    my >= barY && my <= barY + barHeight) {
                dragging = true;
                dragStartY = (int) my;
                scrollStart = scroll;
                return true;
            }

            int bottom = this.f_96544_ / 2 - 90 + LINE_H * MAX_LINES;
            // Matches cxStart in m_88315_ (x + 50). The test covers y from bottom + 16 to bottom +
            // 36, spanning the currency icons and the bar below them.
            int cxStart = this.f_96543_ / 2 - 120 + 50;
            int currencyBarWidth = MAX_VISIBLE_CURRENCIES * 50;
            if (mx >= cxStart - 2 &&
                    mx <= cxStart - 2 + currencyBarWidth &&
                    my >= bottom + 16 &&
                    my <= bottom + 36) {
                draggingCurrency = true;
                dragStartX = (int) mx;
                currencyScrollStart = currencyScroll;
                return true;
            }
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_6348_(double mx, double my, int button) {
        // Releasing any button ends both drags.
        dragging = false;
        draggingCurrency = false;
        return super.m_6348_(mx, my, button);
    }

    /**
     * The new scroll comes from the total movement since the press, so rounding does not build up
     * across events.
     */
    @Override
    public boolean m_7979_(double mx, double my, int button, double dx, double dy) {
        if (dragging) {
            int maxScroll = getMaxScroll();
            if (maxScroll > 0) {
                int deltaY = (int) my - dragStartY;
                // Movement is scaled by the free track length. With 3 hidden rows the slider is 35
                // px and the free length 105 px, so a 35 px drag moves one row. When maxScroll is
                // above 0 the slider is shorter than the track, so the divisor is positive.
                float percent = (float) deltaY / (barHeight - sliderHeight);
                scroll = scrollStart + Math.round(percent * maxScroll);
                scroll = Math.max(0, Math.min(scroll, maxScroll));
            }
            return true;
        } else if (draggingCurrency) {
            int maxCurrencyScroll = Math.max(0, getCurrencyCount() - MAX_VISIBLE_CURRENCIES);
            if (maxCurrencyScroll > 0) {
                int deltaX = (int) mx - dragStartX;
                int currencyBarWidth = MAX_VISIBLE_CURRENCIES * 50;
                float percent = (float) deltaX / (currencyBarWidth - 10);
                // Example: 6 currencies give a range of 2. A 95 px drag is 95 / 190 = 0.5; times 2
                // times 3 gives 3, clamped to 2.
                currencyScroll = currencyScrollStart + Math.round(percent * maxCurrencyScroll * SCROLL_SENSITIVITY);
                currencyScroll = Math.max(0, Math.min(currencyScroll, maxCurrencyScroll));
            }
            return true;
        }
        return super.m_7979_(mx, my, button, dx, dy);
    }

    // Draws a decorative barcode: each character picks a bar width and shade
    private void drawBarcode(GuiGraphics gui, String data, int x, int y, int height) {
        // Bars run left to right with a 1 px gap, so the total width depends on the characters,
        // not only on the string length.
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            // Hex digits give their value, and any other character falls back to its code modulo
            // 16, so every character yields 0 to 15.
            int value = Character.digit(c, 16);
            if (value < 0) value = c % 16;
            // Example: '7' gives 7, a 2 px bar in the lighter shade because 7 is odd. 'a' gives
            // 10, a 2 px bar in the darker shade.
            int barWidth = 1 + (value % 3);
            int color = (value % 2 == 0) ? 0xFF111111 : 0xFF444444;
            gui.m_280509_(x, y, x + barWidth, y + height, color);
            x += barWidth + 1;
        }
    }

    // Text wider than maxWidth scrolls back and forth inside a scissor area, pausing at each end
    private void drawScrollingText(GuiGraphics gui, Component text, int x, int y, int maxWidth, int color, int lineIndex) {
        int textWidth = this.f_96547_.m_92852_(text);
        if (textWidth <= maxWidth) {
            gui.m_280614_(this.f_96547_, text, x, y, color, false);
        } else {
            int padding = 20;
            int pauseTime = 30;
            int speed = 25;
            // Example: a 125 px name in an 85 px box gives a travel of 60 and a cycle of 180 steps
            // of 25 ms. The offset is 0 for steps 0 to 29, rises to 59 by step 89, stays 60 for
            // steps 90 to 119, then falls back to 1 by step 179.
            int travel = textWidth - maxWidth + padding;
            int cycleLength = (travel * 2) + (pauseTime * 2);

            // Adding lineIndex * 40 shifts each row's phase, so long names on neighbouring rows do
            // not move in step.
            long time = (System.currentTimeMillis() / speed + lineIndex * 40) % cycleLength;
            int offset;

            if (time < pauseTime) {
                offset = 0;
            } else if (time < pauseTime + travel) {
                offset = (int)(time - pauseTime);
            } else if (time < pauseTime + travel + pauseTime) {
                offset = travel;
            } else {
                offset = travel - (int)(time - pauseTime - travel - pauseTime);
            }

            // Only the box from x to x + maxWidth, 10 px tall, shows the shifted text.
            gui.m_280588_(x, y, x + maxWidth, y + 10);
            gui.m_280614_(this.f_96547_, text, x - offset, y, color, false);
            gui.m_280618_();
        }
    }

    /**
     * Draws the whole receipt each frame and stores the item scroll bar geometry that the mouse
     * handlers depend on.
     */
    @Override
    public void m_88315_(GuiGraphics gui, int mx, int my, float pt) {
        this.m_280273_(gui);

        // x and y anchor the layout, and every other position below is an offset from them.
        int x = this.f_96543_/2 - 120;
        int y = this.f_96544_/2 - 90;

        gui.m_280163_(BG_TEXTURE, x-50, y-45, 0.0F, 0.0F, 450, 365, 450, 365);

        gui.m_280614_(this.f_96547_,
                Component.m_237110_("receipt.shop", receipt.m_41784_().m_128461_("ShopName")),
                x, y-35, 0x636363, false
        );

        gui.m_280056_(this.f_96547_,
                receipt.m_41784_().m_128461_("Date"),
                x, y-20, 0x636363, false
        );

        gui.m_280614_(this.f_96547_, Component.m_237115_("receipt.qty"), x+22, y-5, 0x636363, false);
        gui.m_280614_(this.f_96547_, Component.m_237115_("receipt.item"), x+60, y-5, 0x636363, false);
        gui.m_280614_(this.f_96547_, Component.m_237115_("receipt.total"), x+160, y-5, 0x636363, false);
        gui.m_280614_(this.f_96547_, Component.m_237115_("receipt.each"), x+205, y-5, 0x636363, false);

        int listStartY = y;
        ListTag items = ReceiptItem.getReceiptList(receipt);
        Map<Item, Integer> currencyTotals = new LinkedHashMap<>();

        // Totals are summed over every entry, not only the visible rows, so the sums do not change
        // with scrolling. The LinkedHashMap keeps currencies in first-seen order, the same order
        // getCurrencyCount uses.
        for (int i = 0; i < items.size(); i++) {
            CompoundTag e = items.m_128728_(i);
            if (e.m_128441_("CurrencyItem")) {
                Item currency = ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.m_128461_("CurrencyItem")));
                if (currency != Items.f_41852_) {
                    int total = e.m_128451_("Qty") * e.m_128451_("PricePerOne");
                    // Example: entries of 3 at 5 and 2 at 4 in the same currency merge into one
                    // total of 23.
                    currencyTotals.merge(currency, total, Integer::sum);
                }
            }
        }

        for (int i = 0; i < MAX_LINES; i++) {
            // Rows shift by scroll: with scroll 3, screen row 0 shows entry 3. The loop stops
            // early when fewer entries remain.
            int idx = i + scroll;
            if (idx >= items.size()) break;
            CompoundTag e = items.m_128728_(idx);

            int count = e.m_128451_("Qty");
            int priceOne = e.m_128451_("PricePerOne");
            int total = count * priceOne;
            ItemStack stack = ItemStack.m_41712_(e.m_128469_("ItemStack"));

            int ly = listStartY + i * LINE_H;
            gui.m_280480_(stack, x, ly);
            gui.m_280370_(this.f_96547_, stack, x, ly);

            // Tooltips appear only while the cursor is over the 16 by 16 item icon.
            if (mx >= x && mx <= x + 16 && my >= ly && my <= ly + 16) {
                gui.m_280666_(this.f_96547_, stack.m_41651_(this.f_96541_.f_91074_,
                                TooltipFlag.Default.f_256752_),
                        mx, my);
            }

            gui.m_280056_(this.f_96547_, count + "x", x + 22, ly + 4, 0x636363, false);

            Component name = stack.m_41786_();
            drawScrollingText(gui, name, x + 60, ly + 4, ITEM_NAME_MAX_WIDTH, 0x636363, i);

            if (e.m_128441_("CurrencyItem")) {
                Item currencyItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.m_128461_("CurrencyItem")));
                if (currencyItem != Items.f_41852_) {
                    ItemStack currencyStack = new ItemStack(currencyItem);
                    // The currency icon sits 18 px left of the total column, just before the
                    // number.
                    gui.m_280480_(currencyStack, x + 160 - 18, ly);

                    if (mx >= x + 160 - 18 && mx <= x + 160 - 2 && my >= ly && my <= ly + 16) {
                        gui.m_280666_(this.f_96547_,
                                currencyStack.m_41651_(this.f_96541_.f_91074_,
                                        TooltipFlag.Default.f_256752_),
                                mx, my);
                    }
                }
            }

            gui.m_280056_(this.f_96547_, String.valueOf(total), x + 160, ly + 4, 0x636363, false);
            gui.m_280056_(this.f_96547_, String.valueOf(priceOne), x + 205, ly + 4, 0x636363, false);
        }

        barX = x + 225;
        barY = listStartY + 5;
        barHeight = LINE_H * MAX_LINES;
        gui.m_280509_(barX, barY, barX + 4, barY + barHeight, 0xFFCCCCCC);

        int maxScroll = getMaxScroll();
        // The slider shrinks as more rows are hidden, down to 10 px: 3 hidden rows give 140 / 4 =
        // 35 px. With nothing hidden only the track is drawn.
        sliderHeight = Math.max(10, barHeight / (maxScroll + 1));
        if (maxScroll > 0) {
            float percent = (float) scroll / maxScroll;
            // Position follows scroll / maxScroll: with scroll 1 of 3 the slider starts 35 px into
            // the 105 px free length.
            int sliderY = barY + (int) ((barHeight - sliderHeight) * percent);
            gui.m_280509_(barX, sliderY, barX + 4, sliderY + sliderHeight, 0xFF888888);
        }


        int bottom = listStartY + LINE_H * MAX_LINES;
        gui.m_280614_(
                this.f_96547_,
                Component.m_237115_("receipt.sum"),
                x, bottom + 18, 0x636363, false
        );

        int cxStart = x + 50;
        int idxCurrency = 0;

        for (Map.Entry<Item, Integer> entry : currencyTotals.entrySet()) {
            // Currencies before currencyScroll are skipped and at most four are drawn, each 50 px
            // right of the previous one.
            if (idxCurrency < currencyScroll) {
                idxCurrency++;
                continue;
            }
            if (idxCurrency >= currencyScroll + MAX_VISIBLE_CURRENCIES) break;

            int cx = cxStart + (idxCurrency - currencyScroll) * 50;
            ItemStack stack = new ItemStack(entry.getKey());
            gui.m_280480_(stack, cx, bottom + 18);
            gui.m_280056_(this.f_96547_, String.valueOf(entry.getValue()), cx + 18, bottom + 22, 0x636363, false);

            if (mx >= cx && mx <= cx + 16 && my >= bottom + 18 && my <= bottom + 34) {
                gui.m_280666_(this.f_96547_, stack.m_41651_(this.f_96541_.f_91074_,
                                TooltipFlag.Default.f_256752_),
                        mx, my);
            }

            idxCurrency++;
        }

        int currencyBarWidth = 180;
        int barYPos = bottom + 18 + 15;
        gui.m_280509_(cxStart - 2, barYPos, cxStart - 2 + currencyBarWidth, barYPos + CURRENCY_BAR_HEIGHT, 0xFFCCCCCC);

        // Slider width is the visible share of 180 px: 6 currencies give 180 * 4 / 6 = 120 px.
        // With 4 or fewer it would fill the bar, and then no slider is drawn.
        int currencySliderWidth = Math.max(10, currencyBarWidth * MAX_VISIBLE_CURRENCIES / Math.max(MAX_VISIBLE_CURRENCIES, getCurrencyCount()));
        if (getCurrencyCount() > MAX_VISIBLE_CURRENCIES) {
            // With 6 currencies and currencyScroll 1, percent is 0.5, so the slider starts 30 px
            // into the 60 px of free bar.
            float percent = (float) currencyScroll / Math.max(1, (getCurrencyCount() - MAX_VISIBLE_CURRENCIES));
            int sliderX = cxStart - 2 + (int) ((currencyBarWidth - currencySliderWidth) * percent);
            gui.m_280509_(sliderX, barYPos, sliderX + currencySliderWidth, barYPos + CURRENCY_BAR_HEIGHT, 0xFF888888);
        }

        // The barcode is drawn only when the check on ReceiptID passes. The ID's text form, with
        // every '-' removed, feeds drawBarcode 38 px below the table.
        if (receipt.m_41784_().m_128403_("ReceiptID")) {
            String id = receipt.m_41784_().m_128342_("ReceiptID")
                    .toString().replace("-", "");
            drawBarcode(gui, id, x, bottom + 38, 28);
        }

        super.m_88315_(gui, mx, my, pt);
    }
}
