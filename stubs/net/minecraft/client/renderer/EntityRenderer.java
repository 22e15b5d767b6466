// Stand-in for the game's entity renderer: the camera; the hurt shake asks EventHurtCam first and
// records whether it shook (host's part 8).
package net.minecraft.client.renderer;

import me.Lanviro.Terror.event.events.EventHurtCam;

public class EntityRenderer {
    public boolean shook;

    public void hurtCameraEffect(float partialTicks) {
        shook = !new EventHurtCam().call().isCancelled();
    }

    public void orientCamera(float partialTicks) {
    }
}
