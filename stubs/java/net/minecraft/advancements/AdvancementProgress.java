// Stand-in for Minecraft 1.12.2's AdvancementProgress (stubs/): which criteria a player has.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final String[][] requirements;
    private final Set<String> obtained = new LinkedHashSet<>();

    public AdvancementProgress(String[][] requirements) {
        this.requirements = requirements;
    }

    public boolean func_192105_a() {
        if (requirements.length == 0) return false;
        for (String[] any : requirements) {
            boolean met = false;
            for (String criterion : any) met |= obtained.contains(criterion);
            if (!met) return false;
        }
        return true;
    }

    public boolean func_192109_a(String criterion) {
        for (String[] any : requirements)
            for (String c : any) if (c.equals(criterion)) return obtained.add(criterion);
        return false;
    }

    public Iterable<String> func_192107_d() {
        List<String> remaining = new ArrayList<>();
        // A criterion named in two requirement groups is listed once per group here, while the
        // game lists each criterion once.
        for (String[] any : requirements)
            for (String c : any) if (!obtained.contains(c)) remaining.add(c);
        return remaining;
    }
}
