// Stand-in for Minecraft 1.12.2's client Main (stubs/): the game, one world and one player, played from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.narutomod.NarutomodMod;
import net.narutomod.entity.EntityItachi;

public class Main {
    private static MinecraftServer server;
    private static WorldServer world;
    private static EntityPlayerMP player;

    /**
     * Unlike the game's client Main, which opens a window, this builds a server world with one
     * player at 0, 64, 0. It then runs each non-blank line of standard input as a command, and
     * exits with status 0 when input ends. A runtime error in a line is printed, and reading goes
     * on with the next line.
     */
    public static void main(String[] args) throws Exception {
        String name = "Player";
        // The default name is plain "Player" here, while the game appends a number to it. When
        // several --username pairs are given, the last one wins.
        for (int i = 0; i + 1 < args.length; i++) if ("--username".equals(args[i])) name = args[i + 1];
        try {
            Loader.instance().loadMods();
            server = new MinecraftServer();
            world = server.func_71218_a(0);
            player = new EntityPlayerMP(server, world, name);
            player.func_70012_b(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
            world.func_72838_d(player);
            Minecraft.func_71410_x().field_71439_g = player;
            Loader.instance().serverStarting(server);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        } catch (Throwable t) {
            while (t.getCause() != null) t = t.getCause();
            System.out.println("Start stopped: " + t.getMessage());
            System.exit(1);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            try {
                act(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + line.trim() + ": " + e);
            }
        }
        System.exit(0);
    }

    private static void act(String[] a) {
        switch (a[0]) {
            case "give": {
                ItemStack stack = stack(a, a.length > 2 ? Integer.parseInt(a[2]) : 1, 3);
                player.field_71071_by.func_70441_a(stack);
                if (!stack.func_190926_b()) player.func_71019_a(stack, false);
                break;
            }
            case "wear": {
                Item item = item(a[1]);
                player.func_184201_a(item instanceof ItemArmor ? ((ItemArmor) item).field_77881_a : EntityEquipmentSlot.HEAD, stack(a, 1, 2));
                break;
            }
            case "hold":
            case "offhand":
                player.func_184611_a("hold".equals(a[0]) ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND,
                        "empty".equals(a[1]) ? ItemStack.field_190927_a : stack(a, 1, 2));
                break;
            case "use":
                use(Integer.parseInt(a[1]), a.length > 2 && "hold".equals(a[2]));
                break;
            case "key":
                NarutomodMod.onKey(player, a[1], "press".equals(a[2]));
                break;
            case "leftclick":
                MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
                break;
            case "rightrelease":
                MinecraftForge.EVENT_BUS.post(new MouseEvent(1, false));
                break;
            case "attack": {
                Entity target = a.length > 1 ? world.func_73045_a(Integer.parseInt(a[1])) : lookedAt(5.0D);
                if (target == null) System.out.println("no target");
                else player.func_71059_n(target);
                break;
            }
            case "hurt": {
                float amount = Float.parseFloat(a[1]);
                DamageSource source = DamageSource.field_76377_j;
                if (a.length > 2 && "fall".equals(a[2])) source = DamageSource.field_76379_h;
                else if (a.length > 2) {
                    Entity by = world.func_73045_a(Integer.parseInt(a[2]));
                    if (!(by instanceof EntityLivingBase)) throw new IllegalArgumentException("no living entity " + a[2]);
                    source = by instanceof EntityPlayer ? DamageSource.func_76365_a((EntityPlayer) by) : DamageSource.func_76358_a((EntityLivingBase) by);
                }
                player.func_70097_a(source, amount);
                break;
            }
            case "spawn":
                spawn(a[1], a.length > 2 ? a[2] : "Player2");
                break;
            case "tick":
                // Ticks run back to back here, while the game's server paces them at 20 a second.
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) server.func_71217_p();
                break;
            case "sneak":
                player.func_70095_a("on".equals(a[1]));
                if (player.func_70093_af() && player.func_184218_aH()) player.func_184210_p();
                break;
            // The whole held stack is thrown, as the game does only with Ctrl held; a plain drop
            // in the game throws one item.
            case "drop": {
                ItemStack stack = player.func_184614_ca();
                if (!stack.func_190926_b() && stack.func_77973_b().onDroppedByPlayer(stack, player)) {
                    player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
                    player.func_71019_a(stack, false);
                }
                break;
            }
            case "creative": {
                boolean on = "on".equals(a[1]);
                player.field_71075_bZ.field_75098_d = player.field_71075_bZ.field_75102_a = player.field_71075_bZ.field_75101_c = on;
                if (!on) player.field_71075_bZ.field_75100_b = false;
                break;
            }
            case "chakra":
                NarutomodMod.setChakra(player, Double.parseDouble(a[1]));
                break;
            case "xp":
                NarutomodMod.setBattleXp(player, Double.parseDouble(a[1]));
                break;
            case "relog":
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                break;
            case "tooltip": {
                ItemStack stack = player.func_184614_ca();
                java.util.List<String> lines = new java.util.ArrayList<>(java.util.Collections.singletonList(stack.func_77973_b().func_77653_i(stack)));
                stack.func_77973_b().func_77624_a(stack, world, lines, net.minecraft.client.util.ITooltipFlag.TooltipFlags.NORMAL);
                for (String l : lines) System.out.println("tooltip: " + l);
                break;
            }
            case "tab":
                for (CreativeTabs tab : CreativeTabs.TABS) {
                    NonNullList<ItemStack> items = NonNullList.func_191196_a();
                    if (tab.func_78013_b().equals(a[1])) tab.func_78018_a(items);
                    for (ItemStack s : items) System.out.println("tab " + a[1] + " " + s.func_77973_b());
                }
                break;
            case "status":
                status(a.length > 1 ? world.func_73045_a(Integer.parseInt(a[1])) : player);
                break;
            default:
                System.out.println("unknown action: " + a[0]);
        }
    }

    /** The item named by a[1], with the tag written from a[tagAt] on, as the give command takes it. */
    private static ItemStack stack(String[] a, int count, int tagAt) {
        ItemStack stack = new ItemStack(item(a[1]), count);
        if (a.length > tagAt) stack.func_77982_d(JsonToNBT.func_180713_a(String.join(" ", java.util.Arrays.copyOfRange(a, tagAt, a.length))));
        return stack;
    }

    private static Item item(String name) {
        Item item = Item.func_111206_d(name);
        if (item == null) throw new IllegalArgumentException("unknown item " + name);
        return item;
    }

    /** Right click (main hand, then off hand unless that succeeded); a started use is held for the ticks, then released unless held on. */
    private static void use(int ticks, boolean hold) {
        for (EnumHand hand : EnumHand.values()) {
            ItemStack stack = player.func_184586_b(hand);
            if (stack.func_190926_b()) continue;
            // The item's right-click is called at once here. The game first skips an item on
            // cooldown and posts Forge's RightClickItem event, and neither happens here.
            ActionResult<ItemStack> result = stack.func_77957_a(world, player, hand);
            player.func_184611_a(hand, result.func_188398_b().func_190926_b() ? ItemStack.field_190927_a : result.func_188398_b());
            System.out.println("used " + stack.func_77973_b() + " " + result.func_188397_a());
            if (result.func_188397_a() == EnumActionResult.SUCCESS) break;
        }
        if (!player.func_184587_cr()) return;
        for (int i = 0; i < ticks; i++) server.func_71217_p();
        // The game ends a use when the button is let go. Here it ends after the given ticks,
        // unless "hold" was passed, in which case the use goes on until something else stops it.
        if (player.func_184587_cr() && !hold) player.func_184597_cx();
    }

    /** The nearest entity whose box the player's look crosses within range. */
    private static Entity lookedAt(double range) {
        Vec3d eyes = player.func_174824_e(1.0F);
        Vec3d end = eyes.func_178787_e(player.func_70040_Z().func_186678_a(range));
        Entity found = null;
        double best = range;
        for (Entity e : world.field_72996_f) {
            RayTraceResult hit = e == player || e.field_70128_L ? null : e.func_174813_aQ().func_186662_g(0.3D).func_72327_a(eyes, end);
            if (hit != null && eyes.func_72438_d(hit.field_72307_f) <= best) {
                best = eyes.func_72438_d(hit.field_72307_f);
                found = e;
            }
        }
        return found;
    }

    /** 3 blocks in front of the player, facing it. */
    private static void spawn(String kind, String name) {
        Entity e = "zombie".equals(kind) ? new EntityZombie(world)
                : "itachi".equals(kind) ? new EntityItachi.EntityCustom(world)
                : "player".equals(kind) ? new EntityPlayerMP(server, world, name) : null;
        if (e == null) throw new IllegalArgumentException("unknown kind " + kind);
        Vec3d look = player.func_70040_Z();
        double h = Math.sqrt(look.field_72450_a * look.field_72450_a + look.field_72449_c * look.field_72449_c);
        double dx = h < 1.0E-4D ? 0.0D : look.field_72450_a / h * 3.0D, dz = h < 1.0E-4D ? 3.0D : look.field_72449_c / h * 3.0D;
        e.func_70012_b(player.field_70165_t + dx, player.field_70163_u, player.field_70161_v + dz, player.field_70177_z + 180.0F, 0.0F);
        if (e instanceof EntityLiving)
            ((EntityLiving) e).onInitialSpawn(new DifficultyInstance(world.func_175659_aa(), world.func_72820_D(), 0L, 0.0F), null);
        world.func_72838_d(e);
        System.out.println("spawned " + kind + " id=" + e.func_145782_y());
    }

    private static String stack(ItemStack s) {
        return s.func_77973_b() + " count=" + s.func_190916_E() + " damage=" + s.func_77952_i() + " tag=" + s.func_77978_p();
    }

    private static void status(Entity e) {
        if (!(e instanceof EntityLivingBase)) {
            System.out.println("status none");
            return;
        }
        EntityLivingBase l = (EntityLivingBase) e;
        EntityPlayer p = l instanceof EntityPlayer ? (EntityPlayer) l : null;
        System.out.println("status name=" + l.func_70005_c_() + " id=" + l.func_145782_y() + " health=" + l.func_110143_aJ() + "/" + l.func_110138_aP()
                + " food=" + (p == null ? "-" : String.valueOf(p.func_71024_bL().func_75116_a())) + " " + NarutomodMod.describe(l)
                + " sneaking=" + l.func_70093_af() + " creative=" + (p != null && p.func_184812_l_())
                + " riding=" + (l.func_184187_bx() == null ? "none" : l.func_184187_bx().getClass().getSimpleName())
                + " invisible=" + l.func_82150_aj() + " flying=" + (p != null && p.field_71075_bZ.field_75100_b));
        for (PotionEffect effect : l.func_70651_bq())
            System.out.println("status effect " + effect.func_188419_a().getRegistryName() + " amplifier=" + effect.func_76458_c()
                    + " duration=" + effect.func_76459_b());
        for (EntityEquipmentSlot slot : new EntityEquipmentSlot[] {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS,
                EntityEquipmentSlot.FEET, EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND})
            if (!l.func_184582_a(slot).func_190926_b()) System.out.println("status slot " + slot.func_188450_d() + " " + stack(l.func_184582_a(slot)));
        if (l.func_184587_cr()) System.out.println("status using " + l.func_184586_b(l.func_184600_cs()).func_77973_b());
        if (p != null)
            for (int i = 0; i < p.field_71071_by.field_70462_a.size(); i++)
                if (!p.field_71071_by.field_70462_a.get(i).func_190926_b()) System.out.println("status inv " + i + " " + stack(p.field_71071_by.field_70462_a.get(i)));
        for (IAttributeInstance a : l.func_110140_aT().func_111146_a())
            if (!a.func_111122_c().isEmpty())
                System.out.println("status attribute " + a.func_111123_a().func_111108_a() + " base=" + a.func_111125_b() + " value=" + a.func_111126_e());
        System.out.println("status data " + l.getEntityData());
        if (l instanceof EntityPlayerMP)
            for (Advancement adv : server.func_191949_aK().func_192780_b())
                if (((EntityPlayerMP) l).func_192039_O().func_192747_a(adv).func_192105_a()) System.out.println("status advancement " + adv.func_192067_g());
    }
}
