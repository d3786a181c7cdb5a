/*
 * Defines the server config: Server adds its entries to the builder before build() runs, so
 * SERVER_SPEC covers them.
 */
package net.belvaza.shopping.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ShoppingConfig {
    public static final Server SERVER;
    public static final ForgeConfigSpec SERVER_SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        SERVER = new Server(builder);
        SERVER_SPEC = builder.build();
    }

    public static class Server {
        /**
         * Receipt dates use this zone; the tests show an unknown id falling back to UTC.
         */
        public final ForgeConfigSpec.ConfigValue<String> receiptTimeZone;

        Server(ForgeConfigSpec.Builder builder) {
            receiptTimeZone = builder
                    .comment("Time zone ID for receipt dates, e.g. UTC or Europe/Warsaw; an unknown ID falls back to UTC")
                    .define("receiptTimeZone", "UTC");
        }
    }
}
