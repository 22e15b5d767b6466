package me.Lanviro.Terror.ui;

// The sign-in GuiClientLogin would run; nothing starts one.
public class AltLoginThread {
}
