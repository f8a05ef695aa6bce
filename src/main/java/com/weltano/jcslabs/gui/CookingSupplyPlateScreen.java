/*
 * Draws the supply plate's menu each frame in three layers. First the screen behind it is dimmed.
 * Then the container screen draws the textured panel through m_7286_, followed by the slots and
 * their items. The tooltip of the hovered slot comes last. The panel texture is drawn from its
 * top-left corner at the screen's own image size.
 */
package com.weltano.jcslabs.gui;

import com.weltano.jcslabs.inventory.container.CookingSupplyPlateContainer;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The supply plate's menu: its filter slot above the player's inventory.
 */
@OnlyIn(Dist.CLIENT)
public class CookingSupplyPlateScreen extends AbstractContainerScreen<CookingSupplyPlateContainer> {
	protected static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("jcslabs", "textures/gui/cooking_supply_plate.png");

	public CookingSupplyPlateScreen(CookingSupplyPlateContainer menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mousex, int mousey, float partialticks) {
		m_7333_(matrixStack);
		super.m_6305_(matrixStack, mousex, mousey, partialticks);
		// Drawn after the slots and items so the tooltip lies on top of them.
		m_7025_(matrixStack, mousex, mousey);
	}

	@Override
	protected void m_7286_(PoseStack matrixStack, float partialticks, int mousex, int mousey) {
		// Resets the draw colour to opaque white, so the panel texture is not tinted by a colour
		// left from earlier drawing.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_157456_(0, BACKGROUND_TEXTURE);
		// Copies the texture region from (0, 0) to the screen's left and top corner, sized to the
		// screen's image width and height.
		m_93228_(matrixStack, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
	}
}
