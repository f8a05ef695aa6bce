/*
 * Shows the letter as a fixed 168 by 256 paper texture, centred on the screen. It draws the paper
 * in place of the usual background step, then lets the screen draw its widgets over it. The game
 * keeps running while the letter is open.
 */
package com.weltano.jcslabs.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The opened letter: its paper drawn in the middle of the screen.
 */
@OnlyIn(Dist.CLIENT)
public class GuiLetter extends Screen {
	/**
	 * Its texture is used from (0, 0) at the full xSize by ySize.
	 */
	protected static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("jcslabs", "textures/gui/letter.png");
	protected int xSize = 168;
	protected int ySize = 256;

	public GuiLetter() {
		super(new TranslatableComponent("Letter"));
	}

	@Override
	public void m_6305_(PoseStack matrixStack, int mousex, int mousey, float partialticks) {
		// Goes through the background step overridden below, so the paper is drawn here.
		m_7333_(matrixStack);
		super.m_6305_(matrixStack, mousex, mousey, partialticks);
	}

	@Override
	public void m_96558_(PoseStack matrixStack, int vOffset) {
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_157456_(0, BACKGROUND_TEXTURE);
		// Integer centring: a 427 wide screen gives (427 - 168) / 2 = 129, and a 240 high screen
		// gives (240 - 256) / 2 = -8, so the paper starts 8 pixels above the top.
		int i = (this.f_96543_ - this.xSize) / 2;
		int j = (this.f_96544_ - this.ySize) / 2;
		m_93228_(matrixStack, i, j, 0, 0, this.xSize, this.ySize);
	}

	@Override
	public boolean m_7043_() {
		return false;
	}
}
