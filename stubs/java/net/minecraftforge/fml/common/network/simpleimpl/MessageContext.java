// Stand-in for FML's MessageContext (stubs/): only what this project calls.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    public final Side side;

    /** serverHandler: the connection of the player the message concerns. */
    public MessageContext(NetHandlerPlayServer serverHandler, Side side) {
        this.side = side;
    }
}
