// Stand-in for the game's tag list.
package net.minecraft.nbt;

public class NBTTagList {
    public int tagCount() {
        return 0;
    }
}
