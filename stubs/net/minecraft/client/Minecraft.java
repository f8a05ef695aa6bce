// Stand-in for the host's net.minecraft.client.Minecraft (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;

/**
 * The client singleton (no window). Tests and the loader set f_91074_ (player) and f_91073_ (level)
 * directly; m_91152_ opens a screen at the stand-in GUI size 427 x 240.
 */
public class Minecraft {
    /**
     * Every opened screen gets this fixed size; Minecraft passes the window's current scaled GUI
     * width and height instead.
     */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    private static Minecraft instance;

    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public Entity f_91075_; // cameraEntity (the player when null)
    public Screen f_91080_; // screen
    public final Options f_91066_ = new Options(); // options
    public final Font f_91062_ = new Font(); // font
    public final ParticleEngine f_91061_ = new ParticleEngine(); // particleEngine
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(f_91062_, entityModels, blockRenderer);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, entityModels, f_91062_);
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { // getInstance
        // Creates a client on the first call, unlike Minecraft, whose getInstance returns null
        // until the game has constructed one.
        if (instance == null) new Minecraft();
        return instance;
    }

    /**
     * A null screen with no level stays null here, whereas Minecraft opens the title screen in
     * that case.
     */
    public void m_91152_(Screen screen) { // setScreen
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /**
     * Falls back to the player when no camera entity is set; Minecraft returns the camera entity
     * field as it stands.
     */
    public Entity m_91288_() { return f_91075_ != null ? f_91075_ : f_91074_; } // getCameraEntity
    public boolean m_167974_() { return false; } // isTextFilteringEnabled
    public SoundManager m_91106_() { return soundManager; } // getSoundManager

    public EntityModelSet m_167973_() { return entityModels; } // getEntityModels
    public BlockRenderDispatcher m_91289_() { return blockRenderer; } // getBlockRenderer
    public ItemRenderer m_91291_() { return itemRenderer; } // getItemRenderer
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; } // getBlockEntityRenderDispatcher
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher

    /** Colour handler registries (ColorHandlerEvent fills them). */
    public BlockColors getBlockColors() { return blockColors; }
    public ItemColors getItemColors() { return itemColors; }
}
