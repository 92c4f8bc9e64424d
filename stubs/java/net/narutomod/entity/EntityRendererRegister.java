// Stand-in for the base mod's EntityRendererRegister (stubs/): renderers are drawn on the client only, so register keeps nothing here.
package net.narutomod.entity;

public class EntityRendererRegister {
	public void register() {
	}
}
