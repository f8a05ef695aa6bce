/*
 * Shows a client-side screen that lists the owl paths cached on the client proxy's BlockEvents,
 * with Edit, New and Delete buttons beside a scrolling list. Selecting a row enables Edit and
 * Delete, and deselecting disables them again. Each button sends a message to the server through
 * MessageHandler and updates the shared cachedOwlPathes list and the currentEditing index, so the
 * client copy follows the server's changes. Mouse clicks and scroll deltas go to the list first
 * and then to the normal Screen handling.
 */
package com.weltano.jcslabs.gui;

import com.weltano.jcslabs.JCSlabs;
import com.weltano.jcslabs.events.BlockEvents;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.packet.MessageAddPath;
import com.weltano.jcslabs.packet.MessageDeletePath;
import com.weltano.jcslabs.packet.MessageEditPath;
import com.weltano.jcslabs.packet.MessageHandler;
import com.weltano.jcslabs.proxy.ClientProxy;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class OwlTrainerGUI extends Screen {


	protected static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("jcslabs", "textures/gui/owl_trainer.png");
	/**
	 * Panel size in pixels, 256 by 154 from the constructor, used to centre both the widgets and
	 * the background.
	 */
	protected int xSize, ySize;
	protected GuiScrollerList list;

	protected Button editPath, newPath, deletePath;

	public OwlTrainerGUI() {
		super(new TextComponent("Owl Trainer"));
		xSize = 256;
		ySize = 154;
	}


	@Override
	protected void m_7856_() {
		super.m_7856_();
		// The list sits 16 pixels inside the centred panel's top-left corner; for a width of 480,
		// x = 240 - 128 + 16 = 128.
		list = new GuiScrollerList(f_96543_/2 - xSize/2 + 16, f_96544_/2 - ySize/2+16, 180, 120, 14);
		BlockEvents blockEvents=((ClientProxy)JCSlabs.proxy).blockEvents;
		// A row's index matches its position in cachedOwlPathes, so getSelected() can be sent
		// directly as the path index.
		for (int i = 0; i < blockEvents.cachedOwlPathes.size(); i++) {
			list.addElement(i, blockEvents.cachedOwlPathes.get(i).toString());
		}
		// These listeners use editPath and deletePath, which are only assigned further down; this
		// works because the listeners run on user clicks, after this method has finished.
		list.addActionListener(new GuiScrollerList.ActionListener() {
			@Override
			public void perform(int index, GuiScrollerList.GuiListElement elem) {
				editPath.f_93623_=true;
				deletePath.f_93623_=true;
			}
		});
		list.addDeselectListener(new GuiScrollerList.ActionListener() {
			@Override
			public void perform(int index, GuiScrollerList.GuiListElement elem) {
				editPath.f_93623_=false;
				deletePath.f_93623_=false;
			}
		});

		editPath = new Button(f_96543_/2-xSize/2 +200, f_96544_/2-ySize/2 +16, 50, 20, new TextComponent("Edit"), new Button.OnPress() {
			@Override
			public void m_93750_(Button button) {
				if (list.getSelected()>-1) {
					MessageHandler.INSTANCE.sendToServer(new MessageEditPath(list.getSelected()));
					// The chosen index is stored before the screen closes, so the client knows
					// which path is being edited.
					blockEvents.currentEditing=list.getSelected();
					OwlTrainerGUI.this.m_7379_();
				}
			}
		});
		this.m_142416_(editPath);
		// Edit and Delete start disabled until a row is selected.
		editPath.f_93623_ = false;

		newPath = new Button(f_96543_/2-xSize/2 +200, f_96544_/2-ySize/2 +16+20+5, 50, 20, new TextComponent("New"), new Button.OnPress() {
			@Override
			public void m_93750_(Button button) {
				LocalPlayer player = f_96541_.f_91074_;
				MessageHandler.INSTANCE.sendToServer(new MessageAddPath(player.m_20185_(), player.m_20186_(), player.m_20189_()));
				// The new path starts as a single point at the player's current position and is
				// appended, so currentEditing becomes the last index.
				blockEvents.cachedOwlPathes.add(new OwlPath(new double[][]{{player.m_20185_(), player.m_20186_(), player.m_20189_()}}));
				blockEvents.currentEditing=blockEvents.cachedOwlPathes.size()-1;
				OwlTrainerGUI.this.m_7379_();
			}
		});
		this.m_142416_(newPath);

		deletePath = new Button(f_96543_/2-xSize/2 +200, f_96544_/2-ySize/2 +16+20+5+20+5, 50, 20, new TextComponent("Delete"), new Button.OnPress() {
			@Override
			public void m_93750_(Button button) {
				if (list.getSelected()>-1) {
					MessageHandler.INSTANCE.sendToServer(new MessageDeletePath(list.getSelected()));
					// The cache entry and the list row are both removed so that row indices stay
					// matched to path indices, and currentEditing is cleared.
					blockEvents.cachedOwlPathes.remove(list.getSelected());
					blockEvents.currentEditing=-1;
					list.removeElement(list.getElements().get(list.getSelected()));
				}
			}
		});
		this.m_142416_(deletePath);
		deletePath.f_93623_ = false;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_6305_(PoseStack matrixStack, int mousex, int mousey, float partialticks) {
		this.m_7333_(matrixStack); // renderBackground
		list.m_6305_(matrixStack, mousex, mousey, partialticks);
		super.m_6305_(matrixStack, mousex, mousey, partialticks);
	}

	public void m_96558_(PoseStack matrixStack, int vOffset) {
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);

		RenderSystem.m_157456_(0, BACKGROUND_TEXTURE);

		// Top-left corner of the centred panel; for a width of 480, i = (480 - 256) / 2 = 112.
		int i = (f_96543_ - this.xSize) / 2;
		int j = (f_96544_ - this.ySize) / 2;

		this.m_93228_(matrixStack, i, j, 0, 0, xSize, ySize);
	}

	@Override
	public boolean m_6375_(double x, double y, int btn) {
		// Double coordinates are truncated to ints before they reach the list.
		list.onMouseClicked(Minecraft.m_91087_(), (int)x, (int)y, btn);
		return super.m_6375_(x, y, btn);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		list.onMouseScrolled((int)delta);
		return super.m_6050_(mouseX, mouseY, delta);
	}

	public boolean m_7043_() {
		return false;
	}
}
