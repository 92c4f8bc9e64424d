/*
 * A HookLoader subclass that names PrimaryClassTransformer as its only ASM transformer class and
 * registers ten hook container classes by fully qualified name.
 */
package net.zentevo.hooklib.hooks;

import net.zentevo.hooklib.minecraft.HookLoader;
import net.zentevo.hooklib.minecraft.PrimaryClassTransformer;

public class ElrilorHookLoader extends HookLoader{
	
	@Override
	public String[] getASMTransformerClass() {
		return new String[]{PrimaryClassTransformer.class.getName()};
	}
	
	@Override
	public void registerHooks() {
		// Containers are named by string, so a renamed or moved class is not caught at compile
		// time; Hookexample does not appear in this list.
		registerHookContainer("net.zentevo.hooklib.hooks.HookProcedureKamuiJikukanIdo");
		registerHookContainer("net.zentevo.hooklib.hooks.HookProcedureMedicalScrollGUIOnButtonClicked");
		registerHookContainer("net.zentevo.hooklib.hooks.HookItemMangekyoSharingan");
		registerHookContainer("net.zentevo.hooklib.hooks.HookItemRinnegan");
		registerHookContainer("net.zentevo.hooklib.hooks.HookItemSharingan");
		registerHookContainer("net.zentevo.hooklib.hooks.HookProcedureSharinganHelmetTickEvent");
		registerHookContainer("net.zentevo.hooklib.hooks.HookProcedureAddXP2JutsuCommandExecuted");
		registerHookContainer("net.zentevo.hooklib.hooks.HookEntityItachi");
		registerHookContainer("net.zentevo.hooklib.hooks.HookProcedurePowerIncreaseOnKeyPressed");
		registerHookContainer("net.zentevo.hooklib.hooks.HookProcedureUtils");
	}
}
