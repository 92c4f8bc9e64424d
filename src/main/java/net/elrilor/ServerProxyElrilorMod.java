/*
 * Server half of the proxy chosen by ElrilorMod's @SidedProxy. Every hook is empty, so on a
 * dedicated server only the element calls made before each proxy call do any work.
 */
package net.elrilor;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Server-side proxy. Nothing to do on a dedicated server.
 */
public class ServerProxyElrilorMod implements IProxyElrilorMod {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
    }

    @Override
    public void init(FMLInitializationEvent event) {
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
    }
}
