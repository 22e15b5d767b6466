package me.Lanviro.Terror.module;

public enum Category {
    COMBAT, MOVEMENT, PLAYER, RENDER, MISC, SKYBLOCK
}
