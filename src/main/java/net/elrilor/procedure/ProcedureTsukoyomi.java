/*
 * Toggles a targeted genjutsu from the caster's worn helmet: a first call picks the living entity
 * the caster looks at, spends chakra, wears down the eye item and marks the helmet's NBT active,
 * and a later call ends it. State lives in two places that must stay in step: the helmet NBT
 * (active flag, target id, cooldown, last-used tick) and the static maps of casters and their cast
 * helmets. A server tick handler walks the caster map, drains chakra each second, refreshes the
 * target's debuffs every tick and drops casters whose worn helmet is no longer active, ending the
 * effect through the recorded cast helmet. Victims that are server players also get client-only
 * sound, crows, an overlay and a health animation.
 */
package net.elrilor.procedure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.evrano.util.TsukoyomiHealthAnimation;
import net.evrano.util.TsukoyomiScheduler;
import net.elrilor.ElrilorMod;
import net.elrilor.ElementsElrilorMod;
import net.elrilor.gui.overlay.OverlayTsukoyomiView;
import net.elrilor.item.ItemMangekyoSharinganItachi;
import net.elrilor.item.ItemMangekyoSharinganItachiEternal;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.network.play.server.SPacketSpawnMob;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.narutomod.Chakra;
import net.narutomod.entity.EntityCrow;
import net.narutomod.item.ItemSharingan;
import net.narutomod.potion.PotionParalysis;
import net.narutomod.procedure.ProcedureUtils;

@ElementsElrilorMod.ModElement.Tag
public class ProcedureTsukoyomi extends ElementsElrilorMod.ModElement {
	/**
	 * Reach in blocks for picking the target the caster is looking at.
	 */
	public static final double maxRange = 30.0D;
    /**
     * NBT keys kept on the caster's helmet stack; the cooldown value is an absolute world tick,
     * not a duration.
     */
    public static final String COOLDOWN_KEY = "TsukoyomiCD";
    public static final String TSUKOYOMI_ACTIVE_KEY = "tsukoyomi_activated";
    public static final String TARGET_ENTITY_ID_KEY = "tsukoyomi_target_id";
    public static final String LAST_TICK_USED_KEY = "tsukoyomi_last_tick";

    /**
     * Caster to ticks elapsed since activation; entries are added on cast and removed only by the
     * server tick handler.
     */
    public static final Map<EntityPlayer, Integer> tsukoyomiActivePlayers = new HashMap<>();
    /** The helmet each casting player activated Tsukoyomi with, so it can be ended once no longer worn. */
    public static final Map<EntityPlayer, ItemStack> tsukoyomiHelmets = new HashMap<>();

    public ProcedureTsukoyomi(ElementsElrilorMod instance) {
    	super(instance, 83);
        // Registering the instance is what makes onServerTick receive server ticks.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Expects "entity" and "world" in dependencies; only players can cast, and all state is read
     * from and written to the head armor slot.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("entity") == null || dependencies.get("world") == null) {
            System.err.println("Failed to load dependency entity or world for procedure Tsukoyomi!");
            return;
        }

        Entity entity = (Entity) dependencies.get("entity");
        World world = (World) dependencies.get("world");

        if (!(entity instanceof EntityPlayer))
        	return;

        EntityPlayer player = (EntityPlayer) entity;
        
        // Armor index 3 is the head slot, so whatever is worn there carries the state.
        ItemStack helmetstack = player.inventory.armorInventory.get(3);
        
        if (!helmetstack.hasTagCompound()) {
            helmetstack.setTagCompound(new NBTTagCompound());
        }
        
        NBTTagCompound nbt = helmetstack.getTagCompound();
        
        double cooldown = nbt.getDouble(COOLDOWN_KEY);
        
     // Evitar múltiples ejecuciones en el mismo tick
        long lastTickUsed = nbt.getLong(LAST_TICK_USED_KEY);
        // Because the tick is stamped before any branch, a second call in the same tick returns
        // early and cannot toggle off an activation made moments before.
        if (lastTickUsed == world.getTotalWorldTime()) {
            return; // Ya se ejecutó en este tick
        }
        nbt.setLong(LAST_TICK_USED_KEY, world.getTotalWorldTime());

        // Verificar si ya está activo
        if (nbt.getBoolean(TSUKOYOMI_ACTIVE_KEY)) {
            // The active check comes before the cooldown check, so a running effect can always be
            // ended even while the cooldown is still counting.
            deactivateTsukoyomi(player, helmetstack, world);
            return;
        }

        // Cast at tick 1000 stores 1200, so every call up to and including tick 1200 is refused.
        if (world.getTotalWorldTime() <= cooldown) {
        	sendCooldownMessage(player, world, cooldown);
        	return;
        }
        
     // Verificar si hay una víctima válida
        Entity target = ProcedureUtils.objectEntityLookingAt(entity, maxRange).entityHit;
        if (target != null && target instanceof EntityLivingBase) {
            EntityLivingBase targetEntity = (EntityLivingBase) target;
            // Chakra is only spent once a living target is found; the same cost figure is also the
            // base for the per-second drain in onServerTick.
            double chakraUsage = ItemMangekyoSharinganItachi.getTsukoyomiChakraUsage(player);
            if (Chakra.pathway(player).consume(chakraUsage)) {
                // Aplicar el efecto
                applyTsukoyomiEffects(player, targetEntity, helmetstack, world);
                // After a successful cast, Sharingan items other than the eternal helmet take wear
                // on top of their current damage: 400 for the owner, 1000 for anyone else.
                if (helmetstack.getItem() instanceof ItemSharingan.Base && helmetstack.getItem() != ItemMangekyoSharinganItachiEternal.helmet) {
                	boolean isOwner = ((ItemSharingan.Base)helmetstack.getItem()).isOwner(helmetstack, (EntityLivingBase)entity);
                    int damageToAdd = isOwner ? 400 : 1000;
                    ((ItemSharingan.Base)helmetstack.getItem()).forceDamage(helmetstack, helmetstack.getItemDamage() + damageToAdd);
                }
            } else {
    			Chakra.pathway(player).warningDisplay();
    		}
        } else {
            player.sendStatusMessage(new TextComponentTranslation("No target in range."), true);
        }
    }

    /**
     * Writes target and active flag into the helmet NBT, starts the cooldown, plays effects, and
     * registers the caster so onServerTick takes over from the next server tick.
     */
    private static void applyTsukoyomiEffects(EntityPlayer player, EntityLivingBase targetEntity, ItemStack helmetstack, World world) {
        NBTTagCompound nbt = helmetstack.getTagCompound();
        System.out.println("Tsukuyomi activado. Estado del NBT: " + helmetstack.getTagCompound().toString());
        // The target is kept by entity id and looked up again each tick, so it is found only while
        // present in the caster's world.
        nbt.setInteger(TARGET_ENTITY_ID_KEY, targetEntity.getEntityId());
        nbt.setBoolean(TSUKOYOMI_ACTIVE_KEY, true);

        // Aplicar cooldown
        nbt.setDouble(COOLDOWN_KEY, world.getTotalWorldTime() + 200L); // 10 segundos de cooldown

        // Sonido de activación en la posición del usuario
        world.playSound(null, player.posX, player.posY, player.posZ, 
        SoundEvent.REGISTRY.getObject(new ResourceLocation("elrilor:sharingan")), SoundCategory.NEUTRAL, 1.0F, 1.1F);
        // Notificar y aplicar efectos al objetivo
        
        if (targetEntity instanceof EntityPlayerMP) {
        	// Only server player targets get the sound packet, crows, overlay and health
        	// animation; other living targets only receive the debuffs from the tick handler.
        	EntityPlayerMP targetPlayer = (EntityPlayerMP) targetEntity;
        	targetPlayer.connection.sendPacket(new SPacketSoundEffect(
            SoundEvent.REGISTRY.getObject(new ResourceLocation("elrilor:tsukoyomi")), SoundCategory.NEUTRAL,
        	 targetEntity.posX, targetEntity.posY, targetEntity.posZ, 1.0F, 1.0F));
        	spawnCrowsForVictim(targetPlayer);
        	ElrilorMod.PACKET_HANDLER.sendTo(new OverlayTsukoyomiView.CustomDataMessage(true, 70), targetPlayer);
        	// The victim flag lives in the player's entity data, apart from the helmet NBT, and is
        	// cleared again in deactivateTsukoyomi.
        	targetPlayer.getEntityData().setBoolean("tsukoyomi_victim", true);
        	
        	
        	 float initialHealth = targetPlayer.getHealth();
             float foodLevel = targetPlayer.getFoodStats().getFoodLevel();
             float saturation = targetPlayer.getFoodStats().getSaturationLevel();
             float targetHealth = 1.0F; // Salud objetivo
             int delayTicks = 5; // Retraso de 5 ticks

             // Queued on TsukoyomiScheduler's shared list rather than run here; it receives the
             // health and food values captured just above.
             TsukoyomiScheduler.activeAnimations.add(new TsukoyomiHealthAnimation(targetPlayer, initialHealth, foodLevel, saturation, targetHealth, delayTicks));
        }
        
        // Putting 0 restarts the counter, and since 0 % 20 is 0 the first tick handled already
        // drains chakra.
        tsukoyomiActivePlayers.put(player, 0); // Iniciar temporizador
        // Remembering the stack lets the effect be ended later even after this helmet leaves the
        // head slot.
        tsukoyomiHelmets.put(player, helmetstack);
        player.sendStatusMessage(new TextComponentTranslation("Tsukoyomi"), true);
    }

    /**
     * Ends the effect recorded on the given helmet: clears a player target's debuffs, victim flag
     * and overlay, then clears the active flag. Both static maps are left alone; onServerTick
     * drops the caster once it sees the flag off.
     */
    private static void deactivateTsukoyomi(EntityPlayer player, ItemStack helmetstack, World world) {
        NBTTagCompound nbt = helmetstack.getTagCompound();
        int targetId = nbt.getInteger(TARGET_ENTITY_ID_KEY);
        Entity targetEntity = world.getEntityByID(targetId);

        // Non-player targets are not cleaned up here; their 20-tick debuffs run out on their own
        // once the tick handler stops refreshing them.
        if (targetEntity instanceof EntityPlayer) {
            EntityPlayer targetPlayer = (EntityPlayer) targetEntity;
            targetPlayer.removePotionEffect(PotionParalysis.potion);
            targetPlayer.removePotionEffect(MobEffects.NAUSEA);
            targetPlayer.removePotionEffect(MobEffects.BLINDNESS);
            targetPlayer.getEntityData().setBoolean("tsukoyomi_victim", false);
            if (targetPlayer instanceof EntityPlayerMP) {
            	ElrilorMod.PACKET_HANDLER.sendTo(new OverlayTsukoyomiView.CustomDataMessage(false, 70), (EntityPlayerMP) targetPlayer);
            }
        }

        nbt.setBoolean(TSUKOYOMI_ACTIVE_KEY, false);
        player.sendStatusMessage(new TextComponentTranslation("Tsukoyomi Deactivated."), true);
    }

    /**
     * Once the worn helmet is not the active one (removed, swapped, or dropped at death), the
     * effect is ended through the helmet it was cast with, wherever that helmet now is.
     */
    private static void releaseCastHelmet(EntityPlayer player) {
        ItemStack castHelmet = tsukoyomiHelmets.remove(player);
        // Only a helmet still flagged active is deactivated, so one already ended by a toggle is
        // not ended twice.
        if (castHelmet != null && castHelmet.getTagCompound().getBoolean(TSUKOYOMI_ACTIVE_KEY))
            deactivateTsukoyomi(player, castHelmet, player.getEntityWorld());
    }

    private static void sendCooldownMessage(EntityPlayer player, World world, double cooldown) {
        // Integer division truncates: 150 ticks left shows 7 seconds, and fewer than 20 ticks
        // shows 0.
        int cooldownRemaining = (int) ((cooldown - world.getTotalWorldTime()) / 20); // En segundos
        player.sendStatusMessage(new TextComponentTranslation("Cooldown: " + cooldownRemaining + " seconds"), true);
    }
    
    /**
     * Builds ten crows half a block above the victim and sends their spawn packets only to the
     * victim; they are not added to the world here, so only that client sees them.
     */
    private static void spawnCrowsForVictim(EntityPlayerMP targetPlayer) {
        for (int i = 0; i < 10; i++) {
            EntityLivingBase entityToSpawn = new EntityCrow.EntityCustom(targetPlayer.getEntityWorld());
            double posX = targetPlayer.posX;
            double posY = targetPlayer.posY + 0.5D;
            double posZ = targetPlayer.posZ;
            entityToSpawn.setPosition(posX, posY, posZ);
            entityToSpawn.setNoAI(true);
            targetPlayer.connection.sendPacket(new SPacketSpawnMob(entityToSpawn));
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs the bookkeeping once per tick, at the END phase.
        if (event.phase != TickEvent.Phase.END)
            return;

        Iterator<Map.Entry<EntityPlayer, Integer>> it = tsukoyomiActivePlayers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<EntityPlayer, Integer> entry = it.next();
            EntityPlayer player = entry.getKey();
            int ticks = entry.getValue();

            ItemStack helmet = player.inventory.armorInventory.get(3);
            // An empty or untagged head slot takes the else branch and ends the effect the same
            // way as a cleared flag.
            if (helmet != null && helmet.hasTagCompound()) {
                NBTTagCompound nbt = helmet.getTagCompound();
                // A cleared flag means the effect was toggled off or a different helmet is worn;
                // the entry is removed through the iterator so the map can change during the walk.
                if (!nbt.getBoolean(TSUKOYOMI_ACTIVE_KEY)) {
                    releaseCastHelmet(player);
                    it.remove();
                    continue;
                }

                // Consumir chakra cada segundo
                if (ticks % 20 == 0) {
                    // Drains one tenth of the activation cost on ticks 0, 20, 40 and so on; with a
                    // cost of 100 that is 10 chakra per second.
                    double constantChakraUsage = ItemMangekyoSharinganItachi.getTsukoyomiChakraUsage(player) * 0.1;
                    // A failed drain ends the effect at once, before this tick's debuffs are
                    // applied.
                    if (!Chakra.pathway(player).consume(constantChakraUsage)) {
                        deactivateTsukoyomi(player, helmet, player.getEntityWorld());
                        it.remove();
                        player.sendStatusMessage(new TextComponentTranslation("Tsukoyomi ended due to lack of chakra."), true);
                        continue;
                    }
                }

                // Aplicar efectos al objetivo cada tick
                int targetId = nbt.getInteger(TARGET_ENTITY_ID_KEY);
                Entity targetEntity = player.getEntityWorld().getEntityByID(targetId);
                if (targetEntity instanceof EntityLivingBase) {
                    EntityLivingBase target = (EntityLivingBase) targetEntity;
                    // Each debuff lasts 20 ticks and is reapplied every tick, so it holds while
                    // active and wears off about a second after the caster is dropped; paralysis
                    // shows no particles.
                    target.addPotionEffect(new PotionEffect(PotionParalysis.potion, 20, 1, false, false));
                    target.addPotionEffect(new PotionEffect(MobEffects.NAUSEA, 20, 0, false, true));
                    target.addPotionEffect(new PotionEffect(MobEffects.BLINDNESS, 20, 0, false, true));
                }

                // Incrementar contador de ticks
                entry.setValue(ticks + 1);
            } else {
                // Si el casco ya no está presente, remover
                releaseCastHelmet(player);
                it.remove();
            }
        }
    }
}
