package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

public class EventRenderGUI extends Event<EventRenderGUI> {
}
