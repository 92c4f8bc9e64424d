/*
 * Client-side proxy hooks. During pre-initialization it adds the "namhsaddon" resource domain to
 * Forge's OBJ model loader so OBJ models in that domain can be loaded. The init, postInit and
 * serverLoad hooks do nothing.
 */
package net.elrilor;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class ClientProxyElrilorMod implements IProxyElrilorMod {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        OBJLoader.INSTANCE.addDomain("namhsaddon");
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
