package com.weltano.jcslabs.gui;

import com.weltano.jcslabs.JCSlabs;
import com.weltano.jcslabs.events.BlockEvents;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.packet.MessageAddPath;
import com.weltano.jcslabs.packet.MessageDeletePath;
import com.weltano.jcslabs.packet.MessageEditPath;
import com.weltano.jcslabs.packet.MessageHandler;
import com.weltano.jcslabs.proxy.ClientProxy;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class OwlTrainerGUI extends Screen {


	protected static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("jcslabs", "textures/gui/owl_trainer.png");
	protected int xSize, ySize;
	protected GuiScrollerList list;

	protected Button editPath, newPath, deletePath;

	public OwlTrainerGUI() {
		super(new StringTextComponent("Owl Trainer"));
		xSize = 256;
		ySize = 154;
	}


	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		list = new GuiScrollerList(field_230708_k_/2 - xSize/2 + 16, field_230709_l_/2 - ySize/2+16, 180, 120, 14);
		BlockEvents blockEvents=((ClientProxy)JCSlabs.proxy).blockEvents;
		// List ids follow cachedOwlPathes order, and Edit and Delete use list.getSelected() as the
		// cache and message index, so both lists must keep the same order.
		for (int i = 0; i < blockEvents.cachedOwlPathes.size(); i++) {
			list.addElement(i, blockEvents.cachedOwlPathes.get(i).toString());
		}
		// These listeners read editPath and deletePath when they run, so both buttons must be
		// assigned before any selection event fires.
		list.addActionListener(new GuiScrollerList.ActionListener() {
			@Override
			public void perform(int index, GuiScrollerList.GuiListElement elem) {
				editPath.field_230693_o_=true;
				deletePath.field_230693_o_=true;
			}
		});
		list.addDeselectListener(new GuiScrollerList.ActionListener() {
			@Override
			public void perform(int index, GuiScrollerList.GuiListElement elem) {
				editPath.field_230693_o_=false;
				deletePath.field_230693_o_=false;
			}
		});

		// Buttons sit 200 px into the 256-wide panel and stack 25 px apart (20 high plus a 5 px
		// gap): y offsets 16, 41 and 66.
		editPath = new Button(field_230708_k_/2-xSize/2 +200, field_230709_l_/2-ySize/2 +16, 50, 20, new StringTextComponent("Edit"), new Button.IPressable() {
			@Override
			public void onPress(Button button) {
				if (list.getSelected()>-1) {
					MessageHandler.INSTANCE.sendToServer(new MessageEditPath(list.getSelected()));
					blockEvents.currentEditing=list.getSelected();
					OwlTrainerGUI.this.func_231164_f_();
				}
			}
		});
		this.func_230480_a_(editPath);
		// Stays false until the list reports a selection.
		editPath.field_230693_o_ = false;

		newPath = new Button(field_230708_k_/2-xSize/2 +200, field_230709_l_/2-ySize/2 +16+20+5, 50, 20, new StringTextComponent("New"), new Button.IPressable() {
			@Override
			public void onPress(Button button) {
				ClientPlayerEntity player = field_230706_i_.field_71439_g;
				MessageHandler.INSTANCE.sendToServer(new MessageAddPath(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
				// The cached one-point path uses the same coordinates as the message, and
				// currentEditing then points at this last entry.
				blockEvents.cachedOwlPathes.add(new OwlPath(new double[][]{{player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()}}));
				blockEvents.currentEditing=blockEvents.cachedOwlPathes.size()-1;
				OwlTrainerGUI.this.func_231164_f_();
			}
		});
		this.func_230480_a_(newPath);

		deletePath = new Button(field_230708_k_/2-xSize/2 +200, field_230709_l_/2-ySize/2 +16+20+5+20+5, 50, 20, new StringTextComponent("Delete"), new Button.IPressable() {
			@Override
			public void onPress(Button button) {
				if (list.getSelected()>-1) {
					MessageHandler.INSTANCE.sendToServer(new MessageDeletePath(list.getSelected()));
					// remove(int) drops the entry by position, so later paths shift down by one.
					// The list element is looked up only after this, while the list still holds it
					// at the selected index.
					blockEvents.cachedOwlPathes.remove(list.getSelected());
					blockEvents.currentEditing=-1;
					list.removeElement(list.getElements().get(list.getSelected()));
				}
			}
		});
		this.func_230480_a_(deletePath);
		deletePath.field_230693_o_ = false;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_230430_a_(MatrixStack matrixStack, int mousex, int mousey, float partialticks) {
		this.func_230446_a_(matrixStack); // renderBackground
		list.func_230430_a_(matrixStack, mousex, mousey, partialticks);
		super.func_230430_a_(matrixStack, mousex, mousey, partialticks);
	}

	public void func_238651_a_(MatrixStack matrixStack, int vOffset) {
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);

		field_230706_i_.func_110434_K().func_110577_a(BACKGROUND_TEXTURE);

		// Centres the panel with integer division: on a 400-wide screen, (400 - 256) / 2 = 72.
		int i = (field_230708_k_ - this.xSize) / 2;
		int j = (field_230709_l_ - this.ySize) / 2;

		this.func_238474_b_(matrixStack, i, j, 0, 0, xSize, ySize);
	}

	@Override
	public boolean func_231044_a_(double x, double y, int btn) {
		list.onMouseClicked(Minecraft.func_71410_x(), (int)x, (int)y, btn);
		return super.func_231044_a_(x, y, btn);
	}

	@Override
	public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
		// The cast truncates, so a delta of 0.5 becomes 0 and does not scroll.
		list.onMouseScrolled((int)delta);
		return super.func_231043_a_(mouseX, mouseY, delta);
	}

	public boolean func_231177_au__() {
		return false;
	}
}
