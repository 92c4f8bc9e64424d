// Stand-in for the base mod's ItemOnBody (stubs/): items drawn on the wearer's body, only what this project calls.
package net.narutomod.item;

public class ItemOnBody {
	public enum BodyPart {
		NONE, HEAD, TORSO, RIGHT_ARM, LEFT_ARM, RIGHT_LEG, LEFT_LEG
	}

	public interface Interface {
		default BodyPart showOnBody() {
			return BodyPart.NONE;
		}
	}
}
