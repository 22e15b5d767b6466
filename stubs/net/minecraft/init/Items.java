// Stand-in for the game's item table: the items the client names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /**
     * Id 0 and unregistered here; the game's golden apple is 322.
     */
    public static final Item golden_apple = new Item();
}
