// Stand-in for the game's tab list overlay: the order of its entries, by player name.
package net.minecraft.client.gui;

import com.google.common.collect.Ordering;

import net.minecraft.client.network.NetworkPlayerInfo;

public class GuiPlayerTabOverlay {
    public static final Ordering<NetworkPlayerInfo> field_175252_a =
            Ordering.natural().onResultOf((NetworkPlayerInfo info) -> info.getGameProfile().getName());
}
