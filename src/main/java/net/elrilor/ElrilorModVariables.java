package net.elrilor;

public class ElrilorModVariables {
	/**
	 * NBT key of the cursemark's form 2 timer, in ticks.
	 */
	public static final String cursemarkEvolvedTime = "cursemarkEvolvedTime";
}
