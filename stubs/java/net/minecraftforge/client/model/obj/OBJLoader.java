// Stand-in for Forge's OBJLoader (stubs/): only records the domains added; nothing is loaded.
package net.minecraftforge.client.model.obj;

import java.util.LinkedHashSet;
import java.util.Set;

public class OBJLoader {
    public static final OBJLoader INSTANCE = new OBJLoader();
    public final Set<String> domains = new LinkedHashSet<>();

    public void addDomain(String domain) {
        domains.add(domain.toLowerCase());
    }
}
