/*
 * Registers four entity types (seat, owl, student, age capsule) in a deferred "jcslabs" registry.
 * Each supplier builds its type only when the registry runs, using a MobCategory and a pair of
 * float values per type.
 */
package com.weltano.jcslabs.init;

import com.weltano.jcslabs.entities.EntityAgeCapsule;
import com.weltano.jcslabs.entities.EntityOwl;
import com.weltano.jcslabs.entities.EntityPopulation;
import com.weltano.jcslabs.entities.EntitySeat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "jcslabs");

	/**
	 * The seat is the only type given both zero values and a custom client factory. That factory
	 * builds the entity from the world alone and ignores the spawn data.
	 */
	@SuppressWarnings("unchecked")
	public static final RegistryObject<EntityType<EntitySeat>> SEAT_ENTITY = ENTITIES.register("seat_entity",
			() -> (EntityType.Builder.m_20704_(EntitySeat::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).setCustomClientFactory((spawnEntity, world) -> new EntitySeat(world))).m_20712_("jcslabs:seat_entity"));

	/**
	 * The id string passed to m_20712_ repeats the namespace and the register name. Keep the two
	 * in step when renaming.
	 */
	public static final RegistryObject<EntityType<EntityOwl>> OWL_ENTITY = ENTITIES.register("owl_entity",
			() -> (EntityType.Builder.m_20704_(EntityOwl::new, MobCategory.CREATURE).m_20699_(.42f, .750f).m_20712_("jcslabs:owl_entity")));

	public static final RegistryObject<EntityType<EntityPopulation>> STUDENT_ENTITY = ENTITIES.register("student_entity",
			() -> (EntityType.Builder.m_20704_(EntityPopulation::new, MobCategory.CREATURE).m_20699_(.6f, 1.95f).m_20712_("jcslabs:student_entity")));

	/**
	 * Uses the same float pair as the student entity, but in MobCategory.MISC rather than
	 * CREATURE.
	 */
	public static final RegistryObject<EntityType<EntityAgeCapsule>> AGE_CAPSULE_ENTITY = ENTITIES.register("age_capsule_entity",
			() -> (EntityType.Builder.m_20704_(EntityAgeCapsule::new, MobCategory.MISC).m_20699_(.6f, 1.95f).m_20712_("jcslabs:age_capsule_entity")));
}
