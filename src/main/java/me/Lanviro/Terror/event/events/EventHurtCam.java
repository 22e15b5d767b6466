package me.Lanviro.Terror.event.events;

import me.Lanviro.Terror.event.Event;

public class EventHurtCam extends Event<EventHurtCam> {
}
