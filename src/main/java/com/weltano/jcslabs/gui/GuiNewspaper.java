/*
 * Draws a fixed-size newspaper panel centred on the screen: a background texture, then up to the
 * first two items from DailyProphet.getNewsObjects() as title-and-body articles 130 units apart,
 * then a footer line. m_6305_ works out the panel's top-left corner and passes it to drawArticle.
 * Both methods multiply their coordinates by the reciprocal of the nested factors given to
 * m_85841_, so the text stays placed relative to that corner.
 */
package com.weltano.jcslabs.gui;

import com.weltano.jcslabs.textgen.DailyProphet;
import com.weltano.jcslabs.textgen.NewsObject;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GuiNewspaper extends Screen {
	protected static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("jcslabs", "textures/gui/newspaper.png");
	/**
	 * Panel size in units. Both values are even, so the two ways the corner is computed, half the
	 * screen minus half the panel in m_6305_ and (screen minus panel) / 2 in m_96558_, give the
	 * same numbers.
	 */
	protected int xSize = 168;
	protected int ySize = 256;

	public GuiNewspaper() {
		super(new TranslatableComponent("Daily Prophet"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_6305_(PoseStack matrixStack, int mousex, int mousey, float partialticks) {
		m_7333_(matrixStack);
		Font fr = Minecraft.m_91087_().f_91062_;
		// Worked example: with f_96543_ 400 and f_96544_ 300, x is 200 - 84 = 116 and y is 150 -
		// 128 = 22.
		int x = (f_96543_ / 2) - (xSize / 2);
		int y = (f_96544_ / 2) - (ySize / 2);
		matrixStack.m_85836_();
		matrixStack.m_85841_(0.9F, 0.9F, 0.9F);

		ArrayList<NewsObject> newsObjects = DailyProphet.getNewsObjects();

		// An empty list draws no article, and any items past the second are never shown.
		if (newsObjects.size() > 0) {
			drawArticle(matrixStack, fr, x, y, newsObjects.get(0).getTitle(), newsObjects.get(0).getDescription());

			if (newsObjects.size() > 1) {
				drawArticle(matrixStack, fr, x, y + 130, newsObjects.get(1).getTitle(), newsObjects.get(1).getDescription());
			}
		}

		// This factor nests inside the 0.9 one, so the footer ends up at 0.63 overall. That is why
		// it uses 1.5873016, which is 1/0.63.
		matrixStack.m_85836_();
		matrixStack.m_85841_(0.7F, 0.7F, 0.7F);

		fr.m_92883_(matrixStack, "Powered by Welt.de", (x + 105) * 1.5873016F, (y + 248) * 1.5873016F, Integer.parseInt("444444", 16));

		// These two calls pair with the m_85836_ calls at the start and before the footer.
		// drawArticle balances its own pair.
		matrixStack.m_85849_();
		matrixStack.m_85849_();
		super.m_6305_(matrixStack, mousex, mousey, partialticks);
	}

	protected void drawArticle(PoseStack matrixStack, Font fr, int x, int y, String title, String content) {
		//TITLE START
		List<FormattedCharSequence> titleSplitted = fr.m_92923_(FormattedText.m_130775_(title), xSize);
		for (int i = 0; i < titleSplitted.size(); i++) {
			FormattedCharSequence fcs = titleSplitted.get(i);
			fr.m_92877_(
					matrixStack,
					fcs,
					(int) ((x + 6) * 1.1111111111111112),
					(int) ((y + 55) * 1.1111111111111112) + i * 11,
					Integer.parseInt("222222", 16)
			);
		}

		matrixStack.m_85836_();
		matrixStack.m_85841_(0.7F, 0.7F, 0.7F);

		//CONTENT START
		List<FormattedCharSequence> contentSplitted = fr.m_92923_(FormattedText.m_130775_(content), xSize);
		for (int i = 0; i < contentSplitted.size(); i++) {
			FormattedCharSequence fcs = contentSplitted.get(i);
			fr.m_92877_(
					matrixStack,
					fcs,
					(int) ((x + 6) * 1.5873015873015872),
					(int) ((y + 65 + (titleSplitted.size() - 1) * 8) * 1.5873015873015872) + i * 10,
					Integer.parseInt("444444", 16)
			);
		}

		matrixStack.m_85849_();
	}

	public void m_96558_(PoseStack matrixStack, int vOffset) {
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_157456_(0, BACKGROUND_TEXTURE);
		int i = (this.f_96543_ - this.xSize) / 2;
		int j = (this.f_96544_ - this.ySize) / 2;
		m_93228_(matrixStack, i, j, 0, 0, this.xSize, this.ySize);
	}

	public boolean m_7043_() {
		return false;
	}
}
