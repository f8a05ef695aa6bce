/*
 * Models a flying owl that sits on a perch block and flies along Bezier paths taken from world
 * data, optionally carrying a letter that it leaves where it lands. On the server, each tick steps
 * the owl along the current path and moves it through the STARTING, FLAPPING, GLIDING, LANDING and
 * SITTING states. Most state changes go through setState, which passes the state's id byte to the
 * level so that m_7822_ on the client can map it back and reset animation counters. The client
 * uses the same state field to drive the wing-flap sine and random head turns. Path id, index,
 * progress, state, home and attachment are written to and read back from the save tag.
 */
package com.weltano.jcslabs.entities;

import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.util.BezierPath;
import com.weltano.jcslabs.util.VertexUtil;
import com.weltano.jcslabs.world.OwlWorldData;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityOwl extends AbstractAnimal implements FlyingAnimal {

   // entity states and animation stuff
   private static final Set<Item> TAME_ITEMS = Sets.newHashSet(Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_);

   /**
    * Synced variant number: registered with 0 in m_8097_, set to a random 0 to 4 when spawned, and
    * clamped to 0 to 4 when read.
    */
   private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(EntityOwl.class, EntityDataSerializers.f_135028_);

   /**
    * The server mirrors changes made through setState to clients; the client also changes it
    * locally in calculateFlapping and m_7822_.
    */
   public OwlState state = OwlState.SITTING;

   /**
    * Counts ticks since STARTING or LANDING began. It is reset by liftoff and client events 24 and
    * 25, advanced on every client tick by calculateFlapping, and advanced on the server only while
    * STARTING.
    */
   protected int animationTickCount = 0;
   /**
    * Starts at -1 and is set to 0 by client events 24 and 25.
    */
   public float collapseStartTime = -1.0F;
   protected int flapCount = 0;
   /**
    * Sine value in the range -1 to 1 for the wing position; lastFlapState holds the previous
    * tick's value, copied at the start of calculateFlapping.
    */
   public float flapState = 0.0F;
   public float lastFlapState = 0.0F;
   protected float flapFrequency = 1.0F;
   /**
    * Sitting ticks since the last head turn; a new turn is only allowed once it reaches 160.
    */
   protected float animationStartStamp = 0.0F;
   public float owlHeadRotationYaw = 0;
   public float lastOwlHeadRotationYaw = 0;
   /**
    * Set to 0 when a head turn begins and -1 before the first one; this class never advances it.
    */
   public float owlHeadRotationYawInterp = -1;

   // elements to follow a path with flight animations
   private int currentPathId = 0;
   protected BezierPath currentPath;
   /**
    * Bezier parameter between the previous and the current vertex, reset to 0 at each vertex
    * switch and raised by f_20953_ per curved-movement tick.
    */
   protected double currentPathProgress;
   /**
    * Vertex the owl is heading for; -1 means no path, and liftoff starts at 1.
    */
   protected int currentPathIndex = -1;
   protected int ticksSinceLanding = 0;
   /**
    * Stays at 0,0,0 until the owl perches or a saved home is loaded.
    */
   protected BlockPos home = new BlockPos(0, 0, 0);
   /**
    * Per-tick step: curved segments advance progress by 0.05, so one takes about 20 ticks, and
    * straight-line flight moves 0.05 * 7 = 0.35 blocks per tick.
    */
   protected double f_20953_ = 0.05;

   /**
    * 1 means a letter is carried and -1 means nothing; set by flyMorningPath or client event 29,
    * cleared on landing or by event 30.
    */
   public int attatchmentId = -1;

   public EntityOwl(EntityType<? extends EntityOwl> type, Level worldIn) {
      super(type, worldIn);
      this.f_21342_ = new FlyingMoveControl(this, 10, false);
      this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
      this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
      this.m_21441_(BlockPathTypes.COCOA, -1.0F);
   }

   @Nullable
   @Override
   public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
         MobSpawnType type,
         @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
      // Picks the variant with nextInt(5) first; if no group data was passed in, a new
      // AgeableMobGroupData(false) is created so the superclass call gets a non-null value.
      this.setVariant(this.f_19796_.nextInt(5));
      if (spawnDataIn == null) {
         spawnDataIn = new AgeableMob.AgeableMobGroupData(false);
      }

      return super.m_6518_(worldIn, difficultyIn, type, (SpawnGroupData) spawnDataIn, dataTag);
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Mob.m_21552_().m_22268_(Attributes.f_22276_, 6.0D)
            .m_22268_(Attributes.f_22280_, 0.4F)
            .m_22268_(Attributes.f_22279_, 0.2F);
   }

   protected void m_8099_() {
   }

   protected PathNavigation m_6037_(Level worldIn) {
      FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, worldIn);
      flyingpathnavigator.m_26440_(false);
      flyingpathnavigator.m_7008_(true);
      flyingpathnavigator.m_26443_(true);
      return flyingpathnavigator;
   }

   protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
      // Returns 60% of the f_20378_ value of the given dimensions, e.g. 0.5 gives 0.3.
      return sizeIn.f_20378_ * 0.6F;
   }

   public void setOwlHome(int x, int y, int z) {
      this.home = new BlockPos(x, y, z);
   }

   @Override
   public void m_8119_() {
      // The superclass tick runs first, then the server or client branch is chosen by the level's
      // f_46443_ flag.
      super.m_8119_();

      if (!this.f_19853_.f_46443_) {
         this.tickServer();
      } else {
         this.tickClient();
      }
   }

   /**
    * animation idle animations
    */
   protected void tickClient() {
      this.calculateFlapping();

      if (this.state == OwlState.SITTING) {
         // Once at least 160 sitting ticks have passed, each tick has a 10% chance of a head turn.
         // Turns alternate between facing straight (0) and a side angle of 25 to 55 degrees to
         // either side; a random 0.5 gives 0.5 * 30 + 25 = 40 degrees.
         if (Math.random() < 0.1 && this.animationStartStamp >= 160.0F) {
            this.lastOwlHeadRotationYaw = this.owlHeadRotationYaw;
            this.owlHeadRotationYawInterp = 0.0F;
            if (this.owlHeadRotationYaw != 0.0F) {
               this.owlHeadRotationYaw = 0.0f;
            } else {
               this.owlHeadRotationYaw = (float) (Math.random() < 0.5 ? -1 : 1)
                     * (float) (Math.random() * 30 + 25);
            }

            // Restarting the count makes the next turn wait at least another 160 ticks.
            this.animationStartStamp = 0.0F;
         }

         // Only advances while sitting, so flying pauses the head-turn timer.
         this.animationStartStamp += 1.0F;
      }
   }

   /**
    * manages to follow a random or morning path
    */
   protected void tickServer() {
      // The path is followed only while an index is set, a path exists and m_21254_ is false.
      if (this.currentPathIndex >= 0 && this.currentPath != null && !m_21254_()) {
         this.updateFollowPath();
      }

      if (this.state == OwlState.SITTING) {
         this.ticksSinceLanding++;
         if (!this.sitsOnFence()) {
            // After 120 ticks on the ground the chance is 25% per tick, so an unperched owl
            // usually leaves a few ticks later.
            if (this.ticksSinceLanding > 120 && Math.random() < 0.25) {
               this.flyRandomPath();
            }
         } else {
            // The perch is the owl's home, where its random flights end.
            this.setOwlHome(this.m_142538_().m_123341_(), this.m_142538_().m_123342_(), this.m_142538_().m_123343_());
            // Fires once a day, at day time 23500 (dawn), so a perched owl waits for that tick.
            if (this.f_19853_.m_46468_() % 24000 == 23500) {
               // If no path is near, flyMorningPath does nothing and the owl waits for the next
               // dawn.
               this.flyMorningPath();
            }
         }
      }
   }

   protected boolean sitsOnFence() {
      // Checks the block at the owl's position and the one below it, so the owl counts as perched
      // whether it stands in the block or on top of it.
      BlockState blockThis = this.f_19853_.m_8055_(this.m_142538_());
      BlockState block = this.f_19853_.m_8055_(this.m_142538_().m_142082_(0, -1, 0));
      return !blockThis.m_60795_() && this.isFence(blockThis) || !block.m_60795_() && this.isFence(block);
   }

   private boolean isFence(BlockState block) {
      // Compares the block against the registered owl_base block.
      return block.m_60734_().equals(BlockInit.owl_base.get());
   }

   protected void onLanded() {
      // An attachment of 1 puts the letter block's default state at the owl's block position. The
      // attachment is then cleared and byte 30 is sent so clients clear theirs too.
      if (this.attatchmentId != -1) {
         switch (this.attatchmentId) {
            case 1:
               this.f_19853_.m_46597_(this.m_142538_(), BlockInit.letter.get().m_49966_());
               break;
         }

         this.attatchmentId = -1;
         this.f_19853_.m_7605_(this, (byte) 30);
      }
   }

   /**
    * advances along the current path: starting to fly, switching between
    * flapping and gliding, landing and dropping the attatchment
    */
   private void updateFollowPath() {
      // Guards against an index past the end, which could come from saved data.
      if (this.currentPathIndex < this.currentPath.vertices.size()) {
         BezierPath.BezierVertex vertex = this.currentPath.vertices.get(this.currentPathIndex);
         // Within 0.2 blocks of a vertex that is not the last, the owl targets the next vertex and
         // picks a state from the two heights. For example, going from y 70 to y 68 gives GLIDING,
         // while equal or rising heights give FLAPPING.
         if (VertexUtil.dist(vertex, this) < 0.2 && this.currentPathIndex < this.currentPath.vertices.size() - 1) {
            this.currentPathIndex++;
            this.currentPathProgress = 0;

            this.setState(this.getStateFromVertices(this.currentPath.vertices.get(this.currentPathIndex - 1),
                  this.currentPath.vertices.get(this.currentPathIndex)));
         } else if (VertexUtil.dist(vertex, this) < 0.2
               && this.currentPathIndex == this.currentPath.vertices.size() - 1 && this.state == OwlState.LANDING) {
            // Reaching the final vertex while LANDING ends the path and zeroes motion. SITTING is
            // set directly rather than through setState, so clients reach SITTING on their own 50
            // ticks after event 25.
            this.currentPath = null;
            this.currentPathIndex = -1;
            this.m_6001_(0, 0, 0);
            this.state = OwlState.SITTING;
            this.ticksSinceLanding = 0;
            this.onLanded();
         } else if (VertexUtil.dist(vertex, this) < 5
               && this.currentPathIndex == this.currentPath.vertices.size() - 1
               && (this.state == OwlState.FLAPPING || this.state == OwlState.GLIDING)) {
            // Within 5 blocks of the final vertex the state switches to LANDING, and event 25
            // restarts the landing animation on clients.
            this.setState(OwlState.LANDING);
         }

         // Curved movement is used only for vertex indices 2 to size-2 and while progress is at
         // most 1. The first segment, the final vertex and any segment whose progress ran past 1
         // fall back to straight-line steering.
         if (this.currentPath != null && this.currentPathIndex > 1
               && this.currentPathIndex < this.currentPath.vertices.size() - 1
               && this.currentPathProgress <= 1.0) {
            this.updatePathMovement();
         } else if (this.currentPath != null && (this.state == OwlState.STARTING && this.animationTickCount > 18
               || this.state != OwlState.STARTING)) {
            this.updatePathMovementLin();
         }

         if (this.state == OwlState.STARTING) {
            // calculateFlapping runs only on the client, so the server counts STARTING ticks here.
            this.animationTickCount++;
         }
      }
   }

   private void updatePathMovementLin() {
      // Steers straight at the target vertex: the offset is divided by the distance to get a unit
      // direction, then scaled to 0.35 per tick. A target 3 blocks east gives a delta of (3,0,0),
      // distance 3 and motion (0.35,0,0). A 360 limit lets the rotation turn fully each tick.
      BezierPath.BezierVertex thisVertex = this.currentPath.vertices.get(this.currentPathIndex);

      double deltaX = (thisVertex.pos[0] - this.m_20185_());
      double deltaY = (thisVertex.pos[1] - this.m_20186_());
      double deltaZ = (thisVertex.pos[2] - this.m_20189_());
      double dist = VertexUtil.dist(thisVertex, this);

      this.calcRotation(deltaX, deltaY, deltaZ, 360F, 360F);
      this.m_6001_((deltaX / dist) * this.f_20953_ * 7, (deltaY / dist) * this.f_20953_ * 7,
            (deltaZ / dist) * this.f_20953_ * 7);
   }

   private void updatePathMovement() {
      BezierPath.BezierVertex lastVertex = this.currentPath.vertices.get(this.currentPathIndex - 1);
      BezierPath.BezierVertex thisVertex = this.currentPath.vertices.get(this.currentPathIndex);

      // The velocity is sampled before progress advances, so the first sample of a segment is at
      // 0. It is scaled by the step and the segment length from bezier_length; a 10-block segment
      // gives a factor of 0.05 * 10 = 0.5.
      double[] vel = BezierPath.getVelocity(lastVertex, thisVertex, this.currentPathProgress);
      this.currentPathProgress += this.f_20953_;
      double len = BezierPath.bezier_length(lastVertex, thisVertex);
      this.calcRotation(vel[0], vel[1], vel[2], 360F, 360F);
      this.m_6001_(vel[0] * this.f_20953_ * len, vel[1] * this.f_20953_ * len,
            vel[2] * this.f_20953_ * len);
   }

   /**
    * Make the owl flap
    */
   private void calculateFlapping() {
      this.lastFlapState = this.flapState;
      // STARTING keeps the wings still for ticks 0 to 18, then flaps at frequency 9. sin(count *
      // 0.9) repeats about every 7 ticks. After 60 ticks the client switches itself to FLAPPING
      // with no server event.
      if (this.state == OwlState.STARTING) {
         if (this.animationTickCount > 60) {
            this.state = OwlState.FLAPPING;
         } else if (this.animationTickCount > 18) {
            this.flapCount++;
            this.flapFrequency = 9;
            this.flapState = (float) Math.sin(this.flapCount * 0.1 * this.flapFrequency);
         }
      } else if (this.state == OwlState.LANDING) {
         // LANDING flaps for the first 40 ticks, with frequency rising by 1 per tick from the 2
         // set by event 25 (3, 4, up to 9). The wings then hold still until tick 50, when the
         // client switches to SITTING.
         if (this.animationTickCount > 50) {
            this.state = OwlState.SITTING;
         }
         if (this.animationTickCount <= 40) {
            this.flapCount++;
            this.flapFrequency = Math.min(this.flapFrequency + 1, 9);
            this.flapState = (float) Math.sin(this.flapCount * 0.1 * this.flapFrequency);
         }
      } else if (this.state == OwlState.FLAPPING) {
         // Uses the last frequency set: 8 after event 26, or 9 carried over from STARTING.
         this.flapCount++;
         this.flapState = (float) Math.sin(this.flapCount * 0.1 * this.flapFrequency);
      } else if (this.state == OwlState.GLIDING && this.flapState != 0) {
         if (this.flapState < 0.001) {
            this.flapState = 0;
         } else {
            this.flapState = (float) (this.flapState * 0.2);
         }
      }
      // Advances on every call whatever the state, which is what drives the STARTING and LANDING
      // thresholds.
      this.animationTickCount++;
   }

   /**
    * Start to follow a new path
    */
   public void liftoff(OwlPath path, int pathId, boolean home) {
      // Paths with fewer than 3 vertices are ignored.
      if (path.getVertices().size() >= 3) {
         this.currentPathId = pathId;
         if (home) {
            // Each vertex array is copied and the centre of the home block (+0.5 on each axis) is
            // appended as the new last vertex, so the flight ends at home and the OwlPath's own
            // list is left unchanged.
            ArrayList<double[]> clone = new ArrayList<>();
            for (double[] el : path.getVertices()) {
               clone.add(el.clone());
            }
            clone.add(new double[] {
                  (int) this.home.m_123341_() + 0.5,
                  (int) this.home.m_123342_() + 0.5,
                  (int) this.home.m_123343_() + 0.5
            });

            this.currentPath = new BezierPath(clone);
         } else {
            this.currentPath = new BezierPath(
                  path.getVertices());
         }
         // Starts at vertex 1, reached first by straight-line steering.
         this.currentPathIndex = 1;

         // setState sends byte 24 so clients restart the take-off animation; the counters are
         // reset to match.
         this.setState(OwlState.STARTING);
         this.animationTickCount = 0;
         this.ticksSinceLanding = 0;

         BezierPath.BezierVertex thisVertex = this.currentPath.vertices.get(this.currentPathIndex);
         double deltaX = thisVertex.pos[0] - this.m_20185_();
         double deltaY = thisVertex.pos[1] - this.m_20186_();
         double deltaZ = thisVertex.pos[2] - this.m_20189_();
         // On the client side the body yaw is turned toward vertex 1 at once.
         if (this.f_19853_.f_46443_)
            this.m_5616_((float) this.calcRotation2(deltaX, deltaY, deltaZ, 360F, 360F));
      }
   }

   /**
    * selects a random nearby path and flies it carrying a letter
    */
   public void flyMorningPath() {
      // The level is cast to ServerLevel, so this must run on the server. An empty list gives i =
      // 0, which fails i < size, so the owl stays.
      OwlWorldData owd = OwlWorldData.get((ServerLevel) this.f_19853_);
      ArrayList<OwlPath> pathes = owd.getOwlPathesNear(this);
      int i = (int) (Math.random() * pathes.size());

      if (i < pathes.size()) {
         OwlPath path = pathes.get(i);
         // The attachment is set and byte 29 sent before liftoff, so clients show the letter from
         // take-off.
         this.attatchmentId = 1;
         this.f_19853_.m_7605_(this, (byte) 29);
         this.liftoff(path, owd.indexOfPath(path), false);
      }
   }

   /**
    * selects a random path for the owl to follow
    */
   public void flyRandomPath() {
      OwlWorldData owd = OwlWorldData.get((ServerLevel) this.f_19853_);
      ArrayList<OwlPath> pathes = owd.getOwlPathesNear(this);
      int i = (int) (Math.random() * pathes.size());

      if (i < pathes.size()) {
         OwlPath path = pathes.get(i);
         // Unlike morning flights, these carry nothing and end at home.
         this.liftoff(path, owd.indexOfPath(path), true);
      }
   }

   /**
    * call to feed owl, interact with owl and to tame owl
    */
   @Override
   public InteractionResult m_6071_(Player player, InteractionHand hand) {
      if (!this.f_19853_.f_46443_) {
      }

      ItemStack itemstack = player.m_21120_(hand);
      // Spawn eggs are handed to the superclass before any feeding logic.
      if (itemstack.m_41720_() instanceof SpawnEggItem) {
         return super.m_6071_(player, hand);
      } else if (!m_21824_() && TAME_ITEMS.contains(itemstack.m_41720_())) {
         // One item is used up unless the player's m_150110_() has f_35937_ set.
         if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
         }

         if (!this.m_20067_()) {
            // Pitch is 1 plus 0.2 times the difference of two random floats, so it falls between
            // 0.8 and 1.2.
            this.f_19853_.m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                  SoundEvents.f_12190_, this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);
         }

         if (!this.f_19853_.f_46443_) {
            // On the server, taming needs a 1 in 10 roll and onAnimalTame returning false; success
            // sends byte 7 and failure byte 6.
            if (this.f_19796_.nextInt(10) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
               this.m_21828_(player);
               this.f_19853_.m_7605_(this, (byte) 7);
            } else {
               this.f_19853_.m_7605_(this, (byte) 6);
            }
         }

         return InteractionResult.m_19078_(this.f_19853_.f_46443_);
      } else if (!m_142592_() && m_21824_() && this.m_21830_(player)) {
         if (!this.f_19853_.f_46443_) {
         }

         return InteractionResult.m_19078_(this.f_19853_.f_46443_);
      } else {
         return super.m_6071_(player, hand);
      }
   }

   protected void setState(OwlState state) {
      // The id byte (24 to 28) goes to the level through m_7605_, and m_7822_ handles the same
      // byte values.
      this.state = state;
      this.f_19853_.m_7605_(this, state.id);
   }

   protected OwlState getStateFromVertices(BezierPath.BezierVertex v1, BezierPath.BezierVertex v2) {
      // Only a strictly lower next vertex counts as gliding.
      if (v1.pos[1] > v2.pos[1]) {
         return OwlState.GLIDING;
      } else {
         return OwlState.FLAPPING;
      }
   }

   /**
    * turn for a given slope
    */
   protected float getRotation(double dx, double dz) {
      // Gives degrees from the slope: dx 1, dz 0 gives 90; dx 1, dz 1 gives 45; dx -1, dz 0 gives
      // -90; dx 0, dz -1 gives 180; dx 0, dz 0 gives 0.
      if (dx > 0) {
         return 90 - (float) Math.toDegrees(Math.atan(dz / dx));
      } else if (dx < 0) {
         return -(90 + (float) Math.toDegrees(Math.atan(dz / dx)));
      } else if (dx == 0 && dz < 0) {
         return 180;
      } else {
         return 0;
      }
   }

   protected float updateRotation(float angle, float targetAngle, float maxIncrease) {
      // The difference from Mth.m_14177_ is clamped to ±maxIncrease; for example, angle 0, target
      // 50 and max 30 give 30.
      float delta = Mth.m_14177_(targetAngle - angle);

      if (delta > maxIncrease) {
         delta = maxIncrease;
      }

      if (delta < -maxIncrease) {
         delta = -maxIncrease;
      }

      return angle + delta;
   }

   /**
    * Update yaw and pitch while flying after a path
    */
   public void calcRotation(double dx, double dy, double dz, float maxYawIncrease, float maxPitchIncrease) {
      double horizontalDist = (double) Mth.m_14116_((float) (dx * dx + dz * dz));
      // Yaw is the m_14136_ angle of dz over dx converted from radians, minus 90 degrees. Pitch is
      // the negated angle of dy over the horizontal length, so both turn toward the movement
      // direction by at most the given limits.
      float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) - 90.0F;
      float pitch = (float) (-(Mth.m_14136_(dy, horizontalDist) * (180F / (float) Math.PI)));
      this.m_146926_(this.updateRotation(this.m_146909_(), pitch, maxPitchIncrease));
      this.m_146922_(this.updateRotation(this.m_146908_(), yaw, maxYawIncrease));
   }

   public double calcRotation2(double dx, double dy, double dz, float maxYawIncrease, float maxPitchIncrease) {
      // Computes the same yaw as calcRotation but returns it without applying it; liftoff uses the
      // result.
      float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) - 90.0F;
      return this.updateRotation(this.m_146908_(), yaw, maxYawIncrease);
   }

   public int m_5639_(float distance, float damageMultiplier) {
      return 0;
   }

   protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
   }

   /**
    * Owls never mate
    */
   public boolean m_7848_(Animal otherAnimal) {
      return false;
   }

   @Override
   protected boolean m_142039_() {
      // True only when the wing value is within 0.05 of its peak of 1, so at most once around each
      // flap cycle.
      return Math.abs(this.flapState - 1) < 0.05;
   }

   public boolean m_6094_() {
      return false;
   }

   @Override
   public boolean m_6469_(DamageSource source, float amount) {
      // When m_6673_ accepts the source, the damage is refused and the superclass is never called.
      if (this.m_6673_(source)) {
         return false;
      } else {
         return super.m_6469_(source, amount);
      }
   }

   @Override
   public AgeableMob m_142606_(ServerLevel world, AgeableMob otherParent) {
      return null;
   }

   public int getVariant() {
      // Out-of-range stored values map to the nearest end, e.g. 7 becomes 4 and -2 becomes 0.
      return Mth.m_14045_(this.f_19804_.m_135370_(VARIANT), 0, 4);
   }

   public void setVariant(int variantIn) {
      this.f_19804_.m_135381_(VARIANT, variantIn);
   }

   @Override
   protected void m_8097_() {
      super.m_8097_();
      // Registers the variant after the superclass has registered its own data.
      this.f_19804_.m_135372_(VARIANT, 0);
   }

   @Override
   public void m_7380_(CompoundTag compound) {
      super.m_7380_(compound);
      compound.m_128405_("Variant", this.getVariant());
      compound.m_128405_("pathId", this.currentPathId);
      compound.m_128405_("pathIndex", this.currentPathIndex);
      compound.m_128405_("attatchmentId", this.attatchmentId);
      compound.m_128405_("ticksSinceLanding", this.ticksSinceLanding);
      compound.m_128347_("pathProgress", this.currentPathProgress);
      // The state is saved as its id byte so stateById can restore it.
      compound.m_128344_("state", this.state.id);
      compound.m_128385_("home", new int[] { this.home.m_123341_(), this.home.m_123342_(), this.home.m_123343_() });
   }

   @Override
   public void m_7378_(CompoundTag compound) {
      super.m_7378_(compound);
      this.setVariant(compound.m_128451_("Variant"));
      this.currentPathId = compound.m_128451_("pathId");
      // The path is rebuilt from the stored world path's vertices, provided the id is within the
      // current path list.
      if (this.currentPathId > -1) {
         OwlWorldData owd = OwlWorldData.get((ServerLevel) this.f_19853_);
         if (this.currentPathId < owd.getPathes().size())
            this.currentPath = new BezierPath(owd.getPathes().get(this.currentPathId).getVertices());
      }
      this.currentPathIndex = compound.m_128451_("pathIndex");
      // Clamps a stored index that is past the end to the last vertex.
      if (this.currentPath != null && this.currentPathIndex >= this.currentPath.vertices.size()) {
         this.currentPathIndex = this.currentPath.vertices.size() - 1;
      }
      this.attatchmentId = compound.m_128451_("attatchmentId");
      this.ticksSinceLanding = compound.m_128451_("ticksSinceLanding");
      this.currentPathProgress = compound.m_128459_("pathProgress");
      this.state = OwlState.stateById(compound.m_128445_("state"));

      int[] home = compound.m_128465_("home");
      // The home position is kept only when the array holds exactly three coordinates.
      if (home.length == 3) {
         this.home = new BlockPos(home[0], home[1], home[2]);
      }
   }

   public boolean m_142592_() {
      // True whenever f_19861_ is false.
      return !this.f_19861_;
   }

   @OnlyIn(Dist.CLIENT)
   public void m_7822_(byte id) {
      // Client side of the events sent by setState, flyMorningPath and onLanded. Events 24 and 25
      // reset the counter and set frequency 2, so take-off waits 18 ticks and landing ramps from 3
      // up to 9. Event 26 sets frequency 8, events 29 and 30 set or clear the letter, and other
      // bytes go to the superclass.
      switch (id) {
         case 24: {
            this.collapseStartTime = 0.0F;
            this.animationTickCount = 0;
            this.flapFrequency = 2;
            this.state = OwlState.STARTING;

            break;
         }
         case 25: {
            this.collapseStartTime = 0.0F;
            this.animationTickCount = 0;
            this.flapFrequency = 2;
            this.state = OwlState.LANDING;

            break;
         }
         case 26:
            this.flapFrequency = 8;
            this.state = OwlState.FLAPPING;

            break;
         case 27:
            this.state = OwlState.GLIDING;

            break;
         case 28:
            System.out.println("sit");
            this.state = OwlState.SITTING;

            break;
         case 29:
            this.attatchmentId = 1;

            break;
         case 30:
            this.attatchmentId = -1;

            break;
         default:
            super.m_7822_(id);

            break;
      }
   }

   /**
    * The states the owl is now able to make
    */
   public static enum OwlState {
      STARTING((byte) 24),
      LANDING((byte) 25),
      FLAPPING((byte) 26),
      GLIDING((byte) 27),
      SITTING((byte) 28);

      private final byte id;

      /**
       * Searches the five constants for a matching id and returns null if none matches.
       */
      public static OwlState stateById(byte id) {
         for (OwlState state : values()) {
            if (state.getId() == id) {
               return state;
            }
         }
         return null;
      }

      /**
       * The int is narrowed to a byte; the values used here, 24 to 28, fit.
       */
      private OwlState(int id) {
         this.id = (byte) id;
      }

      public byte getId() {
         return this.id;
      }
   }
}
