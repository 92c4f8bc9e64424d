// Stand-in for Forge's client MouseEvent (stubs/): a mouse button pressed or released.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class MouseEvent extends Event {
    private final int button;
    private final boolean buttonstate;

    public MouseEvent(int button, boolean buttonstate) {
        this.button = button;
        this.buttonstate = buttonstate;
    }

    /** 0 left, 1 right, 2 middle. */
    public int getButton() {
        return button;
    }

    /** True when pressed, false when released. */
    public boolean isButtonstate() {
        return buttonstate;
    }
}
